/*
 * Serves the footprint edit screen through MyFootEditModel: compressing an image, uploading it,
 * saving an edited trip footprint, running a trip operation, and loading a footprint's details.
 * Each method only starts one model request, tracks its Disposable in one CompositeDisposable, and
 * maps the callback to the view. Nothing here chains the steps: a compressed file is uploaded only
 * if the caller then calls uploadImage. Except for compressImage, every result reaches the view as
 * (success, value, message), with null and the error text on failure.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.FootDetailsInfo;
import com.rensaNex.network.entity.UpdateTripFootRequestBody;
import com.rensaNex.view.contract.IActivityMyFootEditContract;
import com.rensaNex.view.model.MyFootEditModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Describe: 我的足迹编辑页Presenter
 */
public class MyFootEditPresenter implements IActivityMyFootEditContract.Presenter {

    /**
     * Holds all five request kinds; clear() in release() disposes them and keeps the container
     * usable.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    private IActivityMyFootEditContract.View view;
    private MyFootEditModel model;

    public MyFootEditPresenter(Context context, IActivityMyFootEditContract.View view) {
        this.context = context;
        this.view = view;
        model = new MyFootEditModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null Disposables are skipped because CompositeDisposable.add rejects null.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        disposables.clear();
    }

    /**
     * The view receives the destImageName argument, not the string the model passes to onSuccess;
     * on failure it gets false and an empty name, with no error text. Example: a successful
     * compressImage(path, "a.jpg") reaches the view as onCompressImage(true, "a.jpg").
     */
    @Override
    public void compressImage(String imagePath, String destImageName) {
        addDisposable(
                model.compressImage(imagePath, destImageName, new IBaseModel.ModelCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        view.onCompressImage(true, destImageName);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onCompressImage(false, "");
                    }
                })
        );
    }

    /**
     * filePath goes to the model unchanged; the upload outcome is a BaseValue handed to the view
     * as received.
     */
    @Override
    public void uploadImage(String filePath) {
        addDisposable(
                model.uploadImage(filePath, new IBaseModel.ModelCallBack<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue baseValue) {
                        view.onUploadImage(true, baseValue, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onUploadImage(false, null, error);
                    }
                })
        );
    }

    /**
     * The request body is built by the caller and passed on whole; nothing here fills in or checks
     * its fields.
     */
    @Override
    public void updateTripFoot(UpdateTripFootRequestBody requestBody) {
        addDisposable(
                model.updateTripFoot(requestBody, new IBaseModel.ModelCallBack<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue baseValue) {
                        view.onUpdateTripFoot(true, baseValue, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onUpdateTripFoot(false, null, error);
                    }
                })
        );
    }

    /**
     * operate and tripId go to the model unchanged; this presenter does no checking on them.
     */
    @Override
    public void tripOperator(String operate, String tripId) {
        addDisposable(
                model.tripOperator(operate, tripId, new IBaseModel.ModelCallBack<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue baseValue) {
                        view.onTripOperator(true, baseValue, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onTripOperator(false, null, error);
                    }
                })
        );
    }

    /**
     * Loads a footprint by id; the details arrive as FootDetailsInfo, or as null with the error
     * text on failure.
     */
    @Override
    public void getFootDetails(String footId) {
        addDisposable(
                model.getFootDetails(footId, new IBaseModel.ModelCallBack<FootDetailsInfo>() {
                    @Override
                    public void onSuccess(FootDetailsInfo footDetailsInfo) {
                        view.onGetFootDetails(true, footDetailsInfo, "");
                    }

                    @Override
                    public void onFail(String error) {
                        view.onGetFootDetails(false, null, error);
                    }
                })
        );
    }
}
