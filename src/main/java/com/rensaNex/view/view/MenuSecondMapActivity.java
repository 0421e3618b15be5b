/*
 * Shows the scenic areas of a second-level menu as markers on a Baidu map and, when one is tapped,
 * a panel with its voice guides and routes. initData asks the presenter for the area markers. The
 * marker listener stores the tapped site in currentSite and requests its voices and routes, and
 * the three presenter callbacks fill the map and the panel. The details link opens currentSite,
 * and the MapView is given the activity's resume, pause and destroy calls, as the map SDK
 * requires.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.rensaNex.R;
import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.network.entity.RoutesInfo;
import com.rensaNex.network.entity.ScenicAreasMapInfo;
import com.rensaNex.network.entity.ScenicVoice;
import com.rensaNex.view.contract.IActivityMenuSecondMapContract;
import com.rensaNex.view.presenter.MenuSecondMapPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.support.toast.Tip;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 菜单 - 地图：二级菜单的景点标注，点击标注显示语音讲解和路线，可进入详情
 */
public class MenuSecondMapActivity extends BaseActivity implements IActivityMenuSecondMapContract.View {

    private static final String KEY_FIRST = "key_first";
    private static final String KEY_SECOND = "key_second";

    private MenuSecondMapPresenter presenter;
    private MapView mapView;
    private BaiduMap baiduMap;
    /**
     * The site last tapped on the map, read by the details link; null until a marker is tapped.
     */
    private ScenicAreasMapInfo currentSite;

    public static Intent getIntent(Context context, AppMenuDictionary first, AppMenuDictionary second) {
        Intent intent = new Intent(context, MenuSecondMapActivity.class);
        intent.putExtra(KEY_FIRST, first);
        intent.putExtra(KEY_SECOND, second);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_menu_second_map);
    }

    @Override
    protected void initView() {
        // The title prefers the menu's full name and falls back to its short name when the full
        // name is empty.
        AppMenuDictionary first = (AppMenuDictionary) getIntent().getSerializableExtra(KEY_FIRST);
        ((TextView) findViewById(R.id.title)).setText(StringUtils.isNotEmpty(first.getFull_name()) ? first.getFull_name() : first.getName());
        mapView = findViewById(R.id.map_view);
        baiduMap = mapView.getMap();
    }

    @Override
    protected void initData() {
        presenter = new MenuSecondMapPresenter(this, this);
        AppMenuDictionary second = (AppMenuDictionary) getIntent().getSerializableExtra(KEY_SECOND);
        // Operate 2 takes the area key from arg2; every other value takes it from arg1.
        presenter.getScenicAreaList(second.getOperate() == 2 ? second.getArg2() : second.getArg1());
    }

    @Override
    protected void initAction() {
        findViewById(R.id.iv_toolbar_back).setOnClickListener(v -> finish());
        baiduMap.setOnMarkerClickListener(marker -> {
            // Each marker must carry its site under the "entity" key of its extra info, or this
            // cast and the calls below fail.
            currentSite = (ScenicAreasMapInfo) marker.getExtraInfo().getSerializable("entity");
            ((TextView) findViewById(R.id.tv_site_name)).setText(currentSite.getName());
            ((TextView) findViewById(R.id.tv_voices)).setText("");
            ((TextView) findViewById(R.id.tv_routes)).setText("");
            // The voice and route texts were blanked just above, so the panel never shows the
            // previous site's lists under the new name while the two requests run.
            findViewById(R.id.ll_site).setVisibility(View.VISIBLE);
            presenter.getScenicVoice(currentSite.getId());
            presenter.getScenicRoutes(currentSite.getId());
            // Returning true marks the tap as handled by this listener.
            return true;
        });
        findViewById(R.id.tv_details).setOnClickListener(v -> startActivity(SitesDetailsActivity.getIntent(this, currentSite.getId())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onGetScenicAreaList(boolean success, List<OverlayOptions> list, String msg) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        // Old markers are cleared first, so a repeated answer does not stack overlays.
        baiduMap.clear();
        baiduMap.addOverlays(list);
        if (!list.isEmpty()) {
            // Centres on the first marker at zoom level 13; this cast needs the first option to be
            // a MarkerOptions.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(((MarkerOptions) list.get(0)).getPosition(), 13));
        }
    }

    @Override
    public void onGetScenicVoice(boolean success, List<ScenicVoice> list, String msg) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        StringBuilder names = new StringBuilder();
        for (ScenicVoice voice : list) {
            // Names go one per line and trim drops the trailing newline: voices "A" and "B" give
            // "A\nB", and an empty list gives an empty text.
            names.append(voice.getName()).append('\n');
        }
        ((TextView) findViewById(R.id.tv_voices)).setText(names.toString().trim());
    }

    @Override
    public void onGetScenicRoutes(boolean success, List<RoutesInfo> list, String msg) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        StringBuilder names = new StringBuilder();
        for (RoutesInfo route : list) {
            names.append(route.getName()).append('\n');
        }
        ((TextView) findViewById(R.id.tv_routes)).setText(names.toString().trim());
    }
}
