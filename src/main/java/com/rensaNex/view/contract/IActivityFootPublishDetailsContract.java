/*
 * Declares the Model, View and Presenter sides of a footprint detail screen: comments, author
 * info, likes and the footprint itself, plus a trip operation and the deletion and update of the
 * footprint. Nine Model calls return RxJava Disposables and answer through typed ModelCallBacks.
 * The Presenter mirrors them without callbacks and adds the two FootRecord-to-map calls. Unlike
 * the footprint detail contract, no share-count call is declared.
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
import com.rensaNex.network.entity.UpdateTripFootRequestBody;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface IActivityFootPublishDetailsContract
{
    /**
     * Model层
     */

    interface Model extends IBaseModel
    {
        // 获取评论
        Disposable getCommentList(final String id, final ModelCallBack<List<CommentInfo>> callBack);

        // 获取用户信息
        Disposable getUserInfo(String userId, final ModelCallBack<List<CommentUserInfo>> callBack);

        // 点赞状态
        Disposable checkLikeStatus(String userId, String id, ModelCallBack<LikeResult> callBack);

        // 点赞
        Disposable createLike(final String userId, final String id, ModelCallBack<BaseValue> callBack);

        //行迹操作
        Disposable tripOperator(final String operate, String tripId, ModelCallBack<BaseValue> callBack);

        /**
         * Like tripOperator and updateTripFoot, this answers with a BaseValue; it takes only the
         * trip id.
         */
        Disposable deleteTripFoot(String tripId, ModelCallBack<BaseValue> callBack);

        /**
         * The whole request body is passed through; the footprint edit contract uses the same body
         * type.
         */
        Disposable updateTripFoot(final UpdateTripFootRequestBody body, ModelCallBack<BaseValue> callBack);

        // 点赞数更新
        Disposable updateLikeCounts(int likeCount, final String id, ModelCallBack<String> callBack);

        // 行迹足迹
        Disposable getFootDetails(String traceId, final ModelCallBack<FootDetailsInfo> callBack);
    }

    /**
     * View 层
     */
    interface View
    {
        void onGetFootDetails(boolean success, FootDetailsInfo result, String msg);

        void onGetUserInfo(boolean success, List<CommentUserInfo> userInfos, String msg);

        /**
         * Argument order varies among the BaseValue callbacks: onTripOperator and onUpdateTripFoot
         * put the result before the message, while onDeleteTripFoot and onCreateLike put the
         * message first.
         */
        void onTripOperator(boolean success, BaseValue result, String msg);

        void onDeleteTripFoot(boolean success, String msg, BaseValue bean);

        void onUpdateTripFoot(boolean success, BaseValue result, String msg);

        void onCheckLikeStatus(boolean success, String msg, LikeResult result);

        void onCreateLike(boolean success, String msg, BaseValue bean);

        void onUpdateLikeCounts(boolean success, String msg, String type);

        void onGetMapPoints(boolean success, List<OverlayOptions> options);

        void onGetMapLine(boolean success, List<LatLng> options);

        void onGetCommentList(boolean success, List<CommentInfo> commentInfos, String msg);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        void getCommentList(String id);

        void getUserInfo(String userId);

        /**
         * operate is a plain String passed beside the trip id; this contract does not fix its
         * accepted values.
         */
        void tripOperator(String operate, String tripId);

        void deleteTripFoot(String tripId);

        void updateTripFoot(final UpdateTripFootRequestBody body);

        void checkLikeStatus(String userId, String id);

        void createLike(String userId, String id);

        void updateLikeCounts(int likeCount, String id);

        void getFootDetails(String traceId);

        /**
         * The map calls take FootRecord lists and have no Model counterpart. They reach the View
         * as OverlayOptions or LatLng lists with no message.
         */
        void getMapPoints(List<FootRecord> records);

        void getMapLine(List<FootRecord> records);
    }
}
