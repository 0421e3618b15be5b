/*
 * Supports making a new trip foot entry in three steps: compressing a chosen image, uploading a
 * file, and creating the record from a title and image url. The three methods are separate calls
 * with no link between them, so the caller has to pass the compressed path to uploadImage and the
 * uploaded url to createFoot. Each method returns a Disposable and delivers its callback on the
 * Android main thread.
 */
package com.rensaNex.view.model;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CreateTripFootContent;
import com.rensaNex.network.entity.CreateTripFootRequestBody;
import com.rensaNex.utils.RetrofitUtils;
import com.rensaNex.view.contract.IActivityMyFootTitleEditContract;
import com.rensanex.framework.image.ImageUtils;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.SharedCacheUtils;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MultipartBody;

public class MyFootTitleEditModel implements IActivityMyFootTitleEditContract.Model {
    private Context context;

    public MyFootTitleEditModel(Context context) {
        this.context = context;
    }


    @Override
    public Disposable compressImage(String path, String outPutPath, IBaseModel.ModelCallBack<String> callBack) {
        // The emitted string is taken as the output file path. Success is reported only if a file
        // exists there; otherwise onFail gets an empty message.
        Consumer<String> onNext = str -> {
            File file = new File(str);
            if(file.exists()){
                callBack.onSuccess(str);
            } else {
                callBack.onFail("");
            }
        };
        // Errors are also reported with an empty message, so a caller cannot tell a compression
        // error from a missing output file.
        Consumer<Throwable> onError = throwable -> callBack.onFail("");
        Observable<String> observable = ImageUtils.compressImage(path, outPutPath, context);
        // A null observable leaves nothing to subscribe to, so the failure is reported at once.
        // Disposables.empty() is returned so the caller still gets a non-null Disposable it can
        // dispose.
        if(observable == null){
            callBack.onFail("");
            return Disposables.empty();
        }
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    @Override
    public Disposable uploadImage(String path, IBaseModel.ModelCallBack<BaseValue> callBack) {

        // The file at path becomes a multipart body whose part name is "file".
        MultipartBody body = RetrofitUtils.createMultipartBody(path, "file");
        Consumer<BaseValue> onNext = callBack::onSuccess;
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // onSuccess receives the server's BaseValue unchanged, and any error in the chain goes to
        // onFail with its message.
        return Network.checkNetwork(context, Network.getApis().uploadFile(body))
                .compose(Network.nullCheck())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);

    }

    @Override
    public Disposable createFoot(String title, String url, int status, IBaseModel.ModelCallBack<BaseValue> callBack) {
        CreateTripFootRequestBody body = new CreateTripFootRequestBody();
        body.setToken(SharedCacheUtils.getInstance(context).getToken());
        CreateTripFootContent content = new CreateTripFootContent();
        content.setTitle(title);
        content.setImage(url);
        content.setRemark("0");
        content.setState(status);
        content.setIs_show(0);
        content.setUser_id(UserSharedCacheUtils.getInstance(context).getUserId());
        body.setData(content);

        // Only the tripOperate response reaches onSuccess. If tripAdd fails, tripOperate is never
        // called and onFail gets the tripAdd error.
        Consumer<BaseValue> onNext = callBack::onSuccess;
        Consumer<Throwable> onError = throwable -> callBack.onFail(throwable.getMessage());
        // Only title, url and the cached user id vary here. The remaining arguments are fixed
        // values. The new record then takes the chosen status.
        return Network.checkNetwork(context, Network.getApis().tripAdd("YOUR_APP_KEY", null, null, null, url, title, UserSharedCacheUtils.getInstance(context).getUserId(), null, "0"))
                .compose(Network.nullCheck())
                .flatMap(added -> Network.getApis().tripOperate("YOUR_APP_KEY", added.getId(), UserSharedCacheUtils.getInstance(context).getUserId(), status + ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);

    }
}
