/*
 * Exposes the search screen's back image, keyword field and result layout, located by id when the
 * layout is inflated. No data is bound: setVariable rejects every id and executeBindings is empty,
 * so the keyword and results are read and filled by the code holding this binding.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

/**
 * Binding for activity_place_search: the back button, the keyword field and the paged result list.
 */
public class PlaceSearchActivityBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_toolbar_back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.rv_search_result, 3);
    }
    @NonNull
    public final ImageView ivToolbarBack;
    @NonNull
    public final EditText etSearch;
    /**
     * The view under rv_search_result must be a LoadMoreSwipeRefreshLayout, or the constructor's
     * cast throws.
     */
    @NonNull
    public final LoadMoreSwipeRefreshLayout rvSearchResult;

    public PlaceSearchActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, which is not kept; slots 1 to 3 come from sViewsWithIds, hence size
        // 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.ivToolbarBack = (ImageView) bindings[1];
        this.etSearch = (EditText) bindings[2];
        this.rvSearchResult = (LoadMoreSwipeRefreshLayout) bindings[3];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing here ever marks a binding dirty.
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
