/*
 * Requests one page of the music list, optionally filtered by keyword, and passes the reply's data
 * list to the caller. The language flag ct is chosen from the cached language on each call. The
 * request goes through Network.checkNetwork and nullCheck on the io scheduler, and onSuccess or
 * onFail runs on the Android main thread. Disposing the returned Disposable stops the callback.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.MusicListResult;
import com.rensaNex.view.contract.IActivityMusicListContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityMusicListModel implements IActivityMusicListContract.Model {

    private Context context;

    public ActivityMusicListModel(Context context) {
        this.context = context;
    }

    /**
     * page is sent as a decimal string, so page 2 becomes "2". keyword and pageSize are passed
     * through unchanged.
     */
    @Override
    public Disposable getMusicList(String keyword, int page, String pageSize, IBaseModel.ModelCallBack<List<MusicListResult.DataBean>> backCall) {

        String ct;
        // Comparing from the literal means a null cached language does not throw; null yields "0".
        if ("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())){
            ct = "1";
        } else {
            ct = "0";
        }

        Consumer<MusicListResult> successCallBackConsumer = result -> {
            backCall.onSuccess(result.getData());
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        // All arguments are positional strings: ct, then page, pageSize and keyword. Reordering
        // them here changes which value the server receives in each slot.
        return Network.checkNetwork(context, Network.getApis().getMusicList("YOUR_API_KEY", ct, page + "", pageSize, keyword))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }
}
