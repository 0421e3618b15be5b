/*
 * Binds the account and password fields of the login screen to a LoginViewModel in both
 * directions. Outward, setVm marks 0x1 and requests a rebind, and executeBindings copies the vm's
 * account and password into the two fields. Inward, one shared TextWatcher writes both fields into
 * the vm after any edit. The two directions meet in executeBindings, where setting a field fires
 * the watcher. The toolbar, login, register and social login views are only exposed as fields.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rensaNex.view.vm.LoginViewModel;

/**
 * Binding for activity_login. mboundView1 and mboundView2 show the vm's account and password, and
 * every edit of either is written back into the vm. Bit 0x1 means vm changed and 0x2 means full
 * invalidation.
 */
public class LoginActivityBinding extends ViewDataBinding {

    /**
     * Null, because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id, with their slots: the toolbar back button, login, register and the two
     * social login buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_toolbar_back, 3);
        sViewsWithIds.put(R.id.tv_login, 4);
        sViewsWithIds.put(R.id.btn_register, 5);
        sViewsWithIds.put(R.id.btn_login_qq, 6);
        sViewsWithIds.put(R.id.btn_login_wechat, 7);
    }
    @NonNull
    public final ImageView btnLoginQq;
    @NonNull
    public final ImageView btnLoginWechat;
    @NonNull
    public final View btnRegister;
    @NonNull
    public final View ivToolbarBack;
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    public final View tvLogin;
    @Nullable
    private LoginViewModel mVm;
    /**
     * Shared by both fields, so an edit in either one writes both current texts back. For example,
     * typing in the password field also resends the unchanged account text.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field once, so the null check and the calls use the same vm. With no vm,
            // edits only stay in the fields.
            LoginViewModel vm = mVm;
            if (vm != null) {
                vm.setAccount(mboundView1.getText().toString());
                vm.setPassword(mboundView2.getText().toString());
            }
        }
    };

    public LoginActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: 0 is the root, 1 and 2 are the tagged edit fields, and 3 to 7 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnLoginQq = (ImageView) bindings[6];
        this.btnLoginWechat = (ImageView) bindings[7];
        this.btnRegister = (View) bindings[5];
        this.ivToolbarBack = (View) bindings[3];
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        // Attached before any vm exists, so until setVm is called the watcher's null check keeps
        // edits out of any vm.
        this.mboundView1.addTextChangedListener(mTextWatcher);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView2.addTextChangedListener(mTextWatcher);
        this.tvLogin = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, and the 0x3 mask makes this copy the vm into the
                // fields exactly as a new vm would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm id is accepted, and anything else returns false.
        if (com.rensaNex.BR.vm == variableId) {
            setVm((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.rensaNex.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a setVm arriving mid-pass leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel vm = mVm;
        // Both values are read before either field is set, because setting one field writes both
        // fields back into the vm.
        if ((dirtyFlags & 0x3L) != 0 && vm != null) {
            String account = vm.getAccount();
            String password = vm.getPassword();
            // Setting the account text fires the watcher, which overwrites the vm's password with
            // the old field text. The local copy read above keeps the vm's password from being
            // lost.
            TextViewBindingAdapter.setText(this.mboundView1, account);
            // This second set fires the watcher again, now with both fields holding the vm's
            // values, so the vm ends with the same account and password it started with.
            TextViewBindingAdapter.setText(this.mboundView2, password);
        }
    }
    /**
     * Field initializers run before the constructor body, so this all-ones value is already in
     * place when the constructor calls invalidateAll, even though the field is declared last.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
