/*
 * Lists site information entries, choosing one of four row layouts from each entry's category
 * string. Phone, address and hours each accept a plain and an _en category, and every other
 * category gets the common layout. Each holder looks its category up through the adapter's
 * SiteDictionaryHelper. When an entry is found, it loads a fixed icon from a path under
 * Network.baseUrl() and, except on address rows, shows the dictionary tag. Clicks wired through
 * data binding go to one OnItemClickListener: phone and address rows call their own methods with
 * the entry at the holder's position, while common and hour rows pass the entry handed over by the
 * layout to onItemClick.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensaNex.ItemSiteInfoAddressBinding;
import com.rensaNex.ItemSiteInfoCommonBinding;
import com.rensaNex.ItemSiteInfoHourBinding;
import com.rensaNex.ItemSiteInfoPhoneBinding;
import com.rensaNex.R;
import com.rensaNex.db.entity.SiteDictionary;
import com.rensaNex.db.helper.SiteDictionaryHelper;
import com.rensaNex.network.Network;
import com.rensaNex.network.entity.SiteInfo;
import com.rensanex.framework.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SiteInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener mItemClickListener;
    private List<SiteInfo> mDataSource;
    private LayoutInflater inflater;
    /**
     * One helper serves every holder's category lookup on each bind.
     */
    private SiteDictionaryHelper siteHelper;
    private static final int TYPE_COMMON = 0;
    private static final int TYPE_PHONE = 1;
    private static final int TYPE_ADDRESS = 2;
    private static final int TYPE_HOUR = 3;

    /**
     * Copies the given entries into the adapter's own list; null gives an empty list.
     */
    public SiteInfoAdapter(Context context, List<SiteInfo> dataSource) {
        this.context = context;
        mDataSource = new ArrayList<>();
        inflater= LayoutInflater.from(context);
        siteHelper=new SiteDictionaryHelper();
        if (dataSource!=null){
            mDataSource.addAll(dataSource);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The default branch covers TYPE_COMMON and any other value.
        switch (viewType) {
            case TYPE_PHONE:
                return new PhoneViewHolder(inflater.inflate(R.layout.item_site_info_phone, parent, false));
            case TYPE_ADDRESS:
                return new AddressViewHolder(inflater.inflate(R.layout.item_site_info_address, parent, false));
            case TYPE_HOUR:
                return new HourViewHolder(inflater.inflate(R.layout.item_site_info_hour, parent, false));
            default:
                return new ViewHolder(inflater.inflate(R.layout.item_site_info_common, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on onCreateViewHolder having built the holder class for the same type.
        switch (getItemViewType(position)) {
            case TYPE_PHONE:
                PhoneViewHolder phoneViewHolder = (PhoneViewHolder) holder;
                phoneViewHolder.bind(mDataSource.get(position));
                break;
            case TYPE_ADDRESS:
                AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
                addressViewHolder.bind(mDataSource.get(position));
                break;
            case TYPE_HOUR:
                HourViewHolder hourViewHolder = (HourViewHolder) holder;
                hourViewHolder.bind(mDataSource.get(position));
                break;
            default:
                ViewHolder defaultViewHolder = (ViewHolder) holder;
                defaultViewHolder.bind(mDataSource.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mItemClickListener=listener;
    }

    /**
     * Replaces every entry and redraws all rows; null is ignored.
     */
    public void updateSource(List<SiteInfo> data){
        if (data==null) return;
        mDataSource.clear();
        mDataSource.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends entries and redraws all rows; null is ignored.
     */
    public void addData(List<SiteInfo> data){
        if (data==null) return;
        mDataSource.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Categories are compared exactly, so "1_en" gives a phone row while "1_EN" falls through
        // to the common layout.
        switch (mDataSource.get(position).getCategory()){
            case "1":case "1_en":
                return TYPE_PHONE;
            case "2":case "2_en":
                return TYPE_ADDRESS;
            case "3":case "3_en":
                return TYPE_HOUR;
        }
        return TYPE_COMMON;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemSiteInfoCommonBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
        }

        public void bind(SiteInfo entity){
            // With no dictionary entry for the category, only the entity and the click handler are
            // bound.
            SiteDictionary dic=siteHelper.findById(entity.getCategory());
            if (dic!=null){
                // The icon path is fixed for each holder type; GlideUtils loads it into
                // ivCategory.
                GlideUtils.getInstance().LoadContextBitmap(context,Network.baseUrl() + "material/0/20178151711.png",binding.ivCategory,0, 0, null);
                binding.tvCategory.setText(dic.getTag());
            }
            binding.setEntity(entity);
            binding.setClick(this);
        }

        /**
         * The layout passes the entry in, so this does not read the adapter's list.
         */
        public void click(View view,SiteInfo entity){
            if (mItemClickListener!=null){
                mItemClickListener.onItemClick(view,entity);
            }
        }
    }

    public class PhoneViewHolder extends RecyclerView.ViewHolder {
        private ItemSiteInfoPhoneBinding binding;

        public PhoneViewHolder(View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
        }

        public void bind(SiteInfo entity){
            SiteDictionary dic=siteHelper.findById(entity.getCategory());
            if (dic!=null){
                GlideUtils.getInstance().LoadContextBitmap(context,Network.baseUrl() + "material/0/20178153151.png",binding.ivCategory,0, 0, null);
                binding.tvCategory.setText(dic.getTag());
            }
            binding.setEntity(entity);
            binding.setClick(this);
        }

        public void click(View view){
            if (mItemClickListener!=null){
                // Reads the entry at the current layout position rather than keeping the one given
                // to bind.
                mItemClickListener.onPhoneCall(view,mDataSource.get(getLayoutPosition()));
            }
        }
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        private ItemSiteInfoAddressBinding binding;

        public AddressViewHolder(View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
        }

        public void bind(SiteInfo entity){
            SiteDictionary dic=siteHelper.findById(entity.getCategory());
            // Address rows load the icon but never set the tag text.
            if (dic!=null){
                GlideUtils.getInstance().LoadContextBitmap(context,Network.baseUrl() + "material/0/20178154679.png",binding.ivCategory,0, 0, null);
            }
            binding.setEntity(entity);
            binding.setClick(this);
        }

        public void click(View view){
            if (mItemClickListener!=null){
                mItemClickListener.onAddress(view,mDataSource.get(getLayoutPosition()));
            }
        }
    }

    public class HourViewHolder extends RecyclerView.ViewHolder {
        private ItemSiteInfoHourBinding binding;

        public HourViewHolder(View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
        }

        public void bind(SiteInfo entity){
            SiteDictionary dic=siteHelper.findById(entity.getCategory());
            if (dic!=null){
                GlideUtils.getInstance().LoadContextBitmap(context,Network.baseUrl() + "material/0/20178151186.png",binding.ivCategory,0, 0, null);
                binding.tvCategory.setText(dic.getTag());
            }
            binding.setEntity(entity);
            binding.setClick(this);
        }

        /**
         * Hour rows report through the same onItemClick as common rows.
         */
        public void click(View view,SiteInfo entity){
            if (mItemClickListener!=null){
                mItemClickListener.onItemClick(view,entity);
            }
        }
    }

    /**
     * Phone and address rows have their own callbacks, while common and hour rows share
     * onItemClick.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,SiteInfo entity);
        void onPhoneCall(View view,SiteInfo entity);
        void onAddress(View view,SiteInfo entity);
    }
}
