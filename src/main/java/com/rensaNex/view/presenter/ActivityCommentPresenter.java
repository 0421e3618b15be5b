/*
 * Serves a comment screen by handing each action to ActivityCommentModel and returning the outcome
 * to the view. Each public method starts one request, stores the returned Disposable in the shared
 * CompositeDisposable, and forwards the result as a success flag with either the data or the error
 * message. Loading comments, checking like status, creating a like and updating the like count are
 * independent requests, and none of them triggers another. release() disposes every request
 * registered so far.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.view.contract.IActivityCommentContract;
import com.rensaNex.view.model.ActivityCommentModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActivityCommentPresenter implements IActivityCommentContract.Presenter {

    private Context context;
    private IActivityCommentContract.View view;
    private IActivityCommentContract.Model model;

    /**
     * Holds every request this presenter has started. clear() in release() disposes them but
     * leaves the container usable, so requests made after release() are still tracked.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityCommentPresenter(Context context, IActivityCommentContract.View view) {
        this.context = context;
        this.view = view;
        // The presenter builds its model from the same context, so the view never supplies one.
        this.model = new ActivityCommentModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A model call may return no Disposable. Skipping null keeps it out of the composite,
        // since CompositeDisposable does not accept null entries.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void getCommentList(String id, String type) {
        addDisposable(model.getCommentList(id, type, new IBaseModel.ModelCallBack<List<CommentInfo>>() {
            @Override
            public void onSuccess(List<CommentInfo> infoList) {
                // Success sends an empty message. Here the data comes before the message, but the
                // like callbacks below put the message second.
                view.onGetCommentList(true, infoList, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetCommentList(false, null, errorMsg);
            }
        }));
    }

    @Override
    public void checkLikeStatus(String userId, String id, String category) {
        addDisposable(model.checkLikeStatus(userId, id, category, new IBaseModel.ModelCallBack<LikeResult>() {
            @Override
            public void onSuccess(LikeResult result) {
                // The like callbacks take flag, message, data, so a failure sends the error text
                // second and null as the result.
                view.onCheckLikeStatus(true, "", result);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onCheckLikeStatus(false, errorMsg, null);
            }
        }));
    }

    @Override
    public void updateLikeCounts(int likeCount, String id, String category) {
        // likeCount is passed through as given, so any increment or decrement happens in the
        // caller.
        addDisposable(model.updateLikeCounts(likeCount, id, category, new IBaseModel.ModelCallBack<String>() {
            @Override
            public void onSuccess(String responseResult) {
                view.onUpdateLikeCounts(true, "", responseResult);
            }

            @Override
            public void onFail(String errorMsg) {
                // On failure the result slot gets an empty string, not null as in the other
                // failure paths.
                view.onUpdateLikeCounts(false, errorMsg, "");
            }
        }));
    }

    @Override
    public void createLike(String userId, String id, String category) {
        addDisposable(model.createLike(userId, id, category, new IBaseModel.ModelCallBack<BaseValue>() {
            @Override
            public void onSuccess(BaseValue responseResult) {
                view.onCreateLike(true, "", responseResult);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onCreateLike(false, errorMsg, null);
            }
        }));
    }

    @Override
    public void release() {
        // clear() rather than dispose(), so the presenter can still start requests after this
        // call.
        disposables.clear();
    }
}
