/*
 * Fetches the user's footprint records through MyFootModel and passes the whole FootMarkResult to
 * onGetFootList: (true, "", result) on success, (false, error, null) on failure. Subscriptions
 * collect in one container that release() empties.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.FootMarkResult;
import com.rensaNex.view.contract.IActivityMyFootContract;
import com.rensaNex.view.model.MyFootModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Describe: 我的足迹页Presenter
 */
public class MyFootPresenter implements IActivityMyFootContract.Presenter {

    private CompositeDisposable disposables = new CompositeDisposable();
    private IActivityMyFootContract.View view;
    private IActivityMyFootContract.Model model;

    public MyFootPresenter(Context context, IActivityMyFootContract.View view) {
        this.view = view;
        model = new MyFootModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A null Disposable is skipped rather than stored.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        disposables.clear();
    }

    @Override
    public void getFootList(int limit, int page, String userId, int state) {
        // limit, page, userId and state go to the model in that order without checks. The result
        // is handed over whole, not unpacked here.
        addDisposable(model.getFootList(limit, page, userId, state, new IBaseModel.ModelCallBack<FootMarkResult>() {
            @Override
            public void onSuccess(FootMarkResult result) {
                view.onGetFootList(true, "", result);
            }

            @Override
            public void onFail(String error) {
                view.onGetFootList(false, error, null);
            }
        }));
    }
}
