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
    /**
     * Model 层
     */
    interface Model extends IBaseModel
    {
        Disposable getMsgList(ModelCallBack<List<UserNewMsgResult.DataBean>> backCall);
    }

    /**
     * View 层
     */
    interface View
    {
        void onGetMsgList(boolean success, String msg, List<UserNewMsgResult.DataBean> data);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        void getMsgList();
    }
}
