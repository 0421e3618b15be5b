/*
 * Builds a vertical list of text rows, one per menu entry, inside a full-width popup shown below
 * an anchor view. Each row's click closes the popup and passes its entry to the listener set
 * through setOnItemClickListener.
 */
package com.rensaNex.view.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rensaNex.R;
import com.rensaNex.db.entity.AppMenuDictionary;

import java.util.List;

/**
 * The menu categories dropped below the toolbar; a tap closes it and hands the category to the
 * listener.
 */
public class PullUpMenuPopWindow extends PopupWindow {
    private OnItemClickListener mItemClickListener;

    public PullUpMenuPopWindow(Context context, List<AppMenuDictionary> menus) {
        // The content view is an empty LinearLayout made here and filled with rows below; its
        // height wraps the rows.
        super(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        LinearLayout content = (LinearLayout) getContentView();
        content.setOrientation(LinearLayout.VERTICAL);
        for (AppMenuDictionary menu : menus) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_text, content, false);
            // Uses the full name when it is non-empty, and the short name otherwise.
            item.setText(TextUtils.isEmpty(menu.getFull_name()) ? menu.getName() : menu.getFull_name());
            item.setOnClickListener(v -> {
                // Dismisses first; with no listener set, a tap only closes the popup.
                dismiss();
                if (mItemClickListener != null) {
                    mItemClickListener.onMenuClick(menu);
                }
            });
            content.addView(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Drops the popup just below the anchor view.
     */
    public void showPop(View anchor) {
        showAsDropDown(anchor);
    }

    public void dismissPop() {
        dismiss();
    }

    public interface OnItemClickListener {
        void onMenuClick(AppMenuDictionary menuEntity);
    }
}
