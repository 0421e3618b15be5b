/*
 * Keeps two labels of a screen in step with a MyFootEditViewModel and gives the screen typed
 * access to its other views. setVm moves the property listener from the old view model to the new
 * one and marks the binding dirty, the listener marks it dirty again on every later change, and
 * executeBindings reads and clears the flags under the binding's lock before copying title and
 * short content into the labels. The constructor's invalidateAll forces one bind before any view
 * model is set.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensaNex.view.vm.MyFootEditViewModel;

/**
 * Binding for activity_my_foot_edit: tvTitle and tvForeword show the vm's title and foreword and
 * follow its changes. Bit 0x1 means vm or one of its properties changed, 0x2 a full rebind.
 */
public class MyFootEditActivityBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the array mapBindings fills; slots 0 to 2 hold the root and
        // the two bound labels, located by their binding tags, so the highest slot, 10, gives the
        // size 11.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.iv_toolbar_back, 4);
        sViewsWithIds.put(R.id.btn_next, 5);
        sViewsWithIds.put(R.id.fl_cover, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.title_edit, 8);
        sViewsWithIds.put(R.id.foreword_edit, 9);
        sViewsWithIds.put(R.id.rv_foot_list, 10);
    }
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvForeword;
    @NonNull
    public final TextView title;
    @NonNull
    public final View ivToolbarBack;
    @NonNull
    public final View btnNext;
    @NonNull
    public final View flCover;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final View titleEdit;
    @NonNull
    public final View forewordEdit;
    @NonNull
    public final RecyclerView rvFootList;
    @Nullable
    private MyFootEditViewModel mVm;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * bind runs.
     */
    private long mDirtyFlags = -1;
    private final Observable.OnPropertyChangedCallback mVmChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Locks the outer binding, the same monitor executeBindings uses, so a flag set here
            // is not lost while that method reads and clears the field.
            synchronized(MyFootEditActivityBinding.this) {
                // No propertyId filter: a change to any property rebinds both labels.
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
        }
    };

    public MyFootEditActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvForeword = (TextView) bindings[2];
        this.tvForeword.setTag(null);
        this.title = (TextView) bindings[3];
        this.ivToolbarBack = (View) bindings[4];
        this.btnNext = (View) bindings[5];
        this.flCover = (View) bindings[6];
        this.ivCover = (ImageView) bindings[7];
        this.titleEdit = (View) bindings[8];
        this.forewordEdit = (View) bindings[9];
        this.rvFootList = (RecyclerView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        if (BR.vm == variableId) {
            setVm((MyFootEditViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable MyFootEditViewModel Vm) {
        // Unregister from the old view model first, or it would keep requesting rebinds of a
        // binding that no longer shows it.
        if (mVm != null) {
            mVm.removeOnPropertyChangedCallback(mVmChanged);
        }
        this.mVm = Vm;
        // A null view model gets no callback, and the next bind writes null to both labels.
        if (Vm != null) {
            Vm.addOnPropertyChangedCallback(mVmChanged);
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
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
        MyFootEditViewModel vm = mVm;
        // After setVm the flags are 0x1, and 0x1 & 0x3 = 1; after invalidateAll 0x2 & 0x3 = 2;
        // either way both labels are rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            // The view model is read once into a local, so both labels come from the same
            // instance.
            TextViewBindingAdapter.setText(this.tvTitle, vm == null ? null : vm.getTitle());
            TextViewBindingAdapter.setText(this.tvForeword, vm == null ? null : vm.getShortContent());
        }
    }
}
