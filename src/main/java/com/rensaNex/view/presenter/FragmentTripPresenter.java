/*
 * Passes trip-list requests for one category page to FragmentTripModel and hands each outcome back
 * to the view through onGetTripList. The constructor builds the model from the given context.
 * Every request's Disposable goes into one CompositeDisposable, which release() empties when the
 * screen ends.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.TripListEntityResult;
import com.rensaNex.view.contract.IFragmentTripContract;
import com.rensaNex.view.model.FragmentTripModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for one trip-list page: loads the trips of a category page by page.
 */
public class FragmentTripPresenter implements IFragmentTripContract.Presenter {

    private CompositeDisposable disposables = new CompositeDisposable();
    private IFragmentTripContract.View view;
    private IFragmentTripContract.Model model;

    public FragmentTripPresenter(Context context, IFragmentTripContract.View view) {
        this.view = view;
        model = new FragmentTripModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A null Disposable is dropped here, so the container only ever holds real subscriptions.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void getTripList(String cateId, int pageNo, String pageSize) {
        // cateId, pageNo and pageSize go to the model unchanged. Success reports an empty message
        // with the list; failure reports the error text with a null list.
        addDisposable(model.getTripList(cateId, pageNo, pageSize, new IBaseModel.ModelCallBack<List<TripListEntityResult.DataBean>>() {
            @Override
            public void onSuccess(List<TripListEntityResult.DataBean> data) {
                view.onGetTripList(true, "", data);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetTripList(false, errorMsg, null);
            }
        }));
    }

    @Override
    public void release() {
        // clear() disposes every tracked request but leaves the container open, so the presenter
        // can still take new ones afterwards.
        disposables.clear();
    }
}
