/*
 * Requests the user's own trips through MyTripModel, with the same limit, page, userId and state
 * arguments and the same FootMarkResult type as the footprint page. The result is reported to
 * onGetMyTrip. Successful calls get an empty message and failed ones a null result. Each request's
 * Disposable is kept until release().
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.FootMarkResult;
import com.rensaNex.view.contract.IMyTripContract;
import com.rensaNex.view.model.MyTripModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class MyTripPresenter implements IMyTripContract.Presenter {

    private IMyTripContract.View view;
    private IMyTripContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public MyTripPresenter(Context context, IMyTripContract.View view) {
        this.view = view;
        this.model = new MyTripModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null is ignored so the container holds only live subscriptions.
        if (disposable == null) return;
        this.disposables.add(disposable);
    }

    @Override
    public void release() {
        disposables.clear();
    }

    @Override
    public void getMyTrip(int limit, int page, String userId, int state) {
        // Arguments are forwarded as given, and paging is left to the caller.
        addDisposable(model.getMyTrip(limit, page, userId, state, new IBaseModel.ModelCallBack<FootMarkResult>() {
            @Override
            public void onSuccess(FootMarkResult result) {
                view.onGetMyTrip(true, "", result);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetMyTrip(false, errorMsg, null);
            }
        }));
    }
}
