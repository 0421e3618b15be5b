/*
 * Declares account registration from an account and a password. The Model call returns an RxJava
 * Disposable and answers with a UserVerifyResult, the same result type the login contract uses.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.UserVerifyResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

public interface IActivityRegisterContract
{
    /**
     * Model 层
     */
    interface Model extends IBaseModel
    {
        Disposable userRegister(String account, String password,  ModelCallBack<UserVerifyResult> callBack);
    }


    /**
     * View 层
     */
    interface View
    {
        /**
         * The result comes before the message.
         */
        void onUserRegister(boolean success, UserVerifyResult result,String msg);
    }


    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        void userRegister(String account, String password);
    }
}
