/*
 * Covers two requests that the presenter forwards to the model: the category list, then one
 * category's music by id and page. Each model call returns a Disposable, and each result reaches
 * its own view callback with a success flag and a message.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.MusicCategoryResult;
import com.rensaNex.network.entity.MusicListResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Contract for the listen tab: the music categories and one category's paged music.
 */
public interface IFragmentListenContract
{
    interface Model extends IBaseModel
    {
        Disposable getMusicCategory(ModelCallBack<List<MusicCategoryResult.DataBean>> callBack);

        /**
         * The page is an int but the page size is passed as a String.
         */
        Disposable getMusicList(String cateId, int page, String pageSize, ModelCallBack<List<MusicListResult.DataBean>> callBack);
    }

    interface View
    {
        void onGetMusicCategory(boolean success, String msg, List<MusicCategoryResult.DataBean> data);

        void onGetMusicList(boolean success, String msg, List<MusicListResult.DataBean> data);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getMusicCategory();

        void getMusicList(String cateId, int page, String pageSize);
    }
}
