/*
 * Shows trip items in a RecyclerView. The adapter copies items into its own list and inflates one
 * data-bound row layout per item. An inner ViewHolder binds each item: it loads the trip image and
 * author avatar through Glide and shows or hides the comment row from a global flag. updateSource
 * replaces the list and addData appends to it, each followed by a full refresh; row clicks reach
 * an optional listener.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.rensaNex.R;
import com.rensaNex.TripListAdapterBinding;
import com.rensaNex.network.entity.TripListEntityResult;
import com.rensaNex.utils.Constant;
import com.rensanex.framework.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class TripListAdapter extends RecyclerView.Adapter<TripListAdapter.ViewHolder>
{
    private Context context;
    private LayoutInflater inflater;
    /**
     * Adapter-owned list, never null. The constructor, updateSource and addData copy elements into
     * it, so later edits to a caller's list are not seen until that list is passed in again.
     */
    private List<TripListEntityResult.DataBean> mDataSource;
    private OnItemClickListener mItemClickListener;

    public TripListAdapter(Context context, List<TripListEntityResult.DataBean> data)
    {
        this.context = context;
        // A null data argument leaves this list empty, so getItemCount returns 0 instead of
        // failing.
        mDataSource = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
        if (data != null)
            mDataSource.addAll(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the layout's params are resolved against it.
        return new ViewHolder(inflater.inflate(R.layout.list_item_trip_list_adapter, parent, false));//视图控件的父布局绑定
    }

    @Override
    public void onBindViewHolder(TripListAdapter.ViewHolder holder, int position)
    {
        holder.bind(mDataSource.get(position));
    }

    @Override
    public int getItemCount()
    {
        return mDataSource.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener)
    {
        this.mItemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TripListAdapterBinding binding;

        public ViewHolder(View itemView)
        {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(TripListEntityResult.DataBean trip1)
        {
            binding.setTrip1(trip1);
            // Hands this holder to the layout as its click variable, which is how click(View)
            // becomes reachable from the bound views.
            binding.setClick(this);
            // For a null item the bound variables are still set to null, but the image loads and
            // the comment-row visibility below are skipped.
            if (trip1 != null)
            {
                GlideUtils.getInstance().LoadContextBitmap(context, trip1.getImage(), binding.ivTripImg1, 0, 0, null);

                //加载头像之前判断该条数据是否有头像地址,若有则加载
                if (StringUtils.isNotEmpty(trip1.getAuther_icon()))
                    GlideUtils.getInstance().LoadContextCircleAvaterBitmap(context, trip1.getAuther_icon(), binding.ivTripAvater1, R.mipmap.ic_trip_item_avatar);
                else
                {
                    // A recycled row shows the default avatar, not the one it showed before.
                    Glide.clear(binding.ivTripAvater1);
                    // Applied after Glide.clear so that an avatar request still pending from this
                    // row's earlier item cannot replace the default when it completes.
                    binding.ivTripAvater1.setImageResource(R.mipmap.ic_trip_item_avatar);
                }

                //判断是否展示评论
                if (Constant.commentIsShow())
                    binding.llComment.setVisibility(View.VISIBLE);
                else
                    binding.llComment.setVisibility(View.GONE);

            }

        }

        public void click(View view)
        {
            // The item is read from mDataSource at click time rather than captured at bind time,
            // so after updateSource or addData it reflects the current list.
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(view, mDataSource.get(getLayoutPosition()));//该 getLayoutPosition()方法为子控件的位置，源于viewholder
        }


    }

    /***
     * 对外提供一个点击的监听接口
     */
    public interface OnItemClickListener
    {
        void onItemClick(View v, TripListEntityResult.DataBean data);
    }

    //对外方法
    public void updateSource(List<TripListEntityResult.DataBean> data)
    {
        // A null list is ignored and the current rows stay; an empty list clears every row.
        if (data == null)
            return;
        mDataSource.clear();
        mDataSource.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<TripListEntityResult.DataBean> data)
    {
        if (data == null)
            return;
        // Duplicates are not filtered, and notifyDataSetChanged rebinds every visible row, not
        // only the appended ones.
        mDataSource.addAll(data);
        notifyDataSetChanged();
    }
}
