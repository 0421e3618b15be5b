/*
 * Searches places by keyword as the user types and lists the matches page by page. Each choice is
 * handed to the rest of the app over RxBus. Every text change stores the keyword and reloads the
 * list. The list's refresh and load-more callbacks set mPageNum and call searchPoi. The map SDK
 * then answers in onGetPoiResult, which either hands the page to the list or ends the refresh or
 * load. Tapping a result posts it together with the type the caller passed in, then closes the
 * screen.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.rensaNex.PlaceSearchActivityBinding;
import com.rensaNex.R;
import com.rensaNex.view.adapter.BusSearchResultAdapter;
import com.rensaNex.view.contract.IActivityPlaceSearchContract;
import com.rensaNex.view.entity.PlaceSearchResult;
import com.rensaNex.view.presenter.PlaceSearchPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.utils.CommonUtils;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class PlaceSearchActivity extends BaseActivity implements
        IActivityPlaceSearchContract.View,
        OnGetPoiSearchResultListener {

    /**
     * Intent extra that names which caller field the result is for; it is sent back unchanged
     * inside PlaceSearchResult.
     */
    private static final String KEY_TYPE = "key_type";
    private PlaceSearchActivityBinding binding;
    private PlaceSearchPresenter presenter;
    private PoiSearch mPoiSearch;
    private BusSearchResultAdapter adapter;
    /**
     * Latest text from the search box, read by every searchPoi call.
     */
    private String mSearchKey;
    /**
     * Zero-based page index. A refresh resets it to 0, load-more adds one, and a failed load-more
     * takes the one back.
     */
    private int mPageNum;
    private int type;

    public static Intent getIntent(Context context,int type){
        Intent intent = new Intent(context,PlaceSearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_TYPE,type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_place_search);
    }

    @Override
    protected void initView() {

        // Starts with no data; rows arrive through the list's onGetDataComplete.
        adapter = new BusSearchResultAdapter(this,null);
        binding.rvSearchResult.setAdapter(adapter);
        // 还在输入不允许加载更多
        binding.rvSearchResult.setCanLoadMore(false);
        // 先不允许下拉刷新
        binding.rvSearchResult.setEnabled(false);

        initSearch();

        // 延时弹出键盘
        binding.etSearch.postDelayed(()-> CommonUtils.openSoftKeyboard( binding.etSearch),200);
    }

    /**
     * mPoiSearch must exist before any searchPoi call, and the same instance is destroyed in
     * onDestroy.
     */
    private void initSearch() {
        // 创建POI检索实例
        mPoiSearch = PoiSearch.newInstance();
        // 注册POI检索监听者;
        mPoiSearch.setOnGetPoiSearchResultListener(this);
    }

    private void searchPoi(){
        // The search is always within one fixed city, 15 places per page; mPageNum 2 asks for the
        // third block of 15.
        mPoiSearch.searchInCity((new PoiCitySearchOption()).city("厦门").pageCapacity(15).pageNum(mPageNum).keyword(mSearchKey));
    }

    @Override
    protected void initData() {
        presenter = new PlaceSearchPresenter(this,this);
        // Defaults to 1 when the caller gave no type.
        type = getIntent().getIntExtra(KEY_TYPE,1);
    }

    @Override
    protected void initAction() {
        //返回按钮
        binding.ivToolbarBack.setOnClickListener((view)-> finish());

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke starts a fresh search for the whole text. A blank box hides the
                // list and drops the old rows, so stale matches are never shown.
                mSearchKey = s.toString();

                if(StringUtils.isBlank(mSearchKey)){
                    binding.rvSearchResult.setVisibility(View.GONE);
                    adapter.clear();
                }else{
                    if(binding.rvSearchResult.getVisibility() == View.GONE){
                        binding.rvSearchResult.setVisibility(View.VISIBLE);
                    }
                    binding.rvSearchResult.reload();
                }
            }
        });

        binding.rvSearchResult.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from the first page of the current keyword.
                mPageNum = 0;
                searchPoi();
            }

            @Override
            public void onLoadMore() {
                mPageNum ++;
                searchPoi();
            }
        });

        adapter.setOnItemClickListener((view, poiInfo) -> {
            // Posts the caller's type with the place name, then closes so the listener's screen
            // shows again.
            RxBus.getInstance().post(new PlaceSearchResult(type,poiInfo.getName()));
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        // Releases the search instance created in initSearch.
        mPoiSearch.destroy();
        super.onDestroy();
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> poiInfos = poiResult.getAllPoi();
            // The total number of hits goes to the adapter together with the rows of this page.
            adapter.setCounts(poiResult.getTotalPoiNum());
            binding.rvSearchResult.onGetDataComplete(true,poiInfos);
        } else if (binding.rvSearchResult.isRefreshing()) {
            // A new keyword without hits, or whose search failed, empties the list.
            adapter.clear();
            binding.rvSearchResult.onRefreshComplete();
        } else {
            // A failed page is asked for again by the next load-more.
            mPageNum--;
            binding.rvSearchResult.onLoadComplete();
        }
    }

    /**
     * Only city search is ever started here, so the detail and indoor callbacks have nothing to
     * handle.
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
