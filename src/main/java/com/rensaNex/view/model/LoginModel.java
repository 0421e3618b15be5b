/*
 * Signs users in either with an account and password or with a profile map from a third-party
 * login SDK. Both methods send the same login API request through Network.checkNetwork and
 * Network.nullCheck on an io thread. Each hands the whole UserVerifyResult, or the error message,
 * to the callback on the main thread. The two paths differ in the account, the hashed secret and
 * two fixed flag arguments.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.UserVerifyResult;
import com.rensaNex.view.contract.IActivityLoginContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.Md5Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class LoginModel implements IActivityLoginContract.Model {
    private Context context;

    public LoginModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable userVerify(String account, String password, final IBaseModel.ModelCallBack<UserVerifyResult> loginResultCallBack) {
        Consumer consumer = new Consumer<UserVerifyResult>() {
            @Override
            public void accept(UserVerifyResult userVerifyResult) {
                // The whole result goes to the caller rather than an unwrapped data list.
                loginResultCallBack.onSuccess(userVerifyResult);
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loginResultCallBack.onFail(throwable.getMessage());
            }
        };
        // A blank or null password is sent as an empty string and is not hashed. Any other
        // password is sent as its MD5 code from Md5Utils.
        String passwordEncryption = "";
        if (!StringUtils.isBlank(password)) {
            passwordEncryption = Md5Utils.getMD5Code(password);
        }
        // account fills both the second and the last argument of the request.
        return Network.checkNetwork(context,Network.getApis().login("YOUR_APP_KEY",
                account,passwordEncryption, "0", "2", account))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);
    }

    @Override
    public Disposable openSdkRegister(Map<String, String> data, final IBaseModel.ModelCallBack<UserVerifyResult> loginResultCallBack) {
        // Values are read by key from the SDK profile map; a missing key yields null.
        String uid = data.get("uid");
        String account = data.get("name");
        String sex = data.get("gender");
        String avator = data.get("iconurl");
        if("男".equals(sex))
        {
            sex = "0";
        }
        else if("女".equals(sex))
        {
            sex = "1";
        }

        // The third-party uid is hashed as the password, so the same uid always produces the same
        // secret. Unlike userVerify, there is no blank check before hashing.
        String passwordEncryption = Md5Utils.getMD5Code(uid);

        Consumer consumer = new Consumer<UserVerifyResult>() {
            @Override
            public void accept(UserVerifyResult userVerifyResult) {
                loginResultCallBack.onSuccess(userVerifyResult);
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loginResultCallBack.onFail(throwable.getMessage());
            }
        };


        // Unlike userVerify, the uid is the account argument and the SDK name is the last
        // argument. The fixed flags are "1", "1" instead of "0", "2".
        return  Network.checkNetwork(context,Network.getApis().login("YOUR_APP_KEY",
                uid,passwordEncryption, "1", "1", account))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);


    }
}
