/*
 * The presenter's getVersionInfo asks the model, whose returned RxJava Disposable lets the request
 * be cancelled. The outcome reaches the view as a success flag, the CheckVersion and a
 * description.
 */
package com.rensaNex.view.contract;

import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.network.CheckVersion;

import io.reactivex.disposables.Disposable;

/**
 * About us: the newest version the server offers.
 */
public interface IActivityAboutUsContract
{
    interface Model extends IBaseModel
    {
        Disposable getVersionInfo(ModelCallBack<CheckVersion> callBack);
    }

    interface View
    {
        void onGetVersionInfo(boolean isSucceed, CheckVersion checkVersion, String description);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getVersionInfo();
    }
}
