/*
 * Declares the login flow: verification by account and password, and a registration built from a
 * String-to-String map. Both answer with a UserVerifyResult through a ModelCallBack, and each
 * Model call returns an RxJava Disposable.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.UserVerifyResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public interface IActivityLoginContract
{
    /**
     * Model层
     */

    interface Model extends IBaseModel
    {
        Disposable userVerify(String account, String password, ModelCallBack<UserVerifyResult> callBack);

        /**
         * This contract does not define the keys of the map.
         */
        Disposable openSdkRegister(Map<String, String> map, ModelCallBack<UserVerifyResult> callBack);
    }

    /**
     * View 层
     */
    interface View
    {
        void onUserVerify(boolean success, UserVerifyResult result, String msg);

        /**
         * Shares its result type with onUserVerify and with onUserRegister in the register
         * contract.
         */
        void onOpenSdkRegister(boolean success, UserVerifyResult result, String msg);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        /**
         * Account and password are passed unchanged; result order is success, result, msg.
         */
        void userVerify(String account, String password);

        void openSdkRegister(Map<String, String> map);
    }
}
