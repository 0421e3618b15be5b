/*
 * Turns the read-only record list into an editor. A trailing row adds a record through the
 * listener. Taps on a record's place, action buttons or entries first store that record in
 * mCurrent and the entry in mCurrentEntry, then open a screen or call the listener. The public
 * update methods later write into that stored slot, so they act on the record and entry last
 * tapped.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.rensaNex.R;
import com.rensaNex.network.entity.FootRecord;
import com.rensaNex.view.entity.FootLocationUpdate;
import com.rensaNex.view.entity.MyFootEditTextResult;
import com.rensaNex.view.view.LocationSearchActivity;
import com.rensaNex.view.view.MyFootEditTextActivity;

import java.util.Arrays;
import java.util.List;

/**
 * The editor's records, each with its place (tap to search another), texts and photos (tap to
 * edit or replace) and buttons to add a text or a photo; the last row adds a record. What comes
 * back from the text, photo or place screens goes to the record and entry last tapped.
 */
public class FootDetailsEditAdapter extends FootRecordAdapter {

    /**
     * View type of the trailing add-record row; record rows use the base view type 0.
     */
    private static final int TYPE_ADD = 1;
    private OnItemClickListener mItemClickListener;
    /**
     * Index of the record last tapped, used by the update methods; it starts at 0, so before any
     * tap they act on the first record.
     */
    private int mCurrent;
    /**
     * The entry to replace in the current record, or -1 to add one.
     */
    private int mCurrentEntry = -1;

    public FootDetailsEditAdapter(Context context, List<FootRecord> source) {
        super(context, source);
    }

    @Override
    public int getItemViewType(int position) {
        // Position size() is the trailing add row, one past the last record.
        return position == getDataSource().size() ? TYPE_ADD : 0;
    }

    @Override
    public int getItemCount() {
        return getDataSource().size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            View add = inflater.inflate(R.layout.item_foot_edit_add, parent, false);
            // The listener is called without a null check, so it must be set before this row can
            // be tapped.
            add.setOnClickListener(v -> mItemClickListener.onAddModule());
            return new RecyclerView.ViewHolder(add) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row has no record to bind.
        if (position == getDataSource().size()) {
            return;
        }
        super.onBindViewHolder(holder, position);
        View item = holder.itemView;
        item.findViewById(R.id.ll_actions).setVisibility(View.VISIBLE);
        item.findViewById(R.id.tv_place).setOnClickListener(v -> {
            // Remembers this record; entry -1 means text or a photo that comes back later is
            // appended instead of replacing an entry.
            select(position, -1);
            context.startActivity(LocationSearchActivity.getIntent(context));
        });
        item.findViewById(R.id.tv_add_text).setOnClickListener(v -> {
            select(position, -1);
            context.startActivity(MyFootEditTextActivity.getIntent(context, "编辑内容", "", 3));
        });
        item.findViewById(R.id.tv_add_pic).setOnClickListener(v -> {
            select(position, -1);
            mItemClickListener.onAddPic(true);
        });
    }

    @Override
    protected View entryView(int position, int index, String entry) {
        View view = super.entryView(position, index, entry);
        view.setOnClickListener(v -> {
            // Remembers the tapped entry's index, so the edited text or new photo later replaces
            // it in place.
            select(position, index);
            if (isPhoto(entry)) {
                mItemClickListener.onUpdatePic();
            } else {
                context.startActivity(MyFootEditTextActivity.getIntent(context, "编辑内容", entry, 3));
            }
        });
        return view;
    }

    private void select(int record, int entry) {
        mCurrent = record;
        mCurrentEntry = entry;
    }

    private void putEntry(FootRecord record, String entry) {
        // mCurrentEntry below 0 appends; otherwise the entry at that index is replaced. For
        // example, with 2 the record's third entry is overwritten and the entry count stays the
        // same.
        if (mCurrentEntry < 0) {
            record.getContent().add(entry);
        } else {
            record.getContent().set(mCurrentEntry, entry);
        }
        notifyDataSetChanged();
    }

    /**
     * The first record with neither text nor photo, or null.
     */
    public FootRecord getUnCompleteFootRecord() {
        for (FootRecord record : getDataSource()) {
            if (record.getContent().isEmpty()) {
                return record;
            }
        }
        return null;
    }

    public void addData(FootRecord record) {
        getDataSource().add(record);
        notifyDataSetChanged();
    }

    /**
     * The photo goes to the record last tapped, or with isAddCurrent false to the last record.
     */
    public void addPicRecord(boolean isAddCurrent, String url) {
        // With isAddCurrent false the target is the last record; with no records that index is -1
        // and get throws IndexOutOfBoundsException.
        putEntry(getDataSource().get(isAddCurrent ? mCurrent : getDataSource().size() - 1), url);
    }

    public void editWordRecord(MyFootEditTextResult result) {
        putEntry(getDataSource().get(mCurrent), result.getContent());
    }

    public void updateLocationInfo(FootLocationUpdate update) {
        FootRecord record = getDataSource().get(mCurrent);
        PoiInfo poiInfo = update.getPoiInfo();
        record.setTitile(poiInfo.getName());
        // Stored as [longitude, latitude], in that order.
        record.setPosition(Arrays.asList(poiInfo.getLocation().longitude, poiInfo.getLocation().latitude));
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onAddModule();

        void onAddPic(boolean isCurrent);

        void onUpdatePic();
    }
}
