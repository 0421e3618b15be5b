/*
 * Provides the main screen's data: the site dictionary rows for the current language, and the
 * app's version information. Both methods send their request through Network.checkNetwork and the
 * null check and run it on io. The dictionary result is observed on a new background thread, while
 * the version result is observed on the Android main thread.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.db.entity.SiteDictionary;
import com.rensaNex.network.Network;
import com.rensaNex.network.entity.PostRequestBody;
import com.rensaNex.network.entity.SiteDictionaryMustBean;
import com.rensaNex.network.entity.SiteDictionaryResult;
import com.rensaNex.view.contract.IActivityMainContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.network.CheckVersion;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ActivityMainModel implements IActivityMainContract.Model {
    private Context context;

    public ActivityMainModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getSiteDictionaryList(IBaseModel.ModelCallBack<List<SiteDictionary>> callBack) {
        // Asks for page 1 with up to 999 rows, sorted ASC, containing only the id, icon and tag
        // fields.
        PostRequestBody postRequestBody = new PostRequestBody();
        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        postRequestBody.setDisplay_fields("id,icon,tag");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setPage_size("999");
        postRequestBody.setSort(new PostRequestBody.SortBean("ASC"));
        List<SiteDictionaryMustBean> list = new ArrayList<>();
        SiteDictionaryMustBean mustBean = new SiteDictionaryMustBean();
        // The term carries the cached language setting, so the rows returned follow the language
        // chosen at the time of the call.
        mustBean.setTerm(new SiteDictionaryMustBean.TermBean("N", SharedCacheUtils.getInstance(context).getLanguageParams()));
        list.add(mustBean);
        PostRequestBody.QueryBean queryBean = new PostRequestBody.QueryBean(list, null, null);
        postRequestBody.setQuery(queryBean);
        Consumer<SiteDictionaryResult> onNextSubscriber = dictionaryResult -> callBack.onSuccess(dictionaryResult.getData());
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // The result is observed on Schedulers.newThread(), not on the main thread. The callback
        // therefore runs on a background thread and must not touch views directly.
        return Network.checkNetwork(context,Network.getApis().getSiteDictionary(postRequestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(onNextSubscriber,onError);
    }

    @Override
    public Disposable getVersionInfo(IBaseModel.ModelCallBack<CheckVersion> callBack) {
        // Works the same way as ActivityAboutUsModel.getVersionInfo: the callback runs on the main
        // thread with the CheckVersion, or with the error's message.
        Consumer<CheckVersion> onNextSubscriber = checkVersion -> callBack.onSuccess(checkVersion);
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        return Network.checkNetwork(context,Network.getApisVersion().getVersion("YOUR_APP_KEY"))
                .compose(Network.<CheckVersion>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextSubscriber,onError);
    }
}
