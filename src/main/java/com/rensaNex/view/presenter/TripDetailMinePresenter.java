/*
 * Drives the trip detail screen through TripDetailMineModel: loading a trip's details and deleting
 * it by id. Both requests are tracked in one CompositeDisposable that release() clears. The two
 * view callbacks use different argument orders.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.TripDetailsInfo;
import com.rensaNex.view.contract.ITripDetailMineContract;
import com.rensaNex.view.model.TripDetailMineModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Describe: 我的行程详情Presenter
 */
public class TripDetailMinePresenter implements ITripDetailMineContract.Presenter {

    /**
     * Tracks both requests; clearing keeps the container usable if the screen loads again after
     * release().
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    private ITripDetailMineContract.View view;
    private TripDetailMineModel model;

    public TripDetailMinePresenter(Context context, ITripDetailMineContract.View view) {
        this.context = context;
        this.view = view;
        model = new TripDetailMineModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null is skipped because CompositeDisposable.add rejects it.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    /**
     * Details arrive as (success, TripDetailsInfo, message), with null and the error text on
     * failure.
     */
    @Override
    public void getTripDetails(String tripId) {
        addDisposable(
                model.getTripDetails(tripId, new IBaseModel.ModelCallBack<TripDetailsInfo>() {
                    @Override
                    public void onSuccess(TripDetailsInfo tripDetailsInfo) {
                        view.onGetTripDetails(true, tripDetailsInfo, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetTripDetails(false, null, error);

                    }
                })
        );
    }

    /**
     * The order flips here to (success, message, BaseValue); the delete takes the same tripId form
     * that the load uses.
     */
    @Override
    public void deleteTripFoot(String tripId) {
        addDisposable(
                model.deleteTripFoot(tripId, new IBaseModel.ModelCallBack<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue baseValue) {
                        view.onDeleteTripFoot(true, "", baseValue);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onDeleteTripFoot(false, error, null);
                    }
                })
        );
    }

    @Override
    public void release() {
        // Disposes both kinds of request at once, so a pending delete is disposed along with any
        // pending load.
        disposables.clear();
    }
}
