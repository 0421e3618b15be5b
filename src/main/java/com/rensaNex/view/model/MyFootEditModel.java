/*
 * Handles trip records for the edit screen. It compresses and uploads an image, saves an edited
 * trip, runs an operation on a trip and loads a trip's details. The network methods go through
 * Network.checkNetwork and Network.nullCheck on an io thread and report to the ModelCallBack on
 * the main thread. compressImage instead runs the Observable returned by ImageUtils.
 * getFootDetails also decodes the JSON held in the detail's content field into a list of
 * FootRecord before handing the detail over.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensaNex.network.Network;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.FootDetailsInfo;
import com.rensaNex.network.entity.FootMarkDetailsResult;
import com.rensaNex.network.entity.FootRecord;
import com.rensaNex.network.entity.UpdateTripFootContent;
import com.rensaNex.network.entity.UpdateTripFootRequestBody;
import com.rensaNex.utils.RetrofitUtils;
import com.rensaNex.view.contract.IActivityMyFootEditContract;
import com.rensanex.framework.image.ImageUtils;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class MyFootEditModel implements IActivityMyFootEditContract.Model {
    private Context context;

    public MyFootEditModel(Context context) {
        this.context = context;
    }


    @Override
    public Disposable compressImage(String sourcePath, String destPath, final IBaseModel.ModelCallBack<String> callBack) {
        Consumer consumer = new Consumer<String>() {
            @Override
            public void accept(String imgPath) {
                // Success is judged by whether the compressed file exists at the emitted path;
                // otherwise onFail gets an empty message.
                File file = new File(imgPath);
                if (file.exists()) {
                    callBack.onSuccess(imgPath);
                } else {
                    callBack.onFail("");
                }
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The error is dropped, and onFail receives an empty string as on every failure
                // path in this method.
                callBack.onFail("");
            }
        };
        Observable<String> observable = ImageUtils.compressImage(sourcePath, destPath, context);
        // When ImageUtils returns null, the failure is reported synchronously and an empty
        // Disposable is returned. Callers can therefore store and dispose the result without a
        // null check.
        if (observable == null) {
            callBack.onFail("");
            return Disposables.empty();
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer,throwable);
    }

    @Override
    public Disposable uploadImage(String imgPath, final IBaseModel.ModelCallBack<BaseValue> callBack) {
        // The image at imgPath is sent as a multipart part named "file".
        MultipartBody multipartBody = RetrofitUtils.createMultipartBody(imgPath, "file");
        Consumer consumer = new Consumer<BaseValue>() {
            @Override
            public void accept(BaseValue value) {
                callBack.onSuccess(value);
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callBack.onFail(throwable.getMessage());
            }
        };
        return Network.checkNetwork(context,Network.getApis().uploadFile(multipartBody))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer,throwable);

    }

    @Override
    public Disposable updateTripFoot(UpdateTripFootRequestBody body, final IBaseModel.ModelCallBack<BaseValue> callBack) {
        // The trip fields come from the nested content, while pkid comes from the outer body.
        UpdateTripFootContent data = body.getData();
        Consumer consumer = new Consumer<BaseValue>() {
            @Override
            public void accept(BaseValue value) {
                callBack.onSuccess(value);
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callBack.onFail(throwable.getMessage());
            }
        };
        // The user id is read from the cached user settings at call time, not from the request
        // body.
        return Network.checkNetwork(context,Network.getApis().tripAdd("YOUR_APP_KEY",
                body.getPkid(), data.getContent(),
                data.getShort_content(), data.getImage(),
                data.getTitle(), UserSharedCacheUtils.getInstance(context).getUserId(),
                null, data.getRemark()))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer,throwable);
    }

    @Override
    public Disposable tripOperator(String operate, String tripId, final IBaseModel.ModelCallBack<BaseValue> callBack) {
        Consumer consumer = new Consumer<BaseValue>() {
            @Override
            public void accept(BaseValue value) {
                callBack.onSuccess(value);
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callBack.onFail(throwable.getMessage());
            }
        };
        // operate is passed through unchanged, along with the trip id and the cached user id.
        return Network.checkNetwork(context,Network.getApis().tripOperate("YOUR_APP_KEY",
                tripId, UserSharedCacheUtils.getInstance(context).getUserId(), operate))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer,throwable);
    }

    @Override
    public Disposable getFootDetails(String footId, final IBaseModel.ModelCallBack<FootDetailsInfo> callBack) {
        Consumer consumer = new Consumer<FootDetailsInfo>() {
            @Override
            public void accept(FootDetailsInfo o) {
                callBack.onSuccess(o);
            }
        };
        Consumer<Throwable> throwable = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                callBack.onFail(throwable.getMessage());
            }
        };

        return Network.checkNetwork(context,Network.getApis()
                .getFootDetails("YOUR_APP_KEY",footId))
                .compose(Network.nullCheck())
                .flatMap(new Function<FootMarkDetailsResult, Observable<FootDetailsInfo>>() {
                    @Override
                    public Observable<FootDetailsInfo> apply(FootMarkDetailsResult result) {
                        // The conversion runs upstream of observeOn, before the switch to the main
                        // thread.
                        return convertFootRecord(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer,throwable);
    }

    private Observable<FootDetailsInfo> convertFootRecord(FootMarkDetailsResult footMarkDetailsResult) {
        FootDetailsInfo data = footMarkDetailsResult.getData();
        Gson gson = new Gson();
        // b_content holds the records as a JSON string. The TypeToken keeps the List<FootRecord>
        // element type, which a plain class argument would lose to erasure.
        List<FootRecord> footRecords = gson.fromJson(data.getB_content(), new TypeToken<List<FootRecord>>() {}.getType());
        // The same FootDetailsInfo object is updated in place and emitted, so the caller gets both
        // the raw content and the parsed records.
        data.setFootRecords(footRecords);
        return Observable.just(data);
    }
}
