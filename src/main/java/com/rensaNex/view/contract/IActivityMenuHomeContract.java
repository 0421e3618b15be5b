/*
 * The presenter passes the keyword and paging values to the model, which answers with one page of
 * ScenicAreaInfo. The view then gets a success flag, the list and a message.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.ScenicAreaInfo;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Contract for a menu category's site list.
 */
public interface IActivityMenuHomeContract
{
    interface Model extends IBaseModel
    {
        /**
         * The page number is an int, while the page size is passed as a String.
         */
        Disposable getScenicAreaList(String keyword, int pageCurrent, String pageSize, ModelCallBack<List<ScenicAreaInfo>> callBack);
    }

    interface View
    {
        void onGetScenicAreaList(boolean isSuccess, List<ScenicAreaInfo> list, String message);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getScenicAreaList(String keyword, int pageCurrent, String pageSize);
    }
}
