/*
 * The presenter offers two independent requests: getVersionInfo, whose result the view receives
 * through onGetVersionInfo, and getSiteDictionary, which the model serves as
 * getSiteDictionaryList.
 */
package com.rensaNex.view.contract;

import com.rensaNex.db.entity.SiteDictionary;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.network.CheckVersion;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The app's main screen: the newest version on the server, and the site dictionary kept locally.
 */
public interface IActivityMainContract
{
    interface Model extends IBaseModel
    {
        Disposable getSiteDictionaryList(ModelCallBack<List<SiteDictionary>> callBack);

        Disposable getVersionInfo(ModelCallBack<CheckVersion> callBack);
    }

    /**
     * View declares a callback only for the version check, none for the dictionary list.
     */
    interface View
    {
        void onGetVersionInfo(boolean isSucceed, CheckVersion checkVersion, String description);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getVersionInfo();

        void getSiteDictionary();
    }
}
