/*
 * The model builds a LinkedHashMap from each group's DataBean to that group's entries, and the
 * view gets it with a success flag and a message. Insertion order is kept, so the groups come out
 * in the order the model added them.
 */
package com.rensaNex.view.contract;

import com.rensaNex.network.entity.MyConsultResult;
import com.rensanex.framework.mvp.IBaseContract;
import com.rensanex.framework.mvp.IBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Contract for the consultation directory: its groups, each with its entries.
 */
public interface IActivityMineConsultContract
{
    interface Model extends IBaseModel
    {
        /**
         * Groups and entries share the DataBean type, so using it as a map key relies on its
         * equals and hashCode.
         */
        Disposable getConsultList(ModelCallBack<LinkedHashMap<MyConsultResult.DataBean, List<MyConsultResult.DataBean>>> backCall);
    }

    interface View
    {
        void onGetConsultList(boolean success, String msg, LinkedHashMap<MyConsultResult.DataBean, List<MyConsultResult.DataBean>> data);
    }

    interface Presenter extends IBaseContract.Presenter
    {
        void getConsultList();
    }
}
