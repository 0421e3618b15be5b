package com.rensaNex.view.contract;

import com.rensaNex.network.entity.MusicDetailResult;
import com.rensaNex.network.entity.MusicRelativeResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Music detail contract.
 */
public interface IActivityMusicDetailContract
{
    /**
     * Model 层
     */
    interface Model extends IBaseModel
    {
        Disposable getMusicDetail(String category, ModelCallBack<MusicDetailResult.DataBean> callBack);

        Disposable getMusicRelative(String categoryId, ModelCallBack<List<MusicRelativeResult.DataBean>> callBack);

        /**
         * The third argument is named action in the Model, and key in the Presenter.
         */
        Disposable updateShareCounts(int id, String category, String action, final ModelCallBack<String> callBack);
    }

    /**
     * View 层
     */
    interface View
    {
        void onGetMusicDetail(boolean success, String msg, MusicDetailResult.DataBean data);

        /**
         * msg comes before data in all three callbacks.
         */
        void onGetRelativeList(boolean success, String msg, List<MusicRelativeResult.DataBean> data);

        void onUpdateShareCounts(boolean success, String msg, String type);
    }

    /**
     * Presenter 层
     */
    interface Presenter extends IBaseContract.Presenter
    {
        void getMusicDetail(String category);

        /**
         * The Presenter names this getRelativeList, while the Model calls it getMusicRelative and
         * names the parameter categoryId.
         */
        void getRelativeList(String category);

        void updateShareCounts(int id, String category, String key);
    }
}
