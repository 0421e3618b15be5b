/*
 * Loads the consult list once and forwards it to the view. The model delivers a LinkedHashMap from
 * each key bean to a list of beans, and the presenter passes it on unchanged, so the view sees the
 * entries in the model's insertion order.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.MyConsultResult;
import com.rensaNex.view.contract.IActivityMineConsultContract;
import com.rensaNex.view.model.ActivityMineConsultModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;

public class ActivityMineConsultPresenter implements IActivityMineConsultContract.Presenter {

    private IActivityMineConsultContract.View view;
    private IActivityMineConsultContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityMineConsultPresenter(Context context, IActivityMineConsultContract.View view) {
        this.view = view;
        this.model = new ActivityMineConsultModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null handles are skipped, because CompositeDisposable.add rejects null.
        if (disposable == null) return;
        this.disposables.add(disposable);
    }

    @Override
    public void release() {
        // Cancels the load if it is still running; the composite remains usable.
        disposables.clear();
    }

    @Override
    public void getConsultList() {
        // The handle is kept so that release can cancel this request.
        addDisposable(model.getConsultList(new IBaseModel.ModelCallBack<LinkedHashMap<MyConsultResult.DataBean, List<MyConsultResult.DataBean>>>() {
            @Override
            public void onSuccess(LinkedHashMap<MyConsultResult.DataBean, List<MyConsultResult.DataBean>> data) {
                view.onGetConsultList(true, "", data);
            }

            @Override
            public void onFail(String errorMsg) {
                // Failure sends the model's message and a null map.
                view.onGetConsultList(false, errorMsg, null);
            }
        }));
    }
}
