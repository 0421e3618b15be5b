/*
 * Declares a scenic site detail screen: comments, site details, site info, recommendations by
 * keyword, voice entries, share and like counts, and like state. Nine Model calls return RxJava
 * Disposables and answer through typed ModelCallBacks. The Presenter has one method for each
 * without the callback, and the View has one callback for each.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.ScenicVoice;
import com.rensaNex.network.entity.SiteDetailsResult;
import com.rensaNex.network.entity.SiteInfo;
import com.rensaNex.network.entity.SiteRecommendInfo;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface IActivitySitesDetailsContract
{

    /**
     * Model层
     */
    interface Model extends IBaseModel
    {

        // 获取评论
        Disposable getCommentList(String siteId, final ModelCallBack<List<CommentInfo>> callBack);

        /**
         * The Model names this argument scenicId while the Presenter calls it siteId; both are
         * plain Strings.
         */
        Disposable getSiteDetails(String scenicId, final ModelCallBack<SiteDetailsResult.DataBean> callBack);

        Disposable getSiteInfo(String scenicId, final ModelCallBack<List<SiteInfo>> callBack);

        /**
         * Named getSiteRecommendInfo here, but getSiteRecommend on the Presenter and
         * onGetSiteRecommend on the View.
         */
        Disposable getSiteRecommendInfo(String keyword, String siteId, final ModelCallBack<List<SiteRecommendInfo>> callBack);

        Disposable getScenicVoice(String scenicId, final ModelCallBack<List<ScenicVoice>> callBack);

        /**
         * Takes the current share count along with the site and user ids.
         */
        Disposable updateShareCounts(int shareCount, String siteId, String userId, final ModelCallBack<String> callBack);

        Disposable updateLikeCounts(int likeCount, final String siteId, ModelCallBack<String> callBack);

        // 点赞状态
        Disposable checkLikeStatus(String userId, String siteId, final ModelCallBack<LikeResult> callBack);
        // 点赞
        Disposable createLike(final String userId, final String siteId,ModelCallBack<BaseValue>callBack);
    }

    /**
     * View层
     */
    interface View
    {
        /**
         * The five fetch callbacks put the payload before the message; the share, like and
         * like-status callbacks put the message first.
         */
        void onGetCommentList(boolean success, List<CommentInfo> commentInfos, String msg);

        void onGetSiteDetails(boolean success, SiteDetailsResult.DataBean scenicIntroduction, String msg);

        void onGetSiteInfo(boolean success, List<SiteInfo> sites, String msg);

        void onGetSiteRecommend(boolean success, List<SiteRecommendInfo> recommend_sites, String msg);

        void onGetScenicVoice(boolean success, List<ScenicVoice> voices, String msg);

        void onUpdateShareCounts(boolean success, String msg, String type);

        void onUpdateLikeCounts(boolean success, String msg, String type);

        void onCheckLikeStatus(boolean success, String msg, LikeResult result);

        void onCreateLike(boolean success, String msg, BaseValue bean);

    }

    /**
     * Presenter层
     */
    interface Presenter extends IBaseContract.Presenter
    {

        void getCommentList(String siteId);

        void getSiteDetails(String siteId);

        void getSiteInfo(String siteId);

        void getSiteRecommend(String keyword, String siteId);

        void getScenicVoice(String siteId);

        void updateShareCounts(int shareCount, String siteId, String userId);

        void updateLikeCounts(int likeCount, String siteId);

        /**
         * The like check, like creation and count update are separate calls, each answered through
         * its own View callback.
         */
        void checkLikeStatus(String userId,String siteId);

        void createLike(String userId, String siteId);

    }
}
