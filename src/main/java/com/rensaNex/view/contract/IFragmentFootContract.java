/*
 * Pages the public footprint feed: the presenter passes page size and page number to the model,
 * and the model's callback result reaches the view as a whole FootMarkResult.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.FootMarkResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

/**
 * Contract for the public footprints feed, one page at a time.
 */
public interface IFragmentFootContract {
    interface Presenter extends IBaseContract.Presenter {
        /**
         * Page size comes before page number, the reverse of the other paged contracts here.
         */
        void getFootList(int pageSize, int pageNo);
    }

    interface View {
        void onGetFootList(boolean success, String msg, FootMarkResult result);
    }

    interface Model extends IBaseModel {
        Disposable getFootList(int pageSize, int pageNo, ModelCallBack<FootMarkResult> callBack);
    }
}
