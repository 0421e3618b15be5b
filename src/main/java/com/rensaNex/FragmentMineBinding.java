/*
 * Backs the mine tab: a user header with avatar and name, and four row views tv_my_foot,
 * tv_my_trip, tv_my_msg and tv_setting. All seven are found once from the root in the constructor;
 * no variables are bound, so the fragment's code fills the header and wires the rows.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding for fragment_mine: the user's header and the rows of the mine tab.
 */
public class FragmentMineBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 follow the order of these puts; a new row needs a new slot, a larger count
        // and a new cast in the constructor.
        sViewsWithIds.put(R.id.ll_user, 1);
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_my_foot, 4);
        sViewsWithIds.put(R.id.tv_my_trip, 5);
        sViewsWithIds.put(R.id.tv_my_msg, 6);
        sViewsWithIds.put(R.id.tv_setting, 7);
    }
    @NonNull
    public final View llUser;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvName;
    /**
     * The four rows are held as plain View, so only View methods such as click listeners work on
     * them without a further cast.
     */
    @NonNull
    public final View tvMyFoot;
    @NonNull
    public final View tvMyTrip;
    @NonNull
    public final View tvMyMsg;
    @NonNull
    public final View tvSetting;

    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven ids plus root slot 0 give 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        this.llUser = (View) bindings[1];
        this.ivAvatar = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.tvMyFoot = (View) bindings[4];
        this.tvMyTrip = (View) bindings[5];
        this.tvMyMsg = (View) bindings[6];
        this.tvSetting = (View) bindings[7];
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
