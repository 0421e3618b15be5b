/*
 * Gathers the data for one scenic site: its details record, info sections, recommendations, latest
 * comments with author names and faces, and voice guides, along with like and share requests. Each
 * public method builds its request, runs it through Network.checkNetwork and Network.nullCheck on
 * the io scheduler, and reports on the Android main thread through a model callback. Each also
 * returns a Disposable for cancellation. Comments take two dependent requests: getComments runs
 * first, then getCommentsUserInfo looks up the authors and buildCommentUserInfo merges them into
 * the comments. Site info rows are reordered by buildSiteInfoList before delivery. Request bodies
 * read the token from SharedCacheUtils.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CheckLikeStatusMustBean;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.CommentMustBean;
import com.rensaNex.network.entity.CommentUserInfo;
import com.rensaNex.network.entity.CommentUserShouldBean;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.PostRequestBody;
import com.rensaNex.network.entity.PostRequestBodyForComment;
import com.rensaNex.network.entity.ScenicVoice;
import com.rensaNex.network.entity.ScenicVoiceListResult;
import com.rensaNex.network.entity.SiteDetailsRecommendResult;
import com.rensaNex.network.entity.SiteDetailsResult;
import com.rensaNex.network.entity.SiteInfo;
import com.rensaNex.network.entity.SiteInfoMustBean;
import com.rensaNex.network.entity.SiteInfoResult;
import com.rensaNex.network.entity.SiteRecommendInfo;
import com.rensaNex.network.entity.UpdateLikeRequestBody;
import com.rensaNex.view.contract.IActivitySitesDetailsContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SitesDetailsModel implements IActivitySitesDetailsContract.Model {
    private Context context;

    public SitesDetailsModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getSiteDetails(String id, IBaseModel.ModelCallBack<SiteDetailsResult.DataBean> callBack) {
        // Only the data part of SiteDetailsResult reaches the callback; the wrapper is dropped.
        Consumer<SiteDetailsResult> onNext = result -> callBack.onSuccess(result.getData());
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        return Network.checkNetwork(context, Network.getApis().getSiteDetails("YOUR_APP_KEY", id))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    @Override
    public Disposable getSiteInfo(String id, IBaseModel.ModelCallBack<List<SiteInfo>> callBack) {
        PostRequestBody requestBody = new PostRequestBody();
        requestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        requestBody.setDisplay_fields("id,info,category");
        requestBody.setCurrent_page(1);
        // One page of size "999" is requested from page 1, so a single call is meant to cover the
        // site's info rows.
        requestBody.setPage_size("999");
        PostRequestBody.SortBean sortBean = new PostRequestBody.SortBean("ASC");
        requestBody.setSort(sortBean);
        List<SiteInfoMustBean> mustBeans= new ArrayList<>();
        SiteInfoMustBean siteInfoMustBean = new SiteInfoMustBean();
        // The must term pairs a fixed "N" with the cached language parameter and the site id, so
        // the query changes with the cached language setting.
        siteInfoMustBean.setTerm(new SiteInfoMustBean.TermBean("N",SharedCacheUtils.getInstance(context).getLanguageParams(), id));
        mustBeans.add(siteInfoMustBean);
        // Only the first of the three query lists is filled; the other two are null.
        PostRequestBody.QueryBean<SiteInfoMustBean, Object, Object> queryBean = new  PostRequestBody.QueryBean(mustBeans, null, null);
        requestBody.setQuery(queryBean);

        Consumer<List<SiteInfo>> onNext = callBack::onSuccess;
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // The flatMap reorders the rows before they reach onSuccess, so the callback never sees
        // the server's original order.
        return Network.checkNetwork(context, Network.getApis().getSiteInfo(requestBody))
                .compose(Network.nullCheck())
                .flatMap(this::buildSiteInfoList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 获取景点推荐
     */
    @Override
    public Disposable getSiteRecommendInfo(String keyword, String siteId, IBaseModel.ModelCallBack<List<SiteRecommendInfo>> callBack) {
        // The cached language string becomes a flag: "english" gives "1", and anything else,
        // including null, gives "0".
        String language;
        if("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())){
            language = "1";
        } else {
            language = "0";
        }
        // onSuccess receives result.getData(), the recommendation list, and not the wrapper.
        Consumer<SiteDetailsRecommendResult> onNext = result -> callBack.onSuccess(result.getData());
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        return Network.checkNetwork(context, Network.getApis().getSiteDetailsRecommend("YOUR_APP_KEY", language, keyword, siteId))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    @Override
    public Disposable getCommentList(String id, IBaseModel.ModelCallBack<List<CommentInfo>> callBack) {
        Consumer<List<CommentInfo>> onNext = callBack::onSuccess;
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // Two requests run in sequence: first the newest comments, then one lookup for their
        // authors. onSuccess gets the comment list with names and faces filled in. A failure in
        // either request ends the chain and goes to onFail.
        return getComments(id)
                .compose(Network.nullCheck())
                .flatMap(this::getCommentsUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    @Override
    public Disposable createLike(String userId, String siteId, IBaseModel.ModelCallBack<BaseValue> callBack) {
        Consumer<BaseValue> onNext = callBack::onSuccess;
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // siteId and userId are sent with two fixed "1" values, and the server's BaseValue is
        // passed through as is.
        return Network.checkNetwork(context, Network.getApis().createLike("YOUR_APP_KEY", siteId, "1", userId, "1"))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    @Override
    public Disposable checkLikeStatus(String userId, String siteId, IBaseModel.ModelCallBack<LikeResult> callBack) {
        PostRequestBody requestBody = new PostRequestBody();
        requestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        // At most one row, with only its id, is requested for userId, siteId and a fixed "1".
        requestBody.setPage_size("1");
        requestBody.setCurrent_page(1);
        requestBody.setDisplay_fields("id");
        List<CheckLikeStatusMustBean> mustBeans= new ArrayList<>();
        CheckLikeStatusMustBean checkLikeStatusMustBean = new CheckLikeStatusMustBean();
        checkLikeStatusMustBean.setTerm(new CheckLikeStatusMustBean.TermBean(userId,siteId, "1"));
        mustBeans.add(checkLikeStatusMustBean);
        PostRequestBody.QueryBean<CheckLikeStatusMustBean, Object, Object> queryBean = new  PostRequestBody.QueryBean(mustBeans, null, null);
        requestBody.setQuery(queryBean);

        Consumer<LikeResult> onNext = callBack::onSuccess;
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // The LikeResult goes to the callback unchanged, so the caller decides from it whether a
        // like exists.
        return Network.checkNetwork(context, Network.getApis().checkLikeStatus(requestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    @Override
    public Disposable updateLikeCounts(int likeCount, String id, IBaseModel.ModelCallBack<String> callBack) {
        UpdateLikeRequestBody requestBody = new UpdateLikeRequestBody();
        // likeCount is sent as the data and id as pkid.
        requestBody.setData(new UpdateLikeRequestBody.DataBean(likeCount));
        requestBody.setPkid(id);
        // onSuccess receives the String returned by updateSitesLikeCounts.
        Consumer<String> onNext = callBack::onSuccess;
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        return Network.checkNetwork(context, Network.getApis().updateSitesLikeCounts(requestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    @Override
    public Disposable getScenicVoice(String id, IBaseModel.ModelCallBack<List<ScenicVoice>> callBack) {
        String language;
        // Uses the same mapping as getSiteRecommendInfo: "english" gives "1", and everything else
        // gives "0".
        if("english".equals(SharedCacheUtils.getInstance(context).getLanguageParams())){
            language = "1";
        } else {
            language = "0";
        }
        // Only the voice list inside ScenicVoiceListResult is passed on.
        Consumer<ScenicVoiceListResult> onNext = result -> callBack.onSuccess(result.getVoices());
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // The site id is sent with the fixed strings "1" and "999" and the language flag.
        return Network.checkNetwork(context, Network.getApis().getScenicVoicesByIds("YOUR_APP_KEY", id,"1","999", language))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    @Override
    public Disposable updateShareCounts(int shareCount, String id, String userId, IBaseModel.ModelCallBack<String> callBack) {
        // onSuccess receives only the id from the returned BaseValue, not the whole result.
        Consumer<BaseValue> onNext = result -> callBack.onSuccess(result.getId());
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // The request carries id, a fixed "1" and userId.
        return Network.checkNetwork(context,Network.getApis().shareAdd("YOUR_APP_KEY",id,"1",userId))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /**
     * 获取评论者信息
     */
    private Observable<List<CommentInfo>> getCommentsUserInfo(List<CommentInfo> commentInfos) {
        PostRequestBody requestBody = new PostRequestBody();
        requestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        // A page size of "10" covers the batch, because getComments asks for at most "3" comments
        // and one term is added per comment.
        requestBody.setPage_size("10");
        requestBody.setCurrent_page(1);
        requestBody.setDisplay_fields("id,true_name,user_face");
        List<CommentUserShouldBean> shouldBeans = new ArrayList<>();
        // One should term is added per comment, so a user with two comments gets two identical
        // terms; the reply is matched back by id in any case.
        for(int i = 0; i < commentInfos.size(); i++){
            CommentUserShouldBean commentUserShouldBean = new CommentUserShouldBean();
            commentUserShouldBean.setTerm(new CommentUserShouldBean.TermBean(commentInfos.get(i).getUser_id()));
            shouldBeans.add(commentUserShouldBean);
        }
        PostRequestBody.QueryBean<Object, Object, CommentUserShouldBean> queryBeanForUser = new  PostRequestBody.QueryBean(null, null, shouldBeans);
        requestBody.setQuery(queryBeanForUser);
        // The lookup also runs on io, and its reply is merged into the same comment list that was
        // passed in.
        return Network.checkNetwork(context, Network.getApis().getCommentUserInfo(requestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .flatMap(commentUserResult -> buildCommentUserInfo(commentUserResult.getData(), commentInfos));
    }

    /**
     * Merges by user id. A map from id to user info is built, then each comment whose user_id is
     * found there gets true_name and user_face. For example, with comments by users "7" and "9"
     * and only user "7" returned, the first comment gains a name and face and the second keeps
     * what it had. The list passed in is changed and emitted, not a copied list.
     */
    private Observable<List<CommentInfo>> buildCommentUserInfo(List<CommentUserInfo> usersInfo, List<CommentInfo> commentInfos) {
        HashMap<String, CommentUserInfo> usersInfoHash = new HashMap<>();
        for(CommentUserInfo info : usersInfo){
            // If two returned entries share an id, the later entry overwrites the earlier one in
            // the map.
            usersInfoHash.put(info.getId(), info);
        }
        for(CommentInfo info : commentInfos){
            CommentUserInfo result = usersInfoHash.get(info.getUser_id());
            if(result != null){
                info.setTrue_name(result.getTrue_name());
                info.setUser_face(result.getUser_face());
            }
        }
        return Observable.just(commentInfos);
    }

    /**
     * Requests up to three comments for the site, sorted descending, with fields id, user_id,
     * content and create_time. The must term is "N", "1" and the site id.
     */
    private Observable<List<CommentInfo>> getComments(String id) {
        PostRequestBodyForComment requestBodyForComment = new PostRequestBodyForComment();
        requestBodyForComment.setToken(SharedCacheUtils.getInstance(context).getToken());
        requestBodyForComment.setPage_size("3");
        requestBodyForComment.setCurrent_page(1);
        requestBodyForComment.setDisplay_fields("id,user_id,content,create_time");
        requestBodyForComment.setSort(new PostRequestBodyForComment.SortBean("DESC"));
        List<CommentMustBean> commentMustBeans= new ArrayList<>();
        CommentMustBean commentMustBean = new CommentMustBean();
        commentMustBean.setTerm(new CommentMustBean.TermBean("N","1", id));
        commentMustBeans.add(commentMustBean);
        PostRequestBodyForComment.QueryBean<CommentMustBean, Object, Object> queryBean = new  PostRequestBodyForComment.QueryBean(commentMustBeans, null, null);
        requestBodyForComment.setQuery(queryBean);
        return Network.checkNetwork(context, Network.getApis().getCommentList(requestBodyForComment))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .flatMap(commentResult -> Observable.just(commentResult.getData()));
    }


    /**
     * Moves only the first row with category "2" to the end and keeps all other rows in order. For
     * example, categories 1,2,3,2 at indices 0 to 3 give a match at index 1; that row is removed
     * and appended, which gives 1,3,2,2. With no "2" in the list, it is emitted unchanged.
     */
    private Observable<List<SiteInfo>> buildSiteInfoList(SiteInfoResult siteInfoResult) {
        List<SiteInfo> infoList = siteInfoResult.getData();
        // -1 means no row with category "2" was found.
        int firstCategory = -1;

        for(int i = 0; i < infoList.size(); i ++){
            if("2".equals(infoList.get(i).getCategory())){
                //将2放到最后
                firstCategory = i;
                break;
            }
        }

        if(firstCategory >= 0){
            SiteInfo info=  infoList.get(firstCategory);
            // firstCategory is an int, so this calls List.remove(int) and removes by position, not
            // by value.
            infoList.remove(firstCategory);
            // The list taken from getData() is modified in place and then emitted.
            infoList.add(info);
        }
        return Observable.just(infoList);
    }

}
