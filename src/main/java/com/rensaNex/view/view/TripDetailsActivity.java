/*
 * Shows a published trip with its comments and lets the user like and share it. initView sets up
 * four empty adapters. initData asks TripDetailsPresenter for the trip and, when
 * Constant.commentIsShow() allows, for its comments. onGetTripDetails stores the trip in
 * mTripDetails, fills the adapters and builds the share page (shareUrl and umWeb). Liking,
 * sharing, copying the link and the day menu all rely on that data, so they do nothing useful
 * until it arrives. Share outcomes come back through umShareListener, which reports the new share
 * count to the presenter, and a CommentListReload posted on RxBus reloads the comments.
 */
package com.rensaNex.view.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.v4.view.GravityCompat;
import android.view.KeyEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rensaNex.R;
import com.rensaNex.TripDetailsActivityBinding;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.TripContent;
import com.rensaNex.network.entity.TripDetailsInfo;
import com.rensaNex.utils.Constant;
import com.rensaNex.view.adapter.CommentAdapter;
import com.rensaNex.view.adapter.TripContentAdapter;
import com.rensaNex.view.adapter.TripOverviewAdapter;
import com.rensaNex.view.contract.IActivityTripDetailsContract;
import com.rensaNex.view.custom.SharePopWindow;
import com.rensaNex.view.entity.CommentListReload;
import com.rensaNex.view.presenter.TripDetailsPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.UserSharedCacheUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

/**
 * 游记详情页: cover, author, overview by day, each day's stops, the day menu in the drawer, like
 * and share.
 */
public class TripDetailsActivity extends BaseActivity implements IActivityTripDetailsContract.View {

    private static final String KEY_ID = "key_id";

    private TripDetailsActivityBinding binding;
    private TripDetailsPresenter presenter;
    /**
     * overviewAdapter and menuAdapter both get trip.getOverviews(): one lists the days on the
     * page, the other in the drawer.
     */
    private TripOverviewAdapter overviewAdapter;
    private TripContentAdapter contentAdapter;
    private TripOverviewAdapter menuAdapter;
    private CommentAdapter commentAdapter;
    private SharePopWindow mSharePopWindow;
    private UMShareAPI mShareAPI;
    /**
     * Built once the trip has loaded and null until then, and share does nothing while it is null.
     */
    private UMWeb umWeb;
    /**
     * Link to the trip's web page, built from its id. It is null until the trip loads, and
     * copy-link does nothing while it is null.
     */
    private String shareUrl;
    /**
     * The latest loaded trip, null until onGetTripDetails succeeds. Its like count is also raised
     * locally after a like.
     */
    private TripDetailsInfo mTripDetails;
    private String id;

    public static Intent getIntent(Context context, String tripId) {
        Intent intent = new Intent(context, TripDetailsActivity.class);
        intent.putExtra(KEY_ID, tripId);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_trip_details);
    }

    @Override
    protected void initView() {
        // Sources start as null and are filled by updateSource once data arrives.
        overviewAdapter = new TripOverviewAdapter(this, null);
        binding.rvOverviewList.setAdapter(overviewAdapter);
        contentAdapter = new TripContentAdapter(this, null);
        binding.rvTripList.setAdapter(contentAdapter);
        menuAdapter = new TripOverviewAdapter(this, null);
        binding.rvTripMenu.setAdapter(menuAdapter);
        commentAdapter = new CommentAdapter(this, null);
        binding.rvCommentList.setAdapter(commentAdapter);
        mSharePopWindow = new SharePopWindow(this);
        // One switch hides both the comment list and the comment button, and initData skips
        // fetching comments when it is off.
        int commentVisibility = Constant.commentIsShow() ? View.VISIBLE : View.GONE;
        binding.llCommentList.setVisibility(commentVisibility);
        binding.rlComments.setVisibility(commentVisibility);
        // The GIF is loaded now but stays hidden until a like succeeds. DiskCacheStrategy.SOURCE
        // caches the original file.
        Glide.with(this).load(R.mipmap.icon_heart_red).asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.ivZanHeart);
    }

    @Override
    protected void initData() {
        presenter = new TripDetailsPresenter(this, this);
        id = getIntent().getStringExtra(KEY_ID);
        // id comes from KEY_ID, which getIntent(context, tripId) sets.
        presenter.getTripDetails(id);
        if (Constant.commentIsShow()) {
            presenter.getCommentList(id);
        }
        Glide.with(this).load(R.mipmap.js_imgs_trip_loding).into(binding.loading.image);
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void initAction() {
        binding.ivToolbarBack.setOnClickListener(v -> finish());
        binding.btnMenu.setOnClickListener(v -> binding.drawer.openDrawer(GravityCompat.END));
        // A day in the menu scrolls to that day's first stop.
        menuAdapter.setOnItemClickListener((v, day) -> {
            binding.drawer.closeDrawers();
            // The trips appear in rvTripList in this same order. So the index i of the first trip
            // with the tapped overview's day is also that trip's row in the list.
            List<TripContent> trips = mTripDetails.getTrips();
            for (int i = 0; i < trips.size(); i++) {
                if (trips.get(i).getDay().equals(day.getDay())) {
                    View row = binding.rvTripList.getLayoutManager().findViewByPosition(i);
                    if (row != null) {
                        // scrollTo jumps without animation. The list's top is added because the
                        // row's top is measured from the list, and a row that isn't laid out gives
                        // null and no scroll.
                        binding.scrollview.scrollTo(0, binding.rvTripList.getTop() + row.getTop());
                    }
                    return;
                }
            }
        });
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
                if (shareUrl == null) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", shareUrl));
                Tip.toast(TripDetailsActivity.this, getString(R.string.The_clipboard_has_been_copied));
            }
        });
        binding.rlShare.setOnClickListener(v -> mSharePopWindow.showPop());
        binding.rlZan.setOnClickListener(v -> {
            if (mTripDetails != null) {
                // Sends the cached user id along with the trip id; taps before the trip has loaded
                // are ignored.
                presenter.createLike(UserSharedCacheUtils.getInstance(this).getUserId(), mTripDetails.getId());
            }
        });
        // The "all comments" link and the comment button both open the same comment screen for
        // this trip.
        binding.tvAllComments.setOnClickListener(v -> startActivity(ActivityComment.getIntent(this, "2", id)));
        binding.rlComments.setOnClickListener(v -> startActivity(ActivityComment.getIntent(this, "2", id)));
        // The subscription is handed to the presenter instead of being kept in this activity.
        presenter.addDisposable(RxBus.getInstance().toObservable(CommentListReload.class)
                .subscribe(reload -> presenter.getCommentList(id)));
    }

    /**
     * WeChat (and its moments) and QQ need their app installed; nothing is shared before the trip
     * has loaded.
     */
    private void share(SHARE_MEDIA platform) {
        // WEIXIN_CIRCLE is checked against the WeChat app, since moments are shared from it. Every
        // platform other than QQ is checked against WeChat.
        SHARE_MEDIA app = platform == SHARE_MEDIA.QQ ? SHARE_MEDIA.QQ : SHARE_MEDIA.WEIXIN;
        if (!mShareAPI.isInstall(this, app)) {
            Tip.toast(this, getString(app == SHARE_MEDIA.QQ ? R.string.qq_uninstall : R.string.weixin_uninstall));
            return;
        }
        if (umWeb != null) {
            // The outcome goes to umShareListener, which reports the share count when sharing
            // succeeds.
            new ShareAction(this).withMedia(umWeb).setPlatform(platform).setCallback(umShareListener).share();
        }
    }

    @Override
    public void onGetTripDetails(boolean success, TripDetailsInfo trip, String msg) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        mTripDetails = trip;
        // The loading cover is hidden half a second later, not at once.
        binding.loading.inloading.postDelayed(() -> binding.loading.inloading.setVisibility(View.GONE), 500);
        binding.setEntity(trip);
        binding.title.setText(trip.getTitle());
        GlideUtils.getInstance().LoadContextBitmap(this, trip.getImage(), binding.ivCover, 0, 0, null);
        GlideUtils.getInstance().LoadContextCircleAvaterBitmap(this, trip.getAuther_icon(), binding.ivAvatar, R.mipmap.ic_trip_item_avatar);
        overviewAdapter.updateSource(trip.getOverviews());
        contentAdapter.updateSource(trip.getTrips());
        menuAdapter.updateSource(trip.getOverviews());
        // The review count fills both the labelled text and the bare badge number.
        binding.tvCommentCount.setText(trip.getReview_count() + getString(R.string.comments));
        binding.tvCommentPoint.setText(trip.getReview_count() + "");
        showLikeCount();
        // The trip id is appended to a fixed web address, and this same link is what copy-link
        // puts on the clipboard.
        shareUrl = "http://share.example:10096/tah5/#/tripDetail/" + trip.getId();
        umWeb = new UMWeb(shareUrl);
        umWeb.setTitle(trip.getTitle());
        umWeb.setDescription(trip.getShort_content());
        // The thumbnail is added only when the cover bitmap arrives, so a share started before
        // that goes out without one.
        GlideUtils.getInstance().LoadContextBitmapWithTarget(this, trip.getImage(), new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                umWeb.setThumb(new UMImage(TripDetailsActivity.this, resource));
            }
        });
    }

    private void showLikeCount() {
        // Zero likes hides the badge instead of showing 0.
        binding.tvZanPoint.setText(mTripDetails.getLike_count() + "");
        binding.tvZanPoint.setVisibility(mTripDetails.getLike_count() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGetCommentList(boolean success, List<CommentInfo> commentInfos, String msg) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        commentAdapter.updateSource(commentInfos);
    }

    @Override
    public void onCreateLike(boolean success, String msg, BaseValue bean) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        // A call can succeed yet carry a nonzero error code. Both kinds of failure show a message
        // and change nothing.
        if (bean.getErrCode() != 0) {
            Tip.toast(this, bean.getErrMsg());
            return;
        }
        // The count is raised locally by one instead of being reloaded, so 4 shows as 5 at once.
        mTripDetails.setLike_count(mTripDetails.getLike_count() + 1);
        showLikeCount();
        // The heart animation plays over the like icon for 2 seconds.
        binding.ivZan.setVisibility(View.GONE);
        binding.ivZanHeart.setVisibility(View.VISIBLE);
        // Brings back the plain icon after 2000 ms. A second like within that time queues another
        // restore.
        binding.ivZanHeart.postDelayed(() -> {
            binding.ivZanHeart.setVisibility(View.GONE);
            binding.ivZan.setVisibility(View.VISIBLE);
        }, 2000L);
        Tip.toast(this, getString(R.string.Thumb_up_success));
    }

    /**
     * Results about like status and like counts are ignored on this screen.
     */
    @Override
    public void onCheckLikeStatus(boolean success, String msg, LikeResult result) {
    }

    @Override
    public void onUpdateLikeCounts(boolean success, String msg, String type) {
    }

    /**
     * Only failure is reported; success passes silently.
     */
    @Override
    public void onUpdateShareCounts(boolean success, String msg, String type) {
        if (!success) {
            Tip.toast(this, msg);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open share popup. The default back handling runs only when no popup
        // is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && mSharePopWindow.isShowing()) {
            mSharePopWindow.dismissPop();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI, so a share that went through another app can finish
        // and reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Tip.toast(TripDetailsActivity.this, getString(R.string.Share_success));
            mSharePopWindow.dismissPop();
            // Sends the stored share count plus one, with the trip id and the cached user id: a
            // stored 7 is sent as 8.
            presenter.updateShareCounts(mTripDetails.getShare_count() + 1, mTripDetails.getId(),
                    UserSharedCacheUtils.getInstance(TripDetailsActivity.this).getUserId());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // Cancelling shows a toast, while errors are ignored.
            Tip.toast(TripDetailsActivity.this, getString(R.string.Share_cancel));
        }
    };
}
