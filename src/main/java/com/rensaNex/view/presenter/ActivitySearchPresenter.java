/*
 * Forwards a keyword with an int page and page size to the search model, and reports the result
 * list through onGetScenicSearchList, which takes the data before the error message. Request
 * handles are held in one CompositeDisposable for release.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.ScenicAreaSearchResult;
import com.rensaNex.view.contract.IActivitySearchContract;
import com.rensaNex.view.model.ActivitySearchModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for the scenic search: one page of results for a keyword.
 */
public class ActivitySearchPresenter implements IActivitySearchContract.Presenter {

    private IActivitySearchContract.View view;
    private IActivitySearchContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivitySearchPresenter(Context context, IActivitySearchContract.View view) {
        this.view = view;
        this.model = new ActivitySearchModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Skips null so that CompositeDisposable.add is only given real handles.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        // A new search page can still be requested after release, because clear leaves the
        // composite open.
        disposables.clear();
    }

    @Override
    public void getScenicSearchList(String keyword, int current_page, int page_size) {
        addDisposable(model.getScenicSearchList(keyword, current_page, page_size, new IBaseModel.ModelCallBack<List<ScenicAreaSearchResult.DataBean>>() {
            @Override
            public void onSuccess(List<ScenicAreaSearchResult.DataBean> data) {
                // On success the data comes first and the message is empty.
                view.onGetScenicSearchList(true, data, "");
            }

            @Override
            public void onFail(String errorMsg) {
                // On failure the data is null and the model's message comes last.
                view.onGetScenicSearchList(false, null, errorMsg);
            }
        }));
    }
}
