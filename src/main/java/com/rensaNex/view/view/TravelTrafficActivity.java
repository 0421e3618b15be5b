/*
 * Plans public-transit trips between two places picked on another screen. initAction opens
 * PlaceSearchActivity for the start or end field. The chosen place comes back over RxBus, fills
 * the matching field and calls searchRoute, which runs a Baidu mass-transit search only once both
 * fields hold text. The result lands in onGetMassTransitRouteResult, which stores the plans in
 * mRoutes and rebuilds the tabs, and the tab listener shows the selected plan's steps through
 * PlanDetailsAdapter. onDestroy ends the bus subscription and the search object.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.MassTransitRouteLine;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.rensaNex.R;
import com.rensaNex.TravelTrafficActivityBinding;
import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.view.adapter.PlanDetailsAdapter;
import com.rensaNex.view.entity.PlaceSearchResult;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Bus trips in one fixed city: origin and destination are picked in PlaceSearchActivity, each
 * transit plan found between them gets a tab, and the selected plan's steps are listed below.
 */
public class TravelTrafficActivity extends BaseActivity implements OnGetRoutePlanResultListener {

    /**
     * Intent extra holding the AppMenuDictionary whose name becomes the screen title.
     */
    private static final String KEY_MENU = "key_menu";
    /**
     * Sent to PlaceSearchActivity and compared with PlaceSearchResult.getType() to tell which
     * field a picked place belongs to.
     */
    private static final int TYPE_START = 1;
    private static final int TYPE_END = 2;
    private TravelTrafficActivityBinding binding;
    private RoutePlanSearch mRoutePlanSearch;
    private Disposable mPlaceDisposable;
    /**
     * Plans of the latest search, in the same order as the tabs. It starts empty, so nothing is
     * there to read before a search returns.
     */
    private List<MassTransitRouteLine> mRoutes = new ArrayList<>();

    public static Intent getIntent(Context context, AppMenuDictionary dictionary) {
        Intent intent = new Intent(context, TravelTrafficActivity.class);
        intent.putExtra(KEY_MENU, dictionary);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_traffic);
    }

    @Override
    protected void initView() {
        // Expects the extra put in by getIntent(Context, AppMenuDictionary).
        binding.title.setText(((AppMenuDictionary) getIntent().getSerializableExtra(KEY_MENU)).getName());
        binding.rvPlanDetails.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        mRoutePlanSearch = RoutePlanSearch.newInstance();
        mRoutePlanSearch.setOnGetRoutePlanResultListener(this);
        // Every PlaceSearchResult on the bus is handled, whoever posted it. Any type other than
        // TYPE_START fills the end field.
        mPlaceDisposable = RxBus.getInstance().toObservable(PlaceSearchResult.class).subscribe(result -> {
            if (result.getType() == TYPE_START) {
                binding.tvStart.setText(result.getName());
            } else {
                binding.tvEnd.setText(result.getName());
            }
            // Searches again after each pick, so changing either end replaces the tabs with fresh
            // plans.
            searchRoute();
        });
    }

    @Override
    protected void initAction() {
        binding.tvStart.setOnClickListener(view -> startActivity(PlaceSearchActivity.getIntent(this, TYPE_START)));
        binding.tvEnd.setOnClickListener(view -> startActivity(PlaceSearchActivity.getIntent(this, TYPE_END)));
        binding.tabPlans.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tab.getPosition() indexes mRoutes because tabs are added in route order. The end
                // place's name is passed along to the adapter.
                binding.rvPlanDetails.setAdapter(new PlanDetailsAdapter(TravelTrafficActivity.this,
                        mRoutes.get(tab.getPosition()).getNewSteps(), binding.tvEnd.getText().toString()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Searches once both ends are known; every new pick searches again.
     */
    private void searchRoute() {
        String start = binding.tvStart.getText().toString();
        String end = binding.tvEnd.getText().toString();
        // isBlank also rejects text that is only whitespace, so no search runs until both places
        // are picked.
        if (StringUtils.isBlank(start) || StringUtils.isBlank(end)) {
            return;
        }
        // Both nodes use the same fixed city name, so both places are looked up within that one
        // city.
        mRoutePlanSearch.masstransitSearch(new MassTransitRoutePlanOption()
                .from(PlanNode.withCityNameAndPlaceName("厦门", start))
                .to(PlanNode.withCityNameAndPlaceName("厦门", end)));
    }

    /**
     * Replaces the plans; adding the first tab selects it, which shows its details. Without a plan
     * the details are emptied.
     */
    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        // Any error code is handled like an empty result: mRoutes becomes empty, no tab is added
        // and the details stay cleared.
        mRoutes = result.error == SearchResult.ERRORNO.NO_ERROR ? result.getRouteLines() : new ArrayList<>();
        // mRoutes is replaced before any tab is added, because adding the first tab fires
        // onTabSelected, which reads mRoutes.
        binding.tabPlans.removeAllTabs();
        binding.rvPlanDetails.setAdapter(null);
        for (MassTransitRouteLine route : mRoutes) {
            binding.tabPlans.addTab(binding.tabPlans.newTab().setText(getPlanTitle(route)));
        }
    }

    /**
     * The names of the first line of each bus segment, e.g. "1路" or "2路→5路".
     */
    private String getPlanTitle(MassTransitRouteLine route) {
        StringBuilder title = new StringBuilder();
        // Each entry of getNewSteps is one leg, and only its first step is looked at. Non-bus legs
        // add nothing, so bus 1, a walk and then bus 5 give "1路→5路". A plan with no bus leg gives
        // an empty title.
        for (List<MassTransitRouteLine.TransitStep> steps : route.getNewSteps()) {
            MassTransitRouteLine.TransitStep step = steps.get(0);
            if (step.getVehileType() == MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_BUS) {
                // The arrow goes only between names, never before the first one.
                title.append(title.length() == 0 ? "" : "→").append(step.getBusInfo().getName());
            }
        }
        return title.toString();
    }

    @Override
    protected void onDestroy() {
        // Stops bus events from reaching this screen's views after it is destroyed.
        mPlaceDisposable.dispose();
        mRoutePlanSearch.destroy();
        super.onDestroy();
    }
}
