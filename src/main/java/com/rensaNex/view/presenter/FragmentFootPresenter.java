/*
 * Forwards page size and page number to FootFragmentModel and hands the whole FootMarkResult to
 * the view, or the model's message on failure. Request handles collect in one CompositeDisposable
 * that release clears.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.FootMarkResult;
import com.rensaNex.view.contract.IFragmentFootContract;
import com.rensaNex.view.model.FootFragmentModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Describe: 足迹列表页Presenter
 */
public class FragmentFootPresenter implements IFragmentFootContract.Presenter {

    private CompositeDisposable disposables = new CompositeDisposable();
    private IFragmentFootContract.View view;
    private IFragmentFootContract.Model model;

    public FragmentFootPresenter(Context context, IFragmentFootContract.View view) {
        this.view = view;
        model = new FootFragmentModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null handles are skipped, which CompositeDisposable.add would reject.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        // Cancels pages still loading; more pages can be requested afterwards.
        disposables.clear();
    }

    @Override
    public void getFootList(int pageSize, int pageNo) {
        // The arguments go in as page size, then page number, matching the contract.
        addDisposable(model.getFootList(pageSize, pageNo, new IBaseModel.ModelCallBack<FootMarkResult>() {
            @Override
            public void onSuccess(FootMarkResult result) {
                view.onGetFootList(true, "", result);
            }

            @Override
            public void onFail(String error) {
                // The result is null on failure.
                view.onGetFootList(false, error, null);
            }
        }));
    }
}
