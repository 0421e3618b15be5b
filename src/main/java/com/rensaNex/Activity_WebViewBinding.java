/*
 * Pairs a web screen's title text with its WebView, looked up once from the root; loading pages
 * and setting the title are left to the code holding the binding.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Binding for activity_webview: the title and the page.
 */
public class Activity_WebViewBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.webview, 2);
    }
    @NonNull
    public final TextView title;
    /**
     * A platform android.webkit.WebView, so settings and page loading go through its own API.
     */
    @NonNull
    public final WebView webview;

    public Activity_WebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3: root slot 0, title at 1, webview at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.title = (TextView) bindings[1];
        this.webview = (WebView) bindings[2];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * No variable ids are accepted; the false return lets callers see the value was not applied.
     */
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
