/*
 * Declares the contract for one trip detail screen: fetching a trip's details and deleting a trip
 * footprint, both by id. The model answers each through a callback and returns a Disposable.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.TripDetailsInfo;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

public interface ITripDetailMineContract {
    interface Presenter extends IBaseContract.Presenter{
        void getTripDetails(String id);
        void deleteTripFoot(String id);
    }
    interface View {
        /**
         * The argument order differs from onDeleteTripFoot: the data comes before msg here, but
         * after it there.
         */
        void onGetTripDetails(boolean isSuccess, TripDetailsInfo dataBean, String msg);
        void onDeleteTripFoot(boolean isSuccess, String msg, BaseValue baseValue);
    }
    interface Model extends IBaseModel {
        Disposable getTripDetails(String id, ModelCallBack<TripDetailsInfo> callBack);
        Disposable deleteTripFoot(String id, ModelCallBack<BaseValue> callBack);
    }
}
