/*
 * Keeps its own copy of the stations and fills one built-in single-line row per station with its
 * title. It reports a count of zero until setExpanded(true), so the list can be folded without
 * losing its data. updateSource and setExpanded both redraw the whole list.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.busline.BusLineResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations a bus passes between boarding and alighting; they show only while expanded, and
 * the list starts collapsed.
 */
public class PlanDetailsBusStationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * The caller's list is copied into this one, so later changes to the caller's list do not
     * reach the adapter; a null source leaves it empty.
     */
    private List<BusLineResult.BusStation> mDataSource = new ArrayList<>();
    private boolean expanded;

    public PlanDetailsBusStationAdapter(Context context, List<BusLineResult.BusStation> source) {
        inflater = LayoutInflater.from(context);
        if (source != null) {
            mDataSource.addAll(source);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An empty anonymous holder is enough because the built-in layout's root is itself the
        // TextView that binding casts itemView to.
        return new RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mDataSource.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // While collapsed the adapter reports zero items; for example, 7 stations show 7 rows only
        // after setExpanded(true).
        return expanded ? mDataSource.size() : 0;
    }

    public void updateSource(List<BusLineResult.BusStation> source) {
        if (source == null) {
            // A null list is ignored, so the stations shown before stay.
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        notifyDataSetChanged();
    }
}
