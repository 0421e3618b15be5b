/*
 * Shows music entries as two-line rows, name over short description, using the list and inflater
 * of the LoadMoreSwipeRefreshLayout adapter base, and passes a tapped entry to an optional
 * listener.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensaNex.network.entity.MusicListResult;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

/**
 * City radio music, one row each with name and short description.
 */
public class MusicListAdapter extends LoadMoreSwipeRefreshLayout.Adapter<MusicListResult.DataBean, MusicListAdapter.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public MusicListAdapter(Context context, List<MusicListResult.DataBean> source) {
        super(context, source);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform two-line layout supplies text1 and text2.
        return new ViewHolder(getInflater().inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding only sets the two texts; the click handler was fixed when the holder was made.
        holder.bind(getDataSource().get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, MusicListResult.DataBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(android.R.id.text1);
            tvContent = itemView.findViewById(android.R.id.text2);
            // Installed once per holder, but it resolves getLayoutPosition at tap time, so after
            // recycling it still reports the entry currently shown.
            itemView.setOnClickListener(view -> {
                // With no listener set, taps do nothing.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(view, getDataSource().get(getLayoutPosition()));
                }
            });
        }

        public void bind(MusicListResult.DataBean bean) {
            tvName.setText(bean.getName());
            tvContent.setText(bean.getShort_content());
        }
    }
}
