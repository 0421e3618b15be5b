/*
 * Fills one trip row from a TripListEntityResult.DataBean and wires row clicks to a
 * TripListAdapter.ViewHolder. setTrip1 and setClick store their value and each set its own dirty
 * bit, and invalidateAll sets a third; executeBindings reads and clears the flags under the lock
 * and updates only the views whose bits are set. The constructor's invalidateAll makes the first
 * bind run with both values null, showing zero counts and no click listener.
 */
package com.rensaNex;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensaNex.network.entity.TripListEntityResult;
import com.rensaNex.view.adapter.TripListAdapter;

/**
 * Binds a trip row: trip1's author (the default name when empty), title and review, share and
 * like counts; a click on the row goes to the ViewHolder's click method.
 */
public class TripListAdapterBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the images and the comment layout get ids; slots 0 to 5 are the root and the five
        // bound labels, found by their binding tags, so the array needs 9 slots.
        sViewsWithIds.put(R.id.iv_trip_img1, 6);
        sViewsWithIds.put(R.id.iv_trip_avater1, 7);
        sViewsWithIds.put(R.id.ll_comment, 8);
    }

    @NonNull
    public final ImageView ivTripImg1;
    @NonNull
    public final ImageView ivTripAvater1;
    @NonNull
    public final LinearLayout llComment;
    /**
     * The row's root view, kept to carry the click listener.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvAuther;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvReviewCount;
    @NonNull
    private final TextView tvShareCount;
    @NonNull
    private final TextView tvLikeCount;
    @Nullable
    private TripListEntityResult.DataBean mTrip1;
    @Nullable
    private TripListAdapter.ViewHolder mClick;
    /**
     * Bits: 0x1 trip1 changed, 0x2 click changed, 0x4 full rebind; the constructor replaces -1
     * with 0x4.
     */
    private long mDirtyFlags = -1;

    public TripListAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        this.ivTripImg1 = (ImageView) bindings[6];
        this.ivTripAvater1 = (ImageView) bindings[7];
        this.llComment = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAuther = (TextView) bindings[1];
        this.tvAuther.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.tvReviewCount = (TextView) bindings[3];
        this.tvReviewCount.setTag(null);
        this.tvShareCount = (TextView) bindings[4];
        this.tvShareCount.setTag(null);
        this.tvLikeCount = (TextView) bindings[5];
        this.tvLikeCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.trip1 == variableId) {
            setTrip1((TripListEntityResult.DataBean) variable);
        } else if (BR.click == variableId) {
            setClick((TripListAdapter.ViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No listener is registered on the bean, so changes made inside it appear only after another
     * setTrip1 or invalidateAll.
     */
    public void setTrip1(@Nullable TripListEntityResult.DataBean Trip1) {
        this.mTrip1 = Trip1;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.trip1);
        super.requestRebind();
    }

    public void setClick(@Nullable TripListAdapter.ViewHolder Click) {
        this.mClick = Click;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TripListEntityResult.DataBean trip1 = mTrip1;
        TripListAdapter.ViewHolder click = mClick;
        // 0x5 is trip1 or a full rebind: setClick alone leaves the flags at 0x2, and 0x2 & 0x5 =
        // 0, so the labels are not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            String auther = trip1 == null ? null : trip1.getAuther();
            // Only an empty author becomes the defalt_username string; a null author, including
            // the trip1 == null case, is not equal to "" and sets null text.
            TextViewBindingAdapter.setText(this.tvAuther, "".equals(auther) ? tvAuther.getResources().getString(R.string.defalt_username) : auther);
            TextViewBindingAdapter.setText(this.tvTitle, trip1 == null ? null : trip1.getTitle());
            // A missing bean shows "0" for each count rather than empty text.
            TextViewBindingAdapter.setText(this.tvReviewCount, String.valueOf(trip1 == null ? 0 : trip1.getReview_count()));
            TextViewBindingAdapter.setText(this.tvShareCount, String.valueOf(trip1 == null ? 0 : trip1.getShare_count()));
            TextViewBindingAdapter.setText(this.tvLikeCount, String.valueOf(trip1 == null ? 0 : trip1.getLike_count()));
        }
        // After setTrip1 alone the flags are 0x1, and 0x1 & 0x6 = 0, so the listener is left as it
        // was.
        if ((dirtyFlags & 0x6L) != 0) {
            // The method reference captures this ViewHolder instance; a null click sets a null
            // listener.
            this.rootLayout.setOnClickListener(click == null ? null : click::click);
        }
    }
}
