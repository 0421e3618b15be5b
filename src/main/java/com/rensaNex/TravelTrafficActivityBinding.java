/*
 * Finds the traffic screen's title, origin and destination labels, plan tabs and details list by
 * id at inflation and keeps typed references. No variables are bound: setVariable rejects every id
 * and executeBindings is empty, so the tabs, labels and list are filled by the code holding this
 * binding.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for activity_travel_traffic: the title, the origin and destination fields, one tab a
 * transit plan and the chosen plan's details.
 */
public class TravelTrafficActivityBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_start, 2);
        sViewsWithIds.put(R.id.tv_end, 3);
        sViewsWithIds.put(R.id.tab_plans, 4);
        sViewsWithIds.put(R.id.rv_plan_details, 5);
    }
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final TextView tvEnd;
    @NonNull
    public final TabLayout tabPlans;
    @NonNull
    public final RecyclerView rvPlanDetails;

    public TravelTrafficActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6: slot 0 is the root, which is not kept, and the ids fill slots 1 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.title = (TextView) bindings[1];
        this.tvStart = (TextView) bindings[2];
        this.tvEnd = (TextView) bindings[3];
        // The view under tab_plans must be a design-library TabLayout and rv_plan_details a
        // RecyclerView, or the casts throw at construction.
        this.tabPlans = (TabLayout) bindings[4];
        this.rvPlanDetails = (RecyclerView) bindings[5];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // False at all times, since nothing here marks a binding dirty.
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
