/*
 * Backs a footprint detail view: it loads the detail record, its latest comments with the
 * commenters' names and faces, and the like state, and it sends like and share updates.
 * getFootDetails turns the record's JSON content into FootRecord objects plus a time-to-position
 * map. getCommentList chains two requests, first the comment query and then one user query for all
 * commenters, and merges the users into the comments before the callback. Every public method
 * works on the io scheduler, reports on the Android main thread, and returns a Disposable. The
 * query bodies carry the token cached in SharedCacheUtils at call time.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensaNex.network.Network;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CheckLikeStatusMustBean;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.CommentMustBean;
import com.rensaNex.network.entity.CommentUserInfo;
import com.rensaNex.network.entity.CommentUserResult;
import com.rensaNex.network.entity.CommentUserShouldBean;
import com.rensaNex.network.entity.FootDetailsInfo;
import com.rensaNex.network.entity.FootMarkDetailsResult;
import com.rensaNex.network.entity.FootRecord;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.PostRequestBody;
import com.rensaNex.network.entity.PostRequestBodyForComment;
import com.rensaNex.network.entity.UpdateLikeRequestBody;
import com.rensaNex.view.contract.IActivityFootDetailsContract;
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

public class FootDetailsModel implements IActivityFootDetailsContract.Model {

    private Context context;

    public FootDetailsModel(Context context) {
        this.context = context;
    }

    @Override
    public Disposable getFootDetails(String id, IBaseModel.ModelCallBack<FootDetailsInfo> backCall) {

        Consumer<FootDetailsInfo> successCallBackConsumer = result -> {
            backCall.onSuccess(result);
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return Network.checkNetwork(context, Network.getApis().getFootDetails("YOUR_API_KEY", id))
                .compose(Network.nullCheck())
                .flatMap(this::convertFootRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }

    /**
     * Fills the detail in place and emits that same object. The content string is parsed with Gson
     * into a List<FootRecord>, then each record's time is mapped to its list position. Times
     * ["a","b","a"] give {a: 2, b: 1}, because a later duplicate overwrites the earlier index.
     * content must hold a JSON array. Gson returns null for a null string, the size() call would
     * then throw, and flatMap sends that to errorCallBack.
     */
    private Observable<FootDetailsInfo> convertFootRecord(FootMarkDetailsResult footMarkDetailsResult) {

        //拿data
        FootDetailsInfo footDetailsInfo = footMarkDetailsResult.getData();

        //把content str变成list并set进data里
        footDetailsInfo.setFootRecords(new Gson().fromJson(footDetailsInfo.getContent(), new TypeToken<List<FootRecord>>(){}.getType()));

        //保存Map<时间戳 ,索引值>
        HashMap<String, Integer> indexMap = new HashMap<>();
        for (int i = 0; i< footMarkDetailsResult.getData().getFootRecords().size(); i++){

            indexMap.put(footMarkDetailsResult.getData().getFootRecords().get(i).getTime(), i);

        }
        footDetailsInfo.setIndexMap(indexMap);

        return Observable.just(footDetailsInfo);
    }

    /**
     * Runs getComments, then getCommentsUserInfo on the resulting list, so the callback gets
     * comments already carrying true_name and user_face. A failure in either request ends in
     * errorCallBack, with no partial list.
     */
    @Override
    public Disposable getCommentList(String id, IBaseModel.ModelCallBack<List<CommentInfo>> backCall) {

        Consumer<List<CommentInfo>> successCallBackConsumer = result -> {
            backCall.onSuccess(result);
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return getComments(id)
                .compose(Network.nullCheck())
                .flatMap(this::getCommentsUserInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }

    @Override
    public Disposable getUserInfo(String user_id, IBaseModel.ModelCallBack<List<CommentUserInfo>> backCall) {

        // Asks for the first page of up to 10 users, returning only the id, true_name and
        // user_face fields, matched on user_id through a single should term.
        PostRequestBody postRequestBody = new PostRequestBody();
        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        postRequestBody.setPage_size("10");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id,true_name,user_face");

        List<CommentUserShouldBean> should = new ArrayList<>();
        CommentUserShouldBean commentUserShouldBean = new CommentUserShouldBean();
        commentUserShouldBean.setTerm(new CommentUserShouldBean.TermBean(user_id));

        should.add(commentUserShouldBean);
        // The term list goes in the third QueryBean slot, the same slot getCommentsUserInfo uses.
        // checkLikeStatus fills the first slot instead.
        PostRequestBody.QueryBean<CommentUserShouldBean, Object, Object> queryBean = new PostRequestBody.QueryBean<>(null, null, should);
        postRequestBody.setQuery(queryBean);

        Consumer<CommentUserResult> successCallBackConsumer = result -> {
            backCall.onSuccess(result.getData());
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return Network.checkNetwork(context, Network.getApis().getCommentUserInfo(postRequestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }

    @Override
    public Disposable createLike(String userId, String id, IBaseModel.ModelCallBack<BaseValue> backCall) {

        Consumer<BaseValue> successCallBackConsumer = result -> {
            backCall.onSuccess(result);
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        // The same "3" also appears in checkLikeStatus's term, getComments's term and
        // updateShareCounts, so these calls share that value.
        return Network.checkNetwork(context, Network.getApis().createLike("YOUR_API_KEY", id, "3", userId, "1"))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }

    @Override
    public Disposable checkLikeStatus(String userId, String id, IBaseModel.ModelCallBack<LikeResult> backCall) {

        // Asks for at most one record, returning only its id field, filtered by a term built from
        // userId, id and "3". The LikeResult is passed on whole, so the caller reads the outcome
        // from it.
        PostRequestBody postRequestBody = new PostRequestBody();
        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        postRequestBody.setPage_size("1");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id");

        List<CheckLikeStatusMustBean> must = new ArrayList<>();
        CheckLikeStatusMustBean checkLikeStatusMustBean = new CheckLikeStatusMustBean();
        checkLikeStatusMustBean.setTerm(new CheckLikeStatusMustBean.TermBean(userId, id, "3"));

        must.add(checkLikeStatusMustBean);
        // Here the term list fills the first QueryBean slot, which the user queries leave null.
        PostRequestBody.QueryBean<CheckLikeStatusMustBean, Object, Object> queryBean = new PostRequestBody.QueryBean<>(must, null, null);
        postRequestBody.setQuery(queryBean);

        Consumer<LikeResult> successCallBackConsumer = result -> {
            backCall.onSuccess(result);
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return Network.checkNetwork(context, Network.getApis().checkLikeStatus(postRequestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }

    @Override
    public Disposable updateLikeCounts(int like_num, String inc_id, IBaseModel.ModelCallBack<String> backCall) {

        // like_num is wrapped in a DataBean and inc_id is set as pkid. The reply reaches the
        // caller as a plain string.
        UpdateLikeRequestBody updateLikeRequestBody = new UpdateLikeRequestBody();
        updateLikeRequestBody.setData(new UpdateLikeRequestBody.DataBean(like_num));
        updateLikeRequestBody.setPkid(inc_id);

        Consumer<String> successCallBackConsumer = result -> {
            backCall.onSuccess(result);
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return Network.checkNetwork(context, Network.getApis().updateFootLikeCounts(updateLikeRequestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }

    @Override
    public Disposable updateShareCounts(String inc_id, String userId, IBaseModel.ModelCallBack<String> backCall) {

        Consumer<BaseValue> successCallBackConsumer = result -> {
            // Only the BaseValue's id reaches the caller. The fixed "3" fills the slot where the
            // news model sends "0".
            backCall.onSuccess(result.getId());
        };

        Consumer<Throwable> errorCallBack = error -> {
            backCall.onFail(error.getMessage());
        };

        return Network.checkNetwork(context, Network.getApis().shareAdd("YOUR_API_KEY", inc_id, "3", userId))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successCallBackConsumer, errorCallBack);
    }

    /**
     * Builds one should term per comment, so three comments give three terms even when two share a
     * user_id. A page size of 10 covers the three comments that getComments asks for. With an
     * empty comment list, the term list is empty and the query is still sent.
     */
    private Observable<List<CommentInfo>> getCommentsUserInfo(List<CommentInfo> commentResults) {

        PostRequestBody postRequestBody = new PostRequestBody();
        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        postRequestBody.setPage_size("10");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id,true_name,user_face");

        List<CommentUserShouldBean> should = new ArrayList<>();
        for (int i = 0 ; i < commentResults.size(); i++){
            CommentUserShouldBean commentUserShouldBean = new CommentUserShouldBean();
            commentUserShouldBean.setTerm(new CommentUserShouldBean.TermBean(commentResults.get(i).getUser_id()));

            should.add(commentUserShouldBean);
        }
        PostRequestBody.QueryBean<CommentUserShouldBean, Object, Object> queryBean = new PostRequestBody.QueryBean<>(null, null, should);
        postRequestBody.setQuery(queryBean);

        // There is no observeOn here; the outer chain in getCommentList moves the merged result to
        // the main thread.
        return Network.checkNetwork(context, Network.getApis().getCommentUserInfo(postRequestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .flatMap(it->buildCommentUserInfo(it.getData(), commentResults));
    }

    /**
     * Indexes users by id, with later duplicates replacing earlier ones, then copies true_name and
     * user_face onto each comment whose user_id matches. Comments with no matching user keep their
     * existing fields and stay in the list. The input list itself is mutated and re-emitted.
     */
    private Observable<List<CommentInfo>> buildCommentUserInfo(List<CommentUserInfo> userInfos, List<CommentInfo> comments) {

        HashMap<String, CommentUserInfo> map = new HashMap<>();
        for (CommentUserInfo userInfo : userInfos){
            map.put(userInfo.getId(), userInfo);
        }

        for (CommentInfo commentInfo : comments){

            CommentUserInfo commentUserInfo = map.get(commentInfo.getUser_id());
            if (commentUserInfo != null) {
                commentInfo.setTrue_name(commentUserInfo.getTrue_name());
                commentInfo.setUser_face(commentUserInfo.getUser_face());
            }
        }

        return Observable.just(comments);
    }

    //获取评论列表
    private Observable<List<CommentInfo>> getComments(String id) {

        // Requests the first page of 3 comments with the id, user_id, content and create_time
        // fields, using a SortBean built with "DESC" and a must term of "N", "3" and the given id.
        PostRequestBodyForComment postRequestBody = new PostRequestBodyForComment();
        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        postRequestBody.setPage_size("3");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id,user_id,content,create_time");
        postRequestBody.setSort(new PostRequestBodyForComment.SortBean("DESC"));

        List<CommentMustBean> must = new ArrayList<>();
        CommentMustBean commentMustBean = new CommentMustBean();
        commentMustBean.setTerm(new CommentMustBean.TermBean("N", "3",id));

        must.add(commentMustBean);
        PostRequestBodyForComment.QueryBean<CommentMustBean, Object, Object> queryBean = new PostRequestBodyForComment.QueryBean<>(must, null, null);
        postRequestBody.setQuery(queryBean);

        // The flatMap unwraps the reply to its data list; getCommentList then applies nullCheck to
        // that list as well.
        return Network.checkNetwork(context, Network.getApis().getCommentList(postRequestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .flatMap(it->Observable.just(it.getData()));
    }
}
