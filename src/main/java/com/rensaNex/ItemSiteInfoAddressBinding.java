/*
 * Binds a SiteInfo and a SiteInfoAdapter.AddressViewHolder to an address row: the entity's info
 * text goes into tvContent, and tvGoto gets a listener that passes clicks to the holder's click
 * method. The setters record changes as bits in mDirtyFlags (0x1 for the entity, 0x2 for the
 * holder, 0x4 for a full refresh) and request a rebind. executeBindings consumes those bits and
 * updates only the affected view. The static inflate and bind methods create instances after
 * checking the layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensaNex.network.entity.SiteInfo;
import com.rensaNex.view.adapter.SiteInfoAdapter;

public class ItemSiteInfoAddressBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_category is found by id alone and fills index 3 of the bindings array; no expression
        // writes to it.
        sViewsWithIds.put(R.id.iv_category, 3);
    }


    @NonNull
    public final ImageView ivCategory;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGoto;

    @Nullable
    private SiteInfo mEntity;

    @Nullable
    private SiteInfoAdapter.AddressViewHolder mClick;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4, so nothing can
     * look clean before the first pass.
     */
    private long mDirtyFlags = -1;

    private OnClickListenerImpl mClickClickAndroidViewViewOnClickListener;


    public ItemSiteInfoAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the RelativeLayout root, 1 is tvContent, 2 is tvGoto and 3 is the id-listed
        // image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivCategory = (ImageView) bindings[3];

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);

        this.tvGoto = (TextView) bindings[2];
        this.tvGoto.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh replaces the flags with 0x4, which both update masks (0x5 and 0x6)
            // test for.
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
        // Returns false for ids this layout does not use; a value of the wrong type throws on the
        // cast.
        if (BR.entity == variableId) {
            setEntity((SiteInfo) variable);
        } else if (BR.click == variableId) {
            setClick((SiteInfoAdapter.AddressViewHolder) variable);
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

    public void setClick(@Nullable SiteInfoAdapter.AddressViewHolder Click) {
        this.mClick = Click;
        synchronized (this) {
            // Setting 0x2 only updates tvGoto's listener on the next pass; tvContent is left as it
            // is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Nullable
    public SiteInfoAdapter.AddressViewHolder getClick() {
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
            // Reading and clearing under one lock means a change made mid-pass keeps its bit for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SiteInfo entity = mEntity;
        String entityInfo = null;
        SiteInfoAdapter.AddressViewHolder click = mClick;

        // For example, flags of 0x4 from invalidateAll give 0x4 & 0x5 = 4, so tvContent is
        // refreshed, and 0x4 & 0x6 = 4, so the listener is also refreshed.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null entity leaves entityInfo null, so tvContent receives null text.
            if (entity != null) {
                // read entity.info
                entityInfo = entity.getInfo();
            }
        }
        OnClickListenerImpl clickClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x6L) != 0) {


            // A null holder leaves the listener null, so tvGoto loses its click listener.
            if (click != null) {
                // read click::click
                if (mClickClickAndroidViewViewOnClickListener == null) {
                    mClickClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The listener object is created once and reused; setValue swaps the holder it
                // forwards to.
                clickClickAndroidViewViewOnClickListener = mClickClickAndroidViewViewOnClickListener.setValue(click);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, entityInfo);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Clicks are wired to tvGoto, not to the row root, so only that label responds.
            this.tvGoto.setOnClickListener(clickClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ItemSiteInfoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteInfoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSiteInfoAddressBinding>inflate(inflater, R.layout.item_site_info_address, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSiteInfoAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteInfoAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_site_info_address, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSiteInfoAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteInfoAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from item_site_info_address fails here with its actual tag in the
        // message.
        if (!"layout/item_site_info_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSiteInfoAddressBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SiteInfoAdapter.AddressViewHolder value;

        public OnClickListenerImpl setValue(SiteInfoAdapter.AddressViewHolder value) {
            this.value = value;
            // A null holder yields a null listener, so no listener with no target is ever
            // installed.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Safe to call only once a non-null holder is set, which executeBindings ensures
            // before installing the listener.
            value.click(view);
        }
    }
}
