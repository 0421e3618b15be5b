/*
 * Fetches the message list through the model and forwards the result to onGetMsgList with a
 * success flag and a message. Its one request handle is stored in a CompositeDisposable so that
 * release can cancel it.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.UserNewMsgResult;
import com.rensaNex.view.contract.IActivityMineMsgListContract;
import com.rensaNex.view.model.ActivityMineMsgListModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActivityMineMsgListPresenter implements IActivityMineMsgListContract.Presenter {

    private IActivityMineMsgListContract.View view;
    private IActivityMineMsgListContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityMineMsgListPresenter(Context context, IActivityMineMsgListContract.View view) {
        this.view = view;
        this.model = new ActivityMineMsgListModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        if (disposable == null) return;
        // Null handles never reach the composite, whose add method rejects null.
        this.disposables.add(disposable);
    }

    @Override
    public void release() {
        // clear cancels without closing the composite, so getMsgList may run again.
        disposables.clear();
    }

    @Override
    public void getMsgList() {
        addDisposable(model.getMsgList(new IBaseModel.ModelCallBack<List<UserNewMsgResult.DataBean>>() {
            @Override
            public void onSuccess(List<UserNewMsgResult.DataBean> data) {
                // Success passes an empty message.
                view.onGetMsgList(true, "", data);
            }

            @Override
            public void onFail(String errorMsg) {
                // On failure the view gets the model's message and a null list.
                view.onGetMsgList(false, errorMsg, null);
            }
        }));
    }
}
