/*
 * Declares the Model, View and Presenter sides of comment and like requests. Each Model call takes
 * the Presenter method's arguments plus a ModelCallBack and returns an RxJava Disposable. Each
 * View method gets a success flag, a message and the payload type of the matching callback. View
 * extends no framework base, unlike Model and Presenter.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.LikeResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Comment and like contract. Unlike the other contracts here, the category is passed explicitly to
 * the Model and the Presenter.
 */
public interface IActivityCommentContract
{
    public interface Model extends IBaseModel
    {
        //获取评论
        Disposable getCommentList(String id, final String category, ModelCallBack<List<CommentInfo>> callBack);
        //点赞
        Disposable updateLikeCounts(int likeCount, final String id, final String category, ModelCallBack<String> callBack);
        // 点赞状态
        Disposable checkLikeStatus(String userId, String id, final String category, ModelCallBack<LikeResult> callBack);
        // 点赞
        Disposable createLike(final String userId, final String id, final String category,ModelCallBack<BaseValue>callBack);
    }
    public interface View
    {
        /**
         * Unlike the three like callbacks below, the payload comes before the message here.
         */
        void onGetCommentList(boolean success, List<CommentInfo> commentInfos, String msg);
        void onUpdateLikeCounts(boolean success, String msg, String type);
        void onCheckLikeStatus(boolean success, String msg, LikeResult result);
        void onCreateLike(boolean success, String msg, BaseValue bean);

    }

    public interface Presenter extends IBaseContract.Presenter
    {
        void getCommentList(String id,String category);
        /**
         * The like check, like creation and count update are separate calls, each answered through
         * its own View method.
         */
        void updateLikeCounts(int likeCount, String id, String category);
        void checkLikeStatus(String userId, String id, String category);
        void createLike(String userId, String id, String category);
    }
}
