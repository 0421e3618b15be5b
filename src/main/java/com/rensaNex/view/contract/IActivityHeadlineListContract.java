/*
 * Declares one request for article categories. The Model call takes no argument and returns an
 * RxJava Disposable, and the View gets the success flag, a message and the category list.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.ArticleCateResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface IActivityHeadlineListContract
{
    /**
     * Model 层
     */
    interface Model extends IBaseModel
    {
        Disposable getCate(ModelCallBack<List<ArticleCateResult.DataBean>> callBack);
    }

    /**
     * View 层
     */
    interface View
    {
        void onGetCate(boolean success, String msg, List<ArticleCateResult.DataBean> data);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        void getCate();
    }
}
