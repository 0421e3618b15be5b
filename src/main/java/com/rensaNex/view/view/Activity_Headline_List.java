/*
 * Builds a tabbed headline screen from the article categories that initData requests from
 * ActivityHeadlineListPresenter. onGetCate makes one Fragment_Headline_List per category id, puts
 * them in a HomePagerAdapter on the ViewPager and links the TabLayout to it. Tabs and pages follow
 * the order of the returned list. A failed request only shows a toast and leaves the pager without
 * an adapter.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.rensaNex.R;
import com.rensaNex.network.entity.ArticleCateResult;
import com.rensaNex.view.adapter.HomePagerAdapter;
import com.rensaNex.view.contract.IActivityHeadlineListContract;
import com.rensaNex.view.presenter.ActivityHeadlineListPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.support.toast.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条：每个分类一个标签和一页该分类的头条列表
 */
public class Activity_Headline_List extends BaseActivity implements IActivityHeadlineListContract.View {

    private ActivityHeadlineListPresenter presenter;
    private TabLayout tab;
    private ViewPager viewPager;

    public static Intent getIntent(Context context) {
        return new Intent(context, Activity_Headline_List.class);
    }

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_headline_list);
    }

    @Override
    protected void initView() {
        tab = findViewById(R.id.tab);
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    protected void initData() {
        presenter = new ActivityHeadlineListPresenter(this, this);
        presenter.getCate();
    }

    @Override
    protected void initAction() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGetCate(boolean success, String msg, List<ArticleCateResult.DataBean> data) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        // Page i is built from category i, and the labelling loop below depends on that.
        List<Fragment> fragments = new ArrayList<>();
        for (ArticleCateResult.DataBean cate : data) {
            fragments.add(Fragment_Headline_List.newInstance(cate.getId()));
        }
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments));
        // setupWithViewPager rebuilds the tabs from the adapter, so tab texts have to be set after
        // this call, not before.
        tab.setupWithViewPager(viewPager);
        for (int i = 0; i < data.size(); i++) {
            // Relies on one tab per category: with 3 categories, tabs 0 to 2 take names 0 to 2.
            tab.getTabAt(i).setText(data.get(i).getName());
        }
    }
}
