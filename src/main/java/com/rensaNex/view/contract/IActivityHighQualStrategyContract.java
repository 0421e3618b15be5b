/*
 * getLevelFirst takes no arguments and runs from presenter to model. The model's result reaches
 * the view as a success flag, a message and the list of HighQualityStrategtResult groups. The
 * returned Disposable lets the caller cancel the request.
 */
package com.rensaNex.view.contract;

import com.rensaNex.view.entity.HighQualityStrategtResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Contract for the quality guides grouped by their category.
 */
public interface IActivityHighQualStrategyContract
{
    interface Model extends IBaseModel
    {
        Disposable getLevelFirst(ModelCallBack<List<HighQualityStrategtResult>> callBack);
    }

    interface View
    {
        void onGetLevelFirst(boolean success, String msg, List<HighQualityStrategtResult> data);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getLevelFirst();
    }
}
