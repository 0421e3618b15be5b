/*
 * Declares the contract for the home screen's eight separate loads: banners, menu, trip, headline,
 * hot recommendations, high-quality strategy, theme look and guess-you-like. Each presenter method
 * has a matching view callback and a model method. Each model method reports through a
 * ModelCallBack and returns a Disposable, so the presenter can cancel it. The loads do not depend
 * on one another, so they can be started in any order.
 */
package com.rensaNex.view.contract;

import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.network.entity.GuessYouLikeResult;
import com.rensaNex.network.entity.HomeAdsBannersResult;
import com.rensaNex.network.entity.TripListEntityResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface IFragmentHomeContract {
    interface Presenter extends IBaseContract.Presenter{
        void getAdsBanners();
        void getHomeMenu();
        void getTrip();
        void getHeadLine();
        void getHotRecomList();
        void getHighQualityStrategy();
        void getThemeLook();
        /**
         * This is the only home load that takes an argument, the tab's keyword; the others take none.
         */
        void getGuessYouLike(String keyword);

    }
    /**
     * Every callback takes (isSuccess, msg, data) in that order. Menu, hot recommendations and
     * theme look all deliver AppMenuDictionary rows, while headline and strategy deliver article
     * page items.
     */
    interface View{
         void onGetAdsBanners(boolean isSuccess, String msg, List<HomeAdsBannersResult.DataBean> data);
         void onGetHomeMenu(boolean isSuccess, String msg, List<AppMenuDictionary> data);
         void onGetTrip(boolean isSuccess, String msg, List<TripListEntityResult.DataBean> data);
         void onGetHeadline(boolean isSuccess, String msg, List<ArticleListPageResult.DataBean> data);
         void onGetHotRecomList(boolean isSuccess, String msg, List<AppMenuDictionary> data);
         void onGetHighQualityStrategy(boolean isSuccess, String msg, List<ArticleListPageResult.DataBean> data);
         void onGetThemeLookList(boolean isSuccess, String msg, List<AppMenuDictionary> data);
         void onGetGuessYouLike(boolean isSuccess, String msg, List<GuessYouLikeResult.DataBean> data);

    }
    /**
     * Model names do not always match the presenter names one to one: getHotRecomList maps to
     * getHotRecommList and getThemeLook maps to getThemeLookList.
     */
    interface Model extends IBaseModel{
         Disposable getAdsBanners(ModelCallBack<List<HomeAdsBannersResult.DataBean>> callBack);
         Disposable getHomeMenu(ModelCallBack<List<AppMenuDictionary>> callBack);
         Disposable getTrip(ModelCallBack<List<TripListEntityResult.DataBean>> callBack);
         Disposable getHeadline(ModelCallBack<List<ArticleListPageResult.DataBean>> callBack);
        Disposable getHotRecommList(ModelCallBack<List<AppMenuDictionary>> callBack);
        Disposable getHighQualityStrategy(ModelCallBack<List<ArticleListPageResult.DataBean>> callBack);
        Disposable getThemeLookList(ModelCallBack<List<AppMenuDictionary>> callBack);
         Disposable getGuessYouLike(String keyword, ModelCallBack<List<GuessYouLikeResult.DataBean>> callBack);
    }
}
