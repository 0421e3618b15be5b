/*
 * Exposes the search screen's search field, a cancel view, a hot list inside its own container,
 * and a refreshable result list. All five are found once from the root in the constructor and,
 * being final, stay fixed for the binding's life.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

/**
 * Binding for activity_search: the search field, cancel, the hot keyword grid and the result list.
 * It binds no variables.
 */
public class Activity_SearchBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // searchview is the support-library SearchView, not the platform one, so its listener
        // types come from android.support.v7.widget.
        sViewsWithIds.put(R.id.searchview, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.ll_hot, 3);
        sViewsWithIds.put(R.id.hot_list, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
    }

    @NonNull
    public final SearchView searchview;
    @NonNull
    public final View cancel;
    @NonNull
    public final LinearLayout llHot;
    @NonNull
    public final RecyclerView hotList;
    @NonNull
    public final LoadMoreSwipeRefreshLayout refreshLayout;

    public Activity_SearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 is root slot 0 plus five id slots, 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.searchview = (SearchView) bindings[1];
        this.cancel = (View) bindings[2];
        this.llHot = (LinearLayout) bindings[3];
        this.hotList = (RecyclerView) bindings[4];
        this.refreshLayout = (LoadMoreSwipeRefreshLayout) bindings[5];
        setRootTag(root);
        // invalidateAll does nothing in this class, so calling it from the constructor sets no
        // dirty flags and executeBindings has no work to run.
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

    /**
     * Empty because the layout has no expressions; executePendingBindings on this binding leaves
     * every view as the screen's code set it.
     */
    @Override
    protected void executeBindings() {
    }
}
