/*
 * Searches scenic areas by keyword, one page at a time, in the cached language, and hands the
 * reply's data list to the caller. The call goes through Network.checkNetwork and nullCheck on the
 * io scheduler, and reports onSuccess or onFail on the Android main thread.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.ScenicAreaSearchResult;
import com.rensaNex.view.contract.IActivitySearchContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivitySearchModel implements IActivitySearchContract.Model {

    private Context context;

    public ActivitySearchModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getScenicSearchList(String keyword, int current_page, int page_size, IBaseModel.ModelCallBack<List<ScenicAreaSearchResult.DataBean>> backCall) {

        String ct;
        if ("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())){
            ct = "1";
        } else {
            ct = "0";
        }

        Consumer<ScenicAreaSearchResult> successCallBackConsumer = result -> {
            backCall.onSuccess(result.getData());
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        // current_page and page_size become decimal strings, so page 3 with size 20 sends "3" and
        // "20". keyword and ct follow, then a null and the fixed "false", "search" and "and", all
        // passed by position.
        return Network.checkNetwork(context, Network.getApis().getScenicAreaListByKey("YOUR_API_KEY", current_page + "", page_size + "", keyword, ct, null, "false", "search", "and"))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }
}
