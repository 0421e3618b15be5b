/*
 * Shows a footprint's records. Each row is filled with its place title and time, then one child
 * view per content entry, built by entryView. An entry starting with http becomes a full-width
 * image loaded through GlideUtils, and any other becomes a TextView. The adapter owns its list,
 * and getDataSource exposes that same list so a subclass can change it and then notify.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensaNex.R;
import com.rensaNex.network.entity.FootRecord;
import com.rensanex.framework.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A footprint's records: the place, the time, then the record's entries; an entry that is a URL is
 * a photo, any other is text.
 */
public class FootRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected LayoutInflater inflater;
    private List<FootRecord> mDataSource = new ArrayList<>();

    public FootRecordAdapter(Context context, List<FootRecord> source) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (source != null) {
            mDataSource.addAll(source);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(inflater.inflate(R.layout.item_foot_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordHolder recordHolder = (RecordHolder) holder;
        FootRecord record = mDataSource.get(position);
        recordHolder.tvPlace.setText(record.getTitile());
        recordHolder.tvTime.setText(record.getTime());
        // Holders are reused, so the entry views of the record shown before must be removed first,
        // or they would pile up.
        recordHolder.llContent.removeAllViews();
        for (int i = 0; i < record.getContent().size(); i++) {
            // entryView can be overridden; the edit subclass uses the position and index it
            // receives to attach its tap handling.
            recordHolder.llContent.addView(entryView(position, i, record.getContent().get(i)));
        }
    }

    protected View entryView(int position, int index, String entry) {
        if (isPhoto(entry)) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            // Full width, wrapped height and adjusted bounds together let the image keep its
            // aspect ratio.
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            GlideUtils.getInstance().LoadContextBitmap(context, entry, image, 0, 0, null);
            return image;
        }
        TextView text = new TextView(context);
        text.setText(entry);
        return text;
    }

    protected static boolean isPhoto(String entry) {
        return entry.startsWith("http");
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<FootRecord> getDataSource() {
        return mDataSource;
    }

    public void updateSource(List<FootRecord> source) {
        if (source == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        TextView tvPlace;
        TextView tvTime;
        LinearLayout llContent;

        RecordHolder(View itemView) {
            super(itemView);
            tvPlace = itemView.findViewById(R.id.tv_place);
            tvTime = itemView.findViewById(R.id.tv_time);
            llContent = itemView.findViewById(R.id.ll_content);
        }
    }
}
