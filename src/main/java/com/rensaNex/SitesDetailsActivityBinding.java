/*
 * Binds the site-details screen to its views and data. The constructor looks up 41 view slots by
 * index, and a site entity plus four SiteInfo values (price, phone, hour, address) are written
 * into text views. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes a copy of those bits, clears them, and reads and writes only
 * the values whose bits are set. An included loading layout is a nested binding; invalidation,
 * pending state, lifecycle owner and execution are all passed on to it from this one.
 */
package com.rensaNex;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensaNex.network.entity.SiteDetailsResult;
import com.rensaNex.network.entity.SiteInfo;
import com.rensaNex.view.view.SitesDetailsActivity;
import com.rensanex.framework.widget.ObservableScrollView;

public class SitesDetailsActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flZan;
    @NonNull
    public final ImageView ivAddress;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivExplain;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivToolbarBack;
    @NonNull
    public final ImageView ivTop;
    @NonNull
    public final ImageView ivZan;
    @NonNull
    public final ImageView ivZanHeart;
    @NonNull
    public final LinearLayout llCommentList;
    @NonNull
    public final LinearLayout llHour;
    @NonNull
    public final LinearLayout llPhone;
    @NonNull
    public final LinearLayout llPrice;
    /**
     * Nested binding for the included loading layout. It is watched as local field 0, so its
     * changes arrive through onFieldChange.
     */
    @Nullable
    public final DialogViewLoadingBinding loading;
    @NonNull
    private final FrameLayout flRoot;
    @NonNull
    public final RelativeLayout rlAddress;
    @NonNull
    public final RelativeLayout rlComments;
    @NonNull
    public final RelativeLayout rlShare;
    @NonNull
    public final RelativeLayout rlZan;
    @NonNull
    public final RecyclerView rvCommentList;
    @NonNull
    public final RecyclerView rvRecommendList;
    @NonNull
    public final ObservableScrollView scrollview;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView title;
    @NonNull
    public final RelativeLayout toolbar;
    @Nullable
    public final View toolbarLine;
    @NonNull
    private final TextView tvAddressInfo;
    @NonNull
    public final TextView tvAllComments;
    @NonNull
    public final TextView tvCommentCount;
    @NonNull
    public final TextView tvCommentPoint;
    @NonNull
    public final TextView tvExpend;
    @NonNull
    public final TextView tvGoto;
    @NonNull
    private final TextView tvHourInfo;
    @NonNull
    private final TextView tvPhoneInfo;
    @NonNull
    private final TextView tvPriceInfo;
    @NonNull
    public final TextView tvSiteName;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvZanPoint;
    @NonNull
    public final WebView wvContent;
    /**
     * Bits mark which views must be rewritten: 0x1 loading, 0x2 entity, 0x4 price, 0x8 phone, 0x10
     * hour, 0x40 address and 0x80 everything. It starts as -1, with every bit set, until the
     * constructor's invalidateAll sets it to 0x80. All reads and writes happen under this object's
     * lock.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private SiteDetailsResult.DataBean mEntity;
    @Nullable
    private SiteInfo mAddress;
    @Nullable
    private SiteInfo mPrice;
    @Nullable
    private SiteInfo mPhone;
    @Nullable
    private SiteInfo mHour;
    /**
     * Stored by setClick, but it sets no dirty bit and executeBindings never reads it, so changing
     * it redraws nothing.
     */
    @Nullable
    private SitesDetailsActivity mClick;

    static {
        // 41 is the total number of slots, the same count the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, new String[] {"loading_view"}, new int[] {11}, new int[] {R.layout.loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_line, 10);
        sViewsWithIds.put(R.id.scrollview, 12);
        sViewsWithIds.put(R.id.iv_top, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.tv_total, 15);
        sViewsWithIds.put(R.id.iv_explain, 16);
        sViewsWithIds.put(R.id.rl_address, 17);
        sViewsWithIds.put(R.id.iv_address, 18);
        sViewsWithIds.put(R.id.tv_goto, 19);
        sViewsWithIds.put(R.id.ll_phone, 20);
        sViewsWithIds.put(R.id.iv_phone, 21);
        sViewsWithIds.put(R.id.ll_hour, 22);
        sViewsWithIds.put(R.id.ll_price, 23);
        sViewsWithIds.put(R.id.wv_content, 24);
        sViewsWithIds.put(R.id.tv_expend, 25);
        sViewsWithIds.put(R.id.tab, 26);
        sViewsWithIds.put(R.id.rv_recommend_list, 27);
        sViewsWithIds.put(R.id.ll_comment_list, 28);
        sViewsWithIds.put(R.id.tv_comment_count, 29);
        sViewsWithIds.put(R.id.rv_comment_list, 30);
        sViewsWithIds.put(R.id.tv_all_comments, 31);
        sViewsWithIds.put(R.id.iv_toolbar_back, 32);
        sViewsWithIds.put(R.id.rl_share, 33);
        sViewsWithIds.put(R.id.rl_comments, 34);
        sViewsWithIds.put(R.id.iv_share, 35);
        sViewsWithIds.put(R.id.rl_zan, 36);
        sViewsWithIds.put(R.id.fl_zan, 37);
        sViewsWithIds.put(R.id.iv_zan, 38);
        sViewsWithIds.put(R.id.iv_zan_heart, 39);
        sViewsWithIds.put(R.id.tv_zan_point, 40);
    }

    public SitesDetailsActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; the only one here is the
        // loading binding, with local id 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the view tree once and fills a 41-entry array of views and included
        // bindings, placed at the indices given by sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.flZan = (FrameLayout) bindings[37];
        this.ivAddress = (ImageView) bindings[18];
        this.ivBack = (ImageView) bindings[14];
        this.ivExplain = (ImageView) bindings[16];
        this.ivPhone = (ImageView) bindings[21];
        this.ivShare = (ImageView) bindings[35];
        this.ivToolbarBack = (ImageView) bindings[32];
        this.ivTop = (ImageView) bindings[13];
        this.ivZan = (ImageView) bindings[38];
        this.ivZanHeart = (ImageView) bindings[39];
        this.llCommentList = (LinearLayout) bindings[28];
        this.llHour = (LinearLayout) bindings[22];
        this.llPhone = (LinearLayout) bindings[20];
        this.llPrice = (LinearLayout) bindings[23];
        this.loading = (DialogViewLoadingBinding) bindings[11];
        // Registers the included binding as a child of this binding, so its rebinds are driven
        // from here.
        setContainedBinding(this.loading);
        this.flRoot = (FrameLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so the tag does not stay
        // on the view. The same is done for every slot from 1 to 9.
        this.flRoot.setTag(null);
        this.rlAddress = (RelativeLayout) bindings[17];
        this.rlComments = (RelativeLayout) bindings[34];
        this.rlShare = (RelativeLayout) bindings[33];
        this.rlZan = (RelativeLayout) bindings[36];
        this.rvCommentList = (RecyclerView) bindings[30];
        this.rvRecommendList = (RecyclerView) bindings[27];
        this.scrollview = (ObservableScrollView) bindings[12];
        this.tab = (TabLayout) bindings[26];
        this.title = (TextView) bindings[8];
        this.title.setTag(null);
        this.toolbar = (RelativeLayout) bindings[7];
        this.toolbar.setTag(null);
        this.toolbarLine = (View) bindings[10];
        this.tvAddressInfo = (TextView) bindings[3];
        this.tvAddressInfo.setTag(null);
        this.tvAllComments = (TextView) bindings[31];
        this.tvCommentCount = (TextView) bindings[29];
        this.tvCommentPoint = (TextView) bindings[9];
        this.tvCommentPoint.setTag(null);
        this.tvExpend = (TextView) bindings[25];
        this.tvGoto = (TextView) bindings[19];
        this.tvHourInfo = (TextView) bindings[5];
        this.tvHourInfo.setTag(null);
        this.tvPhoneInfo = (TextView) bindings[4];
        this.tvPhoneInfo.setTag(null);
        this.tvPriceInfo = (TextView) bindings[6];
        this.tvPriceInfo.setTag(null);
        this.tvSiteName = (TextView) bindings[1];
        this.tvSiteName.setTag(null);
        this.tvTag = (TextView) bindings[2];
        this.tvTag.setTag(null);
        this.tvTotal = (TextView) bindings[15];
        this.tvZanPoint = (TextView) bindings[40];
        this.wvContent = (WebView) bindings[24];
        // Stores this binding on the root view so DataBindingUtil can get it back from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view, even if no
        // setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the bits rather than adding to them. 0x80 alone is enough because every
                // mask tested in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        // The included layout is invalidated too, so it also redraws in full.
        this.loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left over means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here.
        if (this.loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((SiteDetailsResult.DataBean) variable);
        }
        else if (BR.price == variableId) {
            setPrice((SiteInfo) variable);
        }
        else if (BR.phone == variableId) {
            setPhone((SiteInfo) variable);
        }
        else if (BR.hour == variableId) {
            setHour((SiteInfo) variable);
        }
        else if (BR.click == variableId) {
            setClick((SitesDetailsActivity) variable);
        }
        else if (BR.address == variableId) {
            setAddress((SiteInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set. executeBindings reads the fields only after
     * taking its copy of the bits, so it sees the new entity. Bit 0x2 drives the title, site name,
     * tag and comment-point visibility.
     */
    public void setEntity(@Nullable SiteDetailsResult.DataBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Nullable
    public SiteDetailsResult.DataBean getEntity() {
        return mEntity;
    }

    /**
     * Same pattern with bit 0x4, which makes the next pass rewrite only tvPriceInfo.
     */
    public void setPrice(@Nullable SiteInfo Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    @Nullable
    public SiteInfo getPrice() {
        return mPrice;
    }

    /**
     * Same pattern with bit 0x8, which rewrites only tvPhoneInfo.
     */
    public void setPhone(@Nullable SiteInfo Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }
    @Nullable
    public SiteInfo getPhone() {
        return mPhone;
    }

    /**
     * Same pattern with bit 0x10, which rewrites only tvHourInfo.
     */
    public void setHour(@Nullable SiteInfo Hour) {
        this.mHour = Hour;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.hour);
        super.requestRebind();
    }
    @Nullable
    public SiteInfo getHour() {
        return mHour;
    }

    /**
     * Unlike the other setters, this sets no bit, sends no notification and requests no rebind.
     */
    public void setClick(@Nullable SitesDetailsActivity Click) {
        this.mClick = Click;
    }
    @Nullable
    public SitesDetailsActivity getClick() {
        return mClick;
    }

    /**
     * Same pattern with bit 0x40, which rewrites only tvAddressInfo.
     */
    public void setAddress(@Nullable SiteInfo Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
    }
    @Nullable
    public SiteInfo getAddress() {
        return mAddress;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included layout gets the same lifecycle owner, so both bindings follow one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading binding, the only field registered by the constructor; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading(
                        (DialogViewLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(
            DialogViewLoadingBinding LoadingBinding, int fieldId) {
        // Only a change to all properties (BR._all) sets bit 0x1 and returns true, which asks for
        // a rebind. A change to any single property id returns false.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter that runs while the views
        // are being written sets fresh bits and causes another pass, instead of having its bit
        // wiped here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SiteDetailsResult.DataBean entity = mEntity;
        SiteInfo priceInfo = mPrice;
        SiteInfo phoneInfo = mPhone;
        SiteInfo hourInfo = mHour;
        SiteInfo addressInfo = mAddress;
        String entityName = null;
        String entityTag = null;
        int entityReviewCountZeroVisibility = 0;
        String priceInfoString = null;
        String phoneInfoString = null;
        String hourInfoString = null;
        String addressInfoString = null;

        // 0x2: entity changed, 0x80: full rebind
        if ((dirtyFlags & 0x82L) != 0) {
                // A null entity leaves the review count at 0 and the name and tag null, so the
                // comment point is hidden and the texts get null.
                int entityReviewCount = 0;
                if (entity != null) {
                    entityReviewCount = entity.getReview_count();
                    entityTag = entity.getTag();
                    entityName = entity.getName();
                }
                boolean entityReviewCountIsZero = entityReviewCount == 0;
                // These extra bits record which visibility branch was taken. They live only in the
                // local copy and never reach mDirtyFlags.
                if ((dirtyFlags & 0x82L) != 0) {
                    if (entityReviewCountIsZero) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // For example, a review count of 0 gives GONE and a count of 5 gives VISIBLE.
                entityReviewCountZeroVisibility = entityReviewCountIsZero ? View.GONE : View.VISIBLE;
        }
        // Each info string is fetched only when its own bit or 0x80 is set. A null SiteInfo leaves
        // the string null, and that null is still passed to setText below.
        if ((dirtyFlags & 0x84L) != 0 && priceInfo != null) {
            priceInfoString = priceInfo.getInfo();
        }
        if ((dirtyFlags & 0x88L) != 0 && phoneInfo != null) {
            phoneInfoString = phoneInfo.getInfo();
        }
        if ((dirtyFlags & 0x90L) != 0 && hourInfo != null) {
            hourInfoString = hourInfo.getInfo();
        }
        // 0xc0 is the address bit 0x40 combined with the full-rebind bit 0x80.
        if ((dirtyFlags & 0xc0L) != 0 && addressInfo != null) {
            addressInfoString = addressInfo.getInfo();
        }

        // Views are written under the same masks used when reading. For example, dirty bits of 0x4
        // update tvPriceInfo and leave every other view untouched.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.tvAddressInfo, addressInfoString);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhoneInfo, phoneInfoString);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.tvHourInfo, hourInfoString);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(this.tvPriceInfo, priceInfoString);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // title and tvSiteName both show the entity name.
            TextViewBindingAdapter.setText(this.title, entityName);
            this.tvCommentPoint.setVisibility(entityReviewCountZeroVisibility);
            TextViewBindingAdapter.setText(this.tvSiteName, entityName);
            TextViewBindingAdapter.setText(this.tvTag, entityTag);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set.
        executeBindingsOn(this.loading);
    }

    @NonNull
    public static SitesDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes on the parent and the attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SitesDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_sites_details, optionally attaches it to the parent,
        // and returns the binding it creates for that layout.
        return (SitesDetailsActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.rensaNex.R.layout.activity_sites_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SitesDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SitesDetailsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then hands the view to bind, which checks its tag.
        return bind(inflater.inflate(com.rensaNex.R.layout.activity_sites_details, null, false), bindingComponent);
    }
    @NonNull
    public static SitesDetailsActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SitesDetailsActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout. Otherwise a RuntimeException reports the tag
        // actually found, before any indexed cast could fail on a view from another layout.
        if (!"layout/activity_sites_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, clears their tags and schedules the first full rebind.
        return new SitesDetailsActivityBinding(bindingComponent, view);
    }
}
