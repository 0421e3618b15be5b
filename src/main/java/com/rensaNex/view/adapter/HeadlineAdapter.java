/*
 * RecyclerView adapter for ArticleListPageResult.DataBean items that holds its own ArrayList copy
 * and binds each item to a data-bound headline row with an image. The constructor and updateSource
 * fill the list and addData appends to it; both mutators refresh the whole view with
 * notifyDataSetChanged. A click on a row is forwarded to the optional listener with the item at
 * that row's current layout position.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensaNex.HeadlineAdapterBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.ArticleListPageResult;
import com.rensanex.framework.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class HeadlineAdapter  extends RecyclerView.Adapter<HeadlineAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Never null, because it is created in the constructor; a null constructor argument just means
     * an empty list.
     */
    private List<ArticleListPageResult.DataBean> mDataSource;
    private OnItemClickListener mItemClickListener;

    public HeadlineAdapter(Context context, List<ArticleListPageResult.DataBean> source) {
        this.context = context;
        mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(context);

        if (source != null) {
            mDataSource.addAll(source);
        }
    }

    @Override
    public HeadlineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.list_item_headline_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(HeadlineAdapter.ViewHolder holder, int position) {
        holder.bind(mDataSource.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ArticleListPageResult.DataBean bean);
    }

    public void setOnItemClickListener(HeadlineAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void updateSource(List<ArticleListPageResult.DataBean> source) {
        if (source == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }
    public void addData(List<ArticleListPageResult.DataBean> source) {
        // Null is ignored; an empty list appends nothing but still triggers a full refresh.
        if (source == null) {
            return;
        }
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private HeadlineAdapterBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

         public void bind(ArticleListPageResult.DataBean bean) {
            binding.setEntity(bean);
            binding.setClick(this);
             // The entity is set on the binding even when it is null, but the image load needs the
             // bean's src value and is skipped for a null bean.
             if (bean != null)
               GlideUtils.getInstance().LoadContextBitmap(context, bean.getSrc(), binding.image, 0, 0, null);
         }
        public void click(View view) {
            if (mItemClickListener != null) {
                // Positions map one to one to list indexes, as there is no header row.
                mItemClickListener.onItemClick(view, mDataSource.get(getLayoutPosition()));
            }
        }
    }

}
