/*
 * Drives two startup loads for the main screen: version info, which goes to the view, and the site
 * dictionary, which is stored through SiteDictionaryHelper and not passed to the view. Both
 * request handles go into one CompositeDisposable that release clears.
 */
package com.rensaNex.view.presenter;

import android.content.Context;

import com.rensaNex.db.entity.SiteDictionary;
import com.rensaNex.db.helper.SiteDictionaryHelper;
import com.rensaNex.view.contract.IActivityMainContract;
import com.rensaNex.view.model.ActivityMainModel;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.network.CheckVersion;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ActivityMainPresenter implements IActivityMainContract.Presenter {

    private IActivityMainContract.View view;
    private IActivityMainContract.Model model;
    private CompositeDisposable disposables = new CompositeDisposable();

    public ActivityMainPresenter(Context context, IActivityMainContract.View view) {
        this.view = view;
        this.model = new ActivityMainModel(context);
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Null handles are skipped, because CompositeDisposable.add rejects null.
        if (disposable == null) return;
        this.disposables.add(disposable);
    }

    @Override
    public void release() {
        // Cancels both kinds of pending request; the composite stays usable afterwards.
        disposables.clear();
    }

    @Override
    public void getVersionInfo() {
        addDisposable(model.getVersionInfo(new IBaseModel.ModelCallBack<CheckVersion>() {
            @Override
            public void onSuccess(CheckVersion checkVersion) {
                // An empty string stands for no error on success.
                view.onGetVersionInfo(true, checkVersion, "");
            }

            @Override
            public void onFail(String errorMsg) {
                view.onGetVersionInfo(false, null, errorMsg);
            }
        }));
    }

    /**
     * Stores the dictionary on the model's background thread; the view is not told.
     */
    @Override
    public void getSiteDictionary() {
        addDisposable(model.getSiteDictionaryList(new IBaseModel.ModelCallBack<List<SiteDictionary>>() {
            @Override
            public void onSuccess(List<SiteDictionary> list) {
                // Each successful load hands the whole list to insertOrReplace on a fresh helper.
                new SiteDictionaryHelper().insertOrReplace(list);
            }

            // A failure changes nothing: the stored dictionary stays as it was and the view is not
            // called.
            @Override
            public void onFail(String errorMsg) {
            }
        }));
    }
}
