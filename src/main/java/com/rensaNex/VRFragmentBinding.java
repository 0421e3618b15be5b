/*
 * Finds the VR screen's tab bar and refresh layout by id at inflation and keeps typed references.
 * The layout declares no variables, so nothing is ever pending and executeBindings does nothing;
 * the tabs and list content come from the code holding this binding.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

/**
 * Binding for fragment_vr: the VR categories as tabs and the selected one's panoramas.
 */
public class VRFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
    }
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final LoadMoreSwipeRefreshLayout refreshLayout;

    public VRFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3: root slot 0, which is not kept, then tab and refresh_layout in slots 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.tab = (TabLayout) bindings[1];
        this.refreshLayout = (LoadMoreSwipeRefreshLayout) bindings[2];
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
        // Every id is rejected; there is nothing to bind.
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
