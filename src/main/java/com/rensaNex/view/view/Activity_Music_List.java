/*
 * Shows a paged list of music for a keyword taken from the launching intent, asking the presenter
 * for pages and receiving them in onGetMusicList. currentPage names the next page to request: a
 * swipe refresh resets it to 1, load-more reuses it, and every successful answer moves it on by
 * one. Tapping an item opens that item's detail screen by id.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.rensaNex.Activity_Music_ListBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.MusicListResult;
import com.rensaNex.view.adapter.MusicListAdapter;
import com.rensaNex.view.contract.IActivityMusicListContract;
import com.rensaNex.view.presenter.ActivityMusicListPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * All the music the backend lists for a keyword, paged; the model sends the keyword as the music
 * category, so the listen tab opens this with the selected category.
 */
public class Activity_Music_List extends BaseActivity implements IActivityMusicListContract.View {

    private static final String KEY_KEYWORD = "key_keyword";
    private Activity_Music_ListBinding binding;
    private ActivityMusicListPresenter presenter;
    private MusicListAdapter adapter;
    private String keyword;
    /**
     * Next page to ask for. It starts at 1 and only onGetMusicList advances it, on success, so a
     * failed request is retried with the same page.
     */
    private int currentPage = 1;
    /**
     * Kept as a string because the presenter takes it that way; it is parsed to an int only for
     * the full-page test in onGetMusicList.
     */
    private String pageSize = "10";

    public static Intent getIntent(Context context, String keyword) {
        Intent intent = new Intent(context, Activity_Music_List.class);
        intent.putExtra(KEY_KEYWORD, keyword);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_music_list);
    }

    @Override
    protected void initView() {
        // Starts with no rows; the rows arrive through onGetMusicList.
        adapter = new MusicListAdapter(this, null);
        binding.refreshLayout.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new ActivityMusicListPresenter(this, this);
        keyword = getIntent().getStringExtra(KEY_KEYWORD);
        presenter.getMusicList(keyword, currentPage, pageSize);
    }

    @Override
    protected void initAction() {
        adapter.setOnItemClickListener((v, bean) -> startActivity(Activity_Music_Detail.getIntent(this, bean.getId())));
        binding.refreshLayout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                // Reset before asking, so the refreshed list starts again from page 1.
                currentPage = 1;
                presenter.getMusicList(keyword, currentPage, pageSize);
            }

            @Override
            public void onLoadMore() {
                presenter.getMusicList(keyword, currentPage, pageSize);
            }
        });
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGetMusicList(boolean success, String msg, List<MusicListResult.DataBean> data) {
        if (success) {
            // A full page means more may follow: with a page size of 10, ten items keep load-more
            // on and seven turn it off.
            binding.refreshLayout.setCanLoadMore(data.size() >= Integer.parseInt(pageSize));
            // During a swipe refresh the page replaces the rows; otherwise it is appended.
            if (binding.refreshLayout.isRefreshing()) {
                adapter.updateSource(data);
            } else {
                adapter.addData(data);
            }
            currentPage++;
        } else {
            Tip.toast(this, msg);
        }
        // Both indicators are stopped on success and failure alike, whichever one was showing.
        binding.refreshLayout.onRefreshComplete();
        binding.refreshLayout.onLoadComplete();
    }
}
