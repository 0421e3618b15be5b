/*
 * Serves the listen tab with two independent loads from ListenModel: the music categories and one
 * category's paged music list. Each result goes to its own view callback with a success flag and a
 * message. Both request handles share one CompositeDisposable, so release cancels whichever is
 * still running.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.MusicCategoryResult;
import com.rensaNex.network.entity.MusicListResult;
import com.rensaNex.view.contract.IFragmentListenContract;
import com.rensaNex.view.model.ListenModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FragmentListenPresenter implements IFragmentListenContract.Presenter {

    private IFragmentListenContract.View view;
    private IFragmentListenContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public FragmentListenPresenter(Context context, IFragmentListenContract.View view) {
        this.view = view;
        this.model = new ListenModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Skips null handles, which CompositeDisposable.add would reject.
        if (disposable == null) return;
        this.disposables.add(disposable);
    }

    @Override
    public void release() {
        // clear cancels both loads but leaves the composite open for later requests.
        disposables.clear();
    }

    @Override
    public void getMusicCategory() {
        addDisposable(model.getMusicCategory(new IBaseModel.ModelCallBack<List<MusicCategoryResult.DataBean>>() {
            @Override
            public void onSuccess(List<MusicCategoryResult.DataBean> data) {
                // Success carries an empty message.
                view.onGetMusicCategory(true, "", data);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetMusicCategory(false, errorMsg, null);
            }
        }));
    }

    @Override
    public void getMusicList(String cateId, int page, String pageSize) {
        // Runs independently of getMusicCategory; the caller supplies the category id and the
        // String page size.
        addDisposable(model.getMusicList(cateId, page, pageSize, new IBaseModel.ModelCallBack<List<MusicListResult.DataBean>>() {
            @Override
            public void onSuccess(List<MusicListResult.DataBean> data) {
                view.onGetMusicList(true, "", data);
            }

            @Override
            public void onFail(String errorMsg) {
                // Failure sends the model's message and a null list.
                view.onGetMusicList(false, errorMsg, null);
            }
        }));
    }
}
