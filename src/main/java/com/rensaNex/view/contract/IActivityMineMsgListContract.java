/*
 * getMsgList takes no user argument, so the model decides whose messages to load. The view gets a
 * success flag, a message and the list of UserNewMsgResult.DataBean.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.UserNewMsgResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * My messages: the logged-in user's messages.
 */
public interface IActivityMineMsgListContract
{
    interface Model extends IBaseModel
    {
        Disposable getMsgList(ModelCallBack<List<UserNewMsgResult.DataBean>> backCall);
    }

    interface View
    {
        void onGetMsgList(boolean success, String msg, List<UserNewMsgResult.DataBean> data);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getMsgList();
    }
}
