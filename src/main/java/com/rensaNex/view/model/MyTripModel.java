/*
 * Loads one page of the user's trip records from the foot-mark list endpoint and hands them to a
 * callback. The request passes Network.checkNetwork and Network.nullCheck, runs on the io
 * scheduler and reports on the main thread. The caller disposes the returned Disposable to cancel
 * it.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.FootMarkResult;
import com.rensaNex.view.contract.IMyTripContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyTripModel implements IMyTripContract.Model {
    private Context context;

    public MyTripModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getMyTrip(int limit, int page, String userId, int state, IBaseModel.ModelCallBack<FootMarkResult> callBack) {
        Consumer<FootMarkResult> onNext = callBack::onSuccess;
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // page goes before limit, and every number becomes a string, so limit 20, page 1, state 0
        // are sent as "1", "20", userId, "0".
        return Network.checkNetwork(context, Network.getApis().getFootMarkList("YOUR_APP_KEY", page + "", limit + "", userId, state + ""))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
