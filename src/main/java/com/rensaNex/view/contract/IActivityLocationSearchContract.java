package com.rensaNex.view.contract;

import com.rensanex.framework.mvp.IBaseContract;

/**
 * Contract for the place picker; the search runs through the map SDK, so no request goes through
 * the presenter.
 */
public interface IActivityLocationSearchContract
{
    interface View
    {
    }

    interface Presenter extends IBaseContract.Presenter
    {
    }
}
