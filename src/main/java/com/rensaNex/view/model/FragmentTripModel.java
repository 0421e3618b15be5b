/*
 * Fetches one page of trips for a category, choosing a language flag from the cached language
 * setting. It passes the trip list to the callback on the main thread, or the throwable's message
 * to onFail.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.TripListEntityResult;
import com.rensaNex.view.contract.IFragmentTripContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentTripModel implements IFragmentTripContract.Model {

    private Context context;

    public FragmentTripModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getTripList(String cateId, int pageNo, String pageSize, final IBaseModel.ModelCallBack<List<TripListEntityResult.DataBean>> callBack) {
        // language becomes "1" only for an exact "english" match in the cache, and null or any
        // other value sends "0". For example, a cached "english" with pageNo 2 sends "1" and then
        // "2" as the first two values after the app key.
        String language = "0";

        if ("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())) {
            language = "1";
        }

        // The API order is language, page, page size, category, which differs from this method's
        // parameter order. The last argument is always "0".
        return Network.checkNetwork(context, Network.getApis().getTripListByCate("YOUR_APP_KEY", language, pageNo + "", pageSize, cateId, "0"))
                .compose(Network.<TripListEntityResult>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TripListEntityResult>() {
                    @Override
                    public void accept(TripListEntityResult result) throws Exception {
                        // Only the data list is passed on, and the rest of TripListEntityResult is
                        // dropped here.
                        callBack.onSuccess(result.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFail(throwable.getMessage());
                    }
                });
    }
}
