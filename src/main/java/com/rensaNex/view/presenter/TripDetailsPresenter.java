/*
 * Forwards each trip-details screen request to TripDetailsModel and reports the outcome to the
 * view through one callback per request. Each callback gets a success flag plus either the result
 * or the failure message. Every model call's Disposable goes into one CompositeDisposable, so
 * release can cancel all pending requests together. The view must be supplied through the
 * constructor before any request runs, because the callbacks call it directly.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.TripDetailsInfo;
import com.rensaNex.view.contract.IActivityTripDetailsContract;
import com.rensaNex.view.model.TripDetailsModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TripDetailsPresenter implements IActivityTripDetailsContract.Presenter {
    private Context context;
    private IActivityTripDetailsContract.View view;
    private TripDetailsModel model;
    /**
     * Holds the subscriptions of all in-flight requests. Calling clear in release disposes them
     * but leaves the container usable for later requests.
     */
    private CompositeDisposable disposables=new CompositeDisposable();
    public TripDetailsPresenter(Context context,IActivityTripDetailsContract.View view){
        this.context=context;
        this.view=view;
        model=new TripDetailsModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // CompositeDisposable.add rejects null, so a model call that returns no Disposable is
        // simply not tracked.
        if(disposable==null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        disposables.clear();
    }

    @Override
    public void getTripDetails(String tripId) {
        addDisposable(model.getTripDetails(tripId, new IBaseModel.ModelCallBack<TripDetailsInfo>() {
            @Override
            public void onSuccess(TripDetailsInfo result) {
                // On success the message is an empty string, and on failure below the result is
                // null. The view should therefore branch on the flag rather than on the message.
                view.onGetTripDetails(true,result,"");
            }

            @Override
            public void onFail(String message) {
                view.onGetTripDetails(false,null,message);
            }
        }));
    }

    @Override
    public void getCommentList(String storyId) {
        addDisposable(model.getCommentList(storyId, new IBaseModel.ModelCallBack<List<CommentInfo>>() {
            @Override
            public void onSuccess(List<CommentInfo> result) {
                view.onGetCommentList(true,result,"");
            }

            @Override
            public void onFail(String message) {
                view.onGetCommentList(false,null,message);
            }
        }));
    }

    @Override
    public void checkLikeStatus(String userId, String tripId) {
        addDisposable(model.checkLikeStatus(userId, tripId, new IBaseModel.ModelCallBack<LikeResult>() {
            @Override
            public void onSuccess(LikeResult result) {
                // Unlike the trip and comment callbacks, the like and share callbacks take the
                // message before the result.
                view.onCheckLikeStatus(true,"",result);
            }

            @Override
            public void onFail(String message) {
                view.onCheckLikeStatus(false,message,null);
            }
        }));
    }

    @Override
    public void updateLikeCounts(int likeCount, String tripId) {
        // likeCount is passed through unchanged, so any increment or decrement is up to the
        // caller.
        addDisposable(model.updateLikeCounts(likeCount, tripId, new IBaseModel.ModelCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                view.onUpdateLikeCounts(true,"",result);
            }

            @Override
            public void onFail(String message) {
                // For String results, failure passes an empty string instead of null.
                view.onUpdateLikeCounts(false,message,"");
            }
        }));
    }

    @Override
    public void createLike(String userId, String tripId) {
        addDisposable(model.createLike(userId, tripId, new IBaseModel.ModelCallBack<BaseValue>() {
            @Override
            public void onSuccess(BaseValue result) {
                view.onCreateLike(true,"",result);
            }

            @Override
            public void onFail(String message) {
                view.onCreateLike(false,message,null);
            }
        }));
    }

    @Override
    public void updateShareCounts(int shareCount, String tripId, String userId) {
        // shareCount is likewise passed through unchanged, together with the user id.
        addDisposable(model.updateShareCounts(shareCount, tripId, userId, new IBaseModel.ModelCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                view.onUpdateShareCounts(true,"",result);
            }

            @Override
            public void onFail(String message) {
                view.onUpdateShareCounts(false,message,"");
            }
        }));
    }
}
