/*
 * Binds each SiteRecommendInfo through data binding: the ViewHolder sets the info as the layout's
 * entity and itself as its click handler, and loads the cover separately through GlideUtils with
 * the adapter's context. ViewHolder.click looks up the item by the holder's current layout
 * position and forwards it to the listener if one is set. updateSource replaces the copied list
 * and redraws everything, ignoring null.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensaNex.ItemSiteDetailsRecommendBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.SiteRecommendInfo;
import com.rensanex.framework.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The sites recommended on a site's page: cover, name and short content.
 */
public class SiteRecommendAdapter extends RecyclerView.Adapter<SiteRecommendAdapter.ViewHolder> {
    /**
     * Kept for the cover loads in the inner ViewHolder, which reads it from the enclosing adapter.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<SiteRecommendInfo> mDataSource = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public SiteRecommendAdapter(Context context, List<SiteRecommendInfo> source) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        if (source != null) {
            mDataSource.addAll(source);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_site_details_recommend, parent, false));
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
        void onItemClick(View view, SiteRecommendInfo info);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void updateSource(List<SiteRecommendInfo> source) {
        if (source == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    /**
     * Not static, because bind and click reach the adapter's context, list and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSiteDetailsRecommendBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per inflated view and reused for every item bound to it.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(SiteRecommendInfo info) {
            binding.setEntity(info);
            // Passes this holder into the binding as its click variable, so the layout can call
            // click.
            binding.setClick(this);
            GlideUtils.getInstance().LoadContextBitmap(context, info.getImage(), binding.ivCover, 0, 0, null);
        }

        public void click(View view) {
            if (mItemClickListener != null) {
                // getLayoutPosition is read at click time, so the item reported is the one this
                // row shows now, not the one from when it was bound.
                mItemClickListener.onItemClick(view, mDataSource.get(getLayoutPosition()));
            }
        }
    }
}
