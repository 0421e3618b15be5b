/*
 * Gives the trip screen typed access to its back button, add button and refresh layout, found by
 * id once at inflation. With no variables nothing is bound: there are never pending bindings and
 * executeBindings does nothing, so the screen drives these views itself.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

/**
 * Binding for activity_my_trip: the user's trips, paged.
 */
public class MyTripActivityBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_toolbar_back, 1);
        sViewsWithIds.put(R.id.btn_add, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }
    @NonNull
    public final View ivToolbarBack;
    @NonNull
    public final View btnAdd;
    @NonNull
    public final LoadMoreSwipeRefreshLayout refreshLayout;

    public MyTripActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the unused root slot 0 plus id slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.ivToolbarBack = (View) bindings[1];
        this.btnAdd = (View) bindings[2];
        // The view under refresh_layout must be a LoadMoreSwipeRefreshLayout, or this cast throws
        // at construction.
        this.refreshLayout = (LoadMoreSwipeRefreshLayout) bindings[3];
        setRootTag(root);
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
        // Returns false for every id because the layout declares no variables.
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
