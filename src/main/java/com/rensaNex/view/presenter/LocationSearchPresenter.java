/*
 * Holds the location-search screen's subscriptions in one CompositeDisposable and clears them on
 * release.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.view.contract.IActivityLocationSearchContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LocationSearchPresenter implements IActivityLocationSearchContract.Presenter {

    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only tracks the screen's subscriptions; it makes no requests.
     */
    public LocationSearchPresenter(Context context, IActivityLocationSearchContract.View view) {
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // The constructor keeps neither context nor view, so this container is the class's only
        // state. A null argument is ignored.
        if (disposable == null) return;
        this.disposables.add(disposable);
    }

    @Override
    public void release() {
        disposables.clear();
    }
}
