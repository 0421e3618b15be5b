/*
 * Holds the trip list screen's back button, category tab bar and page pager, found once from the
 * root. The constructor also clears the root's plain tag before attaching the binding to it.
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
import android.widget.ImageView;

/**
 * Binding for activity_trip_list: the back button, the category tabs and their pages. It binds no
 * variables.
 */
public class Activity_Trip_ListBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_toolbar_back, 1);
        sViewsWithIds.put(R.id.tab, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    /**
     * Cast to ImageView rather than plain View, so the view with that id must be an ImageView or a
     * subclass.
     */
    @NonNull
    public final ImageView ivToolbarBack;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final ViewPager viewPager;

    public Activity_Trip_ListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 4 is root slot 0 plus the three id slots 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.ivToolbarBack = (ImageView) bindings[1];
        this.tab = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Runs after the root's plain tag is cleared and links this binding to root so it can be
        // found from the view later.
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
