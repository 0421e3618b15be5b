/*
 * Shows a copied list of TripContent in item_trip_content rows, and updateSource swaps the whole
 * list while ignoring null. Each row joins the date and time with a space, shows the title, and
 * prints the content lines one per line. The content view is hidden when there are no lines.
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
import com.rensaNex.network.entity.TripContent;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a trip stop: its date and time, title and content lines.
 */
public class TripContentAdapter extends RecyclerView.Adapter<TripContentAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Filled by copying, so the caller's list can change without affecting what is shown until
     * updateSource runs.
     */
    private List<TripContent> mDataSource = new ArrayList<>();

    public TripContentAdapter(Context context, List<TripContent> source) {
        inflater = LayoutInflater.from(context);
        if (source != null) {
            mDataSource.addAll(source);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_trip_content, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TripContent content = mDataSource.get(position);
        // A date "A" and a time "B" show as "A B".
        holder.tvTime.setText(content.getDate() + " " + content.getTime());
        holder.tvTitle.setText(content.getTitle());
        List<String> lines = content.getContentList();
        // Null or empty lines hide the view; GONE rather than INVISIBLE means the row gives that
        // view no height.
        holder.tvContent.setVisibility(lines == null || lines.isEmpty() ? View.GONE : View.VISIBLE);
        // The text is always set, to an empty string when the list is null, so a recycled row
        // never keeps an earlier item's lines; for example, lines ["x","y"] show as "x" above "y".
        holder.tvContent.setText(lines == null ? "" : TextUtils.join("\n", lines));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    public void updateSource(List<TripContent> source) {
        if (source == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvTitle;
        private TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            // The title goes into the view with id tv_name.
            tvTitle = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
