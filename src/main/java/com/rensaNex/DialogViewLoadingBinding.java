/*
 * Exposes the loading overlay's image and the overlay root itself, looked up once from the
 * inflated view. It can stand alone or serve as an included layout's binding inside another
 * screen's binding.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding for loading_view, the loading overlay included by the detail screens. It binds no
 * variables.
 */
public class DialogViewLoadingBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 1);
    }

    @NonNull
    public final ImageView image;
    /**
     * Not listed in sViewsWithIds; it is filled from slot 0, the root.
     */
    @NonNull
    public final View inloading;

    public DialogViewLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        // Slot 0 holds the root because count 2 covers only the root and image at 1.
        this.inloading = (View) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding.
        this.inloading.setTag(null);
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
