/*
 * Finds the consult screen's expandable list once from the root view; the screen's own code fills
 * it with groups and children, since no variables are bound.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * Binding for activity_mine_consult: the directory as groups of entries.
 */
public class Activity_Mine_ConsultBinding extends ViewDataBinding {

    /**
     * Holds one entry, elv_consult at slot 1; slot 0 is left for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.elv_consult, 1);
    }
    @NonNull
    public final ExpandableListView elvConsult;

    public Activity_Mine_ConsultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Count 2 is root slot 0 plus the single id slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.elvConsult = (ExpandableListView) bindings[1];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id, so binding a variable of any kind to this layout has no effect.
     */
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
