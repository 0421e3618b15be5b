/*
 * Shows one category's trips in a paged list and opens a trip's details on tap. initData makes the
 * first request. The swipe layout's refresh and load-more callbacks ask the presenter for page 1
 * or for currentPage. onGetTripList replaces or appends the rows and decides whether more can be
 * loaded. currentPage is shared by those callbacks and the result handler, and the presenter is
 * released when the fragment is destroyed.
 */
package com.rensaNex.view.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.rensaNex.Fragment_Trip_ListBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.TripListEntityResult;
import com.rensaNex.view.adapter.TripListAdapter;
import com.rensaNex.view.contract.IFragmentTripContract;
import com.rensaNex.view.presenter.FragmentTripPresenter;
import com.rensanex.framework.fragment.BaseFragment;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * The paged trip list of one category, given as the "cateId" argument; a trip opens its details.
 */
public class Fragment_Trip_List extends BaseFragment implements IFragmentTripContract.View {

    private Fragment_Trip_ListBinding binding;
    private FragmentTripPresenter presenter;
    private TripListAdapter adapter;
    private String cateId;
    /**
     * Page number of the next request; it moves on only after a full page arrives.
     */
    private int currentPage = 1;
    private String pageSize = "10";

    /**
     * Passes the category through the fragment's arguments, which initView reads back under the
     * same "cateId" key.
     */
    public static Fragment_Trip_List newInstance(String cateId) {
        Fragment_Trip_List fragment = new Fragment_Trip_List();
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataBinding(View rootView) {
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trip_list;
    }

    @Override
    protected void initView() {
        cateId = getArguments().getString("cateId");
        adapter = new TripListAdapter(getActivity(), null);
        adapter.setOnItemClickListener((v, data) -> startActivity(TripDetailsActivity.getIntent(getActivity(), data.getId())));
        binding.refreshLayout.setAdapter(adapter);
        // These callbacks use presenter, which is created in initData, so it must exist before any
        // swipe fires.
        binding.refreshLayout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                presenter.getTripList(cateId, currentPage, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Load more asks for currentPage as it stands, because onGetTripList has already
                // moved it past the last full page.
                presenter.getTripList(cateId, currentPage, pageSize);
            }
        });
    }

    @Override
    protected void initData() {
        presenter = new FragmentTripPresenter(getActivity(), this);
        presenter.getTripList(cateId, currentPage, pageSize);
    }

    @Override
    protected void initAction() {
    }

    @Override
    public void onGetTripList(boolean success, String msg, List<TripListEntityResult.DataBean> data) {
        if (success) {
            // pageSize is kept as a string for the request, so it is parsed here. With "10", a
            // page of 7 stops load more and keeps currentPage, while a page of 10 moves it from 1
            // to 2 and allows another request.
            if (data.size() < Integer.parseInt(pageSize)) {
                binding.refreshLayout.setCanLoadMore(false);
            } else {
                currentPage++;
                binding.refreshLayout.setCanLoadMore(true);
            }
            // A refresh replaces the rows with the new page; otherwise the page is appended to
            // what is shown.
            if (binding.refreshLayout.isRefreshing()) {
                adapter.updateSource(data);
            } else {
                adapter.addData(data);
            }
        }
        // Both loading states are ended on every answer, failure included, because the answer does
        // not say which gesture asked for it.
        binding.refreshLayout.onRefreshComplete();
        binding.refreshLayout.onLoadComplete();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.release();
        super.onDestroy();
    }
}
