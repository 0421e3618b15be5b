/*
 * Lists bus lines by name, each row a single TextView, and reports the tapped BusInfo to an
 * optional listener. The adapter keeps its own copy of the lines, filled at construction and
 * replaced by updateSource.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.BusInfo;
import com.rensaNex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bus lines that serve one segment of a plan, side by side; a tap picks the line whose
 * stations are shown.
 */
public class PlanDetailsBusLineAdapter extends RecyclerView.Adapter<PlanDetailsBusLineAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private List<BusInfo> mDataSource = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    /**
     * Only the inflater is kept from the context.
     */
    public PlanDetailsBusLineAdapter(Context context, List<BusInfo> source) {
        inflater = LayoutInflater.from(context);
        if (source != null) {
            mDataSource.addAll(source);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_plan_details_bus_line, parent, false));
    }

    /**
     * The row layout's root must be a TextView, since binding casts itemView to it.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mDataSource.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BusInfo data);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * null keeps the current lines; any other list replaces them and refreshes every row.
     */
    public void updateSource(List<BusInfo> source) {
        if (source == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder, and the line is looked up by layout position at
            // tap time, so recycling does not give a stale line.
            itemView.setOnClickListener(view -> {
                // Taps are ignored until a listener is set.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, mDataSource.get(getLayoutPosition()));
                }
            });
        }
    }
}
