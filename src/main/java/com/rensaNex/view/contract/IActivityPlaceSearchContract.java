package com.rensaNex.view.contract;

import com.rensanex.framework.mvp.IBaseContract;

/**
 * Contract for the place search screen; the search runs through the map SDK, so no request goes
 * through the presenter.
 */
public interface IActivityPlaceSearchContract
{
    interface View
    {
    }

    interface Presenter extends IBaseContract.Presenter
    {
    }
}
