/*
 * Loads the trip categories with no arguments: the presenter asks the model, which hands the list
 * to a callback and returns a Disposable, and the view gets a success flag, a message and the
 * list.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.TripCateResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Contract for loading the trip categories.
 */
public interface IActivityTripListContract
{
    interface Model extends IBaseModel
    {
        Disposable getTripCate(ModelCallBack<List<TripCateResult.DataBean>> callBack);
    }

    interface View
    {
        void onGetTripCate(boolean success, String msg, List<TripCateResult.DataBean> data);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getTripCate();
    }
}
