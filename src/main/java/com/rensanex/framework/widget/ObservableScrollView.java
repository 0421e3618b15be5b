package com.rensanex.framework.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/** A NestedScrollView (it measures a wrap_content list whole, unlike the platform ScrollView) that reports each vertical scroll as (old y, new y). */
public class ObservableScrollView extends NestedScrollView {

    private OnScrollListener onScrollListener;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(oldt, t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int oldY, int y);
    }
}
