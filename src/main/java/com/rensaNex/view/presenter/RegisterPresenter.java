/*
 * Links the registration screen to RegisterModel with a single userRegister request, whose
 * Disposable is kept in a CompositeDisposable until release() disposes it. The view hears back as
 * (success, UserVerifyResult, message), with null and the model's error on failure.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.UserVerifyResult;
import com.rensaNex.view.contract.IActivityRegisterContract;
import com.rensaNex.view.model.RegisterModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Describe: 注册页Presenter
 */
public class RegisterPresenter implements IActivityRegisterContract.Presenter {

    /**
     * Tracks the register request; clear() disposes it and leaves the container ready for another
     * attempt.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    private IActivityRegisterContract.View view;
    private RegisterModel model;

    public RegisterPresenter(Context context, IActivityRegisterContract.View view) {
        this.context = context;
        this.view = view;
        model = new RegisterModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A null Disposable is dropped, since CompositeDisposable.add rejects null.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        disposables.clear();
    }

    /**
     * account and password go to the model unchanged, with no checks here.
     */
    @Override
    public void userRegister(String account, String password) {
        addDisposable(
                model.userRegister(account, password, new IBaseModel.ModelCallBack<UserVerifyResult>() {
                    @Override
                    public void onSuccess(UserVerifyResult userVerifyResult) {
                        view.onUserRegister(true, userVerifyResult, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onUserRegister(false, null, error);
                    }
                })
        );
    }
}
