/*
 * Follows the same shape as the listen contract, but for VR: categories first, then one category's
 * items by id and page. The model returns a Disposable for each request and reports through a
 * callback, and the view receives each result with a success flag and a message.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.VRCategoryResult;
import com.rensaNex.network.entity.VRListResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Contract for the VR tab: the VR categories and one category's paged panoramas.
 */
public interface IFragmentVrContract
{
    interface Model extends IBaseModel
    {
        Disposable getVRCategory(ModelCallBack<List<VRCategoryResult.DataBean>> callBack);

        /**
         * The page is an int and the page size a String.
         */
        Disposable getVRList(String categoryId, int page, String pageSize, ModelCallBack<List<VRListResult.DataBean>> callBack);
    }

    interface View
    {
        void onGetVRCategory(boolean success, String msg, List<VRCategoryResult.DataBean> data);

        void onGetVRList(boolean success, String msg, List<VRListResult.DataBean> data);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getVRCategory();

        void getVRList(String categoryId, int page, String pageSize);
    }
}
