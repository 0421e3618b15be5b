/*
 * Displays a news bean in the activity_news_detail layout: the title, a source-and-time line, the
 * comment count (hidden at zero) and the like count, alongside an included loading layout held in
 * loading. Bits 0x1 (loading changed), 0x2 (entity) and 0x4 (all views) live in mDirtyFlags. Bits
 * 0x8 to 0x40 are set only in the local copy inside executeBindings, where they record which
 * branch of each condition applies. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to loading, so both bindings stay in step. Instances come from the
 * static inflate and bind methods.
 */
package com.rensaNex;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

import com.rensaNex.network.entity.CommonNewsDetailResult;

public class Activity_News_DetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(1, 
            new String[] {"loading_view"},
            new int[] {6},
            new int[] {R.layout.loading_view});
        // Slots 7 to 26 are views reachable by id only; no binding expression writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.divider_view, 10);
        sViewsWithIds.put(R.id.webview, 11);
        sViewsWithIds.put(R.id.ll_praise_action, 12);
        sViewsWithIds.put(R.id.tv_praise_count, 13);
        sViewsWithIds.put(R.id.ll_comment_list, 14);
        sViewsWithIds.put(R.id.tv_comment, 15);
        sViewsWithIds.put(R.id.rv_comment_list, 16);
        sViewsWithIds.put(R.id.tv_all_comments, 17);
        sViewsWithIds.put(R.id.bottom_divider, 18);
        sViewsWithIds.put(R.id.bottom_layout, 19);
        sViewsWithIds.put(R.id.rl_share, 20);
        sViewsWithIds.put(R.id.rl_comments, 21);
        sViewsWithIds.put(R.id.iv_share, 22);
        sViewsWithIds.put(R.id.rl_zan, 23);
        sViewsWithIds.put(R.id.fl_zan, 24);
        sViewsWithIds.put(R.id.iv_zan, 25);
        sViewsWithIds.put(R.id.iv_zan_heart, 26);
    }
    // views
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final FrameLayout flZan;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivZan;
    @NonNull
    public final ImageView ivZanHeart;
    @NonNull
    public final LinearLayout llCommentList;
    @NonNull
    public final LinearLayout llPraiseAction;
    @Nullable
    public final DialogViewLoadingBinding loading;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final RelativeLayout rlComments;
    @NonNull
    public final RelativeLayout rlShare;
    @NonNull
    public final RelativeLayout rlZan;
    @NonNull
    public final RecyclerView rvCommentList;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final RelativeLayout top;
    @NonNull
    public final TextView tvAllComments;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvCommentPoint;
    @NonNull
    public final TextView tvPraiseCount;
    @NonNull
    public final TextView tvZanPoint;
    @NonNull
    public final WebView webview;
    // variables
    @Nullable
    private CommonNewsDetailResult.DataBean mEntity;

    public Activity_News_DetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; local field id 0 is the loading binding, as
        // onFieldChange expects.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.bottomDivider = (View) bindings[18];
        this.bottomLayout = (LinearLayout) bindings[19];
        this.dividerView = (View) bindings[10];
        this.flZan = (FrameLayout) bindings[24];
        this.ivShare = (ImageView) bindings[22];
        this.ivZan = (ImageView) bindings[25];
        this.ivZanHeart = (ImageView) bindings[26];
        this.llCommentList = (LinearLayout) bindings[14];
        this.llPraiseAction = (LinearLayout) bindings[12];
        // Slot 6 holds a binding object, not a view, and it is registered as contained by this
        // one.
        this.loading = (DialogViewLoadingBinding) bindings[6];
        setContainedBinding(this.loading);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rlComments = (RelativeLayout) bindings[21];
        this.rlShare = (RelativeLayout) bindings[20];
        this.rlZan = (RelativeLayout) bindings[23];
        this.rvCommentList = (RecyclerView) bindings[16];
        this.title = (TextView) bindings[9];
        this.toolbar = (Toolbar) bindings[8];
        this.top = (RelativeLayout) bindings[7];
        this.tvAllComments = (TextView) bindings[17];
        this.tvComment = (TextView) bindings[15];
        // Slots 4 and 5 are bound text views, so their tags are cleared like those of slots 0 to
        // 3.
        this.tvCommentPoint = (TextView) bindings[4];
        this.tvCommentPoint.setTag(null);
        this.tvPraiseCount = (TextView) bindings[13];
        this.tvZanPoint = (TextView) bindings[5];
        this.tvZanPoint.setTag(null);
        this.webview = (WebView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside every 0x6 test in executeBindings, so it alone forces all
                // views to be rewritten.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so its views are rewritten on the same pass.
        loading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one still has bits set.
        if (loading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.rensaNex.BR.entity == variableId) {
            setEntity((CommonNewsDetailResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable CommonNewsDetailResult.DataBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x2 marks the bean. A null bean makes the next pass show an empty title, a
            // hidden comment count and a like count of 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.rensaNex.BR.entity);
        super.requestRebind();
    }
    @Nullable
    public CommonNewsDetailResult.DataBean getEntity() {
        return mEntity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is given the same owner.
        loading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is loading; any other id is ignored.
            case 0 :
                return onChangeLoading((DialogViewLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(DialogViewLoadingBinding Loading, int fieldId) {
        switch (fieldId) {
            // Only the _all id (0) marks bit 0x1 and reports a change; a single-property id
            // returns false. Bit 0x1 lies outside every 0x6 mask, so it causes a rebind but
            // rewrites no view of this layout.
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
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so setters called during the pass
        // raise new bits rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringBuilderEntityDatafromEntityCreate_time = null;
        java.lang.String javaLangStringBuilderEntityDatafromEntityCreate_time1 = null;
        int entityLike_count = 0;
        int entityReview_count = 0;
        java.lang.String entityDatafromEntityCreate_time = null;
        java.lang.String stringValueOfEntityLike_count = null;
        boolean entityReview_countEqual0 = false;
        java.lang.String stringValueOfEntityReview_count = null;
        java.lang.String entityDatafrom = null;
        com.rensaNex.network.entity.CommonNewsDetailResult.DataBean entity = mEntity;
        boolean entityDatafromIsEmpty = false;
        int entityReview_countVisibility = 0;
        java.lang.String entityTitle = null;

        // Mask 0x6 is the entity bit or the all-views bit. With a null bean the counts stay 0 and
        // the strings stay null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (entity != null) {
                    // read entity.review_count
                    entityReview_count = entity.getReview_count();
                    // read entity.datafrom
                    entityDatafrom = entity.getDatafrom();
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.like_count
                    entityLike_count = entity.getLike_count();
                }


                // read (entity.review_count) == (0)
                entityReview_countEqual0 = (entityReview_count) == (0);
                // read String.valueOf(entity.review_count)
                stringValueOfEntityReview_count = String.valueOf(entityReview_count);
                // read (entity.datafrom) == ("")
                entityDatafromIsEmpty = "".equals(entityDatafrom);
                // read String.valueOf(entity.like_count)
                stringValueOfEntityLike_count = String.valueOf(entityLike_count);
            // Records the chosen branch in the local copy: 0x40 when the comment count is 0, else
            // 0x20, and 0x10 when the source is empty, else 0x8. These bits never reach
            // mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(entityReview_countEqual0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(entityDatafromIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (entity.review_count) == (0) ? View.GONE : View.VISIBLE
                entityReview_countVisibility = ((entityReview_countEqual0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only with a non-empty source (bit 0x8) is create_time read and appended after two
        // spaces. The source Daily and the time 10:30 become Daily, two spaces, then 10:30.
        if ((dirtyFlags & 0x8L) != 0) {


                if (entity != null) {
                    // read entity.create_time
                    entityDatafromEntityCreate_time = entity.getCreate_time();
                }


                // read entity.datafrom + "  "
                javaLangStringBuilderEntityDatafromEntityCreate_time = entityDatafrom + "  ";
                // read (entity.datafrom + "  ") + (entity.create_time)
                javaLangStringBuilderEntityDatafromEntityCreate_time1 = javaLangStringBuilderEntityDatafromEntityCreate_time + entityDatafromEntityCreate_time;
        }
        // With an empty source, the line falls back to the defalt_username string resource taken
        // from mboundView3's resources, and the time is not shown. The local that first held
        // create_time is reused here for the final text.
        if ((dirtyFlags & 0x6L) != 0) {

                // read (entity.datafrom) == ("") ? @string/defalt_username : (entity.datafrom + "  ") + (entity.create_time)
                entityDatafromEntityCreate_time = ((entityDatafromIsEmpty) ? (mboundView3.getResources().getString(R.string.defalt_username)) : (javaLangStringBuilderEntityDatafromEntityCreate_time1));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Slot 2 receives the title and slot 3 the source line. Both counts go through
            // String.valueOf, so a like count of 0 is shown as the text 0.
            TextViewBindingAdapter.setText(this.mboundView2, entityTitle);
            TextViewBindingAdapter.setText(this.mboundView3, entityDatafromEntityCreate_time);
            TextViewBindingAdapter.setText(this.tvCommentPoint, stringValueOfEntityReview_count);
            this.tvCommentPoint.setVisibility(entityReview_countVisibility);
            TextViewBindingAdapter.setText(this.tvZanPoint, stringValueOfEntityLike_count);
        }
        // This runs on every pass, even when no bit of this binding was set, so pending work in
        // the included layout is flushed along with this one.
        executeBindingsOn(loading);
    }

    @NonNull
    public static Activity_News_DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Activity_News_DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_news_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Activity_News_DetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Activity_News_DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag check applies.
        return bind(inflater.inflate(R.layout.activity_news_detail, null, false), bindingComponent);
    }

    @NonNull
    public static Activity_News_DetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Activity_News_DetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag, including one with a null tag, throws
        // RuntimeException.
        if (!"layout/activity_news_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Activity_News_DetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
        flag 3 (0x8L): entity.datafrom == "" is false
        flag 4 (0x10L): entity.datafrom == "" is true
        flag 5 (0x20L): entity.review_count == 0 is false
        flag 6 (0x40L): entity.review_count == 0 is true
    flag mapping end*/
}
