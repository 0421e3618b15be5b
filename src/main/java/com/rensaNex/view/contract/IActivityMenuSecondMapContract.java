/*
 * Three separate requests run from presenter to model to view: a category's sites, a site's voice
 * guides and a site's routes. Each is reported with a success flag, a list and a message. Sites
 * arrive already as Baidu map OverlayOptions, so the view receives map overlay options rather than
 * site records.
 */
package com.rensaNex.view.contract;

import com.baidu.mapapi.map.OverlayOptions;
import com.rensaNex.network.entity.RoutesInfo;
import com.rensaNex.network.entity.ScenicVoice;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Contract for a menu category's sites on the map, with a site's voice guides and routes.
 */
public interface IActivityMenuSecondMapContract
{
    interface Model extends IBaseModel
    {
        /**
         * cateId is sent as the search keyword.
         */
        Disposable getScenicAreaList(String cateId, ModelCallBack<List<OverlayOptions>> modelCallBack);

        /**
         * scenicId picks the site whose voice guides are fetched; getScenicRoutes takes the same
         * id for routes.
         */
        Disposable getScenicVoice(String scenicId, ModelCallBack<List<ScenicVoice>> modelCallBack);

        Disposable getScenicRoutes(String scenicId, ModelCallBack<List<RoutesInfo>> modelCallBack);
    }

    interface View
    {
        void onGetScenicAreaList(boolean success, List<OverlayOptions> list, String msg);

        void onGetScenicVoice(boolean success, List<ScenicVoice> list, String msg);

        void onGetScenicRoutes(boolean success, List<RoutesInfo> list, String msg);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getScenicAreaList(String keyword);

        void getScenicVoice(String scenicId);

        void getScenicRoutes(String scenicId);
    }
}
