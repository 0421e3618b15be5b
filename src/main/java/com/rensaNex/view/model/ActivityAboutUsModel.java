/*
 * Fetches the app's version information for the about screen. The request goes through
 * Network.checkNetwork and the null check, runs on the io scheduler and is observed on the Android
 * main thread. Its result or error message is then passed to the caller's callback.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.view.contract.IActivityAboutUsContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.network.CheckVersion;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ActivityAboutUsModel implements IActivityAboutUsContract.Model {
    private Context context;

    public ActivityAboutUsModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getVersionInfo(IBaseModel.ModelCallBack<CheckVersion> callBack) {
        Consumer<CheckVersion> onNextSubscriber = checkVersion -> callBack.onSuccess(checkVersion);
        // Only the throwable's message reaches the callback, so a failure whose message is null is
        // reported as null.
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        return Network.checkNetwork(context,Network.getApisVersion().getVersion("YOUR_APP_KEY"))
                .compose(Network.<CheckVersion>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextSubscriber,onError);
    }
}
