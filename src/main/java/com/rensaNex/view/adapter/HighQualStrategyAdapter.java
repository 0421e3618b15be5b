/*
 * Shows a list of HighQualityStrategtResult groups; each row combines an image loaded from the
 * first-level item with a nested three-column grid of the group's second-level articles. Every
 * ViewHolder sets up its nested RecyclerView and HighQualDetailAdapter once, and bind then only
 * swaps that inner adapter's data, so recycled holders reuse the same inner adapter. Tapping a
 * nested item opens Activity_News_Detail for that article's id. Taps on the outer row reach the
 * optional listener through click, with the group passed in.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensaNex.HighQualStrategyAdapterBinding;
import com.rensaNex.R;
import com.rensaNex.view.entity.HighQualityStrategtResult;
import com.rensaNex.view.view.Activity_News_Detail;
import com.rensanex.framework.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HighQualStrategyAdapter extends RecyclerView.Adapter<HighQualStrategyAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<HighQualityStrategtResult> mDataSource;
    private OnItemClickListener mItemClickListener;

    public HighQualStrategyAdapter(Context context, List<HighQualityStrategtResult> source) {
        this.context = context;
        mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(context);

        if (source != null) {
            mDataSource.addAll(source);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.list_item_high_qual_strate_adapter, parent, false));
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
        void onItemClick(View view, HighQualityStrategtResult bean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void updateSource(List<HighQualityStrategtResult> source) {
        if (source == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    public void addData(List<HighQualityStrategtResult> source) {
        if (source == null) {
            return;
        }
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private HighQualStrategyAdapterBinding binding;
        private HighQualDetailAdapter adapter;
        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Fixed size tells the nested list that changes to its adapter contents do not change
            // its own size.
            binding.refreshLayout.setHasFixedSize(true);
            binding.refreshLayout.setLayoutManager(new GridLayoutManager(context, 3));
            binding.refreshLayout.setItemAnimator(new DefaultItemAnimator());
            // Created empty here and filled per row in bind, so one inner adapter serves every
            // group this holder shows over its life.
            adapter = new HighQualDetailAdapter(context, null);
            binding.refreshLayout.setAdapter(adapter);
            adapter.setOnItemClickListener((view, bean) -> {
                 context.startActivity(Activity_News_Detail.getIntent(context,bean.getId()));
            });
        }
        public void bind(HighQualityStrategtResult result) {
            binding.setEntity(result);
            binding.setClick(this);
            if (result != null) {
                // The address for the row image comes from the first-level item's remark value.
                GlideUtils.getInstance().LoadContextBitmap(context, result.getLevelOne().getRemark(), binding.imgHigh, 0, 0, null);
                // Replaces the nested grid's items with this group's second-level list; a null
                // list leaves the previous items in place.
                adapter.updateSource(result.getLevelTwoList());
            }
        }
        /**
         * Takes the group as an argument instead of looking it up by position.
         */
        public void click(View view,HighQualityStrategtResult result) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view,result);
            }
        }
    }
}
