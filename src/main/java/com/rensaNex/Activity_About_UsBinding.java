/*
 * Exposes the about screen's back button and two version labels, looked up once from the root
 * view. No variables are bound, so the labels' text is set by the screen's own code, not by
 * executeBindings.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for activity_about_us: the app's version and what the server says of it.
 */
public class Activity_About_UsBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_toolbar_back, 1);
        sViewsWithIds.put(R.id.tv_version, 2);
        sViewsWithIds.put(R.id.tv_new_version, 3);
    }
    /**
     * Typed as plain View, so any widget carrying the iv_toolbar_back id casts without error and
     * only View methods such as click listeners are available.
     */
    @NonNull
    public final View ivToolbarBack;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvNewVersion;

    public Activity_About_UsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three ids plus root slot 0 give the array size 4, the highest slot, 3, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.ivToolbarBack = (View) bindings[1];
        this.tvVersion = (TextView) bindings[2];
        this.tvNewVersion = (TextView) bindings[3];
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
