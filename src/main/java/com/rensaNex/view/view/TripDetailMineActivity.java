/*
 * Shows one trip of the current user and lets them delete it. initData asks
 * TripDetailMinePresenter for the trip. onGetTripDetails hides the loading view and, on success,
 * fills the header, the overview list and two text lists built from the same trips: every entry
 * goes into rvTripList, and each distinct day goes into the drawer menu. Tapping a day scrolls the
 * page to that day's first entry. Deleting passes through a confirm dialog to the presenter, and
 * onDeleteTripFoot posts MyTripListReload and closes the screen on success.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rensaNex.R;
import com.rensaNex.TripDetailMineActivityBinding;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.TripContent;
import com.rensaNex.network.entity.TripDetailsInfo;
import com.rensaNex.view.adapter.TripOverviewAdapter;
import com.rensaNex.view.contract.ITripDetailMineContract;
import com.rensaNex.view.entity.MyTripListReload;
import com.rensaNex.view.presenter.TripDetailMinePresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.support.toast.Tip;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the user's trips: cover, author, title, the days at a glance and every entry; the drawer
 * lists the days and jumps to them; the menu deletes the trip.
 */
public class TripDetailMineActivity extends BaseActivity implements ITripDetailMineContract.View {

    private TripDetailMineActivityBinding binding;
    private TripDetailMinePresenter presenter;
    /**
     * Read from the "id" extra in initView and used both to load and to delete the trip.
     */
    private String tripId;

    public static Intent getIntent(Context context, String tripId) {
        Intent intent = new Intent(context, TripDetailMineActivity.class);
        intent.putExtra("id", tripId);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trip_detail_mine);
    }

    @Override
    protected void initView() {
        tripId = getIntent().getStringExtra("id");
        // Loading animation, shown until onGetTripDetails hides it.
        Glide.with(this).load(R.mipmap.js_imgs_trip_loding).into(binding.loading.image);
    }

    @Override
    protected void initData() {
        presenter = new TripDetailMinePresenter(this, this);
        presenter.getTripDetails(tripId);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> finish());
        binding.btnMenu.setOnClickListener(v -> binding.drawer.openDrawer(binding.nsMenu));
        // The delete request is sent only after the user confirms; cancel just closes the dialog.
        binding.ivToolbarMenu.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.Delete_trip)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> presenter.deleteTripFoot(tripId))
                .show());
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onGetTripDetails(boolean isSuccess, TripDetailsInfo dataBean, String msg) {
        // Hidden before the success check, so a failed load doesn't leave the animation running.
        binding.loading.inloading.setVisibility(View.GONE);
        if (!isSuccess) {
            Tip.toast(this, msg);
            return;
        }
        binding.setEntity(dataBean);
        binding.tvAuthorName.setText(dataBean.getAuther());
        GlideUtils.getInstance().LoadContextBitmap(this, dataBean.getImage(), binding.ivCover, 0, 0, null);
        GlideUtils.getInstance().LoadContextCircleAvaterBitmap(this, dataBean.getAuther_icon(), binding.ivAvatar, R.mipmap.ic_trip_item_avatar);

        binding.rvOverviewList.setAdapter(new TripOverviewAdapter(this, dataBean.getOverviews()));

        List<String> entries = new ArrayList<>();
        List<String> days = new ArrayList<>();
        // Holds, for each day label, the index in entries of that day's first entry. It runs
        // parallel to days, so a tap on menu row n finds its target at firstEntries.get(n).
        List<Integer> firstEntries = new ArrayList<>();
        for (TripContent trip : dataBean.getTrips()) {
            String day = getString(R.string.Day, trip.getDay());
            // Days are told apart by their formatted label, so trips on the same day share one
            // menu row even when they aren't adjacent. Example: trips on days 1, 1 and 2 give
            // entries 0 to 2, two day labels, and firstEntries [0, 2].
            if (!days.contains(day)) {
                days.add(day);
                firstEntries.add(entries.size());
            }
            // defaultString turns a missing time into an empty string, so the entry never shows
            // "null".
            entries.add(day + "  " + StringUtils.defaultString(trip.getTime()) + "  " + trip.getTitle());
        }
        // Passing no listener leaves the trip entries untappable.
        binding.rvTripList.setAdapter(new TextAdapter(entries, null));
        binding.rvTripMenu.setAdapter(new TextAdapter(days, position -> {
            binding.drawer.closeDrawer(binding.nsMenu);
            // findViewByPosition returns null for a row that isn't laid out. In that case the
            // drawer just closes and the page doesn't scroll.
            View entry = binding.rvTripList.getLayoutManager().findViewByPosition(firstEntries.get(position));
            // The row's top is measured from the list, so the list's own top is added to get the
            // scroll view offset.
            if (entry != null) binding.scrollview.smoothScrollTo(0, binding.rvTripList.getTop() + entry.getTop());
        }));
    }

    @Override
    public void onDeleteTripFoot(boolean isSuccess, String msg, BaseValue baseValue) {
        // When the call itself fails, baseValue is never read. Otherwise a nonzero error code is
        // shown with the server's message.
        if (!isSuccess || baseValue.getErrCode() != 0) {
            Tip.toast(this, isSuccess ? baseValue.getErrMsg() : msg);
            return;
        }
        // Posts MyTripListReload so listeners can reload their lists without this trip before the
        // screen closes.
        RxBus.getInstance().post(new MyTripListReload());
        finish();
    }

    /** Rows of one line of text; a tap reports the row's position. */
    private static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<String> rows;
        private final OnItemClickListener listener;

        TextAdapter(List<String> rows, OnItemClickListener listener) {
            this.rows = rows;
            this.listener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The
            // platform's one-line item layout has a TextView as its root, which the cast in
            // onBindViewHolder relies on.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(rows.get(position));
            // getAdapterPosition is read at tap time instead of capturing position, which can be
            // stale after the list changes.
            if (listener != null) holder.itemView.setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        interface OnItemClickListener {
            void onItemClick(int position);
        }
    }
}
