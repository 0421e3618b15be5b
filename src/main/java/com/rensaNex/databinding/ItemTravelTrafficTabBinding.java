/*
 * Puts one string into a layout whose root is the TextView. setTitle keeps the value and sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings reads and clears both under the lock, then
 * writes the text when either was set. Because the constructor calls invalidateAll, a first bind
 * runs even if no title ever arrives, giving null text.
 */
package com.rensaNex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for item_travel_traffic_tab, a menu tab's custom view: the title variable is shown by
 * the root TextView.
 */
public class ItemTravelTrafficTabBinding extends ViewDataBinding {

    @NonNull
    private final TextView mboundView0;
    @Nullable
    private String mTitle;
    private long mDirtyFlags = -1;

    public ItemTravelTrafficTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot and no id map: the root TextView is the only view, located by its binding tag
        // and untagged right after.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Written with the full package because BR sits outside this package and is not imported.
        if (com.rensaNex.BR.title == variableId) {
            setTitle((String) variable);
            return true;
        }
        return false;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Not compared with the old value, so repeating a title still triggers a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.rensaNex.BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setTitle the flags are 0x1, and 0x1 & 0x3 = 1, so the text is written; a null
        // title writes null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView0, mTitle);
        }
    }
}
