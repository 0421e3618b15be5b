/*
 * Binds a SiteInfo to an opening-hours row by writing the entity's info into tvContent. setEntity
 * stores the entity, sets bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * flags and rewrites tvContent when bit 0x1 or the full-refresh bit 0x4 is set. A
 * SiteInfoAdapter.HourViewHolder passed to setClick is stored for getClick without touching any
 * view.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensaNex.network.entity.SiteInfo;
import com.rensaNex.view.adapter.SiteInfoAdapter;

public class ItemSiteInfoHourBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_category, 2);
        // iv_category and tv_category fill indexes 2 and 3 by id; neither is written by
        // executeBindings.
        sViewsWithIds.put(R.id.tv_category, 3);
    }


    @NonNull
    public final ImageView ivCategory;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvContent;

    @Nullable
    private SiteInfo mEntity;

    @Nullable
    private SiteInfoAdapter.HourViewHolder mClick;
    /**
     * All bits set at first, so nothing counts as clean until invalidateAll in the constructor
     * sets 0x4.
     */
    private long mDirtyFlags = -1;


    public ItemSiteInfoHourBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 holds the LinearLayout root and index 1 holds tvContent, the only view whose
        // text this class sets.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivCategory = (ImageView) bindings[2];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Left with its tag, because it was matched by id and no expression writes to it.
        this.tvCategory = (TextView) bindings[3];

        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x4 forces tvContent to be rewritten, since 0x4 & 0x5 is
            // non-zero.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a wrong value type fails the cast.
        if (BR.entity == variableId) {
            setEntity((SiteInfo) variable);
        } else if (BR.click == variableId) {
            setClick((SiteInfoAdapter.HourViewHolder) variable);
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

    @Nullable
    public SiteInfo getEntity() {
        return mEntity;
    }

    public void setClick(@Nullable SiteInfoAdapter.HourViewHolder Click) {
        // Stores only; without a dirty bit or a rebind request, the views stay as they are.
        this.mClick = Click;
    }

    @Nullable
    public SiteInfoAdapter.HourViewHolder getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset share one lock, so a setEntity racing this pass keeps its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        SiteInfo entity = mEntity;
        String entityInfo = null;

        // For example, flags of 0x5 (entity plus full refresh) give 0x5 & 0x5 = 5, so the text is
        // recomputed once.
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null entity, entityInfo stays null and tvContent is given null text.
            if (entity != null) {
                // read entity.info
                entityInfo = entity.getInfo();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, entityInfo);
        }
    }

    @NonNull
    public static ItemSiteInfoHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteInfoHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSiteInfoHourBinding>inflate(inflater, R.layout.item_site_info_hour, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSiteInfoHourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteInfoHourBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_site_info_hour, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSiteInfoHourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteInfoHourBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout is rejected with its actual tag in the message.
        if (!"layout/item_site_info_hour_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSiteInfoHourBinding(bindingComponent, view);
    }


}
