/*
 * Author's version of the footprint details screen. It uses the same layout and the static helpers
 * of FootDetailsActivity, hides the bottom bar and shows edit and delete instead. Details are
 * fetched by the intent's id, then map markers, route line and author are requested as follow-ups.
 * A successful delete posts MyFootListReload so that subscribed lists reload, and both delete and
 * edit leave this screen.
 */
package com.rensaNex.view.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.rensaNex.R;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.CommentUserInfo;
import com.rensaNex.network.entity.FootDetailsInfo;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.view.adapter.FootRecordAdapter;
import com.rensaNex.view.contract.IActivityFootPublishDetailsContract;
import com.rensaNex.view.entity.MyFootListReload;
import com.rensaNex.view.presenter.FootPublishDetailsPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.support.toast.Tip;

import java.util.List;

/**
 * The author's view of a published footprint: as the public details, with edit and delete.
 */
public class FootDetailsPublishActivity extends BaseActivity implements IActivityFootPublishDetailsContract.View {

    private static final String KEY_ID = "key_id";
    private FootPublishDetailsPresenter presenter;
    private FootRecordAdapter recordAdapter;
    private MapView mapView;
    /**
     * Null until the details arrive; edit waits for it because the edit screen needs its image and
     * title.
     */
    private FootDetailsInfo mFootDetails;
    private String id;

    public static Intent getIntent(Context context, String footId) {
        Intent intent = new Intent(context, FootDetailsPublishActivity.class);
        intent.putExtra(KEY_ID, footId);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        // Same layout as the public details, so the shared show helpers find the views they
        // expect.
        setContentView(R.layout.activity_foot_details);
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra(KEY_ID);
        mapView = findViewById(R.id.map_view);
        recordAdapter = new FootRecordAdapter(this, null);
        RecyclerView records = findViewById(R.id.rv_records);
        records.setLayoutManager(new LinearLayoutManager(this));
        records.setAdapter(recordAdapter);
        // Turns the shared layout into the owner's view: the bottom bar goes, and edit and delete
        // appear.
        findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        findViewById(R.id.tv_edit).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_delete).setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        presenter = new FootPublishDetailsPresenter(this, this);
        presenter.getFootDetails(id);
    }

    @Override
    protected void initAction() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Delete needs only the id, so it works even before the details load.
        findViewById(R.id.tv_delete).setOnClickListener(v -> presenter.deleteTripFoot(id));
        findViewById(R.id.tv_edit).setOnClickListener(v -> {
            if (mFootDetails != null) {
                startActivity(MyFootEditActivity.getIntent(this, mFootDetails.getImage(), mFootDetails.getTitle(), id, 0, 1));
                // Finishing here means the edit screen replaces this one rather than sitting above
                // it.
                finish();
            }
        });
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
        // The map view is destroyed before the activity's own teardown, in the same order onPause
        // uses.
        super.onDestroy();
    }

    @Override
    public void onGetFootDetails(boolean success, FootDetailsInfo result, String msg) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        mFootDetails = result;
        // Uses the public screen's helpers, but unlike that screen it shows no like count here.
        FootDetailsActivity.showFoot(this, result);
        recordAdapter.updateSource(result.getFootRecords());
        presenter.getMapPoints(result.getFootRecords());
        presenter.getMapLine(result.getFootRecords());
        presenter.getUserInfo(result.getUser_id());
    }

    @Override
    public void onGetUserInfo(boolean success, List<CommentUserInfo> userInfos, String msg) {
        // showAuthor handles a null or empty list, whatever success is.
        FootDetailsActivity.showAuthor(this, userInfos);
    }

    @Override
    public void onDeleteTripFoot(boolean success, String msg, BaseValue bean) {
        // A failed request and a nonzero error code each show a message and keep the screen open.
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        if (bean.getErrCode() != 0) {
            Tip.toast(this, bean.getErrMsg());
            return;
        }
        // Posted only after the server answers with error code 0; FootFragment, among the
        // subscribers, reloads its feed on this event.
        RxBus.getInstance().post(new MyFootListReload(1));
        finish();
    }

    @Override
    public void onGetMapPoints(boolean success, List<OverlayOptions> options) {
        if (success) {
            mapView.getMap().addOverlays(options);
        }
    }

    @Override
    public void onGetMapLine(boolean success, List<LatLng> points) {
        // showLine draws nothing when there are fewer than two points.
        FootDetailsActivity.showLine(mapView, points);
    }

    @Override
    public void onTripOperator(boolean success, BaseValue result, String msg) {
    }

    @Override
    public void onUpdateTripFoot(boolean success, BaseValue result, String msg) {
    }

    @Override
    public void onCheckLikeStatus(boolean success, String msg, LikeResult result) {
    }

    @Override
    public void onCreateLike(boolean success, String msg, BaseValue bean) {
    }

    @Override
    public void onUpdateLikeCounts(boolean success, String msg, String type) {
    }

    @Override
    public void onGetCommentList(boolean success, List<CommentInfo> commentInfos, String msg) {
    }
}
