/*
 * Fetches one page of foot-mark records for a user and passes the result to a model callback. The
 * request goes through Network.checkNetwork and the Network.nullCheck transformer, runs on the io
 * scheduler and reports back on the Android main thread. The returned Disposable lets the caller
 * cancel it before a callback fires.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.FootMarkResult;
import com.rensaNex.view.contract.IActivityMyFootContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MyFootModel implements IActivityMyFootContract.Model {

    private Context context;

    public MyFootModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getFootList(int limit, int page, String userId, int state, IBaseModel.ModelCallBack<FootMarkResult> callBack) {
        Consumer<FootMarkResult> onNext = callBack::onSuccess;
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // The numbers are sent as strings with page ahead of limit, so limit 10, page 2, state 1
        // become "2", "10", userId, "1".
        return Network.checkNetwork(context, Network.getApis().getFootMarkList("YOUR_APP_KEY", page + "", limit + "", userId, state + ""))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
