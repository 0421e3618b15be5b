/*
 * Asks the about-us model for version info and passes the outcome to the view as a success flag, a
 * CheckVersion or null, and an error message. Every request's Disposable joins one
 * CompositeDisposable, so release cancels any request still in flight.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.view.contract.IActivityAboutUsContract;
import com.rensaNex.view.model.ActivityAboutUsModel;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.network.CheckVersion;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ActivityAboutUsPresenter implements IActivityAboutUsContract.Presenter {

    private IActivityAboutUsContract.View view;
    private IActivityAboutUsContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityAboutUsPresenter(Context context, IActivityAboutUsContract.View view) {
        this.view = view;
        this.model = new ActivityAboutUsModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Skips null, so CompositeDisposable.add, which rejects null, is never reached with one.
        if (disposable == null) return;
        this.disposables.add(disposable);
    }

    @Override
    public void release() {
        // clear disposes the held requests but leaves the composite usable for later adds, unlike
        // dispose.
        disposables.clear();
    }

    @Override
    public void getVersionInfo() {
        addDisposable(model.getVersionInfo(new IBaseModel.ModelCallBack<CheckVersion>() {
            @Override
            public void onSuccess(CheckVersion checkVersion) {
                view.onGetVersionInfo(true, checkVersion, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetVersionInfo(false, null, errorMsg);
            }
        }));
    }
}
