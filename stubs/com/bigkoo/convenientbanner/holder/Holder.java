// Stand-in for the ConvenientBanner widget: one page; initView runs in the constructor, updateUI
// shows the page's data.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
