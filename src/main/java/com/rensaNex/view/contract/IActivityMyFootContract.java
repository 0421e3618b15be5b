package com.rensaNex.view.contract;

import com.rensaNex.network.entity.FootMarkResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

/**
 * Contract for the user's own footprints of one state, one page at a time.
 */
public interface IActivityMyFootContract {
    interface Presenter extends IBaseContract.Presenter {
        void getFootList(int limit, int page, String userId, int state);
    }

    interface View {
        void onGetFootList(boolean success, String msg, FootMarkResult result);
    }

    interface Model extends IBaseModel {
        Disposable getFootList(int limit, int page, String userId, int state, ModelCallBack<FootMarkResult> callBack);
    }
}
