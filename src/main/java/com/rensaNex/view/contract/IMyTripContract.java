/*
 * Fetches the user's trips one page at a time, passing from presenter to model to view.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.FootMarkResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

/**
 * My trips: the user's saved trips, a page at a time.
 */
public interface IMyTripContract
{
    interface Model extends IBaseModel
    {
        /**
         * Takes the same limit, page, user id and state as the footprint list, and returns the
         * same FootMarkResult type.
         */
        Disposable getMyTrip(int limit, int page, String userId, int state, ModelCallBack<FootMarkResult> callBack);
    }

    interface View
    {
        void onGetMyTrip(boolean success, String msg, FootMarkResult result);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getMyTrip(int limit, int page, String userId, int state);
    }
}
