package com.rensaNex.view.contract;

import com.rensaNex.network.entity.BaseValue;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

/**
 * Contract for the footprint title page: compress, upload and create.
 */
public interface IActivityMyFootTitleEditContract
{
    /**
     * Model 层
     */
    interface Model extends IBaseModel
    {
        Disposable compressImage(String key, String path, final ModelCallBack<String> callBack);

        Disposable uploadImage(String path, final ModelCallBack<BaseValue> callBack);

        /**
         * trip_id is an int, while the other footprint calls pass ids as Strings.
         */
        Disposable createFoot(String title, String description, int trip_id, final ModelCallBack<BaseValue> callBack);
    }

    /**
     * View 层
     */
    interface View
    {
        void onCompressImage(boolean success, String path);

        void onUploadImage(boolean success, BaseValue uploadImage, String msg);

        /**
         * msg comes before the result, unlike onUploadImage.
         */
        void onCreateFoot(boolean success, String msg, BaseValue result);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        void compressImage(String key, String path);

        void uploadImage(String path);

        void createFoot(String title, String description, int trip_id);
    }
}
