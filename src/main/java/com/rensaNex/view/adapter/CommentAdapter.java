/*
 * Lists comments in rows showing a round avatar, the author's name, the creation time and the
 * text. The adapter keeps its own copy of the list, filled in the constructor and replaced as a
 * whole by updateSource, which then redraws every row.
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
import com.rensaNex.network.entity.CommentInfo;
import com.rensanex.framework.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment rows: the author's face and name, the time and the text.
 */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The adapter's own list; later changes to a caller's list do not show until updateSource is
     * called.
     */
    private List<CommentInfo> mDataSource = new ArrayList<>();

    public CommentAdapter(Context context, List<CommentInfo> source) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // A null source leaves the list empty instead of failing.
        if (source != null) {
            mDataSource.addAll(source);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommentInfo info = mDataSource.get(position);
        GlideUtils.getInstance().LoadContextCircleAvaterBitmap(context, info.getUser_face(), holder.ivFace, R.mipmap.ic_trip_item_avatar);
        holder.tvName.setText(info.getTrue_name());
        holder.tvTime.setText(info.getCreate_time());
        holder.tvContent.setText(info.getContent());
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * A null source is ignored and the current comments stay; an empty list clears them.
     */
    public void updateSource(List<CommentInfo> source) {
        if (source == null) {
            return;
        }
        mDataSource.clear();
        mDataSource.addAll(source);
        // Full refresh, since any number of rows may have changed.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivFace;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            ivFace = itemView.findViewById(R.id.iv_face);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
