/*
 * Builds a two-level list of strategy articles from two requests that run together. getLevelOne
 * fetches the categories under parent "511", and getLevelSecond fetches up to 999 articles in
 * those categories. getLevelFirst zips the two responses and files each article under the category
 * whose id equals the article's cate_id. Both sources are subscribed on io, and the result is
 * delivered on the main thread.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.ArticleCateResult;
import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.view.contract.IActivityHighQualStrategyContract;
import com.rensaNex.view.entity.HighQualityStrategtResult;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ActivityHighQualStrategyModel implements IActivityHighQualStrategyContract.Model {
    private Context context;


    public ActivityHighQualStrategyModel(Context context) {
        this.context = context;
    }

    /**
     * Unlike getLevelSecond, the parent id stays "511" in both languages; only the language flag
     * changes to "1" for English.
     */
    public Observable<ArticleCateResult> getLevelOne(){
        String parentCateId = "511";
        String langFlag = "0";
        if ("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())){
            langFlag = "1";
        }
        return Network.checkNetwork(context,Network.getApis().getArticleCate("YOUR_APP_KEY",langFlag,null,parentCateId))
                .compose(Network.<ArticleCateResult>nullCheck());
    }

    /**
     * Requests page "1" with size "999", so a single call is meant to return all matching
     * articles. For English, cate_ids becomes ",511_en" and the flag becomes "1".
     */
    public Observable<ArticleListPageResult> getLevelSecond(){
        String cate_ids = ",511";
        String langFlag = "0";
        if ("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())){
            cate_ids = ",511" + "_en";
            langFlag = "1";
        }
        return Network.checkNetwork(context,Network.getApis().getArticleListPage("YOUR_APP_KEY",null, "1", "999", null, cate_ids,langFlag))
                .compose(Network.<ArticleListPageResult>nullCheck());
    }

    @Override
    public Disposable getLevelFirst(IBaseModel.ModelCallBack<List<HighQualityStrategtResult>> callBack) {
        Consumer<List<HighQualityStrategtResult>> onNextSubscriber = highQualityStrategtResults -> callBack.onSuccess(highQualityStrategtResults);
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // zip waits until both requests have emitted and then combines their first results. If
        // either request fails, the whole result fails and only the error message reaches the
        // callback.
        return Observable.zip(getLevelOne(),getLevelSecond(), new BiFunction<ArticleCateResult, ArticleListPageResult, List<HighQualityStrategtResult>>() {
            @Override
            public List<HighQualityStrategtResult> apply(ArticleCateResult articleCateResult, ArticleListPageResult articleListPageResult) throws Exception {
                List<HighQualityStrategtResult> levelFirstList = new ArrayList<>();
                // The output has one entry per category, in the server's category order. Each
                // article is compared with every category. For example, with categories A and B
                // and articles (A, A, C), entry A gets two articles, entry B gets an empty list,
                // and the C article appears in neither.
                for (ArticleCateResult.DataBean levelFirst : articleCateResult.getData()) {
                    HighQualityStrategtResult strategtResult = new HighQualityStrategtResult();
                    List<ArticleListPageResult.DataBean> levelSecondList = new ArrayList<>();
                    strategtResult.setLevelOne(levelFirst);
                    for (ArticleListPageResult.DataBean levelSecond : articleListPageResult.getData()) {
                        // The article's cate_id is the receiver of equals, so each article needs a
                        // non-null cate_id. Otherwise the combine step throws and the error goes
                        // to onError.
                        if (levelSecond.getCate_id().equals(levelFirst.getId())){
                            levelSecondList.add(levelSecond);
                        }
                    }
                    strategtResult.setLevelTwoList(levelSecondList);
                    levelFirstList.add(strategtResult);
                }
                return levelFirstList;
            }
        }).compose(Network.<List<HighQualityStrategtResult>>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextSubscriber,onError);
    }
}
