/*
 * Passes a keyword, an int page number and a String page size to the model, and reports the
 * returned site list to the view. Unlike most presenters here, the view callback takes the data
 * before the message.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.ScenicAreaInfo;
import com.rensaNex.view.contract.IActivityMenuHomeContract;
import com.rensaNex.view.model.ActivityMenuHomeModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for a menu category's site list, one page at a time.
 */
public class ActivityMenuHomePresenter implements IActivityMenuHomeContract.Presenter {

    private IActivityMenuHomeContract.View view;
    private IActivityMenuHomeContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityMenuHomePresenter(Context context, IActivityMenuHomeContract.View view) {
        this.view = view;
        this.model = new ActivityMenuHomeModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Ignores null handles, which CompositeDisposable.add would reject.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        // Cancels any page still loading; later requests can still be added.
        disposables.clear();
    }

    @Override
    public void getScenicAreaList(String keyword, int pageCurrent, String pageSize) {
        addDisposable(model.getScenicAreaList(keyword, pageCurrent, pageSize, new IBaseModel.ModelCallBack<List<ScenicAreaInfo>>() {
            @Override
            public void onSuccess(List<ScenicAreaInfo> data) {
                view.onGetScenicAreaList(true, data, "");
            }

            @Override
            public void onFail(String errorMsg) {
                // On failure the list is null, so the view must check the flag before reading it.
                view.onGetScenicAreaList(false, null, errorMsg);
            }
        }));
    }
}
