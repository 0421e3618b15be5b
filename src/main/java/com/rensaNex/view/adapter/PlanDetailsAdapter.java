/*
 * Shows a transit plan as a list where each row is one group of route steps, drawn as a bus card
 * or a walk card according to the vehicle type of the group's first step. A bus card lists every
 * bus option in its group. It then fills an expandable list of stops by chaining two map searches:
 * a city POI search by line name, then a bus-line search for each returned POI uid. Each result is
 * matched against the chosen option's stations and stop count. A walk card reads the next group to
 * name the station it walks to, or uses the destination given at construction on the last row, and
 * its clicks go to the registered listener with that name.
 */
package com.rensaNex.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.busline.BusLineResult;
import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.busline.OnGetBusLineSearchResultListener;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.rensaNex.ItemPlanDetailsBusBinding;
import com.rensaNex.ItemPlanDetailsWalkBinding;
import com.rensaNex.R;
import com.rensanex.framework.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnItemClickListener mItemClickListener;
    private LayoutInflater inflater;
    /**
     * Fixed city passed to both the POI search and the bus-line search, so stations are only
     * looked up there.
     */
    private String mCity = "厦门";
    /**
     * Name shown and reported for the walk row in the last position.
     */
    private String destination;
    private static final int TYPE_BUS = 0;
    private static final int TYPE_WALK = 1;
    /**
     * One step group per row; walk rows also read the following group, so the order of groups
     * matters.
     */
    private List<List<MassTransitRouteLine.TransitStep>> mDataSource;

    /**
     * The given groups are copied into a new list, so later changes to the caller's list don't
     * show here; a null list gives an empty adapter.
     */
    public PlanDetailsAdapter(Context context, List<List<MassTransitRouteLine.TransitStep>> dataSource,String destination) {
        this.context = context;
        this.mDataSource = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        this.destination=destination;
        if (dataSource != null) {
            mDataSource.addAll(dataSource);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default branch falls back to the bus layout, though getItemViewType only returns the
        // two known types.
        switch (viewType) {
            case TYPE_BUS:
                return new BusViewHolder(inflater.inflate(R.layout.item_plan_details_bus, parent, false));
            case TYPE_WALK:
                return new WalkViewHolder(inflater.inflate(R.layout.item_plan_details_walk, parent, false));
            default:
                return new BusViewHolder(inflater.inflate(R.layout.item_plan_details_bus, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each cast matches what onCreateViewHolder built, because both switch on getItemViewType
        // for the same position.
        switch (getItemViewType(position)) {
            case TYPE_BUS:
                BusViewHolder busViewHolder = (BusViewHolder) holder;
                busViewHolder.bind(mDataSource.get(position));
                break;
            case TYPE_WALK:
                WalkViewHolder walkViewHolder = (WalkViewHolder) holder;
                walkViewHolder.bind(mDataSource.get(position));
                break;
            default:
                BusViewHolder defaultViewHolder = (BusViewHolder) holder;
                defaultViewHolder.bind(mDataSource.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first step of a group decides the row type, so every group must hold at least
        // one step; any vehicle type other than bus, walk included, gives a walk row.
        if (mDataSource.get(position).get(0).getVehileType().getInt() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS.getInt()) {
            return TYPE_BUS;
        } else if (mDataSource.get(position).get(0).getVehileType().getInt() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK.getInt()) {
            return TYPE_WALK;
        }

        return TYPE_WALK;
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    /**
     * Only walk rows report clicks; with no listener set, their clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Keeps its own search clients for its whole life and reuses them on every bind; the callbacks
     * below read currentBusInfo and isFindStations, which bind and the option click set.
     */
    public class BusViewHolder extends RecyclerView.ViewHolder implements OnGetPoiSearchResultListener, OnGetBusLineSearchResultListener {
        private PlanDetailsBusLineAdapter busLineAdapter;
        private PlanDetailsBusStationAdapter stationAdapter;
        private BusInfo currentBusInfo;
        private PoiSearch mPoiSearch;
        private BusLineSearch mBusLineSearch;
        /**
         * Set once a bus-line result has yielded the stop range, so results of other lines
         * searched for the same option are ignored.
         */
        private boolean isFindStations;
        private ItemPlanDetailsBusBinding binding;

        public BusViewHolder(View itemView) {
            super(itemView);
            // Search clients are ready before the first bind, since bind starts a search straight
            // away.
            initSearch();
            binding = DataBindingUtil.bind(itemView);
        }

        private void initSearch() {
            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(this);
            mBusLineSearch = BusLineSearch.newInstance();
            mBusLineSearch.setOnGetBusLineSearchResultListener(this);
        }

        public void bind(List<MassTransitRouteLine.TransitStep> entity) {
            binding.setClick(this);
            List<BusInfo> dataSource = new ArrayList<>();
            isFindStations = false;
            //查找第一辆公交车
            boolean find = true;
            // Every bus step goes into the option list in order, but only the first one fills the
            // from, to and stop-count texts.
            for (int i = 0; i < entity.size(); i++) {
                MassTransitRouteLine.TransitStep item = entity.get(i);
                if (item.getVehileType().getInt() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS.getInt()) {
                    BusInfo busInfo = item.getBusInfo();
                    dataSource.add(busInfo);
                    if (find) {
                        binding.tvFrom.setText(busInfo.getDepartureStation());
                        binding.tvTo.setText(busInfo.getArriveStation());
                        // The shown count is stopNum minus one, except that stopNum 1 shows 1; for
                        // example stopNum 5 shows 4.
                        if (busInfo.getStopNum() == 1) {
                            binding.tvStopNum.setText(busInfo.getStopNum() + context.getResources().getString(R.string.station));
                        } else {
                            binding.tvStopNum.setText(busInfo.getStopNum() - 1 + context.getResources().getString(R.string.station));
                        }
                        find = false;
                    }
                }
            }

            //路线list
            busLineAdapter = new PlanDetailsBusLineAdapter(context, null);
            binding.rvBusLine.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            DefaultItemAnimator animator = new DefaultItemAnimator();
            // Change animations are turned off for the option list.
            animator.setSupportsChangeAnimations(false);
            binding.rvBusLine.setItemAnimator(animator);
            binding.rvBusLine.setAdapter(busLineAdapter);
            busLineAdapter.updateSource(dataSource);

            //实际站点list
            stationAdapter = new PlanDetailsBusStationAdapter(context, null);
            binding.rvBusStation.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.rvBusStation.setItemAnimator(new DefaultItemAnimator());
            binding.rvBusStation.setAdapter(stationAdapter);

            // The option list has at least one entry here, because a bus row is only chosen when
            // the group's first step is a bus step.
            currentBusInfo = dataSource.get(0);
            //开始查询公交站台信息
            searchBusStation(currentBusInfo);
            //点击选择路线事件
            busLineAdapter.setOnItemClickListener((View view, BusInfo data) -> {
                // Picking another option clears the found flag and swaps the current option before
                // searching, so the new results can refill the stop list; the count uses the same
                // rule as above.
                isFindStations = false;
                currentBusInfo = data;
                binding.tvStopNum.setText((data.getStopNum() == 1 ? 1 : data.getStopNum() - 1) + context.getResources().getString(R.string.station));
                searchBusStation(data);
            });
        }

        private void searchBusStation(BusInfo busInfo) {
            // Up to two POIs matching the line name are requested; each leads to a bus-line search
            // in onGetPoiResult.
            mPoiSearch.searchInCity((new PoiCitySearchOption()).city(mCity).pageCapacity(2).keyword(busInfo.getName()));
        }

        /**
         * Called from the layout through setClick; flips whether the stop list is expanded.
         */
        public void click(View view) {
            if (stationAdapter.isExpanded()) {
                stationAdapter.setExpanded(false);
            } else {
                stationAdapter.setExpanded(true);
            }
        }

        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // Any error, not-found included, carries no list to search.
            if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            //依次搜索uid相符的公交线路
            for (PoiInfo poiInfo : poiResult.getAllPoi()) {
                // One bus-line search per POI uid, so several results can come back;
                // onGetBusLineResult keeps only the first that matches.
                mBusLineSearch.searchBusLine((new BusLineSearchOption())
                        .city(mCity)
                        .uid(poiInfo.getUid()));
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }

        @Override
        public void onGetBusLineResult(BusLineResult busLineResult) {
            // Failed or empty results leave the stop list as it was.
            if (busLineResult == null || busLineResult.error != SearchResult.ERRORNO.NO_ERROR) {
                return;
            }
            List<BusLineResult.BusStation> stations = busLineResult.getStations();
            int selectedStationIndex = -1;
            for (int i = 0; i < stations.size(); i++) {
                // Once an earlier result of the same option matched, later results leave before
                // doing any work.
                if (isFindStations) {
                    return;
                }
                // Stops when the arrival index i + stopNum would pass the last station, which
                // keeps the get below in range.
                if (i + currentBusInfo.getStopNum() > (stations.size() - 1)) {
                    return;
                }
                BusLineResult.BusStation item = stations.get(i);
                // Matches by substring: the departure name must contain station i's title and the
                // arrival name must contain the title stopNum stations later.
                if (currentBusInfo.getDepartureStation().contains(item.getTitle()) && currentBusInfo.getArriveStation().contains(stations.get(i + currentBusInfo.getStopNum()).getTitle())) {
                    selectedStationIndex = i;
                    isFindStations = true;
                    break;
                }
            }
            if (selectedStationIndex != -1) {
                // Takes only the stops strictly between boarding and alighting; for example with
                // stopNum 4 and a match at index 2, subList(3, 6) gives stations 3, 4 and 5.
                stationAdapter.updateSource(stations.subList(selectedStationIndex + 1, selectedStationIndex + currentBusInfo.getStopNum()));
            }
        }
    }

    /**
     * Draws one walking leg in one of three forms: a walk to the destination on the last row, a
     * same-station transfer label, or a walk to the boarding station of the next bus.
     */
    public class WalkViewHolder extends RecyclerView.ViewHolder {
        private ItemPlanDetailsWalkBinding binding;

        public WalkViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(List<MassTransitRouteLine.TransitStep> entity) {
            binding.setClick(this);
            // Only the group's first step is shown.
            MassTransitRouteLine.TransitStep subEntity = entity.get(0);
            //在最后一项，步行至终点
            if (getLayoutPosition() == (mDataSource.size() - 1)) {
                binding.rlWalk.setVisibility(View.VISIBLE);
                binding.tvOldTransfer.setVisibility(View.GONE);
                binding.tvContent.setText(subEntity.getInstructions()+destination + " 约"+DateFormatUtils.formatMinute(subEntity.getDuration()));
                return;
            }
            //同站换乘
            if (subEntity.getInstructions().equals("同站换乘")) {
                binding.rlWalk.setVisibility(View.GONE);
                binding.tvOldTransfer.setVisibility(View.VISIBLE);
                binding.tvOldTransfer.setText(subEntity.getInstructions());
                return;
            }
            binding.rlWalk.setVisibility(View.VISIBLE);
            binding.tvOldTransfer.setVisibility(View.GONE);
            //数据源，下一项必定是公交车
            List<MassTransitRouteLine.TransitStep> dataSource = mDataSource.get(getLayoutPosition() + 1);
            String desName = "";
            for (int i = 0; i < dataSource.size(); i++) {
                MassTransitRouteLine.TransitStep item = dataSource.get(i);
                //再次确认为公交车后跳出查找方法
                if (item.getVehileType().getInt() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS.getInt()) {
                    desName = item.getBusInfo().getDepartureStation();
                    break;
                }
            }
            binding.tvContent.setText(subEntity.getInstructions()+"至" + desName + " 约"+DateFormatUtils.formatMinute(subEntity.getDuration()));
        }

        /**
         * Repeats the lookup done in bind, so the listener gets the same target name the row
         * shows: the destination on the last row, otherwise the next group's first bus departure
         * station.
         */
        public void click(View view) {
            if (mItemClickListener == null) return;
            String destinationName = "";
            //在最后一项，直接数据为终点站
            if (getLayoutPosition() == (mDataSource.size() - 1)) {
                destinationName=destination;
            } else {
                //数据源，下一项必定是公交车在查找其终点站
                List<MassTransitRouteLine.TransitStep> dataSource = mDataSource.get(getLayoutPosition() + 1);
                for (int i = 0; i < dataSource.size(); i++) {
                    MassTransitRouteLine.TransitStep item = dataSource.get(i);
                    //再次确认为公交车后跳出查找方法
                    if (item.getVehileType().getInt() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS.getInt()) {
                        destinationName = item.getBusInfo().getDepartureStation();
                        break;
                    }
                }
            }
            // Passes the row's whole step group, not just its first step.
            mItemClickListener.onWalk(view, mDataSource.get(getLayoutPosition()),destinationName);
        }
    }

    /**
     * Replaces every row and redraws; null leaves the list as it is.
     */
    public void updateSource(List<List<MassTransitRouteLine.TransitStep>> data) {
        if (data == null) return;
        mDataSource.clear();
        mDataSource.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends and redraws every row, so a walk row that was last before the append is redrawn
     * against the next group instead of the destination.
     */
    public void addData(List<List<MassTransitRouteLine.TransitStep>> data) {
        if (data == null) return;
        mDataSource.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Receives walk-row clicks with the row's steps and the name of the place walked to.
     */
    public interface OnItemClickListener {
        void onWalk(View view, List<MassTransitRouteLine.TransitStep> data,String destination);
    }
}
