/*
 * Declares a news detail screen: loading the detail and updating its share count. Model calls
 * return RxJava Disposables and answer through typed ModelCallBacks.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.CommonNewsDetailResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

public interface IActivityNewsDetailContract
{
    /**
     * Model 层
     */
    interface Model extends IBaseModel
    {
        /**
         * The callback carries the whole CommonNewsDetailResult, not a DataBean inside it as the
         * music and site detail calls do.
         */
        Disposable getNewsDetail(String newsId, ModelCallBack<CommonNewsDetailResult> callBack);

        /**
         * Unlike the site, trip and music models, no share count is passed.
         */
        Disposable updateShareCounts(String id, String userId, final ModelCallBack<String> callBack);
    }

    /**
     * View 层
     */
    interface View
    {
        void onGetNewsDetail(boolean success, String msg, CommonNewsDetailResult data);

        void onUpdateShareCounts(boolean success, String msg, String type);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        void getNewsDetail(String newsId);

        /**
         * Takes the same arguments as the Model call, minus the callback.
         */
        void updateShareCounts(String id, String userId);
    }
}
