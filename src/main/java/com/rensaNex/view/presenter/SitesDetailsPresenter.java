/*
 * Feeds the site detail screen from SitesDetailsModel: it loads the site's details, info list,
 * recommendations, scenic voice list and comments, checks and creates likes, and updates like and
 * share counts. Each request starts at once, its Disposable is kept in one CompositeDisposable,
 * and its callback is mapped to a single view method; the requests share no other state and may
 * run side by side. Two argument orders are used: the five loaders pass (success, data, message),
 * while the like and share calls pass (success, message, data).
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.ScenicVoice;
import com.rensaNex.network.entity.SiteDetailsResult;
import com.rensaNex.network.entity.SiteInfo;
import com.rensaNex.network.entity.SiteRecommendInfo;
import com.rensaNex.view.contract.IActivitySitesDetailsContract;
import com.rensaNex.view.model.SitesDetailsModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Describe: 景点详情页Presenter
 */
public class SitesDetailsPresenter implements IActivitySitesDetailsContract.Presenter {
    /**
     * Holds every request of this screen, loaders and like or share updates alike; release()
     * clears them in one call.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    private IActivitySitesDetailsContract.View view;
    private SitesDetailsModel model;

    public SitesDetailsPresenter(Context context, IActivitySitesDetailsContract.View view) {
        this.context = context;
        this.view = view;
        model = new SitesDetailsModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Skips null, which CompositeDisposable.add would reject with an exception.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        disposables.clear();
    }

    /**
     * Returns a single SiteDetailsResult.DataBean rather than a list; a failure still passes null
     * in the data slot.
     */
    @Override
    public void getSiteDetails(String siteId) {
        addDisposable(
                model.getSiteDetails(siteId, new IBaseModel.ModelCallBack<SiteDetailsResult.DataBean>() {
                    @Override
                    public void onSuccess(SiteDetailsResult.DataBean dataBean) {
                        view.onGetSiteDetails(true, dataBean, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetSiteDetails(false, null, error);
                    }
                })
        );
    }

    /**
     * siteId is forwarded as given; several loaders here take the same id, and each one is a
     * separate model request.
     */
    @Override
    public void getSiteInfo(String siteId) {
        addDisposable(
                model.getSiteInfo(siteId, new IBaseModel.ModelCallBack<List<SiteInfo>>() {
                    @Override
                    public void onSuccess(List<SiteInfo> infos) {
                        view.onGetSiteInfo(true, infos, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetSiteInfo(false, null, error);
                    }
                })
        );

    }

    /**
     * keyword and siteId go to getSiteRecommendInfo in that order; the view gets a
     * SiteRecommendInfo list, or null on failure.
     */
    @Override
    public void getSiteRecommend(String keyword, String siteId) {
        addDisposable(
                model.getSiteRecommendInfo(keyword, siteId, new IBaseModel.ModelCallBack<List<SiteRecommendInfo>>() {
                    @Override
                    public void onSuccess(List<SiteRecommendInfo> infos) {
                        view.onGetSiteRecommend(true, infos, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetSiteRecommend(false, null, error);
                    }
                })
        );

    }

    /**
     * Voice entries arrive as a ScenicVoice list, or as null with the error text on failure.
     */
    @Override
    public void getScenicVoice(String siteId) {
        addDisposable(
                model.getScenicVoice(siteId, new IBaseModel.ModelCallBack<List<ScenicVoice>>() {
                    @Override
                    public void onSuccess(List<ScenicVoice> voiceList) {
                        view.onGetScenicVoice(true, voiceList, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetScenicVoice(false, null, error);
                    }
                })
        );
    }

    /**
     * Comments load in one request keyed only by siteId; the whole list, or null, reaches
     * onGetCommentList.
     */
    @Override
    public void getCommentList(String siteId) {
        addDisposable(
                model.getCommentList(siteId, new IBaseModel.ModelCallBack<List<CommentInfo>>() {
                    @Override
                    public void onSuccess(List<CommentInfo> commentInfoList) {
                        view.onGetCommentList(true, commentInfoList, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetCommentList(false, null, error);
                    }
                })
        );
    }

    /**
     * Message comes before data here: success is (true, "", likeResult) and failure is (false,
     * error, null).
     */
    @Override
    public void checkLikeStatus(String operatorUserId, String siteId) {
        addDisposable(
                model.checkLikeStatus(operatorUserId, siteId, new IBaseModel.ModelCallBack<LikeResult>() {
                    @Override
                    public void onSuccess(LikeResult likeResult) {
                        view.onCheckLikeStatus(true, "", likeResult);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onCheckLikeStatus(false, error, null);
                    }
                })
        );
    }

    /**
     * counts and siteId are forwarded; success passes on the model's string, and failure passes an
     * empty string instead of null in the data slot. Example: a failure with text e becomes
     * onUpdateLikeCounts(false, e, "").
     */
    @Override
    public void updateLikeCounts(int counts, String siteId) {
        addDisposable(
                model.updateLikeCounts(counts, siteId, new IBaseModel.ModelCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.onUpdateLikeCounts(true, "", s);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onUpdateLikeCounts(false, error, "");
                    }
                })
        );

    }

    /**
     * Unlike the count updates, a failure here passes null as the BaseValue.
     */
    @Override
    public void createLike(String operatorUserId, String siteId) {
        addDisposable(
                model.createLike(operatorUserId, siteId, new IBaseModel.ModelCallBack<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue s) {
                        view.onCreateLike(true, "", s);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onCreateLike(false, error, null);
                    }
                })
        );
    }

    /**
     * shareCounts, siteId and userId go to the model in that order; as with like counts, a failure
     * sends an empty string, not null, as data.
     */
    @Override
    public void updateShareCounts(int shareCounts, String siteId, String userId) {
        addDisposable(
                model.updateShareCounts(shareCounts, siteId, userId, new IBaseModel.ModelCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.onUpdateShareCounts(true, "", s);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onUpdateShareCounts(false, error, "");
                    }
                })
        );
    }


}
