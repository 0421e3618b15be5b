/*
 * Loads the comments for one object, together with the names and faces of their authors, and also
 * handles likes. getCommentList chains two requests: first getComments fetches the comment rows,
 * then getCommentsUserInfo queries the authors by user_id. buildCommentUserInfo then merges the
 * authors' fields into the same CommentInfo objects. Each public method builds its request body,
 * wraps it in Network.checkNetwork and the null check, runs it on io and delivers the result on
 * the main thread. The only shared state is the Context, which is used for the network check and
 * the cached token.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CheckLikeStatusMustBean;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.CommentMustBean;
import com.rensaNex.network.entity.CommentResult;
import com.rensaNex.network.entity.CommentUserInfo;
import com.rensaNex.network.entity.CommentUserResult;
import com.rensaNex.network.entity.CommentUserShouldBean;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.PostRequestBody;
import com.rensaNex.network.entity.PostRequestBodyForComment;
import com.rensaNex.network.entity.UpdateLikeRequestBody;
import com.rensaNex.view.contract.IActivityCommentContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityCommentModel implements IActivityCommentContract.Model{
    private Context context;

    public ActivityCommentModel(Context context) {
        this.context = context;
    }

    /**
     * The user lookup runs only after the comment list has arrived, because it needs each
     * comment's user_id. An error from either request reaches the single onError consumer.
     */
    @Override
    public Disposable getCommentList(String object_id, String object_type, IBaseModel.ModelCallBack<List<CommentInfo>> callBack) {
        Consumer<List<CommentInfo>> onNextSubscriber = commentInfos -> callBack.onSuccess(commentInfos);
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        return getComments(object_id,object_type)
                .compose(Network.nullCheck())
                .flatMap(this::getCommentsUserInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextSubscriber,onError);
    }

    /**
     *          获取所有评论人的信息
     */
    private Observable<List<CommentInfo>> getCommentsUserInfo(List<CommentInfo> infoList){
        // The token comes from SharedCacheUtils, so it reflects whatever token is cached when this
        // runs.
        PostRequestBody postRequestBody = new PostRequestBody();
        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        // The user query asks for a single page of at most 10 rows. That is enough for the 3
        // comments requested by getComments.
        postRequestBody.setPage_size("10");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id,true_name,user_face");
        List<CommentUserShouldBean> list = new ArrayList<>();
        // Adds one term per comment, in comment order. Two comments by the same user therefore add
        // the same user_id twice, and an empty comment list sends no terms.
        for (int i = 0; i < infoList.size(); i++) {
            CommentUserShouldBean commentUserMustBean = new CommentUserShouldBean();
            commentUserMustBean.setTerm(new CommentUserShouldBean.TermBean(infoList.get(i).getUser_id()));
            list.add(commentUserMustBean);
        }
        // The per-user terms go into the third slot of QueryBean. getComments and checkLikeStatus
        // put their single term in the first slot instead.
        PostRequestBody.QueryBean queryBean = new PostRequestBody.QueryBean(null, null, list);
        postRequestBody.setQuery(queryBean);

        return Network.checkNetwork(context,Network.getApis().getCommentUserInfo(postRequestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<CommentUserResult, Observable<List<CommentInfo>>>() {
                    @Override
                    public Observable<List<CommentInfo>> apply(CommentUserResult commentUserResult) throws Exception {
                        // infoList is the comment list captured from the outer call. It is passed
                        // along so the user data can be merged into it.
                        return buildCommentUserInfo(commentUserResult.getData(),infoList);
                    }
                });
    }

    /**
     * Indexes the users by id and copies true_name and user_face onto each comment whose user_id
     * is found. For example, if users come back as [id "7"] and the comments are by "7" and "9",
     * the first comment gets a name and face and the second keeps its own values. If two users
     * share an id, the later one in the list wins. The comment objects are changed in place and
     * the same list is emitted.
     */
    private Observable<List<CommentInfo>> buildCommentUserInfo(List<CommentUserInfo> infos, List<CommentInfo> commentInfos){
        Map<String,CommentUserInfo> infoMap = new HashMap<>();
        for (CommentUserInfo info : infos) {
            infoMap.put(info.getId(),info);
        }
        for (CommentInfo commentInfo : commentInfos) {
            CommentUserInfo commentUserInfo = infoMap.get(commentInfo.getUser_id());
            if (commentUserInfo!=null){
                commentInfo.setTrue_name(commentUserInfo.getTrue_name());
                commentInfo.setUser_face(commentUserInfo.getUser_face());
            }
        }
        return Observable.just(commentInfos);
    }



    /**
     * 				查询评论列表信息
     */
    private Observable<List<CommentInfo>> getComments(String object_id, String object_type){
        PostRequestBodyForComment postRequestBody = new PostRequestBodyForComment();
        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        // Requests page 1 with a size of 3, sorted DESC, and only the id, user_id, content and
        // create_time fields. Names and faces are filled in later by buildCommentUserInfo.
        postRequestBody.setPage_size("3");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id,user_id,content,create_time");

        postRequestBody.setSort(new PostRequestBodyForComment.SortBean("DESC"));
        List<CommentMustBean> list = new ArrayList<>();

        CommentMustBean mustBean = new CommentMustBean();

        // A single term restricts the query to the given object type and object id.
        mustBean.setTerm(new CommentMustBean.TermBean("N", object_type, object_id));
        list.add(mustBean);
        PostRequestBodyForComment.QueryBean queryBean = new PostRequestBodyForComment.QueryBean(list, null, null);

        postRequestBody.setQuery(queryBean);

        return Network.checkNetwork(context,Network.getApis().getCommentList(postRequestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<CommentResult, Observable<List<CommentInfo>>>() {
                    @Override
                    public Observable<List<CommentInfo>> apply(CommentResult commentResult) throws Exception {
                        // Unwraps the response so that the next step receives only the list of
                        // comments.
                        return Observable.just(commentResult.getData());
                    }
                });
    }

    @Override
    public Disposable createLike(String user_id, String objective_id, String objective_type, IBaseModel.ModelCallBack<BaseValue> callBack) {
        Consumer<BaseValue> onNextSubscriber = baseValue -> callBack.onSuccess(baseValue);
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        String status = "1";
        return Network.checkNetwork(context,Network.getApis().createLike("YOUR_APP_KEY",objective_id,objective_type,user_id,status))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextSubscriber,onError);
    }

    @Override
    public Disposable checkLikeStatus(String user_id, String objective_id, String objective_type, IBaseModel.ModelCallBack<LikeResult> callBack) {
        PostRequestBody postRequestBody = new PostRequestBody();
        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        postRequestBody.setPage_size("1");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id");
        List<CheckLikeStatusMustBean> list = new ArrayList<>();
        CheckLikeStatusMustBean mustBean = new CheckLikeStatusMustBean();
        mustBean.setTerm(new CheckLikeStatusMustBean.TermBean(user_id, objective_id, objective_type));
        list.add(mustBean);
        PostRequestBody.QueryBean queryBean = new PostRequestBody.QueryBean(list, null, null);
        postRequestBody.setQuery(queryBean);
        Consumer<LikeResult> onNextSubscriber = likeResult -> callBack.onSuccess(likeResult);
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        return Network.checkNetwork(context,Network.getApis().checkLikeStatus(postRequestBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNextSubscriber,onError);
    }

    @Override
    public Disposable updateLikeCounts(int counts, String objective_id, String objective_type, IBaseModel.ModelCallBack<String> callBack) {
        UpdateLikeRequestBody body = new UpdateLikeRequestBody();
        UpdateLikeRequestBody.DataBean dataBean = new UpdateLikeRequestBody.DataBean(counts);
        body.setData(dataBean);
        body.setPkid(objective_id);
        Consumer<String> onNextSubscriber = stringBaseValue -> callBack.onSuccess(stringBaseValue);
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        if ("0".equals(objective_type)){
            return Network.checkNetwork(context,Network.getApis().updateNewsLikeCounts(body))
                    .compose(Network.nullCheck())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNextSubscriber,onError);
        }else if ("4".equals(objective_type)){
            return Network.checkNetwork(context,Network.getApis().updateCityMusicLikeCounts(body))
                    .compose(Network.nullCheck())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(onNextSubscriber,onError);
        }else {
            return null;
        }
    }
}
