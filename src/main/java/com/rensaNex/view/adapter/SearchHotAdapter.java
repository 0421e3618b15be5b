/*
 * Lists hot search keywords, each in an item_text row whose root is cast to a TextView, and passes
 * the tapped keyword string to the listener. The list is held by reference, not copied, so the
 * source must not be null, since getItemCount reads its size.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensaNex.R;

import java.util.List;

/**
 * The hot search keywords; a tap hands the keyword to the listener.
 */
public class SearchHotAdapter extends RecyclerView.Adapter<SearchHotAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Shared with the caller, so changes the caller makes show up once the adapter is notified.
     */
    private List<String> mDataSource;
    private OnItemClickListener mItemClickListener;

    public SearchHotAdapter(Context context, List<String> source) {
        inflater = LayoutInflater.from(context);
        mDataSource = source;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String key = mDataSource.get(position);
        holder.tvKey.setText(key);
        // The listener goes on the text view, which is the whole row, and keeps the keyword bound
        // at this position.
        holder.tvKey.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, key);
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

    public interface OnItemClickListener {
        void onItemClick(View v, String data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvKey;

        ViewHolder(View itemView) {
            super(itemView);
            // The item_text layout's root must be a TextView, or this cast throws
            // ClassCastException.
            tvKey = (TextView) itemView;
        }
    }
}
