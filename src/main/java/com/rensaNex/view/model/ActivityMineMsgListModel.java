/*
 * Loads the current user's new-message list and passes its data list to the caller's callback. The
 * user id is read from SharedCacheUtils when getMsgList is called. The request goes through
 * Network.checkNetwork and nullCheck on the io scheduler, and onSuccess or onFail runs on the
 * Android main thread.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.UserNewMsgResult;
import com.rensaNex.view.contract.IActivityMineMsgListContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityMineMsgListModel implements IActivityMineMsgListContract.Model {

    private Context context;

    public ActivityMineMsgListModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getMsgList(IBaseModel.ModelCallBack<List<UserNewMsgResult.DataBean>> backCall) {

        Consumer<UserNewMsgResult> successCallBackConsumer = result -> {
            backCall.onSuccess(result.getData());
        };

        // Only the throwable's message is forwarded, so the caller receives null for exceptions
        // created without one.
        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return Network.checkNetwork(context, Network.getApis().getUserNewMsgList("YOUR_API_KEY", "0", "1", SharedCacheUtils.getInstance(context).getUserId()))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }
}
