/*
 * Keeps the update download dialog's progress bar and its text label, found once from the root.
 * Nothing is bound, so the dialog's code must set both the bar's progress and the label text
 * itself.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Binding for dialog_view_version_progress: the update download's progress.
 */
public class DialogViewVersionProgressBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.tv_progress, 2);
    }
    /**
     * A ProgressBar, so values go through its own setProgress and are held within 0 to its max.
     */
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView tvProgress;

    public DialogViewVersionProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 3 is root slot 0, progress at 1 and tv_progress at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.progress = (ProgressBar) bindings[1];
        this.tvProgress = (TextView) bindings[2];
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
