/*
 * Loads the trip categories once through the presenter and, when they arrive, builds one tab and
 * one trip-list page for each category. The tab strip and the pager are linked in both directions
 * in initView, before any tab exists, so swiping pages selects tabs and tapping tabs turns pages.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.rensaNex.Activity_Trip_ListBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.TripCateResult;
import com.rensaNex.view.adapter.HomePagerAdapter;
import com.rensaNex.view.contract.IActivityTripListContract;
import com.rensaNex.view.presenter.ActivityTripListPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.support.toast.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * Trips (travelogues) by category: one tab and one paged list for each category.
 */
public class Activity_Trip_List extends BaseActivity implements IActivityTripListContract.View {

    private Activity_Trip_ListBinding binding;
    private ActivityTripListPresenter presenter;

    public static Intent getIntent(Context context) {
        return new Intent(context, Activity_Trip_List.class);
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trip_list);
    }

    @Override
    protected void initView() {
        // Pager to tabs and tabs to pager; with only one of the two links, the other control would
        // fall out of step.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tab));
        binding.tab.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
    }

    @Override
    protected void initData() {
        presenter = new ActivityTripListPresenter(this, this);
        presenter.getTripCate();
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> finish());
    }

    @Override
    public void onGetTripCate(boolean success, String msg, List<TripCateResult.DataBean> data) {
        // On failure no tabs or pages are built, and the screen stays empty apart from the toast.
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        // Tabs and fragments are added in the same order, so tab i shows the list for category i;
        // an empty list leaves both empty.
        for (TripCateResult.DataBean cate : data) {
            binding.tab.addTab(binding.tab.newTab().setText(cate.getName()));
            fragments.add(Fragment_Trip_List.newInstance(cate.getId()));
        }
        // The adapter is set once, after all the fragments exist, and holds the whole list.
        binding.viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }
}
