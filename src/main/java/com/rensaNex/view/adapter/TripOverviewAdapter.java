/*
 * Shows a copied list of TripOverviewsInfo in item_trip_overview rows, one per day. The day number
 * is formatted into the R.string.Day resource through the adapter's context, and the day's titles
 * are joined into one line. Each bind installs a click listener that holds that row's info.
 * updateSource swaps the whole list and ignores null.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensaNex.R;
import com.rensaNex.network.entity.TripOverviewsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a trip day: the day and the titles of its stops. A click goes to the listener, if set.
 */
public class TripOverviewAdapter extends RecyclerView.Adapter<TripOverviewAdapter.ViewHolder> {
    /**
     * Needed for getString on the day label.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<TripOverviewsInfo> mDataSource = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public TripOverviewAdapter(Context context, List<TripOverviewsInfo> source) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (source != null) {
            mDataSource.addAll(source);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_trip_overview, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TripOverviewsInfo info = mDataSource.get(position);
        // getDay fills the format placeholder of R.string.Day.
        holder.tvDay.setText(context.getString(R.string.Day, info.getDay()));
        // Titles ["Gate","Lake","Tower"] become "Gate - Lake - Tower"; a single title shows with
        // no dash, and an empty list shows nothing.
        holder.tvTitles.setText(TextUtils.join(" - ", info.getTitles()));
        // Set on each bind, so the captured info matches the item now in this row.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void updateSource(List<TripOverviewsInfo> source) {
        if (source == null) {
            // A null list keeps the current days.
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, TripOverviewsInfo data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDay;
        private TextView tvTitles;

        ViewHolder(View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(R.id.tv_day);
            // The titles line uses the view with id tv_content.
            tvTitles = itemView.findViewById(R.id.tv_content);
        }
    }
}
