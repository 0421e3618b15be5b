/*
 * Searches scenic areas by keyword, a page at a time. searchKey follows the query text as it is
 * typed or is set by a tap on a hot keyword; the keyboard search action or a hot-keyword tap calls
 * refreshLayout.reload(), and the swipe listener asks ActivitySearchPresenter for page index with
 * pageSize rows. onGetScenicSearchList replaces or appends results and moves index on only after a
 * full page. It then shows the hot-keyword grid or the result list, depending on whether the
 * adapter holds any items.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensaNex.Activity_SearchBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.ScenicAreaSearchResult;
import com.rensaNex.view.adapter.SearchAdapter;
import com.rensaNex.view.adapter.SearchHotAdapter;
import com.rensaNex.view.contract.IActivitySearchContract;
import com.rensaNex.view.presenter.ActivitySearchPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.CommonUtils;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Activity_Search extends BaseActivity implements IActivitySearchContract.View {
    private Activity_SearchBinding binding;
    private ActivitySearchPresenter presenter;
    private SearchAdapter searchAdapter;
    private SearchHotAdapter hotAdapter;
    /**
     * Fixed list of hot keywords, shown four per row in the grid.
     */
    private List<String> hotKey = new ArrayList<>();
    private SearchView searchView;
    private SearchView.SearchAutoComplete mSearchAutoComplete;
    private String searchKey;
    /**
     * The next page to request, counting from 1; onRefresh resets it and a full page moves it on.
     */
    private int index = 1;
    /**
     * Page size sent to the presenter; a page with fewer rows turns load-more off.
     */
    private int pageSize = 10;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, Activity_Search.class);
        // CLEAR_TOP,如果开启的Activity已存在Activity栈，则销毁栈顶和该Activity之间所有的Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
    }

    @Override
    protected void initView() {
        searchView = binding.searchview;
        // The SearchView's inner text field is found by its id so its text can be styled and its
        // editor action handled.
        mSearchAutoComplete = searchView.findViewById(R.id.search_src_text);
        mSearchAutoComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mSearchAutoComplete.setTextColor(getResources().getColor(R.color.color_6f6f6f));
        ImageView searchIcon = searchView.findViewById(R.id.search_mag_icon);
        // Zero-size layout params collapse the magnifier icon.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        searchIcon.setLayoutParams(params);

        hotKey.add("同安影视城");
        hotKey.add("北辰山");
        hotKey.add("金光湖");
        hotKey.add("梵天寺");
        hotKey.add("方特");
        hotKey.add("苏颂公园");
        hotKey.add("慢行道");
        hotKey.add("军营村");
        hotKey.add("酱文化园");
        hotKey.add("通士达");
        hotKey.add("西坑村");

        hotAdapter = new SearchHotAdapter(this, hotKey);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        binding.hotList.setLayoutManager(gridLayoutManager);
        binding.hotList.setItemAnimator(new DefaultItemAnimator());
        binding.hotList.setAdapter(hotAdapter);
        // A hot-keyword tap sets searchKey directly, puts the word in the field, drops focus and
        // the keyboard, and starts a new search.
        hotAdapter.setOnItemClickListener((v, data) -> {
            searchKey = data;
            mSearchAutoComplete.setText(data);
            mSearchAutoComplete.clearFocus();
            CommonUtils.hideInputMethod(Activity_Search.this, binding.refreshLayout);
            binding.refreshLayout.reload();
        });

        searchAdapter = new SearchAdapter(this, null);
        binding.refreshLayout.setAdapter(searchAdapter);
        binding.refreshLayout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                // Starting again at page 1 means the response replaces the old results, since the
                // layout is refreshing.
                index = 1;
                presenter.getScenicSearchList(searchKey, index, pageSize);

            }

            @Override
            public void onLoadMore() {
                // Uses the index that the last full page already advanced.
                presenter.getScenicSearchList(searchKey, index, pageSize);
            }
        });

        searchAdapter.setOnItemClickListener((view,bean)->{
            startActivity(SitesDetailsActivity.getIntent(this,bean.getId()));
        });
    }

    @Override
    protected void initData() {
        presenter = new ActivitySearchPresenter(this, this);

    }

    @Override
    protected void initAction() {
        binding.cancel.setOnClickListener(view -> finish());
        //输入发送事件
        mSearchAutoComplete.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled. With an empty key the keyboard closes and
                // nothing loads; true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideInputMethod(Activity_Search.this, binding.refreshLayout);
                    if (StringUtils.isNotEmpty(searchKey)) {
                        binding.refreshLayout.reload();
                    }
                    return true;
                }
                return false;
            }
        });
        //监听文本输入
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is consumed and does nothing; searching starts from the editor action
                // handled above.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Keeps searchKey in step with the field; returning false leaves the SearchView's
                // own handling in place.
                searchKey = newText;
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    //搜索列表
    @Override
    public void onGetScenicSearchList(boolean success, List<ScenicAreaSearchResult.DataBean> data, String errMsg) {
        if (success) {
            // Example with pageSize 10: ten rows move index from 1 to 2 and keep load-more on;
            // seven rows leave index as it is and turn load-more off.
            if (data.size() < pageSize) {
                binding.refreshLayout.setCanLoadMore(false);
            } else {
                index++;
                binding.refreshLayout.setCanLoadMore(true);
            }
            // While refreshing, the results replace the list; otherwise a load-more page is
            // appended.
            if (binding.refreshLayout.isRefreshing()) {
                searchAdapter.updateSource(data);

            } else {
                searchAdapter.addData(data);

            }
            // A new search without results clears the list, so the hot grid comes back below; an
            // empty page after a full one keeps what is listed.
            if (data.size() == 0 && binding.refreshLayout.isRefreshing()) {
                Tip.toast(this, "对不起，没有搜索到相关数据！");
                searchAdapter.clearData();
            }
        } else {
            Tip.toast(this, errMsg);

        }
        // Both completions are called, also on failure, so whichever indicator was running stops.
        binding.refreshLayout.onRefreshComplete();
        binding.refreshLayout.onLoadComplete();
        // An empty adapter brings the hot-keyword grid back in place of the list.
        if (searchAdapter.getItemCount() <= 0) {
            showList(false);
        } else {
            showList(true);
        }

    }
    private void showList(boolean show) {
        if (show) {
            binding.llHot.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
        } else {
            binding.llHot.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
        }
    }

}
