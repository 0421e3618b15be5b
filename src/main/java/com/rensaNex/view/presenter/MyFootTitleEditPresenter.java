/*
 * Backs the footprint title screen: through MyFootTitleEditModel it can compress and upload an
 * image, then create a footprint from a title, image URL and state. Each request's Disposable goes
 * into one CompositeDisposable that release() disposes. No step calls the next, so the caller must
 * pass the uploaded URL to createFoot itself.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.view.contract.IActivityMyFootTitleEditContract;
import com.rensaNex.view.model.MyFootTitleEditModel;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Describe: 我的足迹标题编辑页Presenter
 */
public class MyFootTitleEditPresenter implements IActivityMyFootTitleEditContract.Presenter {

    /**
     * Shared by the three request kinds; release() clears it, but it stays open for later
     * requests.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private Context context;
    private IActivityMyFootTitleEditContract.View view;
    private MyFootTitleEditModel model;

    public MyFootTitleEditPresenter(Context context, IActivityMyFootTitleEditContract.View view) {
        this.context = context;
        this.view = view;
        model = new MyFootTitleEditModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Skips null, so CompositeDisposable.add, which rejects null, is never handed one.
        if (disposable == null) return;
        disposables.add(disposable);
    }

    @Override
    public void release() {
        disposables.clear();
    }

    /**
     * Success reports the destImageName argument and ignores the model's string; failure reports
     * false and an empty name, with no error text.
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
     * Upload results come back as (success, BaseValue, message), with null and the error text on
     * failure.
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
     * The order here is (success, message, result), the reverse of uploadImage above. tripTitle,
     * imageUrl and state are forwarded unchanged.
     */
    @Override
    public void createFoot(String tripTitle, String imageUrl, int state) {
        addDisposable(
                model.createFoot(tripTitle, imageUrl, state, new IBaseModel.ModelCallBack<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue baseValue) {
                        view.onCreateFoot(true, "", baseValue);
                    }

                    @Override
                    public void onFail(String error) {
                        view.onCreateFoot(false, error, null);
                    }
                })
        );
    }
}
