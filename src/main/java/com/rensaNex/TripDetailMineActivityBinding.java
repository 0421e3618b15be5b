/*
 * Binds the trip-detail layout's views to a TripDetailsInfo entity and passes binding work on to
 * an included loading-view binding. The constructor maps the inflated view tree into one array,
 * copies each view into a field, then calls invalidateAll so the first pass writes every value.
 * setEntity and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, and writes the entity's title and detail only when
 * the entity bit or the full-refresh bit is set. The static inflate and bind methods are the entry
 * points, and bind rejects a view whose root tag isn't this layout's.
 */
package com.rensaNex;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TripDetailMineActivityBinding extends android.databinding.ViewDataBinding  {

    /**
     * Describes the included loading_view layout: the include sits inside the view at array slot
     * 2, and its binding lands in slot 7, which the constructor reads as loading.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the size of the bindings array that the constructor requests, so slots 0 to 21 are
        // valid.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2,
            new String[] {"loading_view"},
            new int[] {7},
            new int[] {R.layout.loading_view});
        // Views that have ids but no expressions, each mapped to its fixed slot from 8 to 21;
        // every cast in the constructor must match the view type at its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_toolbar_back, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.iv_toolbar_menu, 10);
        sViewsWithIds.put(R.id.scrollview, 11);
        sViewsWithIds.put(R.id.iv_avatar, 12);
        sViewsWithIds.put(R.id.tv_author_name, 13);
        sViewsWithIds.put(R.id.iv_cover, 14);
        sViewsWithIds.put(R.id.rv_overview_list, 15);
        sViewsWithIds.put(R.id.rv_trip_list, 16);
        sViewsWithIds.put(R.id.excel, 17);
        sViewsWithIds.put(R.id.btn_menu, 18);
        sViewsWithIds.put(R.id.iv_share, 19);
        sViewsWithIds.put(R.id.ns_menu, 20);
        sViewsWithIds.put(R.id.rv_trip_menu, 21);
    }
    @NonNull
    public final android.widget.LinearLayout btnMenu;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawer;
    @NonNull
    public final android.widget.LinearLayout excel;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.ImageView ivToolbarBack;
    @NonNull
    public final android.widget.ImageView ivToolbarMenu;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings dereference this
     * without a null check, so they rely on the include being present in the layout.
     */
    @Nullable
    public final DialogViewLoadingBinding loading;
    /**
     * The views at slots 2, 3 and 6 are held only privately; slot 2 is the parent of the loading
     * include.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsMenu;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvOverviewList;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTripList;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTripMenu;
    @NonNull
    public final com.rensanex.framework.widget.ObservableScrollView scrollview;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.RelativeLayout toolbar;
    @NonNull
    public final android.widget.TextView tvAuthorName;
    @NonNull
    public final android.widget.TextView tvDetails;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Holds the entity last passed to setEntity, which may be null; executeBindings reads it once
     * per pass.
     */
    @Nullable
    private com.rensaNex.network.entity.TripDetailsInfo mEntity;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4. The
     * bits follow the flag mapping at the end of the class: 0x1 means loading changed, 0x2 means
     * the entity changed, and 0x4 means a full refresh.
     */
    private long mDirtyFlags = -1L;
    public TripDetailMineActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; slot 0 is the loading binding, as
        // onFieldChange shows.
        super(bindingComponent, root, 1);
        // Walks the view tree once, using the include and id tables to fill a 22-slot array in
        // which slot 0 is the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.btnMenu = (android.widget.LinearLayout) bindings[18];
        this.drawer = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Views that mapBindings located through their binding tags have those tags cleared once
        // they are mapped.
        this.drawer.setTag(null);
        this.excel = (android.widget.LinearLayout) bindings[17];
        this.ivAvatar = (android.widget.ImageView) bindings[12];
        this.ivCover = (android.widget.ImageView) bindings[14];
        this.ivShare = (android.widget.ImageView) bindings[19];
        this.ivToolbarBack = (android.widget.ImageView) bindings[8];
        this.ivToolbarMenu = (android.widget.ImageView) bindings[10];
        this.loading = (DialogViewLoadingBinding) bindings[7];
        // Makes this binding the parent of the included binding, so rebind requests from the
        // include go through this one.
        setContainedBinding(this.loading);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.nsMenu = (android.support.v4.widget.NestedScrollView) bindings[20];
        this.rvOverviewList = (android.support.v7.widget.RecyclerView) bindings[15];
        this.rvTripList = (android.support.v7.widget.RecyclerView) bindings[16];
        this.rvTripMenu = (android.support.v7.widget.RecyclerView) bindings[21];
        this.scrollview = (com.rensanex.framework.widget.ObservableScrollView) bindings[11];
        this.title = (android.widget.TextView) bindings[9];
        this.toolbar = (android.widget.RelativeLayout) bindings[1];
        this.toolbar.setTag(null);
        this.tvAuthorName = (android.widget.TextView) bindings[13];
        this.tvDetails = (android.widget.TextView) bindings[5];
        this.tvDetails.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        // Tags the root with this binding so that DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // Forces the first executeBindings pass to write every bound value, even if no entity has
        // been set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone makes executeBindings rewrite
                // everything that an entity change would.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding as well, so a full refresh reaches its views too.
        loading.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set here or while the loading binding reports pending
        // work; the lock covers only this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.rensaNex.network.entity.TripDetailsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2 so the next pass rewrites the title and detail, notifies observers of
     * BR.entity, then schedules that pass.
     */
    public void setEntity(@Nullable com.rensaNex.network.entity.TripDetailsInfo Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Nullable
    public com.rensaNex.network.entity.TripDetailsInfo getEntity() {
        return mEntity;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((DialogViewLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(DialogViewLoadingBinding Loading, int fieldId) {
        // Only a BR._all change sets bit 0x1 and reports a change; events for a single field
        // return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock, so bits set while this pass runs are kept
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rensaNex.network.entity.TripDetailsInfo entity = mEntity;

        String entityTitle = null;
        String entityDetail = null;

        // 0x6 covers the entity bit (0x2) and the full-refresh bit (0x4). After construction the
        // flags are 0x4, and 0x4 & 0x6 is nonzero, so the text is written; a loading-only change
        // gives 0x1 & 0x6 = 0 and leaves the text views untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // With no entity, both strings stay null and the two text views are given null text.
            if (entity != null) {
                // read entity.title
                entityTitle = entity.getTitle();
                // read entity.detail
                entityDetail = entity.getDetail();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetails, entityDetail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, entityTitle);
        }
        // Runs the loading binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(loading);
    }
    @NonNull
    public static TripDetailMineActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TripDetailMineActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TripDetailMineActivityBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.rensaNex.R.layout.activity_trip_detail_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TripDetailMineActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TripDetailMineActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rensaNex.R.layout.activity_trip_detail_mine, null, false), bindingComponent);
    }
    @NonNull
    public static TripDetailMineActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TripDetailMineActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_trip_detail_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TripDetailMineActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
    flag mapping end*/
}
