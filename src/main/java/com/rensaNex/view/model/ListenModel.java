/*
 * Fetches music categories and paged music lists for the listen screen. Both methods turn the
 * cached language into a "1" or "0" flag and send the request through Network.checkNetwork and
 * Network.nullCheck on an io thread. They pass the result's data list, or the error message, to
 * the ModelCallBack on the main thread. The returned Disposable lets the caller cancel a pending
 * request.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.MusicCategoryResult;
import com.rensaNex.network.entity.MusicListResult;
import com.rensaNex.view.contract.IFragmentListenContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ListenModel implements IFragmentListenContract.Model {
    private Context context;

    public ListenModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getMusicCategory(final IBaseModel.ModelCallBack<List<MusicCategoryResult.DataBean>> modelCallBack) {
        // Gives "1" only when the cached language equals "english"; null or any other value gives
        // "0".
        String type = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer consumer = new Consumer<MusicCategoryResult>() {
            @Override
            public void accept(MusicCategoryResult result) {
                // The callback receives the unwrapped data list, not the result wrapper.
                modelCallBack.onSuccess(result.getData());
            }
        };
         Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        return Network.checkNetwork(context,Network.getApis()
                .getMusicCategory("YOUR_APP_KEY", type))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);
    }

    @Override
    public Disposable getMusicList(String cateId, int page, String pageSize, final IBaseModel.ModelCallBack<List<MusicListResult.DataBean>> modelCallBack) {
        String type = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer consumer = new Consumer<MusicListResult>() {
            @Override
            public void accept(MusicListResult  result) {
                modelCallBack.onSuccess(result.getData());
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        // The int page is sent as a string, so page 2 becomes "2". pageSize and cateId go through
        // unchanged.
        return Network.checkNetwork(context,Network.getApis()
                .getMusicList("YOUR_APP_KEY", type, page + "", pageSize, cateId))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);
    }
}
