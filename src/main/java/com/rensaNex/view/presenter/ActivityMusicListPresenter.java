/*
 * Sends a keyword, an int page and a String page size to the music list model, and forwards the
 * returned page to the view with a success flag and a message. Each handle joins one
 * CompositeDisposable, which release clears.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.MusicListResult;
import com.rensaNex.view.contract.IActivityMusicListContract;
import com.rensaNex.view.model.ActivityMusicListModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActivityMusicListPresenter implements IActivityMusicListContract.Presenter {

    private IActivityMusicListContract.View view;
    private IActivityMusicListContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityMusicListPresenter(Context context, IActivityMusicListContract.View view) {
        this.view = view;
        this.model = new ActivityMusicListModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null is skipped, because CompositeDisposable.add rejects it.
        if (disposable == null) return;
        this.disposables.add(disposable);
    }

    @Override
    public void release() {
        // Cancels pending loads; the composite can take new handles afterwards.
        disposables.clear();
    }

    @Override
    public void getMusicList(String keyword, int page, String pageSize) {
        addDisposable(model.getMusicList(keyword, page, pageSize, new IBaseModel.ModelCallBack<List<MusicListResult.DataBean>>() {
            @Override
            public void onSuccess(List<MusicListResult.DataBean> data) {
                // Success sends an empty message with the list.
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
