/*
 * Binds one headline list item to an ArticleListPageResult.DataBean and a
 * HeadlineAdapter.ViewHolder. Setters mark dirty bits and request a rebind. executeBindings then
 * reads the title, create time, source and head flag, derives the display values, and writes them
 * to the views. The entity bit 0x1 covers the text and the visibility of one image, the click bit
 * 0x2 covers the inner layout's click listener, and 0x4 forces everything. tvContent and image are
 * exposed as fields but receive no values here.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.view.adapter.HeadlineAdapter;

public class HeadlineAdapterBinding extends ViewDataBinding {

    /**
     * No included layouts are used.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lets mapBindings find tvContent and image by id in slots 6 and 7, since they carry no
     * binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first non-null click holder and reused afterwards.
     */
    private OnClickListenerImpl mClickClickAndroidViewViewOnClickListener;
    public final ImageView image;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This image's visibility follows whether the entity's is_head value is null.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    public final TextView tvComment;
    public final TextView tvContent;
    public final TextView tvPlay;
    public final TextView tvTitle;
    /**
     * Starts as -1, which has every bit set, but the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private ArticleListPageResult.DataBean mEntity;

    @Nullable
    private HeadlineAdapter.ViewHolder mClick;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.image, 7);
    }

    public HeadlineAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slots 0 to 5 are views found by their binding tags, and slots 6 and 7 are views found by
        // id through sViewsWithIds. The casts depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view during mapping. The views found by id
        // keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvComment = (TextView) bindings[5];
        this.tvComment.setTag(null);
        this.tvContent = (TextView) bindings[6];
        this.tvPlay = (TextView) bindings[4];
        this.tvPlay.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x5 and 0x6 masks, so text, visibility and the listener are
                // all refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left in mDirtyFlags means the views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. An unknown id returns false, and a wrong type throws
        // ClassCastException.
        if (BR.entity == variableId) {
            setEntity((ArticleListPageResult.DataBean) variable);
        }
        else if (BR.click == variableId) {
            setClick((HeadlineAdapter.ViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable ArticleListPageResult.DataBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR keeps earlier pending bits, so 0x2 followed by 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Nullable
    public ArticleListPageResult.DataBean getEntity() {
        return mEntity;
    }
    public void setClick(@Nullable HeadlineAdapter.ViewHolder Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Nullable
    public HeadlineAdapter.ViewHolder getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock means a setter called mid-bind flags the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvPlayText = null;
        int entityIsHeadVisibility = 0;
        java.lang.String javaLangStringEntityDatafrom = null;
        java.lang.String entityIsHead = null;
        java.lang.String javaLangStringEntityTitle = null;
        boolean entityDatafromEmpty = false;
        com.rensaNex.network.entity.ArticleListPageResult.DataBean entity = mEntity;
        boolean entityIsHeadNotNull = false;
        com.rensaNex.view.adapter.HeadlineAdapter.ViewHolder click = mClick;
        java.lang.String javaLangStringEntityCreateTime = null;

        // Entered when the entity bit or the full-refresh bit is set. The derived values below are
        // computed even when entity is null.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null entity, all four strings stay null.
                if (entity != null) {
                    // read entity.datafrom
                    javaLangStringEntityDatafrom = entity.getDatafrom();
                    // read entity.title
                    javaLangStringEntityTitle = entity.getTitle();
                    // read entity.create_time
                    javaLangStringEntityCreateTime = entity.getCreate_time();
                    // read entity.is_head
                    entityIsHead = entity.getIs_head();
                }


            // read entity.datafrom == ""
            entityDatafromEmpty = "".equals(javaLangStringEntityDatafrom);
            // read (is_head) != (null)
            entityIsHeadNotNull = (entityIsHead) != (null);
            // Records the chosen branch as 0x10 or 0x8 in the local dirtyFlags copy only.
            // mDirtyFlags is not touched, so nothing carries into the next pass.
            if((dirtyFlags & 0x5L) != 0) {
                if(entityDatafromEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Likewise records 0x20 or 0x40 locally for the is_head branch.
            if((dirtyFlags & 0x5L) != 0) {
                if(entityIsHeadNotNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read entity.datafrom == "" ? @string/defalt_username :  entity.datafrom
                tvPlayText = ((entityDatafromEmpty) ? (tvPlay.getResources().getString(R.string.defalt_username)) : (javaLangStringEntityDatafrom));
                // read (is_head) != (null) ? View.VISIBLE :  View.INVISIBLE
                entityIsHeadVisibility = ((entityIsHeadNotNull) ? (View.VISIBLE) : View.INVISIBLE);
        }
        // Stays null unless a click holder is present.
        OnClickListenerImpl clickClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x6L) != 0) {

                if (click != null) {
                    // read click::click
                    if (mClickClickAndroidViewViewOnClickListener == null) {
                        mClickClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue hands back the shared instance for a non-null holder.
                    clickClickAndroidViewViewOnClickListener = mClickClickAndroidViewViewOnClickListener.setValue(click);
                }
        }
        // A null holder sets a null listener, which removes the earlier handler from the inner
        // layout.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(clickClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // INVISIBLE hides the image but keeps its space, so the row layout does not shift
            // between head and non-head items.
            this.mboundView3.setVisibility(entityIsHeadVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, javaLangStringEntityCreateTime);
            // Gets either the source string or the default-name resource resolved earlier.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlay, tvPlayText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, javaLangStringEntityTitle);
        }
    }

    @NonNull
    public static HeadlineAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HeadlineAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Wraps DataBindingUtil.inflate with this item layout, optionally attaching to root.
        return DataBindingUtil.<HeadlineAdapterBinding>inflate(inflater, R.layout.list_item_headline_adapter, root, attachToRoot, bindingComponent);
    }

    @NonNull

    public static HeadlineAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static HeadlineAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.list_item_headline_adapter, null, false), bindingComponent);
    }

    @NonNull

    public static HeadlineAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static HeadlineAdapterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The flag is used to ensure that ONLY a layout that was intended for this class is loaded
        if (!"layout/list_item_headline_adapter_0".equals(view.getTag())) {
            // A root tag from another layout means the casts in the constructor could not hold, so
            // binding stops here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeadlineAdapterBinding(bindingComponent, view);
    }
    /**
     * Keeps the current ViewHolder and forwards clicks to it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HeadlineAdapter.ViewHolder value;
        public OnClickListenerImpl setValue(HeadlineAdapter.ViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets executeBindings set no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Always sees a non-null value, because the listener is attached only when setValue
            // returned this.
            this.value.click(view);        }
    }
}
