/*
 * Shows a paged list of headline articles for the one category passed as "cateId" through
 * newInstance. initView sets up the adapter and the swipe callbacks, initData creates the
 * presenter and requests the first page, and the presenter answers through onHeadlineList.
 * currentPage is shared by the swipe callbacks and that answer: the page number moves forward only
 * after a full page arrives, so load-more asks for the page after the last full one. Tapping a row
 * opens the article detail screen for that article's id.
 */
package com.rensaNex.view.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.rensaNex.Fragment_Headline_ListBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.view.adapter.HeadlineAdapter;
import com.rensaNex.view.contract.IFragmentHeadlineListContract;
import com.rensaNex.view.presenter.FragmentHeadlineListPresenter;
import com.rensanex.framework.fragment.BaseFragment;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Fragment_Headline_List extends BaseFragment implements IFragmentHeadlineListContract.View {

  private Fragment_Headline_ListBinding binding;

  private Activity mActivity;

  private FragmentHeadlineListPresenter presenter;

  private HeadlineAdapter adapter;
  private String cateId;
  /**
   * Next page to request, starting at 1; onRefresh sets it back to 1 and onHeadlineList raises it.
   */
  private int currentPage = 1;
  /**
   * Kept as a string for the presenter call and parsed with Integer.parseInt when checking whether
   * a reply filled a whole page.
   */
  private String pageSize = "10";


  public Fragment_Headline_List() {
  }

  public static Fragment_Headline_List newInstance(String cateId) {
    Fragment_Headline_List fragment = new Fragment_Headline_List();
    Bundle bundle = new Bundle();
    bundle.putString("cateId", cateId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected void initDataBinding(View rootView) {
    binding = DataBindingUtil.bind(rootView);
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_headline_list;
  }

  @Override protected void initView() {
    cateId = getArguments() != null ? getArguments().getString("cateId") : null;
    // Without a category id, no adapter or swipe listener is set up.
    if (StringUtils.isEmpty(cateId)) {
      return;
    }
    adapter = new HeadlineAdapter(getActivity(), null);

    adapter.setOnItemClickListener(
            (v, bean) -> startActivity(Activity_News_Detail.getIntent(getActivity(), bean.getId())));
    binding.refreshLayout.setAdapter(adapter);
    // Load-more stays off until onHeadlineList sees a full page.
    binding.refreshLayout.setCanLoadMore(false);
    binding.refreshLayout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
      @Override public void onRefresh() {
        currentPage = 1;
        presenter.getHeadlineList(cateId, currentPage, pageSize);
      }

      @Override public void onLoadMore() {
        presenter.getHeadlineList(cateId, currentPage, pageSize);
      }
    });
  }

  @Override protected void initData() {
    presenter = new FragmentHeadlineListPresenter(getActivity(), this);
    presenter.getHeadlineList(cateId, currentPage, pageSize);
  }

  @Override protected void initAction() {

  }

  @Override public void onAttach(Activity activity) {
    super.onAttach(activity);
    mActivity = activity;
  }

  @Override
  public void onHeadlineList(boolean success, String message, List<ArticleListPageResult.DataBean> dataBeans) {
    if (success) {
      // A reply shorter than pageSize means there are no more pages. With pageSize "10", 10 items
      // move currentPage from 1 to 2 and turn load-more on, while 7 items turn it off and leave
      // the page number as it is.
      if (dataBeans.size()<Integer.parseInt(pageSize)) {
        binding.refreshLayout.setCanLoadMore(false);
      } else {
        currentPage++;
        binding.refreshLayout.setCanLoadMore(true);
      }
      // A pull-to-refresh replaces the whole list. Any other reply, including the first load from
      // initData, is appended to what is already shown.
      if (binding.refreshLayout.isRefreshing()) {
        adapter.updateSource(dataBeans);
      } else {
        adapter.addData(dataBeans);
      }
    }
    // Both indicators are stopped on success and on failure, so a failed request still ends the
    // spinner.
    binding.refreshLayout.onRefreshComplete();
    binding.refreshLayout.onLoadComplete();
  }
}
