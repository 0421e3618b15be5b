/*
 * Serves a music detail screen through ActivityMusicDetailModel: it loads the detail record, loads
 * related items for a set of scenic ids, and reports a share. Each call registers its Disposable
 * in one CompositeDisposable and forwards a success flag, a message and the data to the view.
 * release() clears all of them.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.MusicDetailResult;
import com.rensaNex.network.entity.MusicRelativeResult;
import com.rensaNex.view.contract.IActivityMusicDetailContract;
import com.rensaNex.view.model.ActivityMusicDetailModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActivityMusicDetailPresenter implements IActivityMusicDetailContract.Presenter {

    private Context context;
    private IActivityMusicDetailContract.View view;
    private IActivityMusicDetailContract.Model model;

    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityMusicDetailPresenter(Context context, IActivityMusicDetailContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new ActivityMusicDetailModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null disposables are skipped because the composite does not accept them.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void getMusicDetail(String id) {
        addDisposable(model.getMusicDetail(id, new IBaseModel.ModelCallBack<MusicDetailResult.DataBean>() {
            @Override
            public void onSuccess(MusicDetailResult.DataBean dataBean) {
                // Only the inner DataBean reaches the view, not the whole MusicDetailResult.
                view.onGetMusicDetail(true, "", dataBean);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetMusicDetail(false, errorMsg, null);
            }
        }));
    }

    @Override
    public void getRelativeList(String scenicIds) {
        // The view method is named getRelativeList but calls the model's getMusicRelative. The
        // scenicIds string is forwarded unchanged.
        addDisposable(model.getMusicRelative(scenicIds, new IBaseModel.ModelCallBack<List<MusicRelativeResult.DataBean>>() {
            @Override
            public void onSuccess(List<MusicRelativeResult.DataBean> dataBeanList) {
                view.onGetRelativeList(true, "", dataBeanList);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetRelativeList(false, errorMsg, null);
            }
        }));
    }

    @Override
    public void updateShareCounts(int shareCount, String id, String userId) {
        // shareCount is sent as supplied, so the caller must already have applied any increment.
        addDisposable(model.updateShareCounts(shareCount, id, userId, new IBaseModel.ModelCallBack<String>() {
            @Override
            public void onSuccess(String responseResult) {
                view.onUpdateShareCounts(true, "", responseResult);
            }

            @Override
            public void onFail(String errorMsg) {
                // A failed share update sends an empty string as the result, not null.
                view.onUpdateShareCounts(false, errorMsg, "");
            }
        }));
    }

    @Override
    public void release() {
        // clear() disposes pending requests but leaves the presenter able to start new ones.
        disposables.clear();
    }
}
