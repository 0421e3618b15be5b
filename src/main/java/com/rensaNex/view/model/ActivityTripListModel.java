/*
 * Fetches the trip category list and hands its data list to the caller's callback. There is no
 * input and no language flag. The request goes through Network.checkNetwork and nullCheck and runs
 * on the io scheduler, and onSuccess or onFail is called on the Android main thread. The returned
 * Disposable cancels the request and any pending callback.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.TripCateResult;
import com.rensaNex.view.contract.IActivityTripListContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityTripListModel implements IActivityTripListContract.Model {

    private Context context;

    public ActivityTripListModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getTripCate(IBaseModel.ModelCallBack<List<TripCateResult.DataBean>> backCall) {

        Consumer<TripCateResult> successCallBackConsumer = result -> {
            backCall.onSuccess(result.getData());
        };

        // The failure path forwards only getMessage(), which can be null.
        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return Network.checkNetwork(context, Network.getApis().getTripCate("YOUR_API_KEY"))
                .compose(Network.nullCheck())

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }
}
