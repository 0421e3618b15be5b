/*
 * Drives a footprint detail screen that, beyond the reads and likes, can update a trip footprint,
 * run a trip operation and delete the footprint. Network actions go through
 * FootPublishDetailsModel and return a success flag with either the result or the error message.
 * Map points and the route line are built locally from footprint records on a new thread and
 * delivered on the main thread. All subscriptions share one CompositeDisposable, and release()
 * clears it and recycles the marker icon loaded in the constructor.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.rensaNex.R;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.CommentUserInfo;
import com.rensaNex.network.entity.FootDetailsInfo;
import com.rensaNex.network.entity.FootRecord;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.UpdateTripFootRequestBody;
import com.rensaNex.view.contract.IActivityFootPublishDetailsContract;
import com.rensaNex.view.model.FootPublishDetailsModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FootPublishDetailsPresenter implements IActivityFootPublishDetailsContract.Presenter {

    private Context context;
    private IActivityFootPublishDetailsContract.View view;
    private FootPublishDetailsModel model;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Marker icon shared by all markers from getMapPoints, loaded once in the constructor and
     * recycled in release().
     */
    private BitmapDescriptor bitmap;

    public FootPublishDetailsPresenter(Context context, IActivityFootPublishDetailsContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new FootPublishDetailsModel(context);
        this.bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_location);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null disposables are skipped because the composite does not accept them.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        // Requests are disposed first, then the shared icon is recycled. Build no markers after
        // this call, since they would point at the recycled descriptor.
        disposables.clear();
        bitmap.recycle();
    }

    @Override
    public void getFootDetails(String id) {
        addDisposable(model.getFootDetails(id, new IBaseModel.ModelCallBack<FootDetailsInfo>() {
            @Override
            public void onSuccess(FootDetailsInfo footDetailsInfo) {
                // These callbacks take flag, data, message. Failure sends null data and the error
                // text last.
                view.onGetFootDetails(true, footDetailsInfo, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetFootDetails(false, null, errorMsg);
            }
        }));
    }

    @Override
    public void getUserInfo(String id) {
        addDisposable(model.getUserInfo(id, new IBaseModel.ModelCallBack<List<CommentUserInfo>>() {
            @Override
            public void onSuccess(List<CommentUserInfo> commentUserInfoList) {
                view.onGetUserInfo(true, commentUserInfoList, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetUserInfo(false, null, errorMsg);
            }
        }));
    }

    @Override
    public void getMapPoints(List<FootRecord> footRecordList) {
        Consumer<List<MarkerOptions>> consumer_location = new Consumer<List<MarkerOptions>>() {
            @Override
            public void accept(List<MarkerOptions> overlayOptionList) {
                // Runs on the main thread and gives the view a copy of the marker list the
                // pipeline filled.
                view.onGetMapPoints(true, new ArrayList<>(overlayOptionList));
            }
        };
        Consumer<Throwable> onError_location = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any exception in the pipeline arrives here as a failure with a null list. For
                // example, get(1) throws on a position list shorter than two.
                view.onGetMapPoints(false, null);
            }
        };
        // A new list per call, filled inside the first flatMap and emitted whole once toList
        // completes.
        List<MarkerOptions> optionList = new ArrayList<>();
        // Observable.just emits synchronously, so records, and therefore markers, keep their input
        // order. subscribeOn puts the work on a new thread, and observeOn delivers the result on
        // the main thread.
        addDisposable(Observable.fromIterable(footRecordList).flatMap(new Function<FootRecord, ObservableSource<FootRecord>>() {
            @Override
            public ObservableSource<FootRecord> apply(FootRecord record) {
                // position holds longitude first, then latitude
                List<Double> positionList = record.getPosition();
                Double lat = positionList.get(1);
                Double lng = positionList.get(0);
                // A position of [116.40, 39.90] becomes LatLng(39.90, 116.40): latitude 39.90,
                // longitude 116.40.
                LatLng latLng = new LatLng(lat, lng);
                // Every marker reuses the one icon descriptor from the constructor.
                MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmap);
                optionList.add(options);
                return Observable.just(record);
            }
        }).toList().toObservable().flatMap(new Function<List<FootRecord>, ObservableSource<List<MarkerOptions>>>() {
            @Override
            public ObservableSource<List<MarkerOptions>> apply(List<FootRecord> footRecordList) {
                // Reached only after toList has collected every record, so optionList is complete.
                // An empty input still gives a successful, empty list.
                return Observable.just(optionList);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer_location, onError_location));
    }

    @Override
    public void getMapLine(List<FootRecord> footRecordList) {
        Consumer<List<LatLng>> consumer_location = new Consumer<List<LatLng>>() {
            @Override
            public void accept(List<LatLng> latLngList) {
                // The view receives the pipeline's own list here, with no copy as in getMapPoints.
                view.onGetMapLine(true, latLngList);
            }
        };
        Consumer<Throwable> onError_location = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failed conversion, such as a too-short position list, reports failure with a
                // null line.
                view.onGetMapLine(false, null);
            }
        };

        // Appended in input order, so the route line follows the order of footRecordList.
        List<LatLng> latLngList = new ArrayList<>();
        addDisposable(Observable.fromIterable(footRecordList).flatMap(new Function<FootRecord, ObservableSource<FootRecord>>() {
            @Override
            public ObservableSource<FootRecord> apply(FootRecord record) {
                // position holds longitude first, then latitude
                List<Double> positionList = record.getPosition();
                Double lat = positionList.get(1);
                Double lng = positionList.get(0);
                // Reorders the stored longitude-first pair into LatLng's latitude-then-longitude
                // form.
                LatLng latLng = new LatLng(lat, lng);
                latLngList.add(latLng);
                return Observable.just(record);
            }
        }).toList().toObservable().flatMap(new Function<List<FootRecord>, ObservableSource<List<LatLng>>>() {
            @Override
            public ObservableSource<List<LatLng>> apply(List<FootRecord> footRecordList) {
                // Emitted after toList has seen every record. An empty input yields a successful,
                // empty line.
                return Observable.just(latLngList);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer_location, onError_location));
    }

    @Override
    public void updateTripFoot(UpdateTripFootRequestBody requestBody) {
        // The request body is passed to the model unchanged, and the server's BaseValue goes back
        // to the view on success.
        addDisposable(model.updateTripFoot(requestBody, new IBaseModel.ModelCallBack<BaseValue>() {
            @Override
            public void onSuccess(BaseValue value) {
                view.onUpdateTripFoot(true, value, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onUpdateTripFoot(false, null, errorMsg);
            }
        }));
    }

    @Override
    public void tripOperator(String operate, String tripId) {
        // operate and tripId are forwarded as plain strings. The presenter does not restrict which
        // operations may be sent.
        addDisposable(model.tripOperator(operate, tripId, new IBaseModel.ModelCallBack<BaseValue>() {
            @Override
            public void onSuccess(BaseValue baseValue) {
                view.onTripOperator(true, baseValue, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onTripOperator(false, null, errorMsg);
            }
        }));
    }

    @Override
    public void checkLikeStatus(String userId, String id) {
        addDisposable(model.checkLikeStatus(userId, id, new IBaseModel.ModelCallBack<LikeResult>() {
            @Override
            public void onSuccess(LikeResult likeResult) {
                // The like callbacks take flag, message, data, the reverse of the trip callbacks
                // above.
                view.onCheckLikeStatus(true, "", likeResult);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onCheckLikeStatus(false, errorMsg, null);
            }
        }));
    }

    @Override
    public void updateLikeCounts(int likeCount, String id) {
        // likeCount is forwarded as supplied, so the caller computes the new count.
        addDisposable(model.updateLikeCounts(likeCount, id, new IBaseModel.ModelCallBack<String>() {
            @Override
            public void onSuccess(String responseResultString) {
                view.onUpdateLikeCounts(true, "", responseResultString);
            }

            @Override
            public void onFail(String errorMsg) {
                // Failure sends an empty string as the result rather than null.
                view.onUpdateLikeCounts(false, errorMsg, "");
            }
        }));
    }

    @Override
    public void createLike(String userId, String id) {
        addDisposable(model.createLike(userId, id, new IBaseModel.ModelCallBack<BaseValue>() {
            @Override
            public void onSuccess(BaseValue responseResult) {
                view.onCreateLike(true, "", responseResult);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onCreateLike(false, errorMsg, null);
            }
        }));
    }

    @Override
    public void getCommentList(String id) {
        addDisposable(model.getCommentList(id, new IBaseModel.ModelCallBack<List<CommentInfo>>() {
            @Override
            public void onSuccess(List<CommentInfo> commentInfoList) {
                view.onGetCommentList(true, commentInfoList, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetCommentList(false, null, errorMsg);
            }
        }));
    }

    @Override
    public void deleteTripFoot(String id) {
        // The delete result reaches the view as flag, message, data. That is the opposite order to
        // updateTripFoot and tripOperator, which put the data before the message.
        addDisposable(model.deleteTripFoot(id, new IBaseModel.ModelCallBack<BaseValue>() {
            @Override
            public void onSuccess(BaseValue baseValue) {
                view.onDeleteTripFoot(true, "", baseValue);
            }

            @Override
            public void onFail(String errorMsg) {
                // Failure sends the error text with a null BaseValue.
                view.onDeleteTripFoot(false, errorMsg, null);
            }
        }));
    }
}
