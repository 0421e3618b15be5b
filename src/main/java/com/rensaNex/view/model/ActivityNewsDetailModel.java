/*
 * Loads a news detail and reports a news share, each as a separate request whose Disposable is
 * returned to the caller. Both calls pass through Network.checkNetwork and nullCheck, run on the
 * io scheduler, and deliver onSuccess or onFail on the Android main thread. No language flag is
 * sent, unlike in the music and search models.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommonNewsDetailResult;
import com.rensaNex.view.contract.IActivityNewsDetailContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ActivityNewsDetailModel implements IActivityNewsDetailContract.Model {

    private Context context;

    public ActivityNewsDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getNewsDetail(String newsId, IBaseModel.ModelCallBack<CommonNewsDetailResult> backCall) {

        Consumer<CommonNewsDetailResult> successCallBackConsumer = result -> {
            // The whole CommonNewsDetailResult is passed on, not just its data part, so the caller
            // does the unwrapping.
            backCall.onSuccess(result);
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return Network.checkNetwork(context, Network.getApis().getNewsDetail("YOUR_API_KEY", newsId))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }

    @Override
    public Disposable updateShareCounts(String inc_id, String userId, IBaseModel.ModelCallBack<String> backCall) {

        Consumer<BaseValue> successCallBackConsumer = result -> {
            // Only the id of the BaseValue reply reaches the caller.
            backCall.onSuccess(result.getId());
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        // The "0" takes the slot where the music model sends "4" and the foot model sends "3";
        // each model keeps its own value there.
        return Network.checkNetwork(context, Network.getApis().shareAdd("YOUR_API_KEY", inc_id, "0", userId))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }
}
