/*
 * Fetches one page of trips for a category: the presenter passes the category id, page number and
 * page size to the model, and the model's callback result goes to the view's onGetTripList.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.TripListEntityResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Contract for one paged trip list of a category.
 */
public interface IFragmentTripContract {
    interface Presenter extends IBaseContract.Presenter {
        /**
         * pageSize is a String while pageNo is an int.
         */
        void getTripList(String cateId, int pageNo, String pageSize);
    }
    interface View {
        void onGetTripList(boolean success, String msg, List<TripListEntityResult.DataBean> data);
    }
    interface Model extends IBaseModel {
        Disposable getTripList(String cateId, int pageNo, String pageSize, ModelCallBack<List<TripListEntityResult.DataBean>> callBack);
    }
}
