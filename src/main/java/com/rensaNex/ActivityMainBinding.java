/*
 * Holds typed references to the main screen's page pager and bottom tab bar, found once from the
 * inflated root in the constructor. It declares no variables or observed fields, so each update
 * override does nothing and the screen's own code drives both views.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for activity_main: the tab pages and the bottom tabs.
 */
public class ActivityMainBinding extends ViewDataBinding {

    /**
     * Maps a view id to its slot in the bindings array; slots start at 1 because slot 0 is left
     * for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_bottom, 2);
    }
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabBottom;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers root slot 0 plus the two id slots, so bindings[1] is the view_pager view
        // and bindings[2] the tab_bottom one.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.viewPager = (ViewPager) bindings[1];
        this.tabBottom = (TabLayout) bindings[2];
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
