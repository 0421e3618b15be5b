/*
 * Shows VR panoramas grouped by category. initData fetches the categories, and onGetVRCategory
 * adds one tab per category with the category id as its tag. Selecting a tab stores that id,
 * releases the presenter and reloads the list. Refresh and load-more both call getVRList with
 * categoryId and currentPage, and onGetVRList either replaces or extends the adapter's items.
 * Tapping an item opens Activity_WebView with its name and url.
 */
package com.rensaNex.view.view;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.rensaNex.VRFragmentBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.VRCategoryResult;
import com.rensaNex.network.entity.VRListResult;
import com.rensaNex.view.adapter.VRListAdapter;
import com.rensaNex.view.contract.IFragmentVrContract;
import com.rensaNex.view.presenter.FragmentVrPresenter;
import com.rensanex.framework.fragment.BaseFragment;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * The VR tab: one tab per VR category over one paged list that reloads for the selected category;
 * a panorama opens as a web page.
 */
public class VRFragment extends BaseFragment implements IFragmentVrContract.View {

    private VRFragmentBinding binding;
    private FragmentVrPresenter presenter;
    private VRListAdapter adapter;
    private String categoryId;
    /**
     * Next page to request. It is reset to 1 on refresh and moves on after each successful page.
     */
    private int currentPage = 1;
    /**
     * Kept as a string for the request, and parsed to compare with the size of a returned page.
     */
    private String pageSize = "10";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vr;
    }

    @Override
    protected void initDataBinding(View rootView) {
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    protected void initView() {
        adapter = new VRListAdapter(getActivity(), null);
        binding.refreshLayout.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new FragmentVrPresenter(getActivity(), this);
        presenter.getVRCategory();
    }

    @Override
    protected void initAction() {
        adapter.setOnItemClickListener((v, bean) -> startActivity(Activity_WebView.getIntent(getActivity(), bean.getName(), bean.getUrl(), false, "")));
        binding.refreshLayout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from the first page.
                currentPage = 1;
                presenter.getVRList(categoryId, currentPage, pageSize);
            }

            @Override
            public void onLoadMore() {
                // Uses currentPage as the last successful load left it, for example 2 after the
                // first page arrived.
                presenter.getVRList(categoryId, currentPage, pageSize);
            }
        });
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag was set to the category id in onGetVRCategory.
                categoryId = (String) tab.getTag();
                // A page still coming for the previous category must not land in this one's list.
                presenter.release();
                binding.refreshLayout.reload();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Guarded because the presenter is only created in initData.
        if (presenter != null) presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGetVRCategory(boolean success, String msg, List<VRCategoryResult.DataBean> data) {
        if (!success) {
            Tip.toast(getActivity(), msg);
            return;
        }
        // Adding the first tab selects it, which loads its list.
        for (VRCategoryResult.DataBean category : data) {
            binding.tab.addTab(binding.tab.newTab().setText(category.getName()).setTag(category.getId()));
        }
    }

    @Override
    public void onGetVRList(boolean success, String msg, List<VRListResult.DataBean> data) {
        if (success) {
            // Only a full page allows more: 10 items keep load-more on, while 7 turn it off.
            binding.refreshLayout.setCanLoadMore(data.size() >= Integer.parseInt(pageSize));
            // A refresh replaces the list, and a load-more appends to it.
            if (binding.refreshLayout.isRefreshing()) {
                adapter.updateSource(data);
            } else {
                adapter.addData(data);
            }
            // Advanced only on success, so the same page is requested again after a failure.
            currentPage++;
        } else {
            Tip.toast(getActivity(), msg);
        }
        // Both are called because the response may answer either a refresh or a load-more.
        binding.refreshLayout.onRefreshComplete();
        binding.refreshLayout.onLoadComplete();
    }
}
