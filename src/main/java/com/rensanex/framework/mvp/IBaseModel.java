/*
 * A model callback reports either the data on success or an error message.
 */
package com.rensanex.framework.mvp;

public interface IBaseModel {

    interface ModelCallBack<T> {
        void onSuccess(T data);

        void onFail(String errorMsg);
    }
}
