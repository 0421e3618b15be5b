/*
 * Holds the view and a model it creates from the context, forwards getLevelFirst to the model, and
 * maps the callback onto onGetLevelFirst. Request handles collect in one CompositeDisposable that
 * release clears.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.view.contract.IActivityHighQualStrategyContract;
import com.rensaNex.view.entity.HighQualityStrategtResult;
import com.rensaNex.view.model.ActivityHighQualStrategyModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for the quality guides screen: loads the grouped guides and hands them to the view.
 */
public class ActivityHighQualStrategyPresenter implements IActivityHighQualStrategyContract.Presenter {

    private IActivityHighQualStrategyContract.View view;
    private IActivityHighQualStrategyContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityHighQualStrategyPresenter(Context context, IActivityHighQualStrategyContract.View view) {
        this.view = view;
        this.model = new ActivityHighQualStrategyModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A null handle is dropped, because CompositeDisposable.add does not accept null.
        if (disposable == null) return;
        this.disposables.add(disposable);
    }

    @Override
    public void release() {
        // clear cancels pending loads and keeps the composite usable, so the presenter can start
        // new requests afterwards.
        disposables.clear();
    }

    @Override
    public void getLevelFirst() {
        // The returned handle is tracked so that release can cancel this load.
        addDisposable(model.getLevelFirst(new IBaseModel.ModelCallBack<List<HighQualityStrategtResult>>() {
            @Override
            public void onSuccess(List<HighQualityStrategtResult> results) {
                // Success carries an empty message; failure passes the model's message and a null
                // list.
                view.onGetLevelFirst(true, "", results);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetLevelFirst(false, errorMsg, null);
            }
        }));
    }
}
