/*
 * Backs the footprint detail screen: it fetches and parses a footprint's detail record, edits,
 * operates on or deletes it, creates and checks likes, updates like counts, and loads comments
 * with their authors' names and faces. Each public method builds one chain from Network.getApis(),
 * wraps it in Network.checkNetwork and Network.nullCheck, subscribes on the IO scheduler and
 * observes on the main thread. Each reports through the ModelCallBack, passing
 * throwable.getMessage() to onFail. getCommentList is the only chain with two requests:
 * getComments feeds getCommentsUserInfo, and buildCommentUserInfo merges that result into the
 * comment objects.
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
import com.rensaNex.network.entity.CommentResult;
import com.rensaNex.network.entity.CommentUserInfo;
import com.rensaNex.network.entity.CommentUserResult;
import com.rensaNex.network.entity.CommentUserShouldBean;
import com.rensaNex.network.entity.DeleteTripFootRequestBody;
import com.rensaNex.network.entity.FootDetailsInfo;
import com.rensaNex.network.entity.FootMarkDetailsResult;
import com.rensaNex.network.entity.FootRecord;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.PostRequestBody;
import com.rensaNex.network.entity.PostRequestBodyForComment;
import com.rensaNex.network.entity.UpdateLikeRequestBody;
import com.rensaNex.network.entity.UpdateTripFootContent;
import com.rensaNex.network.entity.UpdateTripFootRequestBody;
import com.rensaNex.view.contract.IActivityFootPublishDetailsContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FootPublishDetailsModel implements IActivityFootPublishDetailsContract.Model {

    /**
     * Used by Network.checkNetwork and to read the token and the current user id from the shared
     * caches. Each method reads these caches when it builds its request, so a changed token takes
     * effect on the next call.
     */
    private Context context;

    public FootPublishDetailsModel(Context context) {
        this.context = context;
    }

    /**
     * The detail result passes through convertFootRecord inside flatMap, ahead of the main-thread
     * hop. As a result the callback receives the parsed FootDetailsInfo rather than the raw
     * FootMarkDetailsResult.
     */
    @Override
    public Disposable getFootDetails(String pkid, IBaseModel.ModelCallBack<FootDetailsInfo> callBack) {
        return Network.checkNetwork(context, Network.getApis().getFootDetails("YOUR_APP_KEY", pkid))
                .compose(Network.<FootMarkDetailsResult>nullCheck())
                .flatMap(new Function<FootMarkDetailsResult, ObservableSource<FootDetailsInfo>>() {
                    @Override
                    public ObservableSource<FootDetailsInfo> apply(FootMarkDetailsResult footMarkDetailsResult) throws Exception {
                        return convertFootRecord(footMarkDetailsResult);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FootDetailsInfo>() {
                    @Override
                    public void accept(FootDetailsInfo data) throws Exception {
                        callBack.onSuccess(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Flattens the request body into the positional arguments of tripAdd. The pkid comes from the
     * body, the content fields from body.getData(), the user id from the cache, and null fills the
     * slot before the remark. body.getData() is read before any stream exists, so a null data
     * object throws to the caller instead of reaching onFail.
     */
    @Override
    public Disposable updateTripFoot(UpdateTripFootRequestBody body, IBaseModel.ModelCallBack<BaseValue> callBack) {
        UpdateTripFootContent content = body.getData();

        return Network.checkNetwork(context, Network.getApis().tripAdd("YOUR_APP_KEY",
                body.getPkid(),
                content.getContent(),
                content.getShort_content(),
                content.getImage(),
                content.getTitle(),
                UserSharedCacheUtils.getInstance(context).getUserId(),
                null,
                content.getRemark()
        ))
                .compose(Network.<BaseValue>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseValue>() {
                    @Override
                    public void accept(BaseValue baseValue) throws Exception {
                        callBack.onSuccess(baseValue);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Forwards the operate code unchanged, together with the post id and the current user id taken
     * from the cache.
     */
    @Override
    public Disposable tripOperator(String operate, String pkid, IBaseModel.ModelCallBack<BaseValue> callBack) {
        return Network.checkNetwork(context, Network.getApis().tripOperate("YOUR_APP_KEY", pkid, UserSharedCacheUtils.getInstance(context).getUserId(), operate))
                .compose(Network.<BaseValue>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseValue>() {
                    @Override
                    public void accept(BaseValue baseValue) throws Exception {
                        callBack.onSuccess(baseValue);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFail(throwable.getMessage());
                    }
                });
    }


    /**
     * userId, srcId and the fixed values are forwarded as given. The "3" here is the same literal
     * used in the checkLikeStatus term and the getComments term.
     */
    @Override
    public Disposable createLike(String userId, String srcId, final IBaseModel.ModelCallBack<BaseValue> callBack) {
        return Network.checkNetwork(context, Network.getApis().createLike("YOUR_APP_KEY",
                srcId, "3",
                userId, "1"))
                .compose(Network.<BaseValue>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseValue>() {
                    @Override
                    public void accept(BaseValue baseValue) throws Exception {
                        callBack.onSuccess(baseValue);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFail(throwable.getMessage());
                    }
                });
    }


    @Override
    public Disposable checkLikeStatus(String userId, String srcId, IBaseModel.ModelCallBack<LikeResult> callBack) {
        // The query asks for a single row and only its id field. It filters by one must term built
        // from userId, srcId and "3". The callback gets the raw LikeResult, so reading an empty or
        // non-empty result is left to the caller.
        PostRequestBody postRequestBody = new PostRequestBody();
        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        postRequestBody.setPage_size("1");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id");

        List<CheckLikeStatusMustBean> mustBeans = new ArrayList<>();
        CheckLikeStatusMustBean checkLikeStatusMustBean = new CheckLikeStatusMustBean();
        checkLikeStatusMustBean.setTerm(new CheckLikeStatusMustBean.TermBean(userId, srcId, "3"));
        mustBeans.add(checkLikeStatusMustBean);

        postRequestBody.setQuery(new PostRequestBody.QueryBean<>(mustBeans, null, null));

        return Network.checkNetwork(context, Network.getApis().checkLikeStatus(postRequestBody))
                .compose(Network.<LikeResult>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LikeResult>() {
                    @Override
                    public void accept(LikeResult likeResult) throws Exception {
                        callBack.onSuccess(likeResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * counts goes into the request data unchanged for the post named by topicId. Nothing here
     * reads or increments the current count, so the caller supplies the value to send. The
     * response is delivered as a String.
     */
    @Override
    public Disposable updateLikeCounts(int counts, String topicId, IBaseModel.ModelCallBack<String> callBack) {
        UpdateLikeRequestBody body = new UpdateLikeRequestBody();
        body.setData(new UpdateLikeRequestBody.DataBean(counts));
        body.setPkid(topicId);
        return Network.checkNetwork(context, Network.getApis().updateFootLikeCounts(body))
                .compose(Network.<String>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        callBack.onSuccess(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFail(throwable.getMessage());
                    }
                });
    }

    @Override
    public Disposable getCommentList(String srcId, IBaseModel.ModelCallBack<List<CommentInfo>> callBack) {
        // Runs three steps in one stream: getComments fetches the first page of comments,
        // getCommentsUserInfo looks up their authors with a second request, and
        // buildCommentUserInfo copies names and faces into the same CommentInfo objects. A failure
        // in either request ends the stream at onFail, so the caller receives either the merged
        // list or an error.
        return getComments(srcId)
                .compose(Network.<List<CommentInfo>>nullCheck())
                .flatMap(new Function<List<CommentInfo>, ObservableSource<List<CommentInfo>>>() {
                    @Override
                    public ObservableSource<List<CommentInfo>> apply(List<CommentInfo> commentInfoList) throws Exception {
                        return getCommentsUserInfo(commentInfoList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CommentInfo>>() {
                    @Override
                    public void accept(List<CommentInfo> commentInfoList) throws Exception {
                        callBack.onSuccess(commentInfoList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Deletes through the same tripOperate endpoint as tripOperator, using the fixed code "-1" and
     * the current user id.
     */
    @Override
    public Disposable deleteTripFoot(String pkid, IBaseModel.ModelCallBack<BaseValue> callBack) {
        DeleteTripFootRequestBody tripFootRequestBody = new DeleteTripFootRequestBody();
        tripFootRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        tripFootRequestBody.setPkids(pkid);

        return Network.checkNetwork(context, Network.getApis().tripOperate("YOUR_APP_KEY", pkid, UserSharedCacheUtils.getInstance(context).getUserId(), "-1"))
                .compose(Network.<BaseValue>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseValue>() {
                    @Override
                    public void accept(BaseValue baseValue) throws Exception {
                        callBack.onSuccess(baseValue);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Builds one should term per comment, keyed by its user_id, and asks for up to 10 rows of id,
     * name and face. getComments limits the list to 3 comments, so there are at most 3 distinct
     * authors and one page holds them all. An empty comment list still sends a query, just with no
     * should terms.
     */
    private Observable<List<CommentInfo>> getCommentsUserInfo(List<CommentInfo> commentInfoList) {
        PostRequestBody postRequestBody = new PostRequestBody();

        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        postRequestBody.setPage_size("10");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id,true_name,user_face");

        List<CommentUserShouldBean> shouldBeans = new ArrayList<>();
        for (int i = 0; i < commentInfoList.size(); i++) {
            CommentUserShouldBean shouldBean = new CommentUserShouldBean();
            shouldBean.setTerm(new CommentUserShouldBean.TermBean(commentInfoList.get(i).getUser_id()));
            shouldBeans.add(shouldBean);
        }

        postRequestBody.setQuery(new PostRequestBody.QueryBean<>(null, null, shouldBeans));

        return Network.checkNetwork(context, Network.getApis().getCommentUserInfo(postRequestBody))
                .compose(Network.<CommentUserResult>nullCheck())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<CommentUserResult, ObservableSource<List<CommentInfo>>>() {
                    @Override
                    public ObservableSource<List<CommentInfo>> apply(CommentUserResult commentUserResult) throws Exception {
                        return buildCommentUserInfo(commentUserResult.getData(), commentInfoList);
                    }
                });
    }

    /**
     * Indexes the users by id, then fills true_name and user_face on each comment whose user_id
     * has a match. Comments with no match keep their existing values, and the list is changed in
     * place and emitted as the same instance. Example: with comments by users a, b, a and only
     * user a returned, both a-comments get a name and a face, and the b-comment is left as it was.
     */
    private Observable<List<CommentInfo>> buildCommentUserInfo(List<CommentUserInfo> data, List<CommentInfo> commentInfoList) {
        HashMap<String, CommentUserInfo> map = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            CommentUserInfo commentUserInfo = data.get(i);
            map.put(commentUserInfo.getId(), commentUserInfo);
        }

        for (int i = 0; i < commentInfoList.size(); i++) {
            CommentUserInfo userInfo = map.get(commentInfoList.get(i).getUser_id());
            if (userInfo != null) {
                commentInfoList.get(i).setTrue_name(userInfo.getTrue_name());
                commentInfoList.get(i).setUser_face(userInfo.getUser_face());
            }
        }


        return Observable.just(commentInfoList);
    }

    /**
     * Requests the first page of 3 comments, showing id, user_id, content and create_time, sorted
     * with SortBean("DESC"). It uses one must term that combines the fixed "N" and "3" with the
     * topic id. The CommentResult is then unwrapped so the next step works on a plain
     * List<CommentInfo>.
     */
    private Observable<List<CommentInfo>> getComments(String topicId) {
        PostRequestBodyForComment postRequestBody = new PostRequestBodyForComment();
        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        postRequestBody.setPage_size("3");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id,user_id,content,create_time");
        postRequestBody.setSort(new PostRequestBodyForComment.SortBean("DESC"));

        List<CommentMustBean> mustBeans = new ArrayList<>();
        CommentMustBean mustBean = new CommentMustBean();
        mustBean.setTerm(new CommentMustBean.TermBean("N", "3", topicId));
        mustBeans.add(mustBean);

        postRequestBody.setQuery(new PostRequestBodyForComment.QueryBean<>(mustBeans, null, null));

        return Network.checkNetwork(context, Network.getApis().getCommentList(postRequestBody))
                .compose(Network.<CommentResult>nullCheck())
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<CommentResult, ObservableSource<List<CommentInfo>>>() {
                    @Override
                    public ObservableSource<List<CommentInfo>> apply(CommentResult commentResult) throws Exception {
                        // If getData() returns null, Observable.just throws a NullPointerException
                        // inside flatMap. That ends the stream with an error, which reaches
                        // onFail.
                        return Observable.just(commentResult.getData());
                    }
                });
    }

    /**
     * Looks up one user with a single should term for userId, asking for up to 10 rows of id, name
     * and face. The callback receives the data list itself, not the wrapper result.
     */
    @Override
    public Disposable getUserInfo(String userId, IBaseModel.ModelCallBack<List<CommentUserInfo>> callBack) {
        PostRequestBody postRequestBody = new PostRequestBody();

        postRequestBody.setToken(SharedCacheUtils.getInstance(context).getToken());
        postRequestBody.setPage_size("10");
        postRequestBody.setCurrent_page(1);
        postRequestBody.setDisplay_fields("id,true_name,user_face");

        List<CommentUserShouldBean> shouldBeans = new ArrayList<>();
        CommentUserShouldBean shouldBean = new CommentUserShouldBean();
        shouldBean.setTerm(new CommentUserShouldBean.TermBean(userId));
        shouldBeans.add(shouldBean);

        postRequestBody.setQuery(new PostRequestBody.QueryBean<>(null, null, shouldBeans));

        return Network.checkNetwork(context, Network.getApis().getCommentUserInfo(postRequestBody))
                .compose(Network.<CommentUserResult>nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CommentUserResult>() {
                    @Override
                    public void accept(CommentUserResult commentUserResult) throws Exception {
                        callBack.onSuccess(commentUserResult.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callBack.onFail(throwable.getMessage());
                    }
                });
    }

    /**
     * Parses the content string into FootRecord objects with Gson and stores them on the same
     * FootDetailsInfo before the index loop, because the loop reads them back through the result.
     * If the content is null, Gson returns null, the size() call throws, and the stream ends in
     * onFail.
     */
    private Observable<FootDetailsInfo> convertFootRecord(FootMarkDetailsResult footMarkDetailsResult) {
        FootDetailsInfo data = footMarkDetailsResult.getData();
        List<FootRecord> footRecords = new Gson().fromJson(footMarkDetailsResult.getData().getContent(), new TypeToken<List<FootRecord>>() {
        }.getType());
        data.setFootRecords(footRecords);

        // maps each record's time to its position in the list
        HashMap<String, Integer> indexMap = new HashMap<>();

        // A time that appears twice keeps its later position. For example, records with times t1,
        // t2, t1 give t1 → 2 and t2 → 1.
        for (int i = 0; i < footMarkDetailsResult.getData().getFootRecords().size(); i++) {
            indexMap.put(footMarkDetailsResult.getData().getFootRecords().get(i).getTime(), i);
        }

        data.setIndexMap(indexMap);

        return Observable.just(data);
    }
}
