/*
 * Loads a news detail and reports shares through ActivityNewsDetailModel, relaying each outcome to
 * the view as a flag, a message and the data. Both requests are tracked in one CompositeDisposable
 * that release() clears.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.CommonNewsDetailResult;
import com.rensaNex.view.contract.IActivityNewsDetailContract;
import com.rensaNex.view.model.ActivityNewsDetailModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ActivityNewsDetailPresenter implements IActivityNewsDetailContract.Presenter {
    private Context context;
    private IActivityNewsDetailContract.View view;
    private IActivityNewsDetailContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityNewsDetailPresenter(Context context, IActivityNewsDetailContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new ActivityNewsDetailModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null disposables are skipped because the composite does not accept them.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        // clear() rather than dispose(), so the presenter stays usable afterwards.
        disposables.clear();
    }

    @Override
    public void getNewsDetail(String id) {
        addDisposable(model.getNewsDetail(id, new IBaseModel.ModelCallBack<CommonNewsDetailResult>() {
            @Override
            public void onSuccess(CommonNewsDetailResult newsDetailResult) {
                // The whole CommonNewsDetailResult goes to the view. The music detail presenter,
                // by contrast, passes only the inner data bean.
                view.onGetNewsDetail(true, "", newsDetailResult);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetNewsDetail(false, errorMsg, null);
            }
        }));
    }

    @Override
    public void updateShareCounts(String id, String userId) {
        // No share count is sent, only the item id and the user id.
        addDisposable(model.updateShareCounts(id, userId, new IBaseModel.ModelCallBack<String>() {
            @Override
            public void onSuccess(String stringBodyBaseValue) {
                view.onUpdateShareCounts(true, "", stringBodyBaseValue);
            }

            @Override
            public void onFail(String errorMsg) {
                // Failure sends an empty string as the result rather than null.
                view.onUpdateShareCounts(false, errorMsg, "");
            }
        }));
    }
}
