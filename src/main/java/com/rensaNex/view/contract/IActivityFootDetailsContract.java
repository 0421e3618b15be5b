/*
 * Declares the Model, View and Presenter sides of a footprint detail screen: comments, author
 * info, like state and counts, share counts and the footprint itself. Seven Model calls each
 * return an RxJava Disposable and report through a typed ModelCallBack. The Presenter mirrors them
 * without the callback and adds two map calls that have no Model counterpart.
 */
package com.rensaNex.view.contract;

import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.CommentUserInfo;
import com.rensaNex.network.entity.FootDetailsInfo;
import com.rensaNex.network.entity.FootRecord;
import com.rensaNex.network.entity.LikeResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface IActivityFootDetailsContract
{
    /**
     * Model 层
     */
    interface Model extends IBaseModel
    {
        // 获取评论
        Disposable getCommentList(final String id, final ModelCallBack<List<CommentInfo>> callBack);

        // 获取用户信息
        Disposable getUserInfo(String userId, final ModelCallBack<List<CommentUserInfo>> callBack);

        // 点赞状态
        Disposable checkLikeStatus(String userId, String  id,  ModelCallBack<LikeResult> callBack);

        // 点赞
        Disposable createLike(final String userId, final String id,ModelCallBack<BaseValue>callBack);

        // 点赞数更新
        Disposable updateLikeCounts(int likeCount,final String id, ModelCallBack<String> callBack);

        // 增加分享
        Disposable updateShareCounts(String id, String userId, final ModelCallBack<String> callBack);

        // 行迹足迹
        Disposable getFootDetails(String traceId, final ModelCallBack<FootDetailsInfo> callBack);
    }

    /**
     * View 层
     */
    interface View
    {
        void onGetCommentList(boolean success, List<CommentInfo> commentInfos, String msg);
        void onGetUserInfo(boolean success, List<CommentUserInfo> userInfos, String msg);
        void onCheckLikeStatus(boolean success, String msg, LikeResult result);
        void onCreateLike(boolean success, String msg, BaseValue bean);
        void onUpdateLikeCounts(boolean success, String msg, String type);
        /**
         * Share updates here pass no count, only the item and user ids, unlike the trip and site
         * contracts.
         */
        void onUpdateShareCounts(boolean success, String msg, String type);
        void onGetFootDetails(boolean success, FootDetailsInfo result, String msg);
        /**
         * The map callbacks carry no message, only the success flag and a Baidu Map list.
         */
        void onGetMapPoints(boolean success, List<OverlayOptions> options);
        void onGetMapLine(boolean success, List<LatLng> options);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        /**
         * Each Presenter method that has a Model method of the same name takes the same arguments,
         * minus the callback.
         */
        void getCommentList(String id);
        void getUserInfo(String userId);
        void checkLikeStatus(String userId, String id);
        void createLike(String userId, String id);
        void updateLikeCounts(int likeCount, String id);
        void updateShareCounts(String id, String userId);
        void getFootDetails(String traceId);
        /**
         * The two map calls take FootRecord lists, which no Model call here accepts or returns.
         * Their results reach the View as OverlayOptions for points and LatLng for the line.
         */
        void getMapPoints(List<FootRecord> records);
        void getMapLine(List<FootRecord> records);
    }
}
