/*
 * Lists the current user's footprints in two tabs, published and drafts, a page at a time. The
 * selected tab sets state through TAB_STATES, and each reload or load more asks the presenter for
 * a page of that state. onGetFootList replaces or appends the rows and moves page on. A
 * MyFootListReload event on the bus reloads the list it names, switching to that list's tab first
 * if needed.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.rensaNex.R;
import com.rensaNex.network.entity.FootMarkInfo;
import com.rensaNex.network.entity.FootMarkResult;
import com.rensaNex.view.adapter.MyFootAdapter;
import com.rensaNex.view.contract.IActivityMyFootContract;
import com.rensaNex.view.entity.MyFootListReload;
import com.rensaNex.view.presenter.MyFootPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.UserSharedCacheUtils;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * 我的足迹: the logged-in user's published footprints (tab 0) and drafts (tab 1). A draft opens in
 * the editor, a published one in the author's view.
 */
public class MyFootActivity extends BaseActivity implements IActivityMyFootContract.View {

    private static final int PAGE_SIZE = 10;
    /**
     * The footprint state each tab lists, in tab order.
     */
    private static final int[] TAB_STATES = {1, 0};
    private MyFootPresenter presenter;
    private MyFootAdapter adapter;
    private LoadMoreSwipeRefreshLayout refreshLayout;
    private TabLayout tab;
    /**
     * Starts as the published state to match tab 0, which TabLayout selects when it is added
     * first.
     */
    private int state = TAB_STATES[0];
    /**
     * Next page to request; refresh resets it to 1, and only a full page moves it on.
     */
    private int page = 1;

    public static Intent getIntent(Context context) {
        return new Intent(context, MyFootActivity.class);
    }

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_my_foot);
    }

    @Override
    protected void initView() {
        tab = findViewById(R.id.tab);
        tab.addTab(tab.newTab().setText(R.string.Published));
        tab.addTab(tab.newTab().setText(R.string.Drafts));
        refreshLayout = findViewById(R.id.refresh_layout);
        adapter = new MyFootAdapter(this, null);
        refreshLayout.setAdapter(adapter);
        refreshLayout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getFootList(PAGE_SIZE, page, UserSharedCacheUtils.getInstance(MyFootActivity.this).getUserId(), state);
            }

            @Override
            public void onLoadMore() {
                presenter.getFootList(PAGE_SIZE, page, UserSharedCacheUtils.getInstance(MyFootActivity.this).getUserId(), state);
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new MyFootPresenter(this, this);
        // The presenter is created before this reload because the swipe callbacks call it.
        refreshLayout.reload();
    }

    @Override
    protected void initAction() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selected) {
                // Tab 0 maps to state 1 and tab 1 maps to state 0, so the drafts tab requests
                // state 0.
                state = TAB_STATES[selected.getPosition()];
                refreshLayout.reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselected) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab reselected) {
            }
        });
        // state is read at tap time: in the drafts tab (state 0) a row opens the editor with its
        // image, title and id; otherwise it opens the published view.
        adapter.setOnItemClickListener((view, info) -> startActivity(state == 0
                ? MyFootEditActivity.getIntent(this, info.getImage(), info.getTitle(), info.getId(), 0, 1)
                : FootDetailsPublishActivity.getIntent(this, info.getId())));
        // The list that changed is shown, reloaded.
        presenter.addDisposable(RxBus.getInstance().toObservable(MyFootListReload.class).subscribe(reload -> {
            // getList is 1-based, so a reload for list 2 looks up tab index 1, the drafts tab.
            TabLayout.Tab changed = tab.getTabAt(reload.getList() - 1);
            // Selecting another tab reloads through onTabSelected, so reload is called here only
            // for a tab that is already selected.
            if (changed.isSelected()) {
                refreshLayout.reload();
            } else {
                changed.select();
            }
        }));
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGetFootList(boolean success, String msg, FootMarkResult result) {
        if (success) {
            List<FootMarkInfo> data = result.getData();
            refreshLayout.setCanLoadMore(data.size() >= PAGE_SIZE);
            // With PAGE_SIZE 10, a page of 10 moves page from 1 to 2; a page of 6 leaves page as
            // it is and turns load more off.
            if (data.size() >= PAGE_SIZE) {
                page++;
            }
            if (refreshLayout.isRefreshing()) {
                adapter.updateSource(data);
            } else {
                adapter.addData(data);
            }
        } else {
            Tip.toast(this, msg);
        }
        // Both loading states end after any answer, failure included.
        refreshLayout.onRefreshComplete();
        refreshLayout.onLoadComplete();
    }
}
