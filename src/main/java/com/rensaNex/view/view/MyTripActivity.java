/*
 * Shows the user's saved trips in a paged list that uses the footprint adapter. The swipe layout's
 * refresh and load-more callbacks set page and call load, which asks the presenter for that page
 * with state -2. onGetMyTrip hands the answer to the layout and decides whether more can be
 * loaded. A MyTripListReload event on the bus reloads the list, and the add button opens the title
 * editor with the same -2.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.rensaNex.MyTripActivityBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.FootMarkInfo;
import com.rensaNex.network.entity.FootMarkResult;
import com.rensaNex.view.adapter.MyFootAdapter;
import com.rensaNex.view.contract.IMyTripContract;
import com.rensaNex.view.entity.MyTripListReload;
import com.rensaNex.view.presenter.MyTripPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.UserSharedCacheUtils;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * My trips: the user's saved trips (state -2), a page at a time; a tap opens the trip.
 */
public class MyTripActivity extends BaseActivity implements IMyTripContract.View {

    private static final int PAGE_SIZE = 10;
    private static final int STATE_TRIP = -2;

    private MyTripActivityBinding binding;
    private MyTripPresenter presenter;
    private MyFootAdapter adapter;
    /**
     * Set before each request: refresh puts it back to 1, and load more adds one first.
     */
    private int page = 1;

    public static Intent getIntent(Context context) {
        return new Intent(context, MyTripActivity.class);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_trip);
    }

    @Override
    protected void initView() {
        adapter = new MyFootAdapter(this, null);
        binding.refreshLayout.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new MyTripPresenter(this, this);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> finish());
        // The title editor receives -2, the same value as STATE_TRIP.
        binding.btnAdd.setOnClickListener(v -> startActivity(MyFootTitleEditActivity.getIntent(this, -2)));
        adapter.setOnItemClickListener((view, info) -> startActivity(TripDetailMineActivity.getIntent(this, info.getId())));
        binding.refreshLayout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                page = 1;
                load();
            }

            @Override
            public void onLoadMore() {
                page++;
                load();
            }
        });
        // The subscription is registered before the first reload, and both need the presenter that
        // initData created.
        presenter.addDisposable(RxBus.getInstance().toObservable(MyTripListReload.class).subscribe(reload -> binding.refreshLayout.reload()));
        binding.refreshLayout.reload();
    }

    /**
     * Reads the user id from the cache on every call, so each request uses the current login.
     */
    private void load() {
        presenter.getMyTrip(PAGE_SIZE, page, UserSharedCacheUtils.getInstance(this).getUserId(), STATE_TRIP);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGetMyTrip(boolean success, String msg, FootMarkResult result) {
        if (!success) Tip.toast(this, msg);
        // A failed answer passes null data, which also turns load more off below.
        List<FootMarkInfo> data = success ? result.getData() : null;
        binding.refreshLayout.onGetDataComplete(success, data);
        // The answer holds no total, so a full page means there may be more.
        binding.refreshLayout.setCanLoadMore(data != null && data.size() == PAGE_SIZE);
    }
}
