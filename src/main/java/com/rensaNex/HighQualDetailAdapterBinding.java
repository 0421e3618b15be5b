/*
 * Binds a single-line list item to an ArticleListPageResult.DataBean and a
 * HighQualDetailAdapter.ViewHolder. setEntity and setClick record dirty bits and request a rebind.
 * executeBindings then copies the entity's title into the only TextView and installs a click
 * listener on the root layout that forwards to the holder. Because both bound views are found by
 * tag, no id table is needed. The static inflate and bind methods create instances after checking
 * the root view's tag.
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

import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensaNex.view.adapter.HighQualDetailAdapter;

public class HighQualDetailAdapterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every view this class keeps is located by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily and reused across rebinds for the whole row.
     */
    private OnClickListenerImpl mClickClickAndroidViewViewOnClickListener;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Starts as -1 but is reset to 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private ArticleListPageResult.DataBean mEntity;

    @Nullable
    private HighQualDetailAdapter.ViewHolder mClick;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HighQualDetailAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A two-slot array, with the root layout in slot 0 and the title TextView in slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the initial full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, refreshing the title and the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. An unknown id yields false, and a wrong type throws
        // ClassCastException.
        if (BR.entity == variableId) {
            setEntity((ArticleListPageResult.DataBean) variable);
        }
        else if (BR.click == variableId) {
            setClick((HighQualDetailAdapter.ViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable ArticleListPageResult.DataBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR keeps pending bits, so click then entity yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Nullable
    public ArticleListPageResult.DataBean getEntity() {
        return mEntity;
    }
    public void setClick(@Nullable HighQualDetailAdapter.ViewHolder Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Nullable
    public HighQualDetailAdapter.ViewHolder getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock leaves bits set mid-bind for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringEntityTitle = null;
        com.rensaNex.network.entity.ArticleListPageResult.DataBean entity = mEntity;
        com.rensaNex.view.adapter.HighQualDetailAdapter.ViewHolder click = mClick;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null entity leaves the title null, which clears the TextView.
                if (entity != null) {
                    // read entity.title
                    javaLangStringEntityTitle = entity.getTitle();
                }
        }
        OnClickListenerImpl clickClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x6L) != 0) {

                if (click != null) {
                    // read click::click
                    if (mClickClickAndroidViewViewOnClickListener == null) {
                        mClickClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Reuses the single listener instance and updates its holder.
                    clickClickAndroidViewViewOnClickListener = mClickClickAndroidViewViewOnClickListener.setValue(click);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The whole row is clickable. A null holder removes the handler.
            this.mboundView0.setOnClickListener(clickClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringEntityTitle);
        }
    }

    @NonNull
    public static HighQualDetailAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HighQualDetailAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HighQualDetailAdapterBinding>inflate(inflater, R.layout.list_item_high_qual_detail_adapter, root, attachToRoot, bindingComponent);
    }

    @NonNull

    public static HighQualDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static HighQualDetailAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates through bind.
        return bind(inflater.inflate(R.layout.list_item_high_qual_detail_adapter, null, false), bindingComponent);
    }

    @NonNull

    public static HighQualDetailAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static HighQualDetailAdapterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The flag is used to ensure that ONLY a layout that was intended for this class is loaded
        if (!"layout/list_item_high_qual_detail_adapter_0".equals(view.getTag())) {
            // Thrown when the view did not come from this layout, before any cast can fail.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HighQualDetailAdapterBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HighQualDetailAdapter.ViewHolder value;
        public OnClickListenerImpl setValue(HighQualDetailAdapter.ViewHolder value) {
            this.value = value;
            // Null for a null holder, so no listener gets attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Delegates the click to the holder. value is non-null whenever this listener is
            // attached.
            this.value.click(view);        }
    }
}
