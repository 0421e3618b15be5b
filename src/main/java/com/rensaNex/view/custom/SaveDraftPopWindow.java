/*
 * Shows a centred confirm dialog built from pop_save_draft. Cancel only dismisses it; confirm
 * dismisses it and then calls the listener's onConfirm.
 */
package com.rensaNex.view.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensaNex.R;

/**
 * Asks before leaving the footprint editor: cancel stays, confirm closes the sheet and calls the
 * listener.
 */
public class SaveDraftPopWindow extends PopupWindow {
    private Context context;
    private OnItemClickListener mItemClickListener;

    public SaveDraftPopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_save_draft, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Kept for showPop, which casts it to Activity, so the constructor needs an Activity
        // context.
        this.context = context;
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        getContentView().findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        getContentView().findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            // The listener is called without a null check, so it must be set before the dialog is
            // shown.
            mItemClickListener.onConfirm();
        });
    }

    /**
     * Replaces the tip text in the inflated layout; this works before or after the dialog is
     * shown.
     */
    public void setContentTip(String tip) {
        ((TextView) getContentView().findViewById(R.id.tv_tip)).setText(tip);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void showPop() {
        // Centred over the activity's decor view.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    public interface OnItemClickListener {
        void onConfirm();
    }
}
