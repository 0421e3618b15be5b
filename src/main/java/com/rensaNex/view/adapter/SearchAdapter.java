/*
 * Shows ScenicAreaSearchResult.DataBean items from the base adapter's data source in the same
 * item_scenic_area row the site list uses. The cover comes from the bean's image URL and the name
 * is shown beneath it. clearData makes the base adapter's clear available under a public name, and
 * a tap hands the row's bean to the listener.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensaNex.R;
import com.rensaNex.network.entity.ScenicAreaSearchResult;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * Scenic search results: cover and name; a tap goes to the listener.
 */
public class SearchAdapter extends LoadMoreSwipeRefreshLayout.Adapter<ScenicAreaSearchResult.DataBean, SearchAdapter.ViewHolder> {
    /**
     * Null until setOnItemClickListener is called; taps before then are ignored.
     */
    private OnItemClickListener mItemClickListener;

    public SearchAdapter(Context context, List<ScenicAreaSearchResult.DataBean> source) {
        super(context, source);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_scenic_area, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScenicAreaSearchResult.DataBean bean = getDataSource().get(position);
        GlideUtils.getInstance().LoadContextBitmap(getContext(), bean.getImage(), holder.ivCover, 0, 0, null);
        holder.tvName.setText(bean.getName());
        // Set on each bind; the lambda holds this position's bean, so the listener gets the item
        // the row currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, bean);
            }
        });
    }

    /**
     * Delegates to the base adapter's clear.
     */
    public void clearData() {
        clear();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ScenicAreaSearchResult.DataBean bean);
    }

    /**
     * Holds the cover and name views, found once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCover;
        private TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
