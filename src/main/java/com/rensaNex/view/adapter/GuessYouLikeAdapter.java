/*
 * Standalone RecyclerView adapter that keeps its own ArrayList of GuessYouLikeResult.DataBean
 * items and binds each one to a data-bound row showing an image and a view count. The constructor
 * copies the given list, updateSource replaces the contents and addData appends to them, each
 * followed by a full notifyDataSetChanged. Row clicks go from the ViewHolder's click method to one
 * optional listener, which receives the item at the row's current layout position.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensaNex.GuessYouLikeAdapterBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.GuessYouLikeResult;
import com.rensanex.framework.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class GuessYouLikeAdapter extends RecyclerView.Adapter<GuessYouLikeAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Owned copy: the elements of source are added here, so later changes to the caller's list
     * itself do not change what is shown.
     */
    private List<GuessYouLikeResult.DataBean> mDataSource;
    private OnItemClickListener mItemClickListener;

    public GuessYouLikeAdapter(Context context, List<GuessYouLikeResult.DataBean> source) {
        this.context = context;
        mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(context);

        if (source != null) {
            mDataSource.addAll(source);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.list_item_guess_you_like_adapter, parent, false));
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
        void onItemClick(View view, GuessYouLikeResult.DataBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void updateSource(List<GuessYouLikeResult.DataBean> source) {
        // A null list leaves the current items in place rather than clearing them.
        if (source == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }
    public void addData(List<GuessYouLikeResult.DataBean> source) {
        if (source == null) {
            return;
        }
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private GuessYouLikeAdapterBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(GuessYouLikeResult.DataBean bean) {
            binding.setEntity(bean);
            binding.setClick(this);
            // Joins the hit count and the Pageviews string with a space, so a count of 120 reads
            // as 120 followed by that text.
            binding.tvView.setText(bean.getHit_count() + " " + context.getResources().getString(R.string.Pageviews));
            GlideUtils.getInstance().LoadContextBitmap(context, bean.getImage(), binding.img, 0, 0, null);
        }
        public void click(View view) {
            if (mItemClickListener != null) {
                // The layout position indexes straight into the list because this adapter has no
                // header row.
                mItemClickListener.onItemClick(view, mDataSource.get(getLayoutPosition()));
            }
        }
    }

}
