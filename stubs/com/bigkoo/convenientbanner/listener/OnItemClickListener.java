// Stand-in for the ConvenientBanner widget: a tap on a page, given as the index in the data list.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
