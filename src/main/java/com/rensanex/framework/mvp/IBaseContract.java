/*
 * Declares the presenter contract: collect Disposables, then release them.
 */
package com.rensanex.framework.mvp;

import io.reactivex.disposables.Disposable;

public interface IBaseContract {

    interface Presenter {
        void addDisposable(Disposable disposable);

        void release();
    }
}
