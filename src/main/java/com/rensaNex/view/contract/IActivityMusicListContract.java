/*
 * The presenter forwards the keyword, page and page size to the model, which answers with one page
 * of MusicListResult.DataBean. The view gets a success flag, a message and that page.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.MusicListResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Contract for the music list: the paged music the backend gives for a keyword.
 */
public interface IActivityMusicListContract
{
    interface Model extends IBaseModel
    {
        /**
         * page is an int and pageSize a String, the same split as in the menu site list contract.
         */
        Disposable getMusicList(String keyword, int page, String pageSize, ModelCallBack<List<MusicListResult.DataBean>> callBack);
    }

    interface View
    {
        void onGetMusicList(boolean success, String msg, List<MusicListResult.DataBean> data);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getMusicList(String keyword, int page, String pageSize);
    }
}
