/*
 * Gives typed access to the search field, the cancel button and the result list of the location
 * search layout. Nothing is bound, so each binding hook is empty and executeBindings changes no
 * view.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

/**
 * Binding for activity_location_search: the keyword field, the cancel button and the places found.
 */
public class LocationSearchActivityBinding extends ViewDataBinding {

    /**
     * Views found by id, with their mapBindings slot. None of them is bound.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_content, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.rv_search_list, 3);
    }
    @NonNull
    public final EditText etContent;
    @NonNull
    public final View btnCancel;
    @NonNull
    public final RecyclerView rvSearchList;

    public LocationSearchActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is not kept, and 1 to 3 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.etContent = (EditText) bindings[1];
        this.btnCancel = (View) bindings[2];
        this.rvSearchList = (RecyclerView) bindings[3];
        setRootTag(root);
    }

    /**
     * Empty, because no variable exists for invalidation to refresh.
     */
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
