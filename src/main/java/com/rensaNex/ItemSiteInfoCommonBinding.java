/*
 * Binds a SiteInfo to a common info row by writing the entity's info into tvContent. Only the
 * entity drives the views. setEntity sets dirty bit 0x1 and requests a rebind, and executeBindings
 * consumes that bit or the full-refresh bit 0x4. The SiteInfoAdapter.ViewHolder given to setClick
 * is only stored, and getClick returns it. inflate and bind create instances after checking the
 * layout tag.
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

public class ItemSiteInfoCommonBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_category, 2);
        // The image and the category label are found by id, at indexes 2 and 3; no expression
        // writes to either of them.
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
    private SiteInfoAdapter.ViewHolder mClick;
    /**
     * Starts with every bit set, then the constructor's invalidateAll sets it to 0x4 so the first
     * pass fills tvContent.
     */
    private long mDirtyFlags = -1;


    public ItemSiteInfoCommonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Index 0 is the LinearLayout root and index 1 is tvContent; these two have their tags
        // cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivCategory = (ImageView) bindings[2];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // The tag is not cleared here, because this view was located by id rather than by tag.
        this.tvCategory = (TextView) bindings[3];

        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x5 mask, so a full refresh always rewrites tvContent.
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
        // Still accepts the click variable id even though no view depends on it, so setVariable
        // returns true for it.
        if (BR.entity == variableId) {
            setEntity((SiteInfo) variable);
        } else if (BR.click == variableId) {
            setClick((SiteInfoAdapter.ViewHolder) variable);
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

    public void setClick(@Nullable SiteInfoAdapter.ViewHolder Click) {
        // Sets no dirty bit and requests no rebind, since executeBindings reads only mEntity.
        this.mClick = Click;
    }

    @Nullable
    public SiteInfoAdapter.ViewHolder getClick() {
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
            // Taking and clearing the flags in one locked step keeps a concurrent setEntity bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        SiteInfo entity = mEntity;
        String entityInfo = null;

        // For example, flags of 0x1 after setEntity give 0x1 & 0x5 = 1, so tvContent is refreshed;
        // a clean state of 0 skips it.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null entity leaves entityInfo null, and tvContent is given null text.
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
    public static ItemSiteInfoCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteInfoCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSiteInfoCommonBinding>inflate(inflater, R.layout.item_site_info_common, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSiteInfoCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteInfoCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_site_info_common, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSiteInfoCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteInfoCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws with the actual tag if the view was not inflated from item_site_info_common.
        if (!"layout/item_site_info_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSiteInfoCommonBinding(bindingComponent, view);
    }


}
