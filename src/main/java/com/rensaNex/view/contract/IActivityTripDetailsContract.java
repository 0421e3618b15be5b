/*
 * Declares a trip detail screen: trip details, comments, like state, and like and share counts.
 * Six Model calls return RxJava Disposables and answer through typed ModelCallBacks. The Presenter
 * has one method for each without the callback, and the View has one callback for each.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.TripDetailsInfo;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface IActivityTripDetailsContract
{
    /**
     * Model 层
     */
    interface Model extends IBaseModel
    {
        // 点赞数据
        Disposable updateLikeCounts(int likeCount, final String tripId, ModelCallBack<String> callBack);
        // 查看是否已经点赞
        Disposable checkLikeStatus(final String userId, final String tripId, final ModelCallBack<LikeResult> callBack);
        // 点赞
        Disposable createLike(final String userId, final String tripId,ModelCallBack<BaseValue>callBack);
        // 获取评论
        Disposable getCommentList(final String id, final ModelCallBack<List<CommentInfo>> callBack);

        // 获取行程详情
        Disposable getTripDetails(String tripId, ModelCallBack<TripDetailsInfo> callBack);

        // 分享数据
        Disposable updateShareCounts(int shareCount, String tripId, String userId, final ModelCallBack<String> callBack);
    }

    /**
     * View 层
     */
    interface View
    {
        void onGetCommentList(boolean success, List<CommentInfo> commentInfos, String msg);

        void onUpdateLikeCounts(boolean success, String msg, String type);

        void onCheckLikeStatus(boolean success, String msg, LikeResult result);

        void onCreateLike(boolean success, String msg, BaseValue bean);

        /**
         * Like onGetCommentList, this puts the payload before the message; the like and share
         * callbacks put the message first.
         */
        void onGetTripDetails(boolean success, TripDetailsInfo tripDetails, String msg);

        void onUpdateShareCounts(boolean success, String msg, String type);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {

        /**
         * Takes the current like count with the trip id, while checkLikeStatus and createLike take
         * the user id as well.
         */
        void updateLikeCounts(int likeCount, String tripId);

        void checkLikeStatus(String userId, String tripId);

        void createLike(String userId, String tripId);

        void getCommentList(String id);

        void getTripDetails(String tripId);

        /**
         * Takes the current share count with the trip and user ids, as the site and music
         * contracts do.
         */
        void updateShareCounts(int shareCount, String tripId, String userId);
    }
}
