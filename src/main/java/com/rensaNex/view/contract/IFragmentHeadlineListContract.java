/*
 * Declares the contract for one paged headline list: the presenter's getHeadlineList starts the
 * load, the model fetches the article page and returns a Disposable plus a callback, and the view
 * receives the outcome through onHeadlineList.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface IFragmentHeadlineListContract {
    interface Presenter extends IBaseContract.Presenter{
        /**
         * The page number is an int while the page size is passed as a String; the model signature
         * keeps the same order.
         */
        void getHeadlineList(String cateId, int page, String pageSize);
    }
    interface View {
        /**
         * isSuccess tells whether the load worked; msg carries the failure text, and dataBeans
         * holds the articles.
         */
        void onHeadlineList(boolean isSuccess, String msg, List<ArticleListPageResult.DataBean> dataBeans);
    }
    interface Model extends IBaseModel {
        Disposable getHeadlineList(String cateId, int page, String pageSize, ModelCallBack<List<ArticleListPageResult.DataBean>> callBack);
    }
}
