/*
 * Declares a music detail screen: loading one item's detail, a related list looked up by
 * scenicIds, and a share-count update. Model calls return RxJava Disposables and answer through
 * typed ModelCallBacks. Each View method receives the success flag and the message before the
 * payload.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.MusicDetailResult;
import com.rensaNex.network.entity.MusicRelativeResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface IActivityMusicDetailContract
{
    /**
     * Model 层
     */
    interface Model extends IBaseModel
    {
        Disposable getMusicDetail(String musicId, ModelCallBack<MusicDetailResult.DataBean> callBack);

        Disposable getMusicRelative(String scenicIds, ModelCallBack<List<MusicRelativeResult.DataBean>> callBack);

        /**
         * Unlike the news and footprint contracts, the current share count is passed along with
         * the ids.
         */
        Disposable updateShareCounts(int shareCount, String musicId, String userId, final ModelCallBack<String> callBack);
    }

    /**
     * View 层
     */
    interface View
    {
        void onGetMusicDetail(boolean success, String msg, MusicDetailResult.DataBean data);

        void onGetRelativeList(boolean success, String msg, List<MusicRelativeResult.DataBean> data);

        void onUpdateShareCounts(boolean success, String msg, String type);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        void getMusicDetail(String musicId);

        /**
         * The Presenter names this getRelativeList, while the Model calls it getMusicRelative.
         */
        void getRelativeList(String scenicIds);

        /**
         * Takes the same three arguments as the Model call, minus the callback.
         */
        void updateShareCounts(int shareCount, String musicId, String userId);
    }
}
