/*
 * Fetches the VR categories and a paged list of VR items for one category, both in the language
 * chosen in the cached settings. Each request runs on the io scheduler, and the callback runs on
 * the Android main thread with only the response's data list. The returned Disposable lets the
 * caller cancel.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.VRCategoryResult;
import com.rensaNex.network.entity.VRListResult;
import com.rensaNex.view.contract.IFragmentVrContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VRModel implements IFragmentVrContract.Model {


    /**
     * Needed for the network check and to read the cached language setting.
     */
    private Context context;
    public VRModel(Context context){
        this.context = context;
    }
    @Override
    public Disposable getVRCategory(final IBaseModel.ModelCallBack<List<VRCategoryResult.DataBean>> callBack) {
        // Sends "1" when the cached setting is exactly "english", and "0" for anything else, null
        // included.
        final String LANGUAGE = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer<VRCategoryResult> onSuccess = new Consumer<VRCategoryResult>() {
            @Override
            public void accept(VRCategoryResult vrCategoryResult) throws Exception {
                // Only the data list is handed on, and the result wrapper is dropped here.
                callBack.onSuccess(vrCategoryResult.getData());
            }
        };
        Consumer<Throwable> onFail = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors reach onFail as the throwable's message, which can be null when the
                // throwable carries none.
                callBack.onFail(throwable.getMessage());
            }
        };
        return Network.checkNetwork(context, Network.getApis().getVRCategory("YOUR_APP_KEY", LANGUAGE)).compose(Network.<VRCategoryResult>nullCheck()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onFail);
    }

    @Override
    public Disposable getVRList(String categoryId,int page,String pageSize,final IBaseModel.ModelCallBack<List<VRListResult.DataBean>> callBack) {
        final String LANGUAGE = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer<VRListResult> onSuccess = new Consumer<VRListResult>() {
            @Override
            public void accept(VRListResult vrListResult) throws Exception {
                callBack.onSuccess(vrListResult.getData());
            }
        };
        Consumer<Throwable> onFail = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callBack.onFail(throwable.getMessage());
            }
        };
        // The page number is sent as text, so 2 becomes "2". pageSize and categoryId are passed
        // through unchanged.
        return Network.checkNetwork(context, Network.getApis().getVRList("YOUR_APP_KEY",LANGUAGE,String.valueOf(page),pageSize,categoryId)).compose(Network.<VRListResult>nullCheck()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onFail);
    }
}
