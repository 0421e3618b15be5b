/*
 * Adapter for ArticleListPageResult.DataBean items that binds each one to a data-bound row and
 * loads no images itself. It keeps an owned ArrayList that the constructor fills, updateSource
 * replaces and addData extends, with notifyDataSetChanged after each change.
 * HighQualStrategyAdapter builds one of these per row as a three-column nested grid and handles
 * its item clicks.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensaNex.HighQualDetailAdapterBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.ArticleListPageResult;

import java.util.ArrayList;
import java.util.List;

public class HighQualDetailAdapter extends RecyclerView.Adapter<HighQualDetailAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty when the constructor gets null, which is how HighQualStrategyAdapter creates it
     * before any row is bound.
     */
    private List<ArticleListPageResult.DataBean> mDataSource;
    private OnItemClickListener mItemClickListener;

    public HighQualDetailAdapter(Context context, List<ArticleListPageResult.DataBean> source) {
        this.context = context;
        mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(context);

        if (source != null) {
            mDataSource.addAll(source);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.list_item_high_qual_detail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mDataSource.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ArticleListPageResult.DataBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void updateSource(List<ArticleListPageResult.DataBean> source) {
        // Null leaves the current items unchanged instead of clearing them.
        if (source == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    public void addData(List<ArticleListPageResult.DataBean> source) {
        if (source == null) {
            return;
        }
        // Appends after the existing items; a full refresh follows even for an empty list.
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private HighQualDetailAdapterBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(com.rensaNex.network.entity.ArticleListPageResult.DataBean bean) {
            binding.setEntity(bean);
            binding.setClick(this);
        }
        public void click(View view) {
            if (mItemClickListener != null) {
                // Looks the bean up by the holder's layout position at click time, not by the
                // position it was bound at.
                mItemClickListener.onItemClick(view, mDataSource.get(getLayoutPosition()));
            }
        }

    }
}
