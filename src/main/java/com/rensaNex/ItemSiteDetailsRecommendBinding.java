/*
 * Binds a SiteRecommendInfo and a SiteRecommendAdapter.ViewHolder to a recommendation row: the
 * entity's name and short content fill two TextViews, and the root LinearLayout gets a listener
 * that passes clicks to the holder's click method. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views tied to the inputs that changed. Instances come from inflate or
 * bind, which check the root's tag before the constructor maps the views and marks everything
 * dirty.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensaNex.network.entity.SiteRecommendInfo;
import com.rensaNex.view.adapter.SiteRecommendAdapter;

public class ItemSiteDetailsRecommendBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views reached only by id are listed here with their index in the bindings array;
        // iv_cover lands at index 3.
        sViewsWithIds.put(R.id.iv_cover, 3);
    }


    @NonNull
    public final ImageView ivCover;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvName;

    @NonNull
    private final TextView tvShortContent;

    @Nullable
    private SiteRecommendInfo mEntity;

    @Nullable
    private SiteRecommendAdapter.ViewHolder mClick;
    /**
     * Starts with every bit set, so any mask test passes until the constructor's invalidateAll
     * narrows it to 0x4. Bit 0x1 marks the entity as changed, 0x2 the click holder, and 0x4 a full
     * refresh.
     */
    private long mDirtyFlags = -1;

    private OnClickListenerImpl mClickClickAndroidViewViewOnClickListener;


    public ItemSiteDetailsRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 4-slot array from the view tree: the root at 0, the two TextViews at 1 and 2,
        // and the id-listed cover image at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivCover = (ImageView) bindings[3];

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);

        this.tvShortContent = (TextView) bindings[2];
        this.tvShortContent.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both texts and the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 falls inside both the 0x5 and 0x6 masks and so
            // already covers any pending entity or click bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller learns the variable is not in this layout; a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.entity == variableId) {
            setEntity((SiteRecommendInfo) variable);
        } else if (BR.click == variableId) {
            setClick((SiteRecommendAdapter.ViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable SiteRecommendInfo Entity) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new entity.
        this.mEntity = Entity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Nullable
    public SiteRecommendInfo getEntity() {
        return mEntity;
    }

    public void setClick(@Nullable SiteRecommendAdapter.ViewHolder Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Nullable
    public SiteRecommendAdapter.ViewHolder getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a setter that runs during
            // this pass sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SiteRecommendInfo entity = mEntity;
        String entityShortContent = null;
        String entityName = null;
        SiteRecommendAdapter.ViewHolder click = mClick;

        // 0x5 means the entity changed or a full refresh is pending. For example, flags of 0x1
        // after setEntity pass here (0x1 & 0x5 = 1) but skip the click block (0x1 & 0x6 = 0).
        if ((dirtyFlags & 0x5L) != 0) {

            // A null entity leaves both strings null, and the TextViews are then given null text.
            if (entity != null) {
                // read entity.name
                entityName = entity.getName();
                // read entity.short_content
                entityShortContent = entity.getShort_content();
            }
        }
        OnClickListenerImpl clickClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x6L) != 0) {


            // A null holder leaves the local listener null, so the root's click listener is
            // removed.
            if (click != null) {
                // read click::click
                if (mClickClickAndroidViewViewOnClickListener == null) {
                    mClickClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same object, so one listener is reused and only its holder
                // is swapped.
                clickClickAndroidViewViewOnClickListener = mClickClickAndroidViewViewOnClickListener.setValue(click);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, entityName);
            TextViewBindingAdapter.setText(this.tvShortContent, entityShortContent);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(clickClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ItemSiteDetailsRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteDetailsRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSiteDetailsRecommendBinding>inflate(inflater, R.layout.item_site_details_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSiteDetailsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteDetailsRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_site_details_recommend, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSiteDetailsRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSiteDetailsRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, so widgets from another layout are
        // never cast to these types.
        if (!"layout/item_site_details_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSiteDetailsRecommendBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SiteRecommendAdapter.ViewHolder value;

        public OnClickListenerImpl setValue(SiteRecommendAdapter.ViewHolder value) {
            this.value = value;
            // Returning null for a null holder lets the caller install no listener, rather than
            // one with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // value is non-null here, because executeBindings installs this listener only after
            // setValue has received a non-null holder.
            value.click(view);
        }
    }
}
