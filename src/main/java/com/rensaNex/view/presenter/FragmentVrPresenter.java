/*
 * Loads VR content through VRModel in two kinds of request: the category list, and the items of
 * one category page. Each call wraps the matching view method in a ModelCallBack and stores the
 * returned Disposable in the shared container. It then reports either (true, "", data) or (false,
 * message, null) to the view.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.VRCategoryResult;
import com.rensaNex.network.entity.VRListResult;
import com.rensaNex.view.contract.IFragmentVrContract;
import com.rensaNex.view.model.VRModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FragmentVrPresenter implements IFragmentVrContract.Presenter {

    private IFragmentVrContract.View view;
    private IFragmentVrContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public FragmentVrPresenter(Context context, IFragmentVrContract.View view) {
        this.view = view;
        this.model = new VRModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Skips null, so only real subscriptions reach the container that release() clears.
        if (disposable == null) return;
        this.disposables.add(disposable);
    }

    @Override
    public void release() {
        // Disposes all pending category and list requests together; the container can still accept
        // later ones.
        disposables.clear();
    }

    @Override
    public void getVRCategory() {
        // Takes no arguments; the whole category list arrives in one callback, onGetVRCategory.
        addDisposable(model.getVRCategory(new IBaseModel.ModelCallBack<List<VRCategoryResult.DataBean>>() {
            @Override
            public void onSuccess(List<VRCategoryResult.DataBean> data) {
                view.onGetVRCategory(true, "", data);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetVRCategory(false, errorMsg, null);
            }
        }));
    }

    @Override
    public void getVRList(String categoryId, int page, String pageSize) {
        // categoryId, page and pageSize pass through untouched. Each page is reported on its own,
        // so whether rows are appended or replaced is decided by the view.
        addDisposable(model.getVRList(categoryId, page, pageSize, new IBaseModel.ModelCallBack<List<VRListResult.DataBean>>() {
            @Override
            public void onSuccess(List<VRListResult.DataBean> data) {
                view.onGetVRList(true, "", data);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetVRList(false, errorMsg, null);
            }
        }));
    }
}
