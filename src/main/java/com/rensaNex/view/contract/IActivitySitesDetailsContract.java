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

/**
 * Scenic site detail contract: details, info, recommendations, voices, comments, shares and likes.
 */
public interface IActivitySitesDetailsContract
{

    /**
     * Model层
     */
    interface Model extends IBaseModel
    {

        // 获取评论
        Disposable getCommentList(String category, final ModelCallBack<List<CommentInfo>> callBack);

        /**
         * One scenic id is used for details, info and voice.
         */
        Disposable getSiteDetails(String scenicId, final ModelCallBack<SiteDetailsResult.DataBean> callBack);

        Disposable getSiteInfo(String scenicId, final ModelCallBack<List<SiteInfo>> callBack);

        /**
         * Takes two type strings, while the Presenter's getSiteRecommend passes a site id and one
         * type.
         */
        Disposable getSiteRecommendInfo(String sceneType, String detailType, final ModelCallBack<List<SiteRecommendInfo>> callBack);

        Disposable getScenicVoice(String scenicId, final ModelCallBack<List<ScenicVoice>> callBack);

        /**
         * The id is an int here and in updateLikeCounts, while checkLikeStatus and createLike take
         * it as a String.
         */
        Disposable updateShareCounts(int id, String category, String action, final ModelCallBack<String> callBack);

        Disposable updateLikeCounts(int id, final String category, ModelCallBack<String> callBack);

        // 点赞状态
        Disposable checkLikeStatus(String category, String id, final ModelCallBack<LikeResult> callBack);
        // 点赞
        Disposable createLike(final String category, final String id,ModelCallBack<BaseValue>callBack);
    }

    /**
     * View层
     */
    interface View
    {
        /**
         * The payload comes before msg here, and after msg in the share and like callbacks.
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

        /**
         * The Presenter passes a site id; the Model's getCommentList names its parameter category.
         */
        void getCommentList(String siteId);

        void getSiteDetails(String siteId);

        void getSiteInfo(String siteId);

        void getSiteRecommend(String siteId, String type);

        void getScenicVoice(String siteId);

        /**
         * The third argument is named key here and action in the Model.
         */
        void updateShareCounts(int id, String category, String key);

        void updateLikeCounts(int id, String category);

        void checkLikeStatus(String category,String id);

        void createLike(String category, String id);

    }
}
