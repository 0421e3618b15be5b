/*
 * Shows POI search results as two-line rows, name above address, using the list and inflater of
 * the LoadMoreSwipeRefreshLayout adapter base. Each holder passes taps to an optional listener,
 * along with the PoiInfo at its current position.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * Places found by a POI search, one row each with name and address.
 */
public class BusSearchResultAdapter extends LoadMoreSwipeRefreshLayout.Adapter<PoiInfo, BusSearchResultAdapter.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public BusSearchResultAdapter(Context context, List<PoiInfo> source) {
        super(context, source);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform two-line layout supplies the text1 and text2 views that the holder looks
        // up.
        return new ViewHolder(getInflater().inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(getDataSource().get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, PoiInfo info);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(android.R.id.text1);
            tvAddress = itemView.findViewById(android.R.id.text2);
            // Set once per holder, but it reads getLayoutPosition at tap time, so a recycled
            // holder reports the item it now shows, not the one it was created for.
            itemView.setOnClickListener(view -> {
                // Taps are ignored until a listener is set.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, getDataSource().get(getLayoutPosition()));
                }
            });
        }

        public void bind(PoiInfo info) {
            tvName.setText(info.getName());
            tvAddress.setText(info.getAddress());
        }
    }
}
