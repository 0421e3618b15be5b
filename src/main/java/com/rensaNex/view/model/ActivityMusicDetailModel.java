/*
 * Fetches one music item's detail, lists music related to the given scenic ids, and reports a
 * share, each as an independent request that returns a Disposable. The two fetches pick ct from
 * the cached language: "1" for "english" and "0" otherwise. Every call goes through
 * Network.checkNetwork and nullCheck, runs on the io scheduler, and delivers onSuccess or onFail
 * on the Android main thread. Only the data part of a fetch reply reaches the caller; the share
 * call hands back the id of the returned BaseValue.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.MusicDetailResult;
import com.rensaNex.network.entity.MusicRelativeResult;
import com.rensaNex.view.contract.IActivityMusicDetailContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityMusicDetailModel implements IActivityMusicDetailContract.Model {

    private Context context;

    public ActivityMusicDetailModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getMusicDetail(String musicId, IBaseModel.ModelCallBack<MusicDetailResult.DataBean> backCall) {

        String ct;
        if ("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())){
            ct = "1";
        } else {
            ct = "0";
        }

        Consumer<MusicDetailResult> successCallBackConsumer = result -> {
            backCall.onSuccess(result.getData());
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return Network.checkNetwork(context, Network.getApis().getMusicDetail("YOUR_API_KEY", ct, musicId))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }

    @Override
    public Disposable getMusicRelative(String scenicIds, IBaseModel.ModelCallBack<List<MusicRelativeResult.DataBean>> backCall) {

        // ct is recomputed on each call, so a change to the cached language takes effect on the
        // next request without rebuilding the model.
        String ct;
        if ("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())){
            ct = "1";
        } else {
            ct = "0";
        }

        Consumer<MusicRelativeResult> successCallBackConsumer = result -> {
            backCall.onSuccess(result.getData());
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        // The argument order differs from getMusicDetail: scenicIds come before the fixed "1" and
        // "999", and ct is last.
        return Network.checkNetwork(context, Network.getApis().getMusicRelative("YOUR_API_KEY", scenicIds, "1", "999", ct))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }

    /**
     * Sends the fixed "4" along with inc_id and userId. The news and foot models send "0" and "3"
     * in the same position, so each model keeps its own value in that slot.
     */
    @Override
    public Disposable updateShareCounts(int shareCount, String inc_id, String userId, IBaseModel.ModelCallBack<String> backCall) {

        Consumer<BaseValue> successCallBackConsumer = result -> {
            // The caller receives only the id field of the BaseValue reply, not the whole object.
            backCall.onSuccess(result.getId());
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return Network.checkNetwork(context, Network.getApis().shareAdd("YOUR_API_KEY", inc_id, "4", userId))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }
}
