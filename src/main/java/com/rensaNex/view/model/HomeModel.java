/*
 * Loads the data for the home screen: ad banners, menus, headline and strategy articles, trips and
 * recommendations. Each network method builds a request whose language flag comes from the cached
 * language setting. It wraps the request with Network.checkNetwork and Network.nullCheck, runs it
 * on an io thread, and gives the unwrapped data list or the error message to the caller's
 * ModelCallBack on the Android main thread. getHomeMenu also writes the fetched menu into the
 * local menu dictionary through appMenuHelper. getHotRecommList and getThemeLookList read
 * synchronously from that same helper instead of the network. Every method returns its Disposable
 * so the caller can cancel the work.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.db.helper.AppMenuDictionaryHelper;
import com.rensaNex.network.Network;
import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.network.entity.GuessYouLikeResult;
import com.rensaNex.network.entity.HomeAdsBannersResult;
import com.rensaNex.network.entity.HomeMenuResult;
import com.rensaNex.network.entity.TripListEntityResult;
import com.rensaNex.view.contract.IFragmentHomeContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeModel implements IFragmentHomeContract.Model {
    /**
     * Used in this class only to look up the cached language setting and to pass to
     * Network.checkNetwork.
     */
    private Context context;
    /**
     * Local store for menu dictionary entries, written by getHomeMenu and read by getHotRecommList
     * and getThemeLookList.
     */
    private AppMenuDictionaryHelper appMenuHelper;

    public HomeModel(Context context) {
        this.context = context;
        appMenuHelper = new AppMenuDictionaryHelper();
    }

    @Override
    public Disposable getAdsBanners(final IBaseModel.ModelCallBack<List<HomeAdsBannersResult.DataBean>> callBack) {
        // Gives "1" when the cached language is exactly "english" and "0" otherwise. A null
        // language also gives "0", because the literal is the receiver of equals.
        String type = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        // Passes only the data list to the caller, not the whole result wrapper.
        Consumer consumer = new Consumer<HomeAdsBannersResult>() {
            @Override
            public void accept(HomeAdsBannersResult result) {
                 callBack.onSuccess(result.getData());
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callBack.onFail(throwable.getMessage());
            }
        };
        // Subscribing starts the request. The io scheduler keeps the request off the main thread,
        // and observeOn moves both callbacks back to the main thread for UI use.
        return Network.checkNetwork(context,Network.getApis()
                .getAdsBanners("YOUR_APP_KEY", type))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);

    }

    @Override
    public Disposable getHomeMenu(final IBaseModel.ModelCallBack<List<AppMenuDictionary>> callBack){
        String type = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer consumer = new Consumer<List<AppMenuDictionary>>() {
            @Override
            public void accept(List<AppMenuDictionary> list) {
                callBack.onSuccess(list);
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callBack.onFail(throwable.getMessage());
            }
        };
        return Network.checkNetwork(context,Network.getApis()
                .getHomeMenuList("YOUR_APP_KEY", type))
                .compose(Network.nullCheck())
                .flatMap(new Function<HomeMenuResult, Observable<HomeMenuResult>>() {
                    @Override
                    public Observable<HomeMenuResult> apply(HomeMenuResult result) {
                        // Saves every entry in the response, of every level, before filtering. The
                        // local dictionary therefore holds the full menu even though the caller
                        // gets at most ten items. This runs upstream of observeOn, so the write
                        // happens before the switch to the main thread.
                        appMenuHelper.insertOrReplace(result.getData());
                        return Observable.just(result);
                    }
                })
                .flatMap(new Function<HomeMenuResult, Observable<List<AppMenuDictionary>>>() {
                    @Override
                    public Observable<List<AppMenuDictionary>> apply(HomeMenuResult result) {
                        // Narrows the full menu to the top-level entries that are handed to the
                        // callback.
                        return getLevelOneMenu(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);
    }

    @Override
    public Disposable getHeadline(final IBaseModel.ModelCallBack<List<ArticleListPageResult.DataBean>> modelCallBack) {
        // In English mode "_en" is appended to the category id, so the request uses ",591_en"
        // instead of ",591".
        String cateId = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? (",591" + "_en") : ",591";
        String type = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer consumer = new Consumer<ArticleListPageResult>() {
            @Override
            public void accept(ArticleListPageResult result) {
                modelCallBack.onSuccess(result.getData());
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        // Same article-list request as getHighQualityStrategy, except for the category and the
        // fourth argument: "30" here against "2" there.
        return Network.checkNetwork(context,Network.getApis().getArticleListPage("YOUR_APP_KEY",
                null, "1", "30", "1", cateId, type))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);
    }

    @Override
    public Disposable getTrip(final IBaseModel.ModelCallBack<List<TripListEntityResult.DataBean>> modelCallBack) {
        String type = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer consumer = new Consumer<TripListEntityResult>() {
            @Override
            public void accept(TripListEntityResult result) {
                modelCallBack.onSuccess(result.getData());
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        // All arguments are fixed except the language flag, so every call requests the same trip
        // list in the current language.
        return Network.checkNetwork(context,Network.getApis().getTripListByCate("YOUR_APP_KEY", type, "1", "2", "", "1"))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);
    }

    @Override
    public Disposable getGuessYouLike(String keyword, final IBaseModel.ModelCallBack<List<GuessYouLikeResult.DataBean>> callBack) {
        String type = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer consumer = new Consumer<GuessYouLikeResult>() {
            @Override
            public void accept(GuessYouLikeResult result) {
                callBack.onSuccess(result.getData());
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callBack.onFail(throwable.getMessage());
            }
        };
        // keyword is passed through unchanged. The other arguments are fixed for every call apart
        // from the language flag.
        return Network.checkNetwork(context,Network.getApis().getGuessLikeList("YOUR_APP_KEY",
                "1",
                "3",
                keyword,
                type,
                null,
                "true",
                "list",
                "or"))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);
    }

    @Override
    public Disposable getHighQualityStrategy(final IBaseModel.ModelCallBack<List<ArticleListPageResult.DataBean>> callBack) {
        // In English mode the category ",511" becomes ",511_en".
        String cateId = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? (",511" + "_en") : ",511";
        String type = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer consumer = new Consumer<ArticleListPageResult>() {
            @Override
            public void accept(ArticleListPageResult result) {
                callBack.onSuccess(result.getData());
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callBack.onFail(throwable.getMessage());
            }
        };
        return Network.checkNetwork(context,Network.getApis().getArticleListPage("YOUR_APP_KEY",
                null, "1", "2", "1", cateId, type))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwable);
    }

    @Override
    public Disposable getHotRecommList(final IBaseModel.ModelCallBack<List<AppMenuDictionary>> modelCallBack) {
        Consumer consumer = new Consumer<List<AppMenuDictionary>>() {
            @Override
            public void accept(List<AppMenuDictionary> list) {
                modelCallBack.onSuccess(list);
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        // Observable.just evaluates getHotRecomment() immediately on the calling thread, and no
        // scheduler is applied. The callback therefore runs synchronously before this method
        // returns. An exception thrown inside getHotRecomment() escapes this method instead of
        // reaching onFail.
        return Observable.just(appMenuHelper.getHotRecomment())
                .subscribe(consumer, throwable);
    }

    @Override
    public Disposable getThemeLookList(final IBaseModel.ModelCallBack<List<AppMenuDictionary>> modelCallBack) {
        Consumer consumer = new Consumer<List<AppMenuDictionary>>() {
            @Override
            public void accept(List<AppMenuDictionary> list) {
                modelCallBack.onSuccess(list);
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        // Same synchronous read as getHotRecommList, using the theme-look entries from the helper.
        return Observable.just(appMenuHelper.getThemeLook())
                .subscribe(consumer, throwable);
    }

    /**
     * 获取一级菜单的选项
     * @param result 首页所有菜单
     * @return 最多10项一级菜单
     */
    private Observable<List<AppMenuDictionary>> getLevelOneMenu(HomeMenuResult result) {
        // Keeps entries with level 0 in response order. The size check after each add ends the
        // loop as soon as ten are collected. For example, 15 top-level entries yield the first 10,
        // and 4 yield all 4.
        List<AppMenuDictionary> list = new ArrayList<>();
        for (AppMenuDictionary appMenuDictionary : result.getData()) {
            if (appMenuDictionary.getLevel() == 0) {
                list.add(appMenuDictionary);
            }
            if (list.size() == 10) {
                break;
            }
        }
        // Wrapped in an Observable so it can be returned from the flatMap in getHomeMenu.
        return Observable.just(list);
    }
}
