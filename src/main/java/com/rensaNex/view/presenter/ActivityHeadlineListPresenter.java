/*
 * Asks ActivityHeadlineListModel for the article categories and passes the list, or the failure
 * message, to the view. The single request is tracked in a CompositeDisposable that release()
 * clears.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.ArticleCateResult;
import com.rensaNex.view.contract.IActivityHeadlineListContract;
import com.rensaNex.view.model.ActivityHeadlineListModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActivityHeadlineListPresenter implements IActivityHeadlineListContract.Presenter {

    private Context context;
    private IActivityHeadlineListContract.View view;
    private IActivityHeadlineListContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityHeadlineListPresenter(Context context, IActivityHeadlineListContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new ActivityHeadlineListModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null disposables are skipped because the composite does not accept them.
        if (disposable == null) return;
        this.disposables.add(disposable);
    }

    @Override
    public void release() {
        // clear() keeps the composite reusable, so getCate() still works after release().
        disposables.clear();
    }

    @Override
    public void getCate() {
        addDisposable(model.getCate(new IBaseModel.ModelCallBack<List<ArticleCateResult.DataBean>>() {
            @Override
            public void onSuccess(List<ArticleCateResult.DataBean> dataBeanList) {
                // The view receives flag, message, data. Success sends an empty message and
                // failure sends a null list.
                view.onGetCate(true, "", dataBeanList);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetCate(false, errorMsg, null);
            }
        }));
    }
}
