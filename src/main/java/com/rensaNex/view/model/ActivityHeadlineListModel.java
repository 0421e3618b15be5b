/*
 * Loads the headline article categories under one fixed parent category, choosing the English
 * variant when the cached language setting is "english". The callback receives the list of
 * categories, or the failure message.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.ArticleCateResult;
import com.rensaNex.view.contract.IActivityHeadlineListContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityHeadlineListModel implements IActivityHeadlineListContract.Model {
    private Context context;

    public ActivityHeadlineListModel(Context context) {
        this.context = context;
    }
    @Override
    public Disposable getCate(IBaseModel.ModelCallBack<List<ArticleCateResult.DataBean>> callBack) {
        // For Chinese this sends parent "591" with language flag "0". For English it sends
        // "591_en" with flag "1", so both values switch together.
        String parentCateId = "591";
        String langFlag = "0";
        if ("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())){
            parentCateId = "591" + "_en";
            langFlag = "1";
        }
        // Only the data list from the response is passed on, not the wrapper object.
        Consumer<ArticleCateResult> onNextSubscriber = articleCateResult -> callBack.onSuccess(articleCateResult.getData());
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        return Network.checkNetwork(context,Network.getApis().getArticleCate("YOUR_APP_KEY",langFlag,null,parentCateId))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextSubscriber,onError);
    }
}
