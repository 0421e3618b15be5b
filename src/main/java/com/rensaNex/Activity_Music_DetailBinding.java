/*
 * Collects the music detail screen's views: title text, cover image, play and share buttons, body
 * text and a linear container. All six are found once from the root in the constructor; nothing is
 * bound, so the screen's code sets their content.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding for activity_music_detail: the music's title, cover, play and share buttons, text and related sites.
 */
public class Activity_Music_DetailBinding extends ViewDataBinding {

    /**
     * Slots 1 to 6 follow the order the ids are put here, and the constructor reads them back in
     * that same order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.iv_play, 3);
        sViewsWithIds.put(R.id.iv_share, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
        sViewsWithIds.put(R.id.ll_relative, 6);
    }
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final LinearLayout llRelative;

    public Activity_Music_DetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six ids plus root slot 0 give 7; adding a view means a new id entry, a larger count here
        // and a new cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.title = (TextView) bindings[1];
        this.ivCover = (ImageView) bindings[2];
        this.ivPlay = (ImageView) bindings[3];
        this.ivShare = (ImageView) bindings[4];
        this.tvContent = (TextView) bindings[5];
        // llRelative is a LinearLayout, so code can add child views to it directly.
        this.llRelative = (LinearLayout) bindings[6];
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
