/*
 * Bridges the headline-list screen and its model: each getHeadlineList call starts a model
 * request, keeps the returned Disposable in a shared CompositeDisposable, and turns the model's
 * success or failure callback into one onHeadlineList call on the view. The model is built in the
 * constructor from the given Context, so it exists before any request can be made. release()
 * disposes every tracked request at once.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.view.contract.IFragmentHeadlineListContract;
import com.rensaNex.view.model.FragmentHeadlineListModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Describe: 头条列表页Presenter
 */
public class FragmentHeadlineListPresenter implements IFragmentHeadlineListContract.Presenter {

    /**
     * Holds every in-flight request of this presenter; clear() in release() disposes them but
     * leaves the container open, so requests made later are still tracked.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    private IFragmentHeadlineListContract.View view;
    private IFragmentHeadlineListContract.Model model;

    public FragmentHeadlineListPresenter(Context context, IFragmentHeadlineListContract.View view) {
        this.context = context;
        this.view = view;
        model = new FragmentHeadlineListModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // A null Disposable is skipped, since CompositeDisposable.add rejects null with an
        // exception.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void getHeadlineList(String category, int page, String pageSize) {
        // category, page and pageSize go to the model unchanged. On success the view gets the list
        // with an empty message; on failure it gets the error and a null list.
        addDisposable(
                model.getHeadlineList(category, page, pageSize, new IBaseModel.ModelCallBack<List<ArticleListPageResult.DataBean>>() {
                    @Override
                    public void onSuccess(List<ArticleListPageResult.DataBean> dataBeans) {
                        view.onHeadlineList(true, "", dataBeans);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onHeadlineList(false, error, null);
                    }
                })
        );
    }

    @Override
    public void release() {
        disposables.clear();
    }
}
