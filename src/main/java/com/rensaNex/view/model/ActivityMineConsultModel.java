/*
 * Fetches the consult list in the cached language and regroups the flat reply into a
 * parent-to-children map before handing it to the caller's callback. getConsultList picks ct from
 * the cached language and sends the request through Network.checkNetwork and nullCheck. It then
 * flatMaps the reply into convert. Subscription runs on the RxJava io scheduler, and both
 * callbacks run on the Android main thread. The returned Disposable lets the caller cancel the
 * request and any later callback.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.MyConsultResult;
import com.rensaNex.view.contract.IActivityMineConsultContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ActivityMineConsultModel implements IActivityMineConsultContract.Model {

    private Context context;

    public ActivityMineConsultModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getConsultList(IBaseModel.ModelCallBack<LinkedHashMap<MyConsultResult.DataBean, List<MyConsultResult.DataBean>>> backCall) {

        String ct;
        // ct is "1" only when the cached language value is exactly "english". Any other value
        // gives "0", including null, because the literal is the receiver of equals.
        if ("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())){
            ct = "1";
        } else {
            ct = "0";
        }

        Consumer<LinkedHashMap<MyConsultResult.DataBean, List<MyConsultResult.DataBean>>> successCallBackConsumer = result -> {
            backCall.onSuccess(result);
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return Network.checkNetwork(context, Network.getApis().getConsultList("YOUR_API_KEY", ct))
                .compose(Network.nullCheck())
                .flatMap(this::convert)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }

    /**
     * Groups in two passes. First, every item whose parent_id is "0" becomes a key with an empty
     * list, kept in reply order by the LinkedHashMap. Then each key collects every item whose
     * parent_id equals its id. For A(id "5", parent "0"), B(id "6", parent "5") and C(id "7",
     * parent "9"), the result is {A: [B]}, and C is dropped because it matches no key. An
     * exception thrown here reaches errorCallBack through flatMap.
     */
    private Observable<LinkedHashMap<MyConsultResult.DataBean, List<MyConsultResult.DataBean>>> convert(MyConsultResult result) {
        LinkedHashMap<MyConsultResult.DataBean, List<MyConsultResult.DataBean>> data = new LinkedHashMap<>();

        List<MyConsultResult.DataBean> dataList = result.getData();

        //遍历，添加父为"0"的元素
        for (MyConsultResult.DataBean dataBean : dataList){
            if ("0".equals(dataBean.getParent_id())){
                data.put(dataBean, new ArrayList<>());
            }
        }

        //再次遍历，往map里添加值
        for (MyConsultResult.DataBean dataBean : data.keySet()){
            for (MyConsultResult.DataBean child : dataList){
                if (dataBean.getId().equals(child.getParent_id())){
                    data.get(dataBean).add(child);
                }
            }
        }

        return Observable.just(data);
    }
}
