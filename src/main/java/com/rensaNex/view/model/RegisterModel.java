/*
 * Registers an account by sending the account and a hashed password, then passes the server's
 * UserVerifyResult to a callback. The call runs on the io scheduler and its result arrives on the
 * Android main thread.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.UserVerifyResult;
import com.rensaNex.view.contract.IActivityRegisterContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.Md5Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RegisterModel implements IActivityRegisterContract.Model {

    private Context context;

    public RegisterModel(Context context) {
        this.context = context;
    }

    /**
     * The password is not sent as given: the request carries Md5Utils.getMD5Code(password) in its
     * place.
     */
    @Override
    public Disposable userRegister(String account, String password, IBaseModel.ModelCallBack<UserVerifyResult> callBack) {
        Consumer<UserVerifyResult> onNext = callBack::onSuccess;
        // Failures reach onFail with the throwable's message, which is null when the exception
        // carries none.
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // Registration goes through the login endpoint. account is sent in two argument positions,
        // and the other flags are fixed strings.
        return Network.checkNetwork(context, Network.getApis().login("YOUR_APP_KEY", account, Md5Utils.getMD5Code(password), "0", "1", account))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
