/*
 * Inflates pop_share as a full-width sheet and shows it at the bottom of the hosting activity.
 * Each share row forwards its tap to one listener method and leaves the sheet open, so the caller
 * closes it with dismissPop.
 */
package com.rensaNex.view.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.rensaNex.R;

/**
 * Bottom share sheet: WeChat, WeChat moments, QQ, copy link, and cancel. The picked action goes
 * to the listener; only cancel or a touch outside closes the sheet.
 */
public class SharePopWindow extends PopupWindow {
    private Context context;
    private OnItemClickListener mItemClickListener;

    public SharePopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_share, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Needed by showPop, which casts it to Activity; any other kind of context fails there.
        this.context = context;
        // A background drawable together with outside-touchable lets a touch outside the sheet
        // close it.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        View view = getContentView();
        // Listeners are read at click time, so setOnItemClickListener must run before any row is
        // tapped.
        view.findViewById(R.id.tv_share_wx).setOnClickListener(v -> mItemClickListener.onShareWX());
        view.findViewById(R.id.tv_share_circle).setOnClickListener(v -> mItemClickListener.onShareCircle());
        view.findViewById(R.id.tv_share_qq).setOnClickListener(v -> mItemClickListener.onShareQQ());
        view.findViewById(R.id.tv_copy_line).setOnClickListener(v -> mItemClickListener.onCopyLine());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void showPop() {
        // Anchored at the bottom of the decor view.
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void dismissPop() {
        dismiss();
    }

    public interface OnItemClickListener {
        void onShareWX();

        void onShareCircle();

        void onShareQQ();

        void onCopyLine();
    }
}
