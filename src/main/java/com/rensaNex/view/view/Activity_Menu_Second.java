/*
 * Shows a second-level menu screen: a tab strip of sibling submenus above a paged list of scenic
 * areas that a presenter fetches. The launching intent carries a menu entity and a category flag,
 * which decide which submenus become tabs, which tab is preselected and the first search keywords.
 * Picking a tab, or a first-level menu from the pull-up popup, recomputes keywords from the menu's
 * operate code and reloads the list. Results return through onGetScenicAreaList, which advances
 * paging. keywords, currentPage and currentMenuFirst are the state these paths share.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.rensaNex.Activity_Menu_HomeBinding;
import com.rensaNex.R;
import com.rensaNex.databinding.ItemTravelTrafficTabBinding;
import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.db.helper.AppMenuDictionaryHelper;
import com.rensaNex.network.entity.ScenicAreaInfo;
import com.rensaNex.view.adapter.ScenicAreaAdapter;
import com.rensaNex.view.contract.IActivityMenuHomeContract;
import com.rensaNex.view.custom.PullUpMenuPopWindow;
import com.rensaNex.view.presenter.ActivityMenuHomePresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 菜单 - 二级
 */
public class Activity_Menu_Second extends BaseActivity implements IActivityMenuHomeContract.View {

    /**
     * Extra keys used by getIntent to write the values that initView reads back.
     */
    private static final String KEY_ENTITY = "key_entity";
    private static final String KEY_CATE = "key_cate";
    private AppMenuDictionary mMenuEntity;
    /**
     * 1 means the passed entity is a first-level menu whose children become tabs; 2 means it is
     * itself a child whose siblings become tabs.
     */
    private int flag_cate;
    private Activity_Menu_HomeBinding binding;
    /**
     * Page number of the next request; it is reset to 1 on refresh and advanced only when a full
     * page arrives.
     */
    private int currentPage = 1;
    /**
     * Held as a String for the presenter call and parsed to an int when results are checked
     * against it.
     */
    private String pageSize = "100";
    private String keywords;
    /**
     * currentMenuFirst is the first-level menu whose children fill the tab strip; it is handed to
     * the map screen.
     */
    private AppMenuDictionary currentMenuFirst, currentMenuSecond;
    private ActivityMenuHomePresenter presenter;
    private ScenicAreaAdapter adapter;
    private AppMenuDictionaryHelper appMenuHelper;
    private PullUpMenuPopWindow pullupMenuPopWindow;

    public static Intent getIntent(Context context, AppMenuDictionary menuEntity,
                                   int cate) {
        Intent intent = new Intent(context, Activity_Menu_Second.class);
        // If an instance of this activity is already in the task, the activities above it are
        // cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_ENTITY, menuEntity);
        intent.putExtra(KEY_CATE, cate);
        return intent;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Initialize setup activity layout
     */
    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu_home);
    }

    @Override
    protected void initView() {
        appMenuHelper = new AppMenuDictionaryHelper();
        /** 得到传递的菜单实体对象 */
        mMenuEntity = (AppMenuDictionary) getIntent().getSerializableExtra(KEY_ENTITY);
        // A missing extra yields 0, which matches neither branch below, so no tabs are built and
        // keywords stays null.
        flag_cate = getIntent().getIntExtra(KEY_CATE, 0);
        /** 设置适配器 */
        adapter = new ScenicAreaAdapter(this, null);
        /** 设置监听 */
        adapter.setOnItemClickListener(new ScenicAreaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ScenicAreaInfo scenicAreaInfo) {
                startActivity(SitesDetailsActivity.getIntent(Activity_Menu_Second.this, scenicAreaInfo.getId()));
            }
        });
        binding.refreshLayout.setAdapter(adapter);

        binding.refreshLayout.setOnSwipeListener(new LoadMoreSwipeRefreshLayout.OnSwipeListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                // The presenter is created in initData, so these callbacks depend on that having
                // run first.
                presenter.getScenicAreaList(keywords, currentPage, pageSize);
            }

            @Override
            public void onLoadMore() {
                presenter.getScenicAreaList(keywords, currentPage, pageSize);
            }
        });

        /** 设置数据 */
        List<AppMenuDictionary> list = new ArrayList<>();
        if (flag_cate == 1) {
            if (mMenuEntity != null) {
                list = appMenuHelper.getLevel2MenuList(mMenuEntity.getId());
                currentMenuFirst = mMenuEntity;
                binding.title.setText(StringUtils.isNotEmpty(mMenuEntity.getFull_name()) ? mMenuEntity.getFull_name() : mMenuEntity.getName());
                AppMenuDictionary entity = appMenuHelper.getMenuById(mMenuEntity.getArg0());
                // Operate 1 takes the keyword from arg1, operate 2 from arg2; any other code
                // leaves keywords unchanged.
                switch (entity.getOperate()) {
                    case 1:
                        keywords = entity.getArg1();
                        break;
                    case 2:
                        keywords = entity.getArg2();
                        break;
                }
            }
        } else if (flag_cate == 2) {
            if (mMenuEntity != null) {
                // The tabs are the entity's siblings: children of its head menu, which also
                // supplies the title.
                list = appMenuHelper.getLevel2MenuList(mMenuEntity.getHead_id());
                currentMenuFirst = appMenuHelper.getMenuById(mMenuEntity.getHead_id());
                binding.title.setText(StringUtils.isNotEmpty(currentMenuFirst.getFull_name()) ? currentMenuFirst.getFull_name() : currentMenuFirst.getName());
                switch (mMenuEntity.getOperate()) {
                    case 1:
                        keywords = mMenuEntity.getArg1();
                        break;
                    case 2:
                        keywords = mMenuEntity.getArg2();
                        break;
                }
            }
        }

        if (list != null) {
            final LayoutInflater inflater = LayoutInflater.from(this);
            for (int i = 0; i < list.size(); i++) {
                // Each tab gets its own inflated view, and the menu entity is stored as the tab
                // tag so the selection listener can read its operate and args.
                View tabView = inflater.inflate(R.layout.item_travel_traffic_tab, binding.tab, false);
                ItemTravelTrafficTabBinding itemTabBinding = DataBindingUtil.bind(tabView);
                AppMenuDictionary entity = list.get(i);
                itemTabBinding.setTitle(StringUtils.isBlank(entity.getFull_name()) ? entity.getName() : entity.getFull_name());
                binding.tab.addTab(binding.tab.newTab().setCustomView(tabView).setTag(entity));
            }

            if (flag_cate == 2) {
                for (int i = 0; i < list.size(); i++) {
                    // The first sibling whose name equals the passed entity's name is selected;
                    // with no match, the first tab stays selected because TabLayout selects the
                    // first tab it is given.
                    if (mMenuEntity.getName().equals(list.get(i).getName())) {
                        binding.tab.getTabAt(i).select();
                        break;
                    }
                }
            }
            // Posted with a 500 ms delay so the strip scrolls to the selected tab after it has
            // been laid out.
            binding.tab.postDelayed(() -> binding.tab.setScrollPosition(0, binding.tab.getSelectedTabPosition(), true), 500);
        }

        pullupMenuPopWindow = new PullUpMenuPopWindow(this, appMenuHelper.getPopupMenuListMode());
    }

    @Override
    protected void initData() {
        presenter = new ActivityMenuHomePresenter(this, this);
        // First fetch, using the keywords chosen in initView and page 1.
        presenter.getScenicAreaList(keywords, currentPage, pageSize);
        Glide.with(this).load(R.mipmap.js_imgs_trip_loding).into(binding.loading.image);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener((v) -> finish());

        // Tapping the title opens the popup anchored to the toolbar.
        binding.title.setOnClickListener((v) -> pullupMenuPopWindow.showPop(binding.toolbar));

        pullupMenuPopWindow.setOnItemClickListener(new PullUpMenuPopWindow.OnItemClickListener() {
            @Override
            public void onMenuClick(AppMenuDictionary menuEntity) {
                List<AppMenuDictionary> list = appMenuHelper.getLevel2MenuList(menuEntity.getId());
                currentMenuFirst = menuEntity;
                binding.title.setText(StringUtils.isNotEmpty(menuEntity.getFull_name()) ? menuEntity.getFull_name() : menuEntity.getName());
                AppMenuDictionary second = appMenuHelper.getMenuById(menuEntity.getArg0());
                // Unlike the switches elsewhere, any operate code other than 2 takes arg1 here.
                keywords = second.getOperate() == 2 ? second.getArg2() : second.getArg1();

                // Old tabs are dropped before the new menu's children are added. Adding the first
                // child selects it, and that selection reloads the list.
                binding.tab.removeAllTabs();
                if (list != null) {
                    final LayoutInflater inflater = LayoutInflater.from(Activity_Menu_Second.this);
                    for (int i = 0; i < list.size(); i++) {
                        View tabView = inflater.inflate(R.layout.item_travel_traffic_tab, binding.tab, false);
                        ItemTravelTrafficTabBinding itemTabBinding = DataBindingUtil.bind(tabView);
                        AppMenuDictionary entity = list.get(i);
                        itemTabBinding.setTitle(StringUtils.isNotBlank(entity.getFull_name()) ? entity.getFull_name() : entity.getName());
                        binding.tab.addTab(binding.tab.newTab().setCustomView(tabView).setTag(entity));
                    }
                }
            }
        });

        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    // The tag is the AppMenuDictionary set when the tab was built; its operate
                    // code picks which argument becomes the new keywords.
                    AppMenuDictionary entity = (AppMenuDictionary) tab.getTag();
                    switch (entity.getOperate()) {
                        case 1:
                            keywords = entity.getArg1();
                            break;
                        case 2:
                            keywords = entity.getArg2();
                            break;
                    }
                    binding.refreshLayout.reload();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.btnSearch.setOnClickListener((v) -> startActivity(Activity_Search.getIntent(this)));
        // Finishes this screen, then opens the map for the current first-level menu and the
        // selected tab's entity. With no tabs the position is -1, getTabAt returns null and
        // nothing is started.
        binding.tvNavigation.setOnClickListener(v -> {
            finish();
            int selectedTabPosition = binding.tab.getSelectedTabPosition();
            if (binding.tab.getTabAt(selectedTabPosition) != null) {
                startActivity(MenuSecondMapActivity.getIntent(this, currentMenuFirst, (AppMenuDictionary) binding.tab.getTabAt(selectedTabPosition).getTag()));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the popup if it is open; otherwise it finishes the screen. Both cases
        // consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (pullupMenuPopWindow.isShowing()) {
                pullupMenuPopWindow.dismissPop();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Expanded sets rotation 0 and collapsed 180, so the arrow flips between the two states;
     * rotation is applied only on API 11 and above.
     */
    public void toggleMenuArrow(boolean isExpand, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (isExpand)
                view.setRotation(INITIAL_POSITION);
            else
                view.setRotation(ROTATED_POSITION);
        }
    }


    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;

    @Override
    public void onGetScenicAreaList(boolean isSuccess, List<ScenicAreaInfo> list, String message) {
        if (isSuccess) {
            // The loading overlay is hidden 500 ms after the first success; after a failure it
            // stays.
            binding.loading.inloading.postDelayed(() -> binding.loading.inloading.setVisibility(View.GONE), 500);

            // A short page ends paging. With pageSize 100, 37 items turn load-more off; exactly
            // 100 items move currentPage from 1 to 2 and keep it on.
            if (list.size() < Integer.parseInt(this.pageSize)) {
                binding.refreshLayout.setCanLoadMore(false);
            } else {
                this.currentPage++;
                binding.refreshLayout.setCanLoadMore(true);
            }
            // A pull-to-refresh replaces the adapter's items; a load-more result is appended to
            // them.
            if (binding.refreshLayout.isRefreshing()) {
                adapter.updateSource(list);
            } else {
                adapter.addData(list);
            }
        }
        // Both completion calls run whatever the outcome, so whichever spinner was active stops,
        // including after a failure.
        binding.refreshLayout.onRefreshComplete();
        binding.refreshLayout.onLoadComplete();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.release();
        super.onDestroy();
    }
}
