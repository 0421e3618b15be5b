/*
 * Keeps the message list screen's back button and list view, looked up once from the inflated
 * root, with no bound variables or observed fields.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

/**
 * Binding for activity_mine_msg_list: the user's messages.
 */
public class Activity_Mine_Msg_ListBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_toolbar_back, 1);
        sViewsWithIds.put(R.id.lv_msg, 2);
    }
    /**
     * Kept as plain View, so only View-level calls such as setOnClickListener are available
     * without a cast.
     */
    @NonNull
    public final View ivToolbarBack;
    @NonNull
    public final ListView lvMsg;

    public Activity_Mine_Msg_ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 is root slot 0 plus iv_toolbar_back at 1 and lv_msg at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.ivToolbarBack = (View) bindings[1];
        this.lvMsg = (ListView) bindings[2];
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

    /**
     * With zero local fields passed to super, no observable is ever registered, so this callback
     * has nothing to react to and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
