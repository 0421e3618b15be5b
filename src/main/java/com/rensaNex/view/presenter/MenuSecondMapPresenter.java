/*
 * Sends three independent requests through MenuSecondMapModel. A keyword search already yields
 * Baidu map OverlayOptions, and a site's voice guides and routes are fetched by its id. Each
 * result reaches the view as (success, data, message), with data null on failure and message empty
 * on success. This order differs from the other presenters, which put the message second. All
 * Disposables share one container that release() clears.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.baidu.mapapi.map.OverlayOptions;
import com.rensaNex.network.entity.RoutesInfo;
import com.rensaNex.network.entity.ScenicVoice;
import com.rensaNex.view.contract.IActivityMenuSecondMapContract;
import com.rensaNex.view.model.MenuSecondMapModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for the category map: the sites' markers, then a tapped site's voice guides and routes.
 */
public class MenuSecondMapPresenter implements IActivityMenuSecondMapContract.Presenter {

    private IActivityMenuSecondMapContract.View view;
    private IActivityMenuSecondMapContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public MenuSecondMapPresenter(Context context, IActivityMenuSecondMapContract.View view) {
        this.view = view;
        this.model = new MenuSecondMapModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null results from the model are not stored.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        // Disposes the marker, voice and route requests alike.
        disposables.clear();
    }

    @Override
    public void getScenicAreaList(String keyword) {
        // The model returns ready-made markers rather than raw site records, so the view can add
        // them to the map directly.
        addDisposable(model.getScenicAreaList(keyword, new IBaseModel.ModelCallBack<List<OverlayOptions>>() {
            @Override
            public void onSuccess(List<OverlayOptions> data) {
                view.onGetScenicAreaList(true, data, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetScenicAreaList(false, null, errorMsg);
            }
        }));
    }

    @Override
    public void getScenicVoice(String scenicId) {
        // Takes the same scenic id as getScenicRoutes. The two are separate subscriptions and
        // report to different view methods.
        addDisposable(model.getScenicVoice(scenicId, new IBaseModel.ModelCallBack<List<ScenicVoice>>() {
            @Override
            public void onSuccess(List<ScenicVoice> data) {
                view.onGetScenicVoice(true, data, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetScenicVoice(false, null, errorMsg);
            }
        }));
    }

    @Override
    public void getScenicRoutes(String scenicId) {
        // The route list goes to onGetScenicRoutes. A failure passes a null list with the error
        // text.
        addDisposable(model.getScenicRoutes(scenicId, new IBaseModel.ModelCallBack<List<RoutesInfo>>() {
            @Override
            public void onSuccess(List<RoutesInfo> data) {
                view.onGetScenicRoutes(true, data, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetScenicRoutes(false, null, errorMsg);
            }
        }));
    }
}
