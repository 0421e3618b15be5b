/*
 * Pages the public footprints into a swipe-refresh list: refresh resets to page 1 and load-more
 * asks for the current page, with answers arriving in onGetFootList. The feed also reloads
 * whenever a MyFootListReload event is posted, for instance after a footprint is deleted. Tapping
 * an item opens its public details.
 */
package com.rensaNex.view.view;

import android.view.View;

import com.rensaNex.R;
import com.rensaNex.network.entity.FootMarkInfo;
import com.rensaNex.network.entity.FootMarkResult;
import com.rensaNex.view.adapter.FootListAdapter;
import com.rensaNex.view.contract.IFragmentFootContract;
import com.rensaNex.view.entity.MyFootListReload;
import com.rensaNex.view.presenter.FragmentFootPresenter;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.fragment.BaseFragment;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * Tab 2: the public footprints feed, below a header that starts a new footprint.
 */
public class FootFragment extends BaseFragment implements IFragmentFootContract.View {

    /**
     * Also serves as the full-page threshold that decides whether more can be loaded.
     */
    private static final int PAGE_SIZE = 10;
    private LoadMoreSwipeRefreshLayout refreshLayout;
    private FragmentFootPresenter presenter;
    private FootListAdapter adapter;
    /**
     * The next page to ask for; it moves on only after a full page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_foot;
    }

    @Override
    protected void initDataBinding(View rootView) {
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
    }

    @Override
    protected void initView() {
        adapter = new FootListAdapter(getActivity(), null);
        refreshLayout.setAdapter(adapter);
        // The listener calls the presenter, which initData creates, so no swipe callback may run
        // before initData.
        refreshLayout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.getFootList(PAGE_SIZE, page);
            }

            @Override
            public void onLoadMore() {
                presenter.getFootList(PAGE_SIZE, page);
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new FragmentFootPresenter(getActivity(), this);
        refreshLayout.reload();
    }

    @Override
    protected void initAction() {
        adapter.setOnItemClickListener((view, info) -> startActivity(FootDetailsActivity.getIntent(getActivity(), info.getId())));
        // The bus subscription is handed to the presenter, which is released in onDestroy.
        presenter.addDisposable(RxBus.getInstance().toObservable(MyFootListReload.class).subscribe(reload -> refreshLayout.reload()));
    }

    @Override
    public void onDestroy() {
        // The presenter is null if the fragment is destroyed before initData.
        if (presenter != null) presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGetFootList(boolean success, String msg, FootMarkResult result) {
        if (success) {
            List<FootMarkInfo> data = result.getData();
            // For example, 10 items on page 1 keep load-more on and move page to 2, while 6 items
            // turn load-more off and leave page at 1.
            refreshLayout.setCanLoadMore(data.size() >= PAGE_SIZE);
            if (data.size() >= PAGE_SIZE) {
                page++;
            }
            // A refresh replaces the rows; a load-more appends them.
            if (refreshLayout.isRefreshing()) {
                adapter.updateSource(data);
            } else {
                adapter.addData(data);
            }
        } else {
            Tip.toast(getActivity(), msg);
        }
        // Both indicators are cleared on every answer, success or failure.
        refreshLayout.onRefreshComplete();
        refreshLayout.onLoadComplete();
    }
}
