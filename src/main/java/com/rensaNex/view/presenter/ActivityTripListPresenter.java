/*
 * Requests the trip categories from the model with no arguments and forwards them to onGetTripCate
 * with a success flag and a message. Its handle is stored in a CompositeDisposable that release
 * clears.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.TripCateResult;
import com.rensaNex.view.contract.IActivityTripListContract;
import com.rensaNex.view.model.ActivityTripListModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for the trip list screen: loads the trip categories.
 */
public class ActivityTripListPresenter implements IActivityTripListContract.Presenter {

    private IActivityTripListContract.View view;
    private IActivityTripListContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityTripListPresenter(Context context, IActivityTripListContract.View view) {
        this.view = view;
        this.model = new ActivityTripListModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null handles are dropped, because CompositeDisposable.add rejects null.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        // Cancels a category load that is still running and keeps the composite reusable.
        disposables.clear();
    }

    @Override
    public void getTripCate() {
        addDisposable(model.getTripCate(new IBaseModel.ModelCallBack<List<TripCateResult.DataBean>>() {
            @Override
            public void onSuccess(List<TripCateResult.DataBean> data) {
                // Success sends an empty message and the list.
                view.onGetTripCate(true, "", data);
            }

            @Override
            public void onFail(String errorMsg) {
                // Failure sends the model's message and a null list, so the view should check the
                // flag first.
                view.onGetTripCate(false, errorMsg, null);
            }
        }));
    }
}
