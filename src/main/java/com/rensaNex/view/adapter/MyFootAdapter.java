/*
 * Binds footmark entries from the base adapter's data source to data-bound rows that show an image
 * and a combined time and remark line. There is no header, so adapter positions equal list
 * indexes. Clicks go from the row's click method to one optional listener, which receives the
 * entry at the row's current layout position.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rensaNex.ItemMyFootBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.FootMarkInfo;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import java.util.List;

public class MyFootAdapter extends LoadMoreSwipeRefreshLayout.Adapter<FootMarkInfo, RecyclerView.ViewHolder> {

    private OnItemClickListener mItemClickListener;

    public MyFootAdapter(Context context, List<FootMarkInfo> source) {
        super(context, source);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_my_foot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The index is used directly: unlike the header-based footmark list, position 0 is the
        // first entry.
        viewHolder.bind(getDataSource().get(position));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, FootMarkInfo info);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ItemMyFootBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(FootMarkInfo info) {
            binding.setEntity(info);
            binding.setClick(this);
            GlideUtils.getInstance().LoadContextBitmap(getContext(), info.getImage(), binding.ivPic, 0, 0, null);
            // Joins the modified time, a slash, the remark and the suffix 天, so a time value T
            // with remark 2 shows as T/2天.
            binding.tvRemark.setText(info.getModified_time() + "/" + info.getRemark() + "天");
        }

        public void click(View view) {
            if (mItemClickListener != null) {
                // Read at click time, so the listener gets the entry that is in that position now.
                mItemClickListener.onItemClick(view, getDataSource().get(getLayoutPosition()));
            }
        }
    }
}
