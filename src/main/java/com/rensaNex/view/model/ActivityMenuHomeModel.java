/*
 * Searches the scenic area list one page at a time, by keyword. It picks the language flag from
 * the cached language setting, sends the request through Network.checkNetwork and the null check
 * on io, and delivers the list of areas or the error message to the callback on the main thread.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.ScenicAreaInfo;
import com.rensaNex.network.entity.ScenicAreaResult;
import com.rensaNex.view.contract.IActivityMenuHomeContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityMenuHomeModel implements IActivityMenuHomeContract.Model {
    private Context context;


    public ActivityMenuHomeModel(Context context) {
        this.context = context;
    }

    /**
     * The caller controls paging through pageCurrent and pageSize. Each call fetches one page; no
     * results are accumulated here, so merging pages is left to the caller.
     */
    @Override
    public Disposable getScenicAreaList(String keyword, int pageCurrent, String pageSize, IBaseModel.ModelCallBack<List<ScenicAreaInfo>> callBack) {
        // The flag is "1" only when the cached language is exactly "english"; any other value,
        // including null, sends "0".
        String langFlag = "0";
        if ("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())){
            langFlag = "1";
        }
        // The callback receives only the response's data list, not the ScenicAreaResult wrapper.
        Consumer<ScenicAreaResult> onNextSubscriber = scenicAreaResult -> callBack.onSuccess(scenicAreaResult.getData());
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // The page number is sent as text, so 2 becomes "2". keyword and pageSize go through
        // unchanged, and the remaining query options are fixed.
        return Network.checkNetwork(context,Network.getApis().getScenicAreaList("YOUR_APP_KEY", pageCurrent+"", pageSize, keyword, langFlag, null, "true", "list", "or"))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextSubscriber,onError);
    }
}
