/*
 * Connects the login screen to LoginModel for two requests: verifying an account and password, and
 * registering with a map of string fields. Each request's Disposable is stored in one
 * CompositeDisposable that release() disposes. Results reach the view as (success, result,
 * message): the UserVerifyResult with an empty message on success, or null with the model's error
 * text on failure.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.UserVerifyResult;
import com.rensaNex.view.contract.IActivityLoginContract;
import com.rensaNex.view.model.LoginModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * Describe: 登录页Presenter
 */
public class LoginPresenter implements IActivityLoginContract.Presenter {

    /**
     * Tracks both request kinds together, so release() disposes a pending verify and a pending
     * register alike.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    private IActivityLoginContract.View view;
    private LoginModel model;

    public LoginPresenter(Context context, IActivityLoginContract.View view) {
        this.context = context;
        this.view = view;
        model = new LoginModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A null return from the model is ignored instead of being passed to
        // CompositeDisposable.add, which rejects null.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        disposables.clear();
    }

    @Override
    public void userVerify(String account, String password) {
        addDisposable(
                model.userVerify(account, password, new IBaseModel.ModelCallBack<UserVerifyResult>() {
                    @Override
                    public void onSuccess(UserVerifyResult userVerifyResult) {
                        view.onUserVerify(true, userVerifyResult, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onUserVerify(false, null, error);
                    }
                })
        );
    }

    /**
     * The map is handed to the model as-is; both this and userVerify yield the same
     * UserVerifyResult type.
     */
    @Override
    public void openSdkRegister(Map<String, String> map) {
        addDisposable(
                model.openSdkRegister(map, new IBaseModel.ModelCallBack<UserVerifyResult>() {
                    @Override
                    public void onSuccess(UserVerifyResult userVerifyResult) {
                        view.onOpenSdkRegister(true, userVerifyResult, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onOpenSdkRegister(false, null, error);
                    }
                })
        );
    }
}
