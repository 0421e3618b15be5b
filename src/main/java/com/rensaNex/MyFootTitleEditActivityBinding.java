/*
 * Holds typed references to the back and next buttons, the screen title, a text field and a count
 * label, found by id when the layout is inflated. The layout has no variables, so every refresh
 * method is a no-op and callers fill and read the views themselves; nothing here ties the field's
 * text to the count label.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Binding for activity_my_foot_title_edit: the back and next buttons, the screen title, the title field and its length.
 */
public class MyFootTitleEditActivityBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_toolbar_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
        sViewsWithIds.put(R.id.et_content, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
    }
    @NonNull
    public final View ivToolbarBack;
    @NonNull
    public final TextView title;
    @NonNull
    public final View btnNext;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvCount;

    public MyFootTitleEditActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and is not kept; the highest id slot, 5, makes the size 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.ivToolbarBack = (View) bindings[1];
        this.title = (TextView) bindings[2];
        this.btnNext = (View) bindings[3];
        // These casts throw ClassCastException at construction if the layout puts another view
        // type under these ids.
        this.etContent = (EditText) bindings[4];
        this.tvCount = (TextView) bindings[5];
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
        // No variables exist, so every id is rejected.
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
