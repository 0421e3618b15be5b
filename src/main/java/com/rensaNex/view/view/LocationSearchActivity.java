/*
 * Lets the user type a place name and lists matching points of interest, found through the Baidu
 * map POI search within one fixed city. Every text change starts a new city search, and results
 * come back to onGetPoiResult, which replaces the list only when the search returned no error.
 * Picking a result posts a FootLocationUpdate on RxBus and closes the screen. mPoiSearch is
 * created in initData, given its listener in initAction and destroyed in onDestroy.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.rensaNex.LocationSearchActivityBinding;
import com.rensaNex.R;
import com.rensaNex.view.adapter.LocationSearchResultAdapter;
import com.rensaNex.view.contract.IActivityLocationSearchContract;
import com.rensaNex.view.entity.FootLocationUpdate;
import com.rensaNex.view.presenter.LocationSearchPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.utils.CommonUtils;

public class LocationSearchActivity extends BaseActivity
        implements IActivityLocationSearchContract.View, OnGetPoiSearchResultListener  {

    private LocationSearchActivityBinding binding;
    private LocationSearchPresenter presenter;
    private LocationSearchResultAdapter mResultAdapter;
    /**
     * The city that every search is limited to; nothing here changes it.
     */
    private    String mCity="厦门";

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, LocationSearchActivity.class);
        // If this activity is already in the task, the activities above it are cleared instead of
        // a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private PoiSearch mPoiSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_search);
    }

    @Override
    protected void initView() {
        // The keyboard is opened 200 ms after setup, through a post on the input field, rather
        // than at once.
        binding.etContent.postDelayed(()-> CommonUtils.openSoftKeyboard(binding.etContent),200);
        mResultAdapter = new LocationSearchResultAdapter(this, null);
        binding.rvSearchList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvSearchList.setItemAnimator(new DefaultItemAnimator());
        binding.rvSearchList.setAdapter(mResultAdapter);

    }

    @Override
    protected void initData() {
        // initAction registers the listener on this object and onDestroy destroys it, so both
        // depend on initData having run first.
        mPoiSearch = PoiSearch.newInstance();
        presenter = new LocationSearchPresenter(this, this);
    }

    @Override
    protected void initAction() {
        binding.btnCancel.setOnClickListener(v -> finish());
        mPoiSearch.setOnGetPoiSearchResultListener(this);
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field starts no search, so the previous results stay on screen.
                if (s.length() <= 0) {
                    return;
                }
                // Each keystroke starts a new search for the whole current text, asking for up to
                // 30 results.
                mPoiSearch.searchInCity(new PoiCitySearchOption()
                        .city(mCity)
                        .keyword(s.toString())
                        .pageCapacity(30));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mResultAdapter.setOnItemClickListener((view, itemData) -> {
            // The chosen place goes to the footprint editor before the screen closes.
            RxBus.getInstance().post(new FootLocationUpdate(itemData));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is released and the POI search is destroyed before the base class tears
        // down the activity.
        presenter.release();
        mPoiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A missing result or a not-found code leaves the current list unchanged.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            return;
        }
        // Only a result with no error replaces the list; any other error code also leaves it as it
        // was.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            mResultAdapter.updateSource(poiResult.getAllPoi());
            return;
        }
    }

    /**
     * The detail and indoor callbacks are required by the listener interface, but this screen
     * never starts a detail or indoor search, so they are left empty.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

}
