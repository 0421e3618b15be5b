/*
 * Setters store the entity or the view holder, OR in that variable's dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock and then updates only the views
 * those bits cover: the text view at slot 2 and the header image's click listener. The nested
 * RecyclerView is found by id and only exposed as a field, and nothing here fills it.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensaNex.view.adapter.HighQualStrategyAdapter;
import com.rensaNex.view.entity.HighQualityStrategtResult;

/**
 * Binds one guide category: its name over the header image, a tap on the image going to the
 * holder's click(view, entity), and the nested grid of its guides.
 */
public class HighQualStrategyAdapterBinding extends ViewDataBinding {

    /**
     * Maps views that have only an id, not a binding tag, to their slot in the mapBindings array,
     * so the nested list lands in slot 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }

    @NonNull
    public final ImageView imgHigh;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final RecyclerView refreshLayout;
    @Nullable
    private HighQualityStrategtResult mEntity;
    @Nullable
    private HighQualStrategyAdapter.ViewHolder mClick;
    /**
     * Bit 0x1 marks entity, 0x2 marks click and 0x4 marks a full rebind. Starting at -1, which has
     * every bit set, makes the first pass refresh every view.
     */
    private long mDirtyFlags = -1;

    public HighQualStrategyAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 1 and 2 are the tagged, bound views, and 3 comes from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.imgHigh = (ImageView) bindings[1];
        this.imgHigh.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them, because 0x4 alone is enough when
            // both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Routes the generic variable id to the typed setter. An id this layout does not bind
        // returns false and leaves the flags unchanged.
        if (BR.entity == variableId) {
            setEntity((HighQualityStrategtResult) variable);
        } else if (BR.click == variableId) {
            setClick((HighQualStrategyAdapter.ViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable HighQualityStrategtResult Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setClick(@Nullable HighQualStrategyAdapter.ViewHolder Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Taking and clearing the flags under one lock means that a setter running during this
        // pass sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HighQualityStrategtResult entity = mEntity;
        HighQualStrategyAdapter.ViewHolder click = mClick;
        // The mask 0x5 means entity or full rebind, so a click change alone leaves the name alone.
        // A null entity clears the text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, entity == null ? null : entity.getLevelOne().getName());
        }
        // The mask 0x7 also includes the entity bit, because the lambda captures the entity read
        // in this pass. For example, a new entity with the same holder gives flags 0x1, and 0x1 &
        // 0x7 is nonzero, so the listener is rebuilt and taps report the new entity.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null holder removes the listener.
            this.imgHigh.setOnClickListener(click == null ? null : v -> click.click(v, entity));
        }
    }
}
