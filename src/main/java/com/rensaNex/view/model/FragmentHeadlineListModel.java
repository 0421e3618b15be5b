/*
 * Fetches one page of headline articles for a category and delivers the article list to the
 * callback on the main thread. Request errors are reported through onFail as the throwable's
 * message.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.view.contract.IFragmentHeadlineListContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentHeadlineListModel implements IFragmentHeadlineListContract.Model {

    private Context context;

    public FragmentHeadlineListModel(Context context) {
        this.context = context;
    }

    /**
     * The request runs on the IO scheduler and both outcomes are handed to the main thread. The
     * two null arguments fill the API slots after the page size. Disposing the returned Disposable
     * stops either callback from firing.
     */
    @Override
    public Disposable getHeadlineList(String cateId, int pageNo, String pageSize, final IBaseModel.ModelCallBack<List<ArticleListPageResult.DataBean>> callBack) {
        // The flag becomes "1" only when the cached language parameter equals "english" exactly.
        // Any other value, including null, leaves "0", because equals is called on the literal.
        String isEnglish = "0";

        if ("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())) {
            isEnglish = "1";
        }

        // cateId and pageSize are forwarded unchanged, and the page number is sent as a string. The
        // callback receives only result.getData().
        return Network.checkNetwork(context, Network.getApis().getArticleListPage("YOUR_APP_KEY",
                cateId, pageNo + "", pageSize, null, null, isEnglish))
                .compose(Network.<ArticleListPageResult>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArticleListPageResult>() {
                    @Override
                    public void accept(ArticleListPageResult result) throws Exception {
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
