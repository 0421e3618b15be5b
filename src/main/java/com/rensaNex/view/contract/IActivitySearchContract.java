/*
 * Splits the scenic keyword search into three roles: the presenter takes the keyword and page, the
 * model runs the request and returns a Disposable so it can be cancelled, and the view gets the
 * list or an error.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.ScenicAreaSearchResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Contract for the scenic keyword search.
 */
public interface IActivitySearchContract
{
    interface Model extends IBaseModel
    {
        Disposable getScenicSearchList(String keyword, int current_page, int page_size, ModelCallBack<List<ScenicAreaSearchResult.DataBean>> backCall);
    }

    interface View
    {
        void onGetScenicSearchList(boolean success, List<ScenicAreaSearchResult.DataBean> data, String errMsg);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getScenicSearchList(String keyword, int current_page, int page_size);
    }
}
