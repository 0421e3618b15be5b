package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensaNex.network.entity.FootMarkInfo;
import com.rensaNex.view.adapter.MyFootAdapter;

/**
 * Binding for item_my_foot: the entity's title; a click on the row calls click.click.
 * Bit 0x1 is entity, 0x2 click, 0x4 a full rebind.
 */
public class ItemMyFootBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.tv_remark, 3);
    }
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    private final View mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private FootMarkInfo mEntity;
    @Nullable
    private MyFootAdapter.ViewHolder mClick;
    private long mDirtyFlags = -1;

    public ItemMyFootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.ivPic = (ImageView) bindings[2];
        this.tvRemark = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.entity == variableId) {
            setEntity((FootMarkInfo) variable);
        } else if (BR.click == variableId) {
            setClick((MyFootAdapter.ViewHolder) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setEntity(@Nullable FootMarkInfo Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setClick(@Nullable MyFootAdapter.ViewHolder Click) {
        this.mClick = Click;
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FootMarkInfo entity = mEntity;
        MyFootAdapter.ViewHolder click = mClick;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, entity == null ? null : entity.getTitle());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setOnClickListener(click == null ? null : click::click);
        }
    }
}
