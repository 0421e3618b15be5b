/*
 * Finds the register screen's back button, account and password fields and submit view by id at
 * inflation and keeps them as typed fields. With no variables, setVariable rejects every id,
 * nothing is ever pending and executeBindings does nothing.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

/**
 * Binding for activity_register. It has no variables; the screen reads the two fields on submit.
 */
public class RegisterActivityBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for them, like the literal null the other
     * bindings pass.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_toolbar_back, 1);
        sViewsWithIds.put(R.id.et_account, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.tv_register, 4);
    }
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final View ivToolbarBack;
    @NonNull
    public final View tvRegister;

    public RegisterActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is slot 0 for the root plus id slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // Fields are assigned out of slot order; each takes the slot its id maps to above, so
        // etAccount is slot 2 and ivToolbarBack slot 1.
        this.etAccount = (EditText) bindings[2];
        this.etPassword = (EditText) bindings[3];
        this.ivToolbarBack = (View) bindings[1];
        this.tvRegister = (View) bindings[4];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
