/*
 * Wraps a category home screen: a toolbar with back, title, search and navigation views, a tab
 * bar, a refreshable list, and the loading overlay pulled in by an include. mapBindings fills one
 * slot array from both the include table and the id table, and each field is then cast from its
 * fixed slot.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

/**
 * Binding for activity_menu_home: the toolbar, the sub-category tabs, the site list and the
 * included loading overlay. It binds no variables.
 */
public class Activity_Menu_HomeBinding extends ViewDataBinding {

    /**
     * Built once when the class loads; its size, 9, must equal the count given to mapBindings,
     * since both describe the same slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The loading_view include is a direct child of slot 0, the root FrameLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1 receives the include's own binding object rather than a View, which is why the
        // loading field is cast to DialogViewLoadingBinding instead of a widget.
        sIncludes.setIncludes(0, new String[] {"loading_view"}, new int[] {1}, new int[] {R.layout.loading_view});
        // Id slots continue at 2, after the include's slot 1, so no two entries share an index.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_toolbar_back, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.tv_navigation, 6);
        sViewsWithIds.put(R.id.tab, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
    }

    @NonNull
    public final DialogViewLoadingBinding loading;
    @NonNull
    public final View toolbar;
    @NonNull
    public final View ivToolbarBack;
    @NonNull
    public final TextView title;
    @NonNull
    public final View btnSearch;
    @NonNull
    public final View tvNavigation;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final LoadMoreSwipeRefreshLayout refreshLayout;

    public Activity_Menu_HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Example: root slot 0, include slot 1 and seven id slots 2 to 8 make 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.loading = (DialogViewLoadingBinding) bindings[1];
        this.toolbar = (View) bindings[2];
        this.ivToolbarBack = (View) bindings[3];
        this.title = (TextView) bindings[4];
        this.btnSearch = (View) bindings[5];
        this.tvNavigation = (View) bindings[6];
        this.tab = (TabLayout) bindings[7];
        this.refreshLayout = (LoadMoreSwipeRefreshLayout) bindings[8];
        setRootTag(root);
        // invalidateAll is empty here, so this call queues no work and hasPendingBindings keeps
        // returning false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
