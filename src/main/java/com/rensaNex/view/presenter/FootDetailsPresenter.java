/*
 * Drives a footprint detail screen in two ways: network requests through FootDetailsModel, and
 * local conversion of footprint records into Baidu map data. The request methods cover details,
 * comments, user info, like status, like creation, and like and share counts. Each forwards to the
 * model and returns a success flag with either the data or the error message. getMapPoints and
 * getMapLine build RxJava pipelines that turn each record's position into a LatLng on a new thread
 * and deliver the finished list on the main thread. All subscriptions go into one
 * CompositeDisposable, and release() clears it and recycles the marker icon.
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
import com.rensaNex.view.contract.IActivityFootDetailsContract;
import com.rensaNex.view.model.FootDetailsModel;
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

public class FootDetailsPresenter implements IActivityFootDetailsContract.Presenter {

    private Context context;
    private IActivityFootDetailsContract.View view;
    private FootDetailsModel model;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Marker icon shared by every MarkerOptions that getMapPoints builds. It is loaded once per
     * presenter and recycled in release().
     */
    private BitmapDescriptor bitmap;

    public FootDetailsPresenter(Context context, IActivityFootDetailsContract.View view) {
        this.context = context;
        this.view = view;
        this.model = new FootDetailsModel(context);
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
        // Requests are disposed before the icon is recycled. Every marker built here refers to
        // this one descriptor, so release() belongs at the end of the presenter's use, once no
        // more markers will be built.
        disposables.clear();
        bitmap.recycle();
    }

    @Override
    public void getFootDetails(String id) {
        addDisposable(model.getFootDetails(id, new IBaseModel.ModelCallBack<FootDetailsInfo>() {
            @Override
            public void onSuccess(FootDetailsInfo footDetailsInfo) {
                // The detail, comment and user-info callbacks put the data before the message,
                // while the like and share callbacks put it after. Keep each view method's order
                // when editing.
                view.onGetFootDetails(true, footDetailsInfo, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetFootDetails(false, null, errorMsg);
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
                // The consumer runs on the main thread and hands the view a copy, not the list the
                // pipeline filled.
                view.onGetMapPoints(true, new ArrayList<>(overlayOptionList));
            }
        };
        Consumer<Throwable> onError_location = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Any exception in the pipeline ends here as a failure with no markers. For
                // example, a position list with fewer than two entries makes get(1) throw.
                view.onGetMapPoints(false, null);
            }
        };
        // Filled as a side effect in the first flatMap and emitted whole once toList completes. A
        // fresh list per call keeps separate calls from mixing.
        List<MarkerOptions> optionList = new ArrayList<>();
        // Observable.just emits synchronously, so records are processed in input order and the
        // markers keep that order. subscribeOn runs the conversion on a new thread, and observeOn
        // moves the result to the main thread before either consumer runs.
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
                // Every marker reuses the single icon descriptor built in the constructor.
                MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmap);
                optionList.add(options);
                return Observable.just(record);
            }
        }).toList().toObservable().flatMap(new Function<List<FootRecord>, ObservableSource<List<MarkerOptions>>>() {
            @Override
            public ObservableSource<List<MarkerOptions>> apply(List<FootRecord> footRecordList) {
                // toList completes only after every record has been handled, so optionList is full
                // when it is emitted here. The collected records themselves are dropped. An empty
                // input still reaches this point and produces a successful, empty marker list.
                return Observable.just(optionList);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer_location, onError_location));
    }

    @Override
    public void getMapLine(List<FootRecord> footRecordList) {
        Consumer<List<LatLng>> consumer_location = new Consumer<List<LatLng>>() {
            @Override
            public void accept(List<LatLng> latLngList) {
                // Unlike getMapPoints, this passes the pipeline's own list to the view without
                // copying it.
                view.onGetMapLine(true, latLngList);
            }
        };
        Consumer<Throwable> onError_location = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A bad position, such as one with fewer than two values, ends the pipeline here
                // with failure and a null line.
                view.onGetMapLine(false, null);
            }
        };

        // Points are appended in input order, so the drawn line follows the order of
        // footRecordList.
        List<LatLng> latLngList = new ArrayList<>();
        addDisposable(Observable.fromIterable(footRecordList).flatMap(new Function<FootRecord, ObservableSource<FootRecord>>() {
            @Override
            public ObservableSource<FootRecord> apply(FootRecord record) {
                // position holds longitude first, then latitude
                List<Double> positionList = record.getPosition();
                Double lat = positionList.get(1);
                Double lng = positionList.get(0);
                // Swaps the stored order into LatLng's latitude-then-longitude order, the same
                // conversion getMapPoints uses.
                LatLng latLng = new LatLng(lat, lng);
                latLngList.add(latLng);
                return Observable.just(record);
            }
        }).toList().toObservable().flatMap(new Function<List<FootRecord>, ObservableSource<List<LatLng>>>() {
            @Override
            public ObservableSource<List<LatLng>> apply(List<FootRecord> footRecordList) {
                // Emitted only after toList has seen every record. An empty input produces a
                // successful, empty line.
                return Observable.just(latLngList);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer_location, onError_location));
    }

    @Override
    public void checkLikeStatus(String userId, String id) {
        addDisposable(model.checkLikeStatus(userId, id, new IBaseModel.ModelCallBack<LikeResult>() {
            @Override
            public void onSuccess(LikeResult likeResult) {
                // The like callbacks take flag, message, data, so failure sends the error text
                // second and a null result.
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
        // likeCount is forwarded as given, so the caller computes the new count.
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
    public void updateShareCounts(String id, String userId) {
        addDisposable(model.updateShareCounts(id, userId, new IBaseModel.ModelCallBack<String>() {
            @Override
            public void onSuccess(String stringBodyBaseValue) {
                // Share updates report flag, message, then the response string. Failure uses an
                // empty string for the string.
                view.onUpdateShareCounts(true, "", stringBodyBaseValue);
            }

            @Override
            public void onFail(String errorMsg) {
                view.onUpdateShareCounts(false, errorMsg, "");
            }
        }));
    }
}
