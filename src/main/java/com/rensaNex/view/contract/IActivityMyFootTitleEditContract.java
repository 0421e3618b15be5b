/*
 * Declares creation of a new footprint: compressing and uploading an image, and creating the
 * footprint from a title, an image URL and an int state. The Model calls return RxJava Disposables
 * and answer through typed ModelCallBacks.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.BaseValue;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

public interface IActivityMyFootTitleEditContract
{
    /**
     * Model 层
     */
    interface Model extends IBaseModel
    {
        Disposable compressImage(String sourcePath, String destPath, final ModelCallBack<String> callBack);

        Disposable uploadImage(String path, final ModelCallBack<BaseValue> callBack);

        /**
         * state is an int passed as given; this contract does not fix its values.
         */
        Disposable createFoot(String title, String imageUrl, int state, final ModelCallBack<BaseValue> callBack);
    }

    /**
     * View 层
     */
    interface View
    {
        void onCompressImage(boolean success, String path);

        void onUploadImage(boolean success, BaseValue uploadImage, String msg);

        /**
         * The message comes before the result here, unlike onUploadImage.
         */
        void onCreateFoot(boolean success, String msg, BaseValue result);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        void compressImage(String sourcePath, String destPath);

        void uploadImage(String path);

        void createFoot(String title, String imageUrl, int state);
    }
}
