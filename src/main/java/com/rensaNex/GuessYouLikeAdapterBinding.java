/*
 * Binds one list-item view to a GuessYouLikeResult.DataBean and a GuessYouLikeAdapter.ViewHolder.
 * Each setter records which input changed as a bit in mDirtyFlags and requests a rebind. When
 * executeBindings runs, it takes and clears those bits and updates only the views that depend on
 * them. The entity bit drives the name and short-content text, the click bit drives the inner
 * layout's click listener, and 0x4 forces both. The static inflate and bind factories create
 * instances, and bind first checks the root view's tag.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensaNex.network.entity.GuessYouLikeResult;
import com.rensaNex.view.adapter.GuessYouLikeAdapter;

public class GuessYouLikeAdapterBinding extends ViewDataBinding {

    /**
     * The layout has no included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have no binding expression to their slots in the bindings array, so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily on the first bind with a non-null click holder and reused on later rebinds.
     */
    private OnClickListenerImpl mClickClickAndroidViewViewOnClickListener;
    public final ImageView img;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    public final TextView tvView;
    /**
     * Starts as -1, which has every bit set, but the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private GuessYouLikeResult.DataBean mEntity;

    @Nullable
    private GuessYouLikeAdapter.ViewHolder mClick;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 follow the bound views in slots 0 to 3, giving a six-slot array.
        sViewsWithIds.put(R.id.tv_view, 4);
        sViewsWithIds.put(R.id.img, 5);
    }

    public GuessYouLikeAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on each slot index matching the view's place in the layout; a
        // mismatch throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate this view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvView = (TextView) bindings[4];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit both masks in executeBindings share, since 0x4 & 0x5 and 0x4
                // & 0x6 are both nonzero, so every view gets refreshed.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the initial 0x4, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id. A value of the wrong type throws ClassCastException, and
        // an unknown id returns false without changing anything.
        if (BR.entity == variableId) {
            setEntity((GuessYouLikeResult.DataBean) variable);
        }
        else if (BR.click == variableId) {
            setClick((GuessYouLikeAdapter.ViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable GuessYouLikeResult.DataBean Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR keeps bits that are already pending. For example, setClick followed by setEntity
            // leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Nullable
    public GuessYouLikeResult.DataBean getEntity() {
        return mEntity;
    }
    public void setClick(@Nullable GuessYouLikeAdapter.ViewHolder Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Nullable
    public GuessYouLikeAdapter.ViewHolder getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter called during this pass marks
            // bits for the next pass and does not lose them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringEntityName = null;
        java.lang.String javaLangStringEntityShortContent = null;
        com.rensaNex.network.entity.GuessYouLikeResult.DataBean entity = mEntity;
        com.rensaNex.view.adapter.GuessYouLikeAdapter.ViewHolder click = mClick;

        // Runs when the entity bit 0x1 or the full-refresh bit 0x4 is set.
        if ((dirtyFlags & 0x5L) != 0) {

                // If entity is null, both strings stay null and the two TextViews are set to null
                // text.
                if (entity != null) {
                    // read entity.name
                    javaLangStringEntityName = entity.getName();
                    // read entity.short_content
                    javaLangStringEntityShortContent = entity.getShort_content();
                }
        }
        OnClickListenerImpl clickClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x6L) != 0) {

                if (click != null) {
                    // read click::click
                    if (mClickClickAndroidViewViewOnClickListener == null) {
                        mClickClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null for a null holder, so with no holder the view gets no
                    // listener.
                    clickClickAndroidViewViewOnClickListener = mClickClickAndroidViewViewOnClickListener.setValue(click);
                }
        }
        // Also runs when click is null, so a null listener replaces the previous handler.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(clickClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringEntityName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, javaLangStringEntityShortContent);
        }
    }

    @NonNull
    public static GuessYouLikeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GuessYouLikeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GuessYouLikeAdapterBinding>inflate(inflater, R.layout.list_item_guess_you_like_adapter, root, attachToRoot, bindingComponent);
    }

    @NonNull

    public static GuessYouLikeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static GuessYouLikeAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.list_item_guess_you_like_adapter, null, false), bindingComponent);
    }

    @NonNull

    public static GuessYouLikeAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static GuessYouLikeAdapterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The flag is used to ensure that ONLY a layout that was intended for this class is loaded
        if (!"layout/list_item_guess_you_like_adapter_0".equals(view.getTag())) {
            // Reached when the view came from a different layout or was already bound, which
            // changes its tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GuessYouLikeAdapterBinding(bindingComponent, view);
    }
    /**
     * Holds the current ViewHolder. The single instance is updated in place on each rebind instead
     * of being reallocated.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private GuessYouLikeAdapter.ViewHolder value;
        public OnClickListenerImpl setValue(GuessYouLikeAdapter.ViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the holder. It is attached only when setValue returned
            // non-null, so value is set at that point.
            this.value.click(view);        }
    }
}
