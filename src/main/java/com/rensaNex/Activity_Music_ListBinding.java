/*
 * Looks up the music list's single refresh-and-load-more container from the root view; this
 * binding holds no variables, so content and paging come from the code using it.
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
 * Binding for activity_music_list: the paged music list.
 */
public class Activity_Music_ListBinding extends ViewDataBinding {

    /**
     * One entry, refresh_layout at slot 1, after root slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
    }
    @NonNull
    public final LoadMoreSwipeRefreshLayout refreshLayout;

    public Activity_Music_ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        // The cast needs a LoadMoreSwipeRefreshLayout, or a subclass of it, under that id in the
        // layout; any other type fails here with ClassCastException.
        this.refreshLayout = (LoadMoreSwipeRefreshLayout) bindings[1];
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
