/*
 * Binds the trip-details layout to a TripDetailsInfo entity and passes binding work on to an
 * included loading-view binding. It writes the author name, title and short content, and sets
 * whether a comment-count view is shown. The constructor maps the view tree into a 31-slot array,
 * fills the fields and calls invalidateAll. setEntity and invalidateAll mark bits in mDirtyFlags
 * and request a rebind. When the entity bit or the full-refresh bit is set, executeBindings takes
 * and clears the bits and derives each displayed value from the entity. The static inflate and
 * bind methods create instances, and bind rejects a view whose tag isn't this layout's.
 */
package com.rensaNex;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TripDetailsActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 slots: slot 0 is the root, slots 1 to 7 are tagged views, slot 8 is the loading
        // include, and slots 9 to 30 are the id-only views listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(31);
        // The include sits inside the view at slot 2, and its binding fills slot 8, which the
        // constructor reads as loading.
        sIncludes.setIncludes(2,
            new String[] {"loading_view"},
            new int[] {8},
            new int[] {R.layout.loading_view});
        // Each id maps to a fixed slot from 9 to 30, and every cast in the constructor must match
        // the view type at its slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_toolbar_back, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.btn_menu, 11);
        sViewsWithIds.put(R.id.scrollview, 12);
        sViewsWithIds.put(R.id.iv_avatar, 13);
        sViewsWithIds.put(R.id.iv_cover, 14);
        sViewsWithIds.put(R.id.rv_overview_list, 15);
        sViewsWithIds.put(R.id.rv_trip_list, 16);
        sViewsWithIds.put(R.id.ll_comment_list, 17);
        sViewsWithIds.put(R.id.tv_comment_count, 18);
        sViewsWithIds.put(R.id.rv_comment_list, 19);
        sViewsWithIds.put(R.id.tv_all_comments, 20);
        sViewsWithIds.put(R.id.rl_share, 21);
        sViewsWithIds.put(R.id.rl_comments, 22);
        sViewsWithIds.put(R.id.iv_share, 23);
        sViewsWithIds.put(R.id.rl_zan, 24);
        sViewsWithIds.put(R.id.fl_zan, 25);
        sViewsWithIds.put(R.id.iv_zan, 26);
        sViewsWithIds.put(R.id.iv_zan_heart, 27);
        sViewsWithIds.put(R.id.tv_zan_point, 28);
        sViewsWithIds.put(R.id.ns_menu, 29);
        sViewsWithIds.put(R.id.rv_trip_menu, 30);
    }
    @NonNull
    public final android.widget.TextView btnMenu;
    @NonNull
    public final android.support.v4.widget.DrawerLayout drawer;
    @NonNull
    public final android.widget.FrameLayout flZan;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.ImageView ivToolbarBack;
    @NonNull
    public final android.widget.ImageView ivZan;
    @NonNull
    public final android.widget.ImageView ivZanHeart;
    @NonNull
    public final android.widget.LinearLayout llCommentList;
    /**
     * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings dereference this
     * without a null check, so they rely on the include being present in the layout.
     */
    @Nullable
    public final DialogViewLoadingBinding loading;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsMenu;
    @NonNull
    public final android.widget.RelativeLayout rlComments;
    @NonNull
    public final android.widget.RelativeLayout rlShare;
    @NonNull
    public final android.widget.RelativeLayout rlZan;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCommentList;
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
    public final android.widget.TextView tvAllComments;
    @NonNull
    public final android.widget.TextView tvAuthorName;
    @NonNull
    public final android.widget.TextView tvCommentCount;
    @NonNull
    public final android.widget.TextView tvCommentPoint;
    @NonNull
    public final android.widget.TextView tvDetails;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvZanPoint;
    /**
     * Holds the entity last passed to setEntity, which may be null; executeBindings reads it once
     * per pass.
     */
    @Nullable
    private com.rensaNex.network.entity.TripDetailsInfo mEntity;
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x4. The
     * bits follow the flag mapping at the end of the class: 0x1 loading, 0x2 entity, 0x4 full
     * refresh.
     */
    private long mDirtyFlags = -1L;
    public TripDetailsActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the single observed local field, the loading binding, which onFieldChange
        // handles as slot 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills the 31-slot array from the include and id tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.btnMenu = (android.widget.TextView) bindings[11];
        this.drawer = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Views that mapBindings located through their binding tags have those tags cleared once
        // they are mapped.
        this.drawer.setTag(null);
        this.flZan = (android.widget.FrameLayout) bindings[25];
        this.ivAvatar = (android.widget.ImageView) bindings[13];
        this.ivCover = (android.widget.ImageView) bindings[14];
        this.ivShare = (android.widget.ImageView) bindings[23];
        this.ivToolbarBack = (android.widget.ImageView) bindings[9];
        this.ivZan = (android.widget.ImageView) bindings[26];
        this.ivZanHeart = (android.widget.ImageView) bindings[27];
        this.llCommentList = (android.widget.LinearLayout) bindings[17];
        this.loading = (DialogViewLoadingBinding) bindings[8];
        // Makes this binding the parent of the included binding, so rebind requests from the
        // include go through this one.
        setContainedBinding(this.loading);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.nsMenu = (android.support.v4.widget.NestedScrollView) bindings[29];
        this.rlComments = (android.widget.RelativeLayout) bindings[22];
        this.rlShare = (android.widget.RelativeLayout) bindings[21];
        this.rlZan = (android.widget.RelativeLayout) bindings[24];
        this.rvCommentList = (android.support.v7.widget.RecyclerView) bindings[19];
        this.rvOverviewList = (android.support.v7.widget.RecyclerView) bindings[15];
        this.rvTripList = (android.support.v7.widget.RecyclerView) bindings[16];
        this.rvTripMenu = (android.support.v7.widget.RecyclerView) bindings[30];
        this.scrollview = (com.rensanex.framework.widget.ObservableScrollView) bindings[12];
        this.title = (android.widget.TextView) bindings[10];
        this.toolbar = (android.widget.RelativeLayout) bindings[1];
        this.toolbar.setTag(null);
        this.tvAllComments = (android.widget.TextView) bindings[20];
        // tvAuthorName and tvCommentPoint come from tagged slots 4 and 7 because executeBindings
        // writes to them.
        this.tvAuthorName = (android.widget.TextView) bindings[4];
        this.tvAuthorName.setTag(null);
        this.tvCommentCount = (android.widget.TextView) bindings[18];
        this.tvCommentPoint = (android.widget.TextView) bindings[7];
        this.tvCommentPoint.setTag(null);
        this.tvDetails = (android.widget.TextView) bindings[6];
        this.tvDetails.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.tvTitle.setTag(null);
        this.tvZanPoint = (android.widget.TextView) bindings[28];
        // Tags the root with this binding so that DataBindingUtil can find the binding from the
        // view.
        setRootTag(root);
        // Forces the first pass to compute and write every derived value, even while the entity is
        // still null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone makes executeBindings recompute every
                // entity-derived value.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding as well, so a full refresh reaches its views too.
        loading.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set here or while the loading binding reports pending
        // work.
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
     * Marks bit 0x2 so the next pass recomputes the author name, visibility and texts, notifies
     * observers of BR.entity, then schedules that pass.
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
        // These defaults stand when the entity is null: the count is 0, both conditions are false,
        // and the strings are null.
        int entityReview_count = 0;
        boolean entityDatafromEmpty = false;
        boolean entityReview_countEqual0 = false;
        java.lang.String entityDatafrom = null;
        java.lang.String entityShort_content = null;
        java.lang.String entityTitle = null;

        // Entered when the entity bit (0x2) or the full-refresh bit (0x4) is set; a loading-only
        // pass (0x1) skips all the entity-derived work below.
        if ((dirtyFlags & 0x6L) != 0) {
            if (entity != null) {
                // read entity.review_count
                entityReview_count = entity.getReview_count();
                // read entity.datafrom
                entityDatafrom = entity.getDatafrom();
                // read entity.short_content
                entityShort_content = entity.getShort_content();
                // read entity.title
                entityTitle = entity.getTitle();
            }


            // read entity.review_count == 0
            entityReview_countEqual0 = entityReview_count == 0;
            // read entity.datafrom is empty
            entityDatafromEmpty = "".equals(entityDatafrom);
        // The local copy records which branch the count test took, 0x40 for a zero count and 0x20
        // otherwise; mDirtyFlags itself is not changed.
        if((dirtyFlags & 0x6L) != 0) {
            if(entityReview_countEqual0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // The datafrom test is recorded the same way, 0x10 when empty and 0x8 otherwise.
        if((dirtyFlags & 0x6L) != 0) {
            if(entityDatafromEmpty) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        }
        java.lang.String tvAuthorNameText = null;
        int entityReview_countVisibility = 0;

        // An empty datafrom selects the defalt_username string resource. A null datafrom, which
        // includes the case of a null entity, fails the equals test, so the author view gets null
        // text rather than the default.
        if ((dirtyFlags & 0x6L) != 0) {

                // read entity.datafrom is empty ? @string/defalt_username : entity.datafrom
                tvAuthorNameText = entityDatafromEmpty ? tvAuthorName.getResources().getString(com.rensaNex.R.string.defalt_username) : entityDatafrom;
                // read entity.review_count == 0 ? View.GONE : View.VISIBLE
                entityReview_countVisibility = entityReview_countEqual0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Uses the same 0x6 test as the block above, so the views are written only on a pass that
        // computed fresh values.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthorName, tvAuthorNameText);
            this.tvCommentPoint.setVisibility(entityReview_countVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetails, entityShort_content);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, entityTitle);
        }
        // Runs the loading binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(loading);
    }
    @NonNull
    public static TripDetailsActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TripDetailsActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (TripDetailsActivityBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.rensaNex.R.layout.activity_trip_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TripDetailsActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TripDetailsActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.rensaNex.R.layout.activity_trip_details, null, false), bindingComponent);
    }
    @NonNull
    public static TripDetailsActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TripDetailsActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_trip_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TripDetailsActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
    flag mapping end*/
}
