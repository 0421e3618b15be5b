/*
 * Holds a walking-step row and binds only the click listener of the walk layout to the
 * WalkViewHolder. setClick stores the holder, ORs in its bit and requests a rebind.
 * executeBindings snapshots and clears the bits and reattaches the listener. The content and
 * transfer text views are exposed as fields, and nothing here writes them.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensaNex.view.adapter.PlanDetailsAdapter;

/**
 * Binding for item_plan_details_walk: a walk, or a same-station transfer; the walk (slot 1) calls
 * click.click. Bit 0x1 is click, 0x2 a full rebind.
 */
public class ItemPlanDetailsWalkBinding extends ViewDataBinding {

    /**
     * Views found by id, with their mapBindings slot. Neither is bound.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_old_transfer, 3);
    }
    @NonNull
    public final RelativeLayout rlWalk;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvOldTransfer;
    @Nullable
    private PlanDetailsAdapter.WalkViewHolder mClick;
    /**
     * Starts with every bit set, so the first pass attaches the listener.
     */
    private long mDirtyFlags = -1;

    public ItemPlanDetailsWalkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 1 is the tagged walk layout, and 2 and 3 are found by id. Slot 0 is not
        // kept.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.rlWalk = (RelativeLayout) bindings[1];
        this.rlWalk.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvOldTransfer = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets 0x2 alone, and the 0x3 mask treats it the same as a click change.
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
            setClick((PlanDetailsAdapter.WalkViewHolder) variable);
            return true;
        }
        return false;
    }

    public void setClick(@Nullable PlanDetailsAdapter.WalkViewHolder Click) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setClick that races with this pass sets its bit
            // again, and its requestRebind schedules another pass.
            mDirtyFlags = 0;
        }
        PlanDetailsAdapter.WalkViewHolder click = mClick;
        // Both bits lead here, so a full rebind and a new holder do the same work. The listener is
        // bound to the holder read in this pass, and a null holder removes it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rlWalk.setOnClickListener(click == null ? null : click::click);
        }
    }
}
