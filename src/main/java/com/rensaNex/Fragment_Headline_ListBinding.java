/*
 * Wraps the inflated headline list layout so that its one view, the load-more swipe refresh
 * layout, can be reached as a field. No variables are bound, so each data binding hook is empty
 * and executeBindings never changes a view.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

/**
 * Binding for fragment_headline_list, whose root is the paged list. It binds no variables.
 */
public class Fragment_Headline_ListBinding extends ViewDataBinding {

    @NonNull
    public final LoadMoreSwipeRefreshLayout refreshLayout;

    public Fragment_Headline_ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the layout and returns its tagged views in a one-slot array, and slot
        // 0 is the refresh layout itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.refreshLayout = (LoadMoreSwipeRefreshLayout) bindings[0];
        // Clears the data binding tag that identified this view during mapping.
        this.refreshLayout.setTag(null);
        setRootTag(root);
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
