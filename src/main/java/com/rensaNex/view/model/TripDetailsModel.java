/*
 * Backs the trip detail screen. It loads a trip with its ordered stops and per-day overviews,
 * loads the latest comments with their authors' names and faces, and sends like and share actions.
 * Every public method builds a request, runs it on the io scheduler, delivers to the callback on
 * the Android main thread and returns the Disposable for cancelling. getCommentList chains two
 * requests: getComments fetches the comment records, then getCommentsUserInfo asks for the users
 * behind them. buildCommentUserInfo then copies each user's name and face onto the matching
 * comments. An error anywhere in a chain reaches onFail as the throwable's message.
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
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.PostRequestBody;
import com.rensaNex.network.entity.PostRequestBodyForComment;
import com.rensaNex.network.entity.TripContent;
import com.rensaNex.network.entity.TripDetailsInfo;
import com.rensaNex.network.entity.TripDetailsResult;
import com.rensaNex.network.entity.TripOverviewsInfo;
import com.rensaNex.network.entity.UpdateLikeRequestBody;
import com.rensaNex.network.entity.UpdateShareRequestBody;
import com.rensaNex.view.contract.IActivityTripDetailsContract;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TripDetailsModel implements IActivityTripDetailsContract.Model {

    /**
     * Used for the network check and to read the cached token and language setting.
     */
    private Context context;
    public TripDetailsModel(Context context){
        this.context = context;
    }
    @Override
    public Disposable getTripDetails(String pkId, final IBaseModel.ModelCallBack<TripDetailsInfo> callBack) {
        // The flag is "1" only when the cached setting equals "english". Any other value, null
        // included, sends "0".
        final String LANGUAGE = "english".equals(SharedCacheUtils.getInstance(context).getLanguageParams()) ? "1" : "0";
        Consumer<TripDetailsInfo> onSuccess = new Consumer<TripDetailsInfo>() {
            @Override
            public void accept(TripDetailsInfo tripDetailsInfo) throws Exception {
                callBack.onSuccess(tripDetailsInfo);
            }
        };
        Consumer<Throwable> onFail = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callBack.onFail(throwable.getMessage());
            }
        };
        return Network.checkNetwork(context, Network.getApis().getTripDetails("YOUR_APP_KEY", LANGUAGE, pkId)).compose(Network.<TripDetailsResult>nullCheck()).flatMap(new Function<TripDetailsResult, ObservableSource<TripDetailsInfo>>() {
            @Override
            public ObservableSource<TripDetailsInfo> apply(TripDetailsResult tripDetailsResult) throws Exception {
                TripDetailsInfo tripDetailsInfo;
                tripDetailsInfo = tripDetailsResult.getData();
                //obtain the transfer content
                List<TripContent> tripContents = new Gson().fromJson(tripDetailsResult.getData().getB_content(),new TypeToken<List<TripContent>>(){}.getType());
                tripDetailsResult.getData().setTrips(tripContents);
                //obtain and set the overviews contents
                Map<String,List<String>> daysTitles = new LinkedHashMap<>();
                List<TripContent> tripContentList = tripDetailsInfo.getTrips();
                if(tripContentList != null){
                    // Sorted with TripContent's own natural ordering. This order drives the
                    // grouping below, and the per-day titles keep it even after the hour sort
                    // further down.
                    Collections.sort(tripContentList);
                }
                //modify the order of trip contents
                Map<String,List<TripContent>> dayTripContents = new LinkedHashMap<>();
                if(tripContentList != null){
                    for(int i = 0; i < tripContentList.size(); i++){
                        TripContent tripContent = tripContentList.get(i);
                        // Each day key gets a title list and a stop list. On a repeated day, both
                        // lists grow in place and the key is removed and re-put, which moves that
                        // day to the end of the iteration order. Days are therefore ordered by the
                        // position of their last stop in the sorted list.
                        if(!daysTitles.containsKey(tripContent.getDay())){
                            List<String> titles = new ArrayList<>();
                            titles.add(tripContent.getTitle());
                            daysTitles.put(tripContent.getDay(),titles);
                            List<TripContent> tripContentsOfDay = new ArrayList<>();
                            tripContentsOfDay.add(tripContent);
                            dayTripContents.put(tripContent.getDay(),tripContentsOfDay);
                        }else {
                            List<String> titles = daysTitles.get(tripContent.getDay());
                            titles.add(tripContent.getTitle());
                            daysTitles.remove(tripContent.getDay());
                            daysTitles.put(tripContent.getDay(),titles);
                            List<TripContent> tripContentsOfDay = dayTripContents.get(tripContent.getDay());
                            tripContentsOfDay.add(tripContent);
                            dayTripContents.remove(tripContent.getDay());
                            dayTripContents.put(tripContent.getDay(),tripContentsOfDay);
                        }
                    }
                }
                //sort the trip content in one day
                List<TripContent> updateTripContents = new ArrayList<>();
                for(Map.Entry<String,List<TripContent>> entry : dayTripContents.entrySet()){
                    List<TripContent> tripContentsInOneDay = entry.getValue();
                    int len = tripContentsInOneDay.size();
                    // Selection sort on the hour before the first colon. For each position i, the
                    // scan runs from the end down to i+1 and keeps the index with a strictly
                    // smaller hour, and minutes are not compared. For "14:30", "09:00", "09:45",
                    // the first pass swaps index 2 into place, giving "09:45", "09:00", "14:30".
                    // The second pass leaves the rest alone, since 14 is not below 9.
                    for(int i = 0; i < len; i++){
                        int k = i;
                        for(int j = len-1; j > i; j--){
                            if(Integer.parseInt(tripContentsInOneDay.get(j).getTime().substring(0,tripContentsInOneDay.get(j).getTime().indexOf(":"))) < Integer.parseInt(tripContentsInOneDay.get(k).getTime().substring(0,tripContentsInOneDay.get(k).getTime().indexOf(":")))){
                                k = j;
                            }
                        }
                        TripContent temp = tripContentsInOneDay.get(i);
                        tripContentsInOneDay.set(i,tripContentsInOneDay.get(k));
                        tripContentsInOneDay.set(k,temp);
                    }
                    // Stops are appended day by day in the map's order, and the result replaces
                    // the trips list.
                    updateTripContents.addAll(tripContentsInOneDay);
                }
                tripDetailsInfo.setTrips(updateTripContents);
                List<TripOverviewsInfo> tripOverviewsInfoList = new ArrayList<>();
                // Overviews follow the same day order as the stops, each holding the titles of
                // that day.
                for(Map.Entry<String,List<String>> map : daysTitles.entrySet()){
                    TripOverviewsInfo tripOverviewsInfo = new TripOverviewsInfo(map.getKey(),map.getValue());
                    tripOverviewsInfoList.add(tripOverviewsInfo);
                }
                tripDetailsInfo.setOverviews(tripOverviewsInfoList);
                return Observable.just(tripDetailsInfo);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onFail);
    }

    @Override
    public Disposable getCommentList(String pkId, final IBaseModel.ModelCallBack<List<CommentInfo>> callBack) {
        Consumer<List<CommentInfo>> onSuccess = new Consumer<List<CommentInfo>>() {
            @Override
            public void accept(List<CommentInfo> commentInfoList) throws Exception {
                callBack.onSuccess(commentInfoList);
            }
        };
        Consumer<Throwable> onFail = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                callBack.onFail(throwable.getMessage());
            }
        };
        // getComments emits the comment list. flatMap replaces it with the same list once the
        // second request has filled in user names and faces.
        return getComments(pkId)
                .compose(Network.<List<CommentInfo>>nullCheck())
                .flatMap(new Function<List<CommentInfo>, ObservableSource<List<CommentInfo>>>() {
                    @Override
                    public ObservableSource<List<CommentInfo>> apply(List<CommentInfo> commentInfoList) throws Exception {
                        return getCommentsUserInfo(commentInfoList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess,onFail);
    }

    @Override
    public Disposable createLike(String userId, String tripId, final IBaseModel.ModelCallBack<BaseValue> modelCallBack) {
        Consumer<BaseValue> onSuccess = new Consumer<BaseValue>() {
            @Override
            public void accept(BaseValue baseValue) throws Exception {
                modelCallBack.onSuccess(baseValue);
            }
        };
        Consumer<Throwable> onFail = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        // Sends the key, tripId, a fixed "2", userId and a fixed "1". The callback gets the
        // BaseValue from the response.
        return Network.checkNetwork(context, Network.getApis().createLike("YOUR_APP_KEY",tripId,"2",userId,"1")).compose(Network.<BaseValue>nullCheck()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onFail);
    }

    @Override
    public Disposable checkLikeStatus(String userId, String tripId, final IBaseModel.ModelCallBack<LikeResult> modelCallBack) {
        // Asks for at most one record, with only its id field, filtered by userId, tripId and a
        // fixed "2".
        PostRequestBody checkLike = new PostRequestBody();
        checkLike.setToken(SharedCacheUtils.getInstance(context).getToken());
        checkLike.setPage_size("1");
        checkLike.setCurrent_page(1);
        checkLike.setDisplay_fields("id");
        List<CheckLikeStatusMustBean> checkLikeStatusMustBeanList = new ArrayList<>();
        CheckLikeStatusMustBean checkLikeStatusMustBean = new CheckLikeStatusMustBean();
        CheckLikeStatusMustBean.TermBean term = new CheckLikeStatusMustBean.TermBean(userId,tripId,"2");
        checkLikeStatusMustBean.setTerm(term);
        checkLikeStatusMustBeanList.add(checkLikeStatusMustBean);
        // The filter list goes in the first slot of QueryBean with the other two left null, while
        // getCommentsUserInfo uses the third slot.
        PostRequestBody.QueryBean queryBean = new PostRequestBody.QueryBean(checkLikeStatusMustBeanList,null,null);
        checkLike.setQuery(queryBean);
        Consumer<LikeResult> onSuccess = new Consumer<LikeResult>() {
            @Override
            public void accept(LikeResult likeResult) throws Exception {
                modelCallBack.onSuccess(likeResult);
            }
        };
        Consumer<Throwable> onFail = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        return Network.checkNetwork(context, Network.getApis().checkLikeStatus(checkLike)).compose(Network.<LikeResult>nullCheck()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onFail);
    }

    @Override
    public Disposable updateLikeCounts(int likeCounts, String pkId, final IBaseModel.ModelCallBack<String> modelCallBack) {
        // The count sent is exactly what the caller passes. This method does not read or add to
        // any existing value.
        UpdateLikeRequestBody requestBody = new UpdateLikeRequestBody();
        UpdateLikeRequestBody.DataBean dataBean = new UpdateLikeRequestBody.DataBean(likeCounts);
        requestBody.setData(dataBean);
        requestBody.setPkid(pkId);
        Consumer<String> onSuccess = new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                modelCallBack.onSuccess(s);
            }
        };
        Consumer<Throwable> onFail = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        return Network.checkNetwork(context, Network.getApis().updateTripLikeCounts(requestBody)).compose(Network.<String>nullCheck()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onFail);
    }

    @Override
    public Disposable updateShareCounts(int shareCounts, String pkId, String userId, final IBaseModel.ModelCallBack<String> modelCallBack) {
        UpdateShareRequestBody requestBody = new UpdateShareRequestBody();
        UpdateShareRequestBody.DataBean dataBean = new UpdateShareRequestBody.DataBean(shareCounts);
        requestBody.setData(dataBean);
        requestBody.setPkid(pkId);
        Consumer<BaseValue> onSuccess = new Consumer<BaseValue>() {
            @Override
            public void accept(BaseValue baseValue) throws Exception {
                // Only the id of the returned BaseValue is passed on, matching the callback's
                // String type.
                modelCallBack.onSuccess(baseValue.getId());
            }
        };
        Consumer<Throwable> onFail = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                modelCallBack.onFail(throwable.getMessage());
            }
        };
        // The request sends the key, pkId, a fixed "2" and userId.
        return Network.checkNetwork(context, Network.getApis().shareAdd("YOUR_APP_KEY",pkId,"2",userId)).compose(Network.<BaseValue>nullCheck()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess,onFail);
    }

    /**
     * Builds a query for the first page of at most three comments, ordered by a descending
     * SortBean, returning only id, user_id, content and create_time. The filter term takes a fixed
     * "N", a fixed "2" and pkId. There is no observeOn here, so the flatMap runs on the io thread
     * and the switch to the main thread is left to getCommentList.
     */
    private Observable<List<CommentInfo>> getComments(String pkId){
        PostRequestBodyForComment commentList = new PostRequestBodyForComment();
        commentList.setToken(SharedCacheUtils.getInstance(context).getToken());
        commentList.setPage_size("3");
        commentList.setCurrent_page(1);
        commentList.setDisplay_fields("id,user_id,content,create_time");
        PostRequestBodyForComment.SortBean sortBean = new PostRequestBodyForComment.SortBean("DESC");
        commentList.setSort(sortBean);
        List<CommentMustBean> commentMustBeans = new ArrayList<>();
        CommentMustBean commentMustBean = new CommentMustBean();
        CommentMustBean.TermBean termBean = new CommentMustBean.TermBean("N","2",pkId);
        commentMustBean.setTerm(termBean);
        commentMustBeans.add(commentMustBean);
        PostRequestBodyForComment.QueryBean queryBean = new PostRequestBodyForComment.QueryBean(commentMustBeans,null,null);
        commentList.setQuery(queryBean);
        return Network.checkNetwork(context, Network.getApis().getCommentList(commentList)).compose(Network.<CommentResult>nullCheck()).subscribeOn(Schedulers.io()).flatMap(new Function<CommentResult, Observable<List<CommentInfo>>>() {
            @Override
            public Observable<List<CommentInfo>> apply(CommentResult commentResult) throws Exception {
                return Observable.just(commentResult.getData());
            }
        });
    }
    /**
     * Asks for up to ten users, returning only id, true_name and user_face, with one should clause
     * per comment. A user who wrote several comments appears in several clauses. The list
     * parameter is final so the flatMap below can merge the answer into these same comment
     * objects.
     */
    private Observable<List<CommentInfo>> getCommentsUserInfo(final List<CommentInfo> commentInfoList) {
        PostRequestBody request = new PostRequestBody();
        request.setToken(SharedCacheUtils.getInstance(context).getToken());
        request.setPage_size("10");
        request.setCurrent_page(1);
        request.setDisplay_fields("id,true_name,user_face");
        List<CommentUserShouldBean> commentUserShouldBeanList = new ArrayList<>();
        for (int i = 0; i < commentInfoList.size(); i++) {
            CommentUserShouldBean commentUserShouldBean = new CommentUserShouldBean();
            CommentUserShouldBean.TermBean term = new CommentUserShouldBean.TermBean(commentInfoList.get(i).getUser_id());
            commentUserShouldBean.setTerm(term);
            commentUserShouldBeanList.add(commentUserShouldBean);
        }
        // The clauses go in the third slot of QueryBean, whereas checkLikeStatus uses the first.
        PostRequestBody.QueryBean query = new PostRequestBody.QueryBean(null, null, commentUserShouldBeanList);
        request.setQuery(query);
        return Network.checkNetwork(context, Network.getApis().getCommentUserInfo(request)).compose(Network.<CommentUserResult>nullCheck()).subscribeOn(Schedulers.io()).flatMap(new Function<CommentUserResult, Observable<List<CommentInfo>>>() {
            @Override
            public Observable<List<CommentInfo>> apply(CommentUserResult commentUserResult) throws Exception {
                return buildCommentUserInfo(commentUserResult.getData(), commentInfoList);
            }
        });
    }

    /**
     * Indexes users by id, then copies name and face onto each comment whose user_id matches. If
     * two users share an id, the later one wins. A comment with no matching user keeps its fields
     * unchanged. The comments are changed in place, and the same list is emitted.
     */
    private Observable<List<CommentInfo>> buildCommentUserInfo(List<CommentUserInfo> commentUserInfoList, List<CommentInfo> commentInfoList) {
        Map<String, CommentUserInfo> commentUserInfoMap = new HashMap<>();
        for (CommentUserInfo commentUserInfo : commentUserInfoList) {
            commentUserInfoMap.put(commentUserInfo.getId(), commentUserInfo);
        }
        for (CommentInfo commentInfo : commentInfoList) {
            CommentUserInfo commentUserInfo = commentUserInfoMap.get(commentInfo.getUser_id());
            if (commentUserInfo != null) {
                commentInfo.setTrue_name(commentUserInfo.getTrue_name());
                commentInfo.setUser_face(commentUserInfo.getUser_face());
            }
        }
        return Observable.just(commentInfoList);
    }
}
