/*
 * Shows menu dictionary entries as rows with an icon loaded by GlideUtils and a name, and passes
 * each tap, with the tapped entry, to an optional listener. The row layout is chosen at
 * construction and defaults to item_home_menu. The entries are a private copy that updateSource
 * replaces.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensaNex.R;
import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensanex.framework.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu entries as icon and name; a tap hands the entry to the listener.
 */
public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Row layout to inflate. Subclasses can pass their own through the protected constructor, as
     * long as it has iv_icon and tv_name views.
     */
    private int layoutId;
    private List<AppMenuDictionary> mDataSource = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public HomeMenuAdapter(Context context, List<AppMenuDictionary> source) {
        this(context, source, R.layout.item_home_menu);
    }

    protected HomeMenuAdapter(Context context, List<AppMenuDictionary> source, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
        inflater = LayoutInflater.from(context);
        // Reuses updateSource, so a null source leaves the menu empty.
        updateSource(source);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppMenuDictionary menu = mDataSource.get(position);
        holder.tvName.setText(menu.getName());
        GlideUtils.getInstance().LoadContextBitmap(context, menu.getIcon(), holder.ivIcon, 0, 0, null);
        // Set again on every bind, so the click always carries the entry now shown in this row.
        holder.itemView.setOnClickListener(v -> {
            // Taps are ignored until a listener is set.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, menu);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * null is ignored and keeps the current entries; any other list replaces them all.
     */
    public void updateSource(List<AppMenuDictionary> source) {
        if (source == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, AppMenuDictionary dictionary);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
