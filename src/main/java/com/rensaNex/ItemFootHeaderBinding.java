/*
 * Inflates the footprint feed header and wires its publish button once, in the constructor, so
 * nothing depends on the dirty-flag cycle. Every hook is empty, hasPendingBindings is always
 * false, and the constructor never calls invalidateAll. The handler reads the cached user id at
 * click time, so logging in or out between clicks changes where the button goes.
 */
package com.rensaNex;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rensaNex.view.view.LoginActivity;
import com.rensaNex.view.view.MyFootTitleEditActivity;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import org.apache.commons.lang.StringUtils;

/**
 * Binding for item_foot_header, the feed's header: its publish button (slot 1) starts a new
 * footprint, or the login first when nobody is logged in. It binds no variables.
 */
public class ItemFootHeaderBinding extends ViewDataBinding {

    public ItemFootHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 is the publish button, and both have their tags cleared
        // after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        View publish = (View) bindings[1];
        publish.setTag(null);
        publish.setOnClickListener(v -> {
            Context context = v.getContext();
            // A null or empty user id counts as logged out and opens the login screen. Otherwise
            // the edit screen opens with 0 as its second argument.
            context.startActivity(StringUtils.isEmpty(UserSharedCacheUtils.getInstance(context).getUserId())
                    ? LoginActivity.getIntent(context) : MyFootTitleEditActivity.getIntent(context, 0));
        });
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
