/*
 * Declares editing of an existing footprint: image compression and upload, loading the footprint,
 * saving it through an update body, and a trip operation. Each Model call returns an RxJava
 * Disposable and answers through a typed ModelCallBack; the Presenter mirrors them without
 * callbacks.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.FootDetailsInfo;
import com.rensaNex.network.entity.UpdateTripFootRequestBody;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

public interface IActivityMyFootEditContract
{
    /**
     * Model 层
     */
    interface Model extends IBaseModel
    {
        /**
         * The compression result is a String path, the same type uploadImage takes.
         */
        Disposable compressImage(String sourcePath, String destPath, final ModelCallBack<String> callBack);

        Disposable uploadImage(String path, final ModelCallBack<BaseValue> callBack);

        Disposable getFootDetails(String traceId, final ModelCallBack<FootDetailsInfo> callBack);

        Disposable updateTripFoot(final UpdateTripFootRequestBody body, ModelCallBack<BaseValue> callBack);

        Disposable tripOperator(final String operate, String tripId, ModelCallBack<BaseValue> callBack);
    }

    /**
     * View 层
     */
    interface View
    {
        /**
         * Carries no message, only the flag and the resulting path.
         */
        void onCompressImage(boolean success, String path);

        void onUploadImage(boolean success, BaseValue uploadImage, String msg);

        void onGetFootDetails(boolean success, FootDetailsInfo result, String msg);

        void onUpdateTripFoot(boolean success, BaseValue result, String msg);

        void onTripOperator(boolean success, BaseValue result, String msg);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        void compressImage(String sourcePath, String destPath);

        void uploadImage(String path);

        /**
         * Named tripId here and traceId on the Model call; both are Strings.
         */
        void getFootDetails(String tripId);

        void updateTripFoot(final UpdateTripFootRequestBody body);

        void tripOperator(String operate, String tripId);
    }
}
