/*
 * Fills a site's phone row from a SiteInfo and sends taps on the whole row to the PhoneViewHolder.
 * Each setter stores its value, ORs in its dirty bit (0x1 for entity, 0x2 for click) and requests
 * a rebind, while invalidateAll replaces the flags with 0x4. executeBindings snapshots and clears
 * the flags, rewriting the content text on 0x5 and the listener on 0x6. The category icon and
 * label are exposed as fields and are not bound.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensaNex.network.entity.SiteInfo;
import com.rensaNex.view.adapter.SiteInfoAdapter;

/**
 * Binds a site's phone row: entity.info goes into tvContent, and a click on the row goes to the
 * PhoneViewHolder's click method.
 */
public class ItemSiteInfoPhoneBinding extends ViewDataBinding {

    /**
     * Views found by id, with their mapBindings slot. These are the unbound category views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_category, 2);
        sViewsWithIds.put(R.id.tv_category, 3);
    }

    @NonNull
    public final ImageView ivCategory;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    private final TextView tvContent;
    @Nullable
    private SiteInfo mEntity;
    @Nullable
    private SiteInfoAdapter.PhoneViewHolder mClick;
    /**
     * -1 sets every bit, so the first pass updates both the text and the listener.
     */
    private long mDirtyFlags = -1;

    public ItemSiteInfoPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 and 1, the row and the content text, are tagged and bound, while 2 and 3 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.ivCategory = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCategory = (TextView) bindings[3];
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because both update masks include it.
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
        // Returns false for any id other than entity or click, and leaves the flags unchanged in
        // that case.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((SiteInfo) variable);
        } else if (BR.click == variableId) {
            setClick((SiteInfoAdapter.PhoneViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable SiteInfo Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setClick(@Nullable SiteInfoAdapter.PhoneViewHolder Click) {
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
        synchronized (this) {
            // Snapshots and clears together, so a setter call during this pass schedules a fresh
            // pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SiteInfo entity = mEntity;
        SiteInfoAdapter.PhoneViewHolder click = mClick;
        // Runs on 0x1 or 0x4. A null entity sets null text, which empties the view.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, entity == null ? null : entity.getInfo());
        }
        // Runs on 0x2 or 0x4. Entity changes do not reach this branch, since the method reference
        // does not capture the entity, and a null holder clears the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(click == null ? null : click::click);
        }
    }
}
