/*
 * Holds the views of a bus segment row and binds only one thing: the click listener of the
 * stop-count view, taken from the BusViewHolder passed to setClick. The line list, the station
 * list and the from and to texts are exposed as fields and are not written here. Because there is
 * one variable, both dirty bits lead to the same single update.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.rensaNex.view.adapter.PlanDetailsAdapter;

/**
 * Binding for item_plan_details_bus: a bus segment with its lines, boarding and alighting stops
 * and the stations between; the stop count (slot 1) calls click.click. Bit 0x1 is click, 0x2 a
 * full rebind.
 */
public class ItemPlanDetailsBusBinding extends ViewDataBinding {

    /**
     * Views found by id, with their mapBindings slot. None of them is bound by this class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_bus_line, 2);
        sViewsWithIds.put(R.id.tv_from, 3);
        sViewsWithIds.put(R.id.rv_bus_station, 4);
        sViewsWithIds.put(R.id.tv_to, 5);
    }
    @NonNull
    public final RecyclerView rvBusLine;
    @NonNull
    public final RecyclerView rvBusStation;
    @NonNull
    public final TextView tvFrom;
    @NonNull
    public final TextView tvStopNum;
    @NonNull
    public final TextView tvTo;
    @Nullable
    private PlanDetailsAdapter.BusViewHolder mClick;
    /**
     * Starts with every bit set, so the first pass attaches the listener.
     */
    private long mDirtyFlags = -1;

    public ItemPlanDetailsBusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 1 is the tagged stop-count view and 2 to 5 come from sViewsWithIds. Slot 0 is
        // not kept as a field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.tvStopNum = (TextView) bindings[1];
        this.tvStopNum.setTag(null);
        this.rvBusLine = (RecyclerView) bindings[2];
        this.tvFrom = (TextView) bindings[3];
        this.rvBusStation = (RecyclerView) bindings[4];
        this.tvTo = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2 only, and the 0x3 mask makes a full rebind reattach the listener just as a
            // click change does.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the click id returns false and leaves the flags unchanged.
        if (BR.click == variableId) {
            setClick((PlanDetailsAdapter.BusViewHolder) variable);
            return true;
        }
        return false;
    }

    public void setClick(@Nullable PlanDetailsAdapter.BusViewHolder Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshots and clears the flags together, so a setClick that races with this pass
            // still gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlanDetailsAdapter.BusViewHolder click = mClick;
        // 0x3 covers a new holder and a full rebind alike. For example, after invalidateAll the
        // flags are 0x2, and 0x2 & 0x3 = 0x2, so the listener is set again from the current
        // holder.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null holder removes the listener, and otherwise the method reference is tied to
            // the holder read in this pass.
            this.tvStopNum.setOnClickListener(click == null ? null : click::click);
        }
    }
}
