/*
 * Drives the home screen: each of its eight loaders asks HomeModel for one section (banners, menu,
 * headlines, trips, hot recommendations, theme picks, guess-you-like, strategy articles) and
 * forwards the model's callback to a matching view method. Every request's Disposable goes into
 * one shared CompositeDisposable, so a single release() disposes all sections at once. The loaders
 * share no other state and need no order, so each section succeeds or fails on its own. On success
 * the view gets (true, "", list); on failure it gets (false, error, null).
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.network.entity.GuessYouLikeResult;
import com.rensaNex.network.entity.HomeAdsBannersResult;
import com.rensaNex.network.entity.TripListEntityResult;
import com.rensaNex.view.contract.IFragmentHomeContract;
import com.rensaNex.view.model.HomeModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Describe: 首页Presenter
 */
public class HomePresenter implements IFragmentHomeContract.Presenter {
    /**
     * Shared by all eight loaders; release() clears it rather than disposing it, so requests made
     * after a release are still tracked.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    private IFragmentHomeContract.View view;
    private HomeModel homeModel;

    public HomePresenter(Context context, IFragmentHomeContract.View view) {
        this.context = context;
        this.view = view;
        // Built here so every loader can use it from the first request on; it is the only model
        // this presenter talks to.
        homeModel = new HomeModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Skips a null Disposable, which CompositeDisposable.add would reject with an exception.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        // Disposes all section requests started so far and empties the set; a loader called
        // afterwards starts a fresh request that is tracked as usual.
        disposables.clear();
    }

    @Override
    public void getAdsBanners() {
        addDisposable(
                homeModel.getAdsBanners(new IBaseModel.ModelCallBack<List<HomeAdsBannersResult.DataBean>>() {
                    @Override
                    public void onSuccess(List<HomeAdsBannersResult.DataBean> dataBeanList) {
                        view.onGetAdsBanners(true, "", dataBeanList);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetAdsBanners(false, error, null);
                    }
                })
        );
    }

    /**
     * Menu, hot-recommendation and theme lists all arrive as AppMenuDictionary items, so the view
     * must tell them apart by which callback fires, not by their type.
     */
    @Override
    public void getHomeMenu() {
        addDisposable(
                homeModel.getHomeMenu(new IBaseModel.ModelCallBack<List<AppMenuDictionary>>() {
                    @Override
                    public void onSuccess(List<AppMenuDictionary> dataBeanList) {
                        view.onGetHomeMenu(true, "", dataBeanList);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetHomeMenu(false, error, null);
                    }
                })
        );
    }

    /**
     * Calls homeModel.getHeadline; the result shares its ArticleListPageResult.DataBean type with
     * getHighQualityStrategy, so both sections can be rendered from the same item shape.
     */
    @Override
    public void getHeadLine() {
        addDisposable(
                homeModel.getHeadline(new IBaseModel.ModelCallBack<List<ArticleListPageResult.DataBean>>() {
                    @Override
                    public void onSuccess(List<ArticleListPageResult.DataBean> dataBeanList) {
                        view.onGetHeadline(true, "", dataBeanList);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetHeadline(false, error, null);
                    }
                })
        );
    }

    /**
     * Trip rows come back as TripListEntityResult.DataBean; a failure still passes null, so the
     * view must check the flag before touching the list.
     */
    @Override
    public void getTrip() {
        addDisposable(
                homeModel.getTrip(new IBaseModel.ModelCallBack<List<TripListEntityResult.DataBean>>() {
                    @Override
                    public void onSuccess(List<TripListEntityResult.DataBean> dataBeanList) {
                        view.onGetTrip(true, "", dataBeanList);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetTrip(false, error, null);
                    }
                })
        );
    }

    @Override
    public void getHotRecomList() {
        addDisposable(
                homeModel.getHotRecommList(new IBaseModel.ModelCallBack<List<AppMenuDictionary>>() {
                    @Override
                    public void onSuccess(List<AppMenuDictionary> dataBeanList) {
                        view.onGetHotRecomList(true, "", dataBeanList);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetHotRecomList(false, error, null);
                    }
                })
        );
    }

    /**
     * Calls homeModel.getThemeLookList and reports through onGetThemeLookList, the one pair here
     * whose view method name differs from the presenter method's name.
     */
    @Override
    public void getThemeLook() {
        addDisposable(
                homeModel.getThemeLookList(new IBaseModel.ModelCallBack<List<AppMenuDictionary>>() {
                    @Override
                    public void onSuccess(List<AppMenuDictionary> dataBeanList) {
                        view.onGetThemeLookList(true, "", dataBeanList);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetThemeLookList(false, error, null);
                    }
                })
        );
    }

    /**
     * keyword is forwarded unchanged. This is the only home request that takes an argument.
     */
    @Override
    public void getGuessYouLike(String keyword) {
        addDisposable(
                homeModel.getGuessYouLike(keyword, new IBaseModel.ModelCallBack<List<GuessYouLikeResult.DataBean>>() {
                    @Override
                    public void onSuccess(List<GuessYouLikeResult.DataBean> dataBeanList) {
                        view.onGetGuessYouLike(true, "", dataBeanList);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetGuessYouLike(false, error, null);
                    }
                })
        );


    }

    /**
     * Last of the article-list sections; like every loader it returns at once, and the view hears
     * back only through the callback.
     */
    @Override
    public void getHighQualityStrategy() {
        addDisposable(
                homeModel.getHighQualityStrategy(new IBaseModel.ModelCallBack<List<ArticleListPageResult.DataBean>>() {
                    @Override
                    public void onSuccess(List<ArticleListPageResult.DataBean> dataBeanList) {
                        view.onGetHighQualityStrategy(true, "", dataBeanList);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetHighQualityStrategy(false, error, null);
                    }
                })
        );
    }
}
