/*
 * Shows one published footprint fetched by the id in the launching intent, then fills in the rest
 * with follow-up requests. onGetFootDetails keeps the result and shows the title, foreword, cover,
 * like count and records. It then asks the presenter for map markers, the route line and the
 * author, whose answers come back in onGetMapPoints, onGetMapLine and onGetUserInfo. Liking and
 * sharing both wait until mFootDetails is loaded; a successful like raises the local count, and a
 * completed share reports a share count. The static show helpers are reused by the author's view
 * of the same layout, and the map view follows the activity's lifecycle.
 */
package com.rensaNex.view.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.rensaNex.R;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.CommentUserInfo;
import com.rensaNex.network.entity.FootDetailsInfo;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.view.adapter.FootRecordAdapter;
import com.rensaNex.view.contract.IActivityFootDetailsContract;
import com.rensaNex.view.custom.SharePopWindow;
import com.rensaNex.view.presenter.FootDetailsPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.UserSharedCacheUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 足迹详情: a published footprint with its author, records, their places on the map, like and share.
 */
public class FootDetailsActivity extends BaseActivity implements IActivityFootDetailsContract.View, UMShareListener {

    private static final String KEY_ID = "key_id";
    private FootDetailsPresenter presenter;
    private FootRecordAdapter recordAdapter;
    private MapView mapView;
    private TextView tvLike;
    private SharePopWindow mSharePopWindow;
    /**
     * Null until the details arrive; like, share and the like-count update all read it.
     */
    private FootDetailsInfo mFootDetails;
    /**
     * Footprint id from the intent, used for every request and for the share address.
     */
    private String id;

    public static Intent getIntent(Context context, String footId) {
        Intent intent = new Intent(context, FootDetailsActivity.class);
        intent.putExtra(KEY_ID, footId);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        setContentView(R.layout.activity_foot_details);
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra(KEY_ID);
        mapView = findViewById(R.id.map_view);
        tvLike = findViewById(R.id.tv_like);
        recordAdapter = new FootRecordAdapter(this, null);
        RecyclerView records = findViewById(R.id.rv_records);
        records.setLayoutManager(new LinearLayoutManager(this));
        records.setAdapter(recordAdapter);
        // Created here, before initAction attaches its item listener.
        mSharePopWindow = new SharePopWindow(this);
    }

    @Override
    protected void initData() {
        presenter = new FootDetailsPresenter(this, this);
        presenter.getFootDetails(id);
    }

    @Override
    protected void initAction() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvLike.setOnClickListener(v -> {
            // Tapping before the details have loaded does nothing, so onCreateLike has details to
            // update.
            if (mFootDetails != null) {
                // The like is sent for the user in the cached session and for this footprint.
                presenter.createLike(UserSharedCacheUtils.getInstance(this).getUserId(), id);
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(v -> mSharePopWindow.showPop());
        mSharePopWindow.setOnItemClickListener(new SharePopWindow.OnItemClickListener() {
            @Override
            public void onShareWX() {
                share(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onShareCircle() {
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onShareQQ() {
                share(SHARE_MEDIA.QQ);
            }

            @Override
            public void onCopyLine() {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the same address that share() sends.
                cm.setPrimaryClip(ClipData.newPlainText("Label", shareUrl()));
                Tip.toast(FootDetailsActivity.this, getString(R.string.The_clipboard_has_been_copied));
            }
        });
    }

    /**
     * The footprint's id appended to a fixed page address; both sharing and copying use it.
     */
    private String shareUrl() {
        return "http://share.example:10096/tah5/#/footDetail/" + id;
    }

    private void share(SHARE_MEDIA platform) {
        // Title and description come from the details, so sharing waits until they are loaded.
        if (mFootDetails == null) {
            return;
        }
        UMWeb web = new UMWeb(shareUrl());
        web.setTitle(mFootDetails.getTitle());
        web.setDescription(mFootDetails.getShort_content());
        // This activity is the callback, so the outcome arrives in onStart, onResult, onError or
        // onCancel.
        new ShareAction(this).withMedia(web).setPlatform(platform).setCallback(this).share();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Tip.toast(this, getString(R.string.Share_success));
        mSharePopWindow.dismissPop();
        // Only a finished share closes the menu and asks the server to count it. A cancel just
        // shows a toast, and onError does nothing.
        presenter.updateShareCounts(id, UserSharedCacheUtils.getInstance(this).getUserId());
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Tip.toast(this, getString(R.string.Share_cancel));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the host's lifecycle: it resumes after the activity, pauses before
        // it, and is destroyed in onDestroy before the activity.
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
    public void onGetFootDetails(boolean success, FootDetailsInfo result, String msg) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        mFootDetails = result;
        showFoot(this, result);
        // The label is the trimmed Like string, a space, then the count from the server.
        tvLike.setText(getString(R.string.Like).trim() + " " + result.getLike_count());
        recordAdapter.updateSource(result.getFootRecords());
        // Points, line and author are requested only after the details arrive, because they come
        // from its records and its user id.
        presenter.getMapPoints(result.getFootRecords());
        presenter.getMapLine(result.getFootRecords());
        presenter.getUserInfo(result.getUser_id());
    }

    /**
     * Title, foreword and cover of a footprint screen's layout.
     */
    static void showFoot(BaseActivity activity, FootDetailsInfo info) {
        ((TextView) activity.findViewById(R.id.tv_title)).setText(info.getTitle());
        ((TextView) activity.findViewById(R.id.tv_foreword)).setText(info.getShort_content());
        GlideUtils.getInstance().LoadContextBitmap(activity, info.getImage(), activity.findViewById(R.id.iv_cover), 0, 0, null);
    }

    /**
     * The author's name and face, when the user was found.
     */
    static void showAuthor(BaseActivity activity, List<CommentUserInfo> userInfos) {
        // A null or empty list leaves the author views as they are; otherwise only the first entry
        // is used.
        if (userInfos == null || userInfos.isEmpty()) {
            return;
        }
        ((TextView) activity.findViewById(R.id.tv_author)).setText(userInfos.get(0).getTrue_name());
        GlideUtils.getInstance().LoadContextCircleAvaterBitmap(activity, userInfos.get(0).getUser_face(), activity.findViewById(R.id.iv_face), R.mipmap.ic_trip_item_avatar);
    }

    /**
     * The records' path as a line, the map centred on its first place; a line needs two places.
     */
    static void showLine(MapView mapView, List<LatLng> points) {
        if (points == null || points.size() < 2) {
            return;
        }
        mapView.getMap().addOverlay(new PolylineOptions().points(points).color(0xFF3385FF).width(6));
        mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLng(points.get(0)));
    }

    @Override
    public void onGetUserInfo(boolean success, List<CommentUserInfo> userInfos, String msg) {
        // showAuthor itself handles a null or empty list, whatever success is.
        showAuthor(this, userInfos);
    }

    @Override
    public void onGetMapPoints(boolean success, List<OverlayOptions> options) {
        if (success) {
            mapView.getMap().addOverlays(options);
        }
    }

    @Override
    public void onGetMapLine(boolean success, List<LatLng> points) {
        showLine(mapView, points);
    }

    @Override
    public void onCreateLike(boolean success, String msg, BaseValue bean) {
        // There are two failure layers: a failed request shows its message, and an answer with a
        // nonzero error code shows the server's message. Only code 0 counts as a like.
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        if (bean.getErrCode() != 0) {
            Tip.toast(this, bean.getErrMsg());
            return;
        }
        // The count is raised locally rather than fetched again, so a footprint at 4 likes now
        // shows 5.
        mFootDetails.setLike_count(mFootDetails.getLike_count() + 1);
        tvLike.setText(getString(R.string.Like).trim() + " " + mFootDetails.getLike_count());
        Tip.toast(this, getString(R.string.Thumb_up_success));
    }

    @Override
    public void onCheckLikeStatus(boolean success, String msg, LikeResult result) {
    }

    @Override
    public void onUpdateLikeCounts(boolean success, String msg, String type) {
    }

    @Override
    public void onUpdateShareCounts(boolean success, String msg, String type) {
    }

    @Override
    public void onGetCommentList(boolean success, List<CommentInfo> commentInfos, String msg) {
    }
}
