/*
 * Lists VRListResult.DataBean items from the base adapter's data source in the built-in
 * single-line row, showing only the name. The click listener is set once in the ViewHolder
 * constructor and looks the item up at tap time by layout position, so binding only sets text.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensaNex.network.entity.VRListResult;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * VR panoramas, one row each with the name.
 */
public class VRListAdapter extends LoadMoreSwipeRefreshLayout.Adapter<VRListResult.DataBean, VRListAdapter.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public VRListAdapter(Context context, List<VRListResult.DataBean> source) {
        super(context, source);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(getDataSource().get(position).getName());
    }

    public interface OnItemClickListener {
        void onItemClick(View view, VRListResult.DataBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * An inner, non-static class, because the listener and getDataSource belong to the adapter
     * instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // text1 is the TextView id inside android.R.layout.simple_list_item_1.
            tvName = itemView.findViewById(android.R.id.text1);
            itemView.setOnClickListener(view -> {
                if (mItemClickListener != null) {
                    // The position is read when the row is tapped, so the bean reported matches
                    // what the row shows at that moment.
                    mItemClickListener.onItemClick(view, getDataSource().get(getLayoutPosition()));
                }
            });
        }
    }
}
