/*
 * Feeds a RecyclerView whose first row is a fixed header and whose remaining rows show footmark
 * entries from the base adapter's data source. getItemViewType marks position 0 as the header and
 * getItemCount adds one row for it. Binding and click handling both subtract one to map an adapter
 * position back to a list index. Item clicks go from the data-bound ViewHolder's click method to
 * the single listener set through setOnItemClickListener.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rensaNex.ItemFootBinding;
import com.rensaNex.ItemFootHeaderBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.FootMarkInfo;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

public class FootListAdapter extends LoadMoreSwipeRefreshLayout.Adapter<FootMarkInfo, RecyclerView.ViewHolder> {

    private static final int TYPE_COMMON = 0;
    private static final int TYPE_HEAD = 1;


    private OnItemClickListener mItemClickListener;

    public FootListAdapter(Context context, List<FootMarkInfo> source) {
        super(context, source);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header view type gets its own holder class; every other type falls through to the
        // footmark row holder.
        if (viewType == TYPE_HEAD) {
            return new HeadViewHolder(getInflater().inflate(R.layout.item_foot_header, parent, false));
        }
        return new ViewHolder(getInflater().inflate(R.layout.item_foot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEAD) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.bind();
        } else {
            ViewHolder vh = (ViewHolder) holder;
            // Shifts by one for the header, so adapter position 3 binds list item 2.
            vh.bind(getDataSource().get(position - 1));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else {
            return TYPE_COMMON;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the header, so an empty source still gives a count of 1 and shows the
        // header alone.
        return getDataSource().size() + 1;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, FootMarkInfo info);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemFootBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }


        public void bind(FootMarkInfo info) {
            binding.setEntity(info);
            binding.setClick(this);
            // Appends the suffix to the remark, so a remark of 3 shows as 3日游.
            binding.tvDays.setText(info.getRemark() + "日游");
            GlideUtils.getInstance().LoadContextBitmap(getContext(), info.getImage(), binding.ivPic, 0, 0, null);
            GlideUtils.getInstance().LoadContextCircleAvaterBitmap(getContext(), info.getAuther_icon(), binding.userAvatar, 0);
        }

        public void click(View view) {
            if (mItemClickListener != null) {
                // Uses the holder's current layout position minus the header row, the same offset
                // that onBindViewHolder applies.
                mItemClickListener.onItemClick(view, getDataSource().get(getLayoutPosition() - 1));
            }
        }
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {

        private ItemFootHeaderBinding binding;

        public HeadViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind() {
        }
    }
}
