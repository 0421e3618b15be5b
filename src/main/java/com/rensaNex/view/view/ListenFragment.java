/*
 * Lists music by category. The presenter first fetches the categories, and each becomes a tab
 * tagged with its id. Selecting a tab stores that id in cateId and reloads a paged list. The swipe
 * layout's refresh and load-more callbacks request pages of cateId, and onGetMusicList replaces or
 * appends rows and advances currentPage. A tap on a row opens the music details, and the more link
 * opens the full list of the current category.
 */
package com.rensaNex.view.view;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.rensaNex.ListenFragmentBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.MusicCategoryResult;
import com.rensaNex.network.entity.MusicListResult;
import com.rensaNex.view.adapter.MusicListAdapter;
import com.rensaNex.view.contract.IFragmentListenContract;
import com.rensaNex.view.presenter.FragmentListenPresenter;
import com.rensanex.framework.fragment.BaseFragment;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * The listen tab: one tab per music category over one paged list that reloads for the selected
 * category.
 */
public class ListenFragment extends BaseFragment implements IFragmentListenContract.View {

    private ListenFragmentBinding binding;
    private FragmentListenPresenter presenter;
    private MusicListAdapter adapter;
    /**
     * Set only by tab selection, so it stays null until the first tab is selected.
     */
    private String cateId;
    /**
     * Next page to request; refresh resets it to 1 and each successful answer adds one.
     */
    private int currentPage = 1;
    private String pageSize = "10";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_listen;
    }

    @Override
    protected void initDataBinding(View rootView) {
        binding = DataBindingUtil.bind(rootView);
    }

    @Override
    protected void initView() {
        adapter = new MusicListAdapter(getActivity(), null);
        binding.refreshLayout.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new FragmentListenPresenter(getActivity(), this);
        presenter.getMusicCategory();
    }

    @Override
    protected void initAction() {
        adapter.setOnItemClickListener((v, bean) -> startActivity(Activity_Music_Detail.getIntent(getActivity(), bean.getId())));
        // Reads cateId when clicked, so it follows whichever tab is selected at that moment.
        binding.tvMore.setOnClickListener(v -> startActivity(Activity_Music_List.getIntent(getActivity(), cateId)));
        binding.refreshLayout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                presenter.getMusicList(cateId, currentPage, pageSize);
            }

            @Override
            public void onLoadMore() {
                presenter.getMusicList(cateId, currentPage, pageSize);
            }
        });
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab tag holds the category id that onGetMusicCategory set when it added the
                // tab.
                cateId = (String) tab.getTag();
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
        if (presenter != null) presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGetMusicCategory(boolean success, String msg, List<MusicCategoryResult.DataBean> data) {
        // On failure no tabs are added, so no music list is ever requested.
        if (!success) {
            Tip.toast(getActivity(), msg);
            return;
        }
        // Adding the first tab selects it, which loads its list.
        for (MusicCategoryResult.DataBean cate : data) {
            binding.tab.addTab(binding.tab.newTab().setText(cate.getName()).setTag(cate.getId()));
        }
    }

    @Override
    public void onGetMusicList(boolean success, String msg, List<MusicListResult.DataBean> data) {
        if (success) {
            // With pageSize "10", a page of 10 keeps load more on, and a page of 9 or fewer turns
            // it off.
            binding.refreshLayout.setCanLoadMore(data.size() >= Integer.parseInt(pageSize));
            if (binding.refreshLayout.isRefreshing()) {
                adapter.updateSource(data);
            } else {
                adapter.addData(data);
            }
            // Moves on after every successful answer, full or short, so the next load more asks
            // for the following page.
            currentPage++;
        } else {
            Tip.toast(getActivity(), msg);
        }
        // Both loading states end after any answer, because the answer does not tell refresh from
        // load more.
        binding.refreshLayout.onRefreshComplete();
        binding.refreshLayout.onLoadComplete();
    }
}
