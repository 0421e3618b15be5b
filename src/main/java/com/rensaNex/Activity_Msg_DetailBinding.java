/*
 * Displays one message bean in the activity_msg_detail layout by copying its title, creation time
 * and content into three text views. setEntity stores the bean, raises bit 0x1 in mDirtyFlags and
 * requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the object lock, then writes the texts when either bit is set. Instances come from the
 * static inflate and bind methods.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensaNex.network.entity.UserNewMsgResult;

public class Activity_Msg_DetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.divider_view, 6);
    }
    // views
    @NonNull
    public final View dividerView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private UserNewMsgResult.DataBean mEntity;

    public Activity_Msg_DetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a seven-element array whose indexes must match those put into sViewsWithIds; slot
        // 0 is the LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.dividerView = (View) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title = (TextView) bindings[5];
        this.toolbar = (Toolbar) bindings[4];
        setRootTag(root);
        // Raises the all-views bit, so the first pass writes the texts even if setEntity is never
        // called, leaving them null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x2 alone already passes the 0x3 test in
                // executeBindings, so any earlier bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.entity (6) is accepted; any other id, such as BR.language, returns false without
        // touching state.
        if (com.rensaNex.BR.entity == variableId) {
            setEntity((UserNewMsgResult.DataBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null bean is allowed and clears all three texts on the next pass. The field is set outside
     * the lock, but the bit is raised inside it.
     */
    public void setEntity(@Nullable UserNewMsgResult.DataBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.rensaNex.BR.entity);
        super.requestRebind();
    }
    @Nullable
    public UserNewMsgResult.DataBean getEntity() {
        return mEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields or included layouts here, so no child change can dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs during this
        // pass raises fresh bits and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityContent = null;
        String entityTitle = null;
        String entityCreateTime = null;
        // The bean is read once, so all three texts come from the same bean even if setEntity runs
        // meanwhile.
        com.rensaNex.network.entity.UserNewMsgResult.DataBean entity = mEntity;

        // Mask 0x3 covers the entity bit 0x1 and the all-views bit 0x2; for example, the flags 0x2
        // left right after construction pass this test.
        if ((dirtyFlags & 0x3L) != 0) {


                if (entity != null) {
                    // read entity.content
                    entityContent = entity.getContent();
                    // read entity.title
                    entityTitle = entity.getTitle();
                    // read entity.create_time
                    entityCreateTime = entity.getCreate_time();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 receives the title, slot 2 the creation time and slot 3 the content.
            TextViewBindingAdapter.setText(this.mboundView1, entityTitle);
            TextViewBindingAdapter.setText(this.mboundView2, entityCreateTime);
            TextViewBindingAdapter.setText(this.mboundView3, entityContent);
        }
    }

    /**
     * Overloads without a component fall back to DataBindingUtil's default component.
     */
    @NonNull
    public static Activity_Msg_DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Activity_Msg_DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_msg_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static Activity_Msg_DetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Activity_Msg_DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the result through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_msg_detail, null, false), bindingComponent);
    }

    @NonNull
    public static Activity_Msg_DetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static Activity_Msg_DetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is accepted; any other view, or one with a
        // null tag, throws RuntimeException.
        if (!"layout/activity_msg_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Activity_Msg_DetailBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
