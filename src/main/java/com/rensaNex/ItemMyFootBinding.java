/*
 * Fills a row from one FootMarkInfo: only the title is bound, and the whole row sends clicks to
 * the MyFootAdapter holder. Both setters OR in a dirty bit (0x1 for entity, 0x2 for click) and
 * request a rebind, while invalidateAll sets 0x4, which both update masks include. executeBindings
 * takes and clears the bits and then updates the title and the listener independently. The picture
 * and remark views are only exposed as fields.
 */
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
 * Binds one of the user's footprints or trips into a row: entity.title goes into tvTitle, and a
 * click on the row goes to the ViewHolder's click method.
 */
public class ItemMyFootBinding extends ViewDataBinding {

    /**
     * Views found by id rather than by tag. They are not bound, so their tags are never cleared.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.tv_remark, 3);
    }

    @NonNull
    public final ImageView ivPic;
    @NonNull
    private final View rootLayout;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    public final TextView tvRemark;
    @Nullable
    private FootMarkInfo mEntity;
    @Nullable
    private MyFootAdapter.ViewHolder mClick;
    /**
     * -1 has every bit set, so everything counts as dirty until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public ItemMyFootBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the row and 1 the title, both tagged, while 2 and 3 are the picture and
        // remark found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.ivPic = (ImageView) bindings[2];
        this.rootLayout = (View) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvRemark = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags outright, because 0x4 alone falls inside both 0x5 and 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the entity and click ids, and any other id is left unset.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((FootMarkInfo) variable);
        } else if (BR.click == variableId) {
            setClick((MyFootAdapter.ViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable FootMarkInfo Entity) {
        this.mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    public void setClick(@Nullable MyFootAdapter.ViewHolder Click) {
        this.mClick = Click;
        synchronized (this) {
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
        // Snapshots and clears under the lock, so a setter running mid-pass leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FootMarkInfo entity = mEntity;
        MyFootAdapter.ViewHolder click = mClick;
        // Runs on 0x1 or 0x4. For example, setClick alone leaves the flags at 0x2, and 0x2 & 0x5
        // is 0, so the title is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, entity == null ? null : entity.getTitle());
        }
        // Runs on 0x2 or 0x4. The listener does not capture the entity, so an entity change alone
        // does not rebuild it, and a null holder clears the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(click == null ? null : click::click);
        }
    }
}
