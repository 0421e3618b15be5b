/*
 * Shows one scenic site's detail page for the id passed in the launch intent. It fetches the
 * details, info rows, optional comments, recommendations and a voice guide through
 * SitesDetailsPresenter, and the results come back through the contract's on* callbacks. Most
 * handlers depend on mSiteDetails, which stays null until onGetSiteDetails succeeds, so clicks
 * made before then do nothing. Baidu location runs in the background so goHere can start
 * navigation from the current position. Umeng sharing, the like button and a MediaPlayer toggle
 * for the voice guide all work from the loaded details, and onDestroy releases the presenter,
 * location client and player.
 */
package com.rensaNex.view.view;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensaNex.R;
import com.rensaNex.SitesDetailsActivityBinding;
import com.rensaNex.databinding.ItemSiteTabBinding;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.network.entity.ScenicVoice;
import com.rensaNex.network.entity.SiteDetailsResult;
import com.rensaNex.network.entity.SiteInfo;
import com.rensaNex.network.entity.SiteRecommendInfo;
import com.rensaNex.utils.BdMapUtils;
import com.rensaNex.utils.Constant;
import com.rensaNex.view.adapter.CommentAdapter;
import com.rensaNex.view.adapter.SiteInfoAdapter;
import com.rensaNex.view.adapter.SiteRecommendAdapter;
import com.rensaNex.view.contract.IActivitySitesDetailsContract;
import com.rensaNex.view.custom.SharePopWindow;
import com.rensaNex.view.entity.CommentListReload;
import com.rensaNex.view.presenter.SitesDetailsPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.SharedCacheUtils;
import com.rensanex.framework.utils.StatusBarUtil;
import com.rensanex.framework.utils.UserSharedCacheUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 景点详情页
 */
public class SitesDetailsActivity extends BaseActivity implements IActivitySitesDetailsContract.View {

    /**
     * Intent extra key written by getIntent and read back in initData to get the site id.
     */
    private static final String KEY_ID = "key_id";

    private SitesDetailsActivityBinding binding;
    private SitesDetailsPresenter presenter;
    private SiteInfoAdapter mInfoAdapter;
    private SiteRecommendAdapter recommendAdapter;
    private CommentAdapter commentAdapter;
    /**
     * False while the short HTML content is shown; the expand button flips it and swaps which
     * content the WebView loads.
     */
    private boolean isExpend;
    /**
     * Keywords passed to getSiteRecommend, indexed by tab position, so their order and count must
     * match the three tabs added in initView; index 0 is used for the first request.
     */
    private String[] tabKeyWords = {"景区景点", "地道美食", "旅游住宿"};
    /**
     * Null until onGetSiteDetails succeeds; the album, expand, tab, like, share and navigation
     * handlers all check it first.
     */
    private SiteDetailsResult.DataBean mSiteDetails;
    private SharePopWindow mSharePopWindow;
    private RxPermissions permissions;
    private LocationClient mLocationClient = null;
    private MyLocationListener mLocationListener;
    /**
     * Updated by MyLocationListener on each fix; both stay 0 until the first fix, and goHere
     * treats 0 as not located yet.
     */
    private double mCurrentLat;
    private double mCurrentLon;
    private UMShareAPI mShareAPI;
    /**
     * Built in onGetSiteDetails; the three share handlers skip sharing while it is still null.
     */
    private UMWeb umWeb;
    /**
     * Voice toggle state: 0 means idle or paused, so the next tap starts playback; 1 means
     * started, so the next tap pauses.
     */
    private int flag = 0;
    private MediaPlayer mPlayer;
    /**
     * Voice entries from onGetScenicVoice; null after a failed request.
     */
    private List<ScenicVoice> mVoiceResult;
    /**
     * Site id from the launch intent; used for the comment requests, the copied link and the share
     * URL.
     */
    private String  id;

    /**
     * Builds the launch intent for a site id; the recommendation click also uses it to open
     * another detail page on top of this one.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, SitesDetailsActivity.class);
        intent.putExtra(KEY_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and later the content is laid out behind a transparent status bar with dark
        // icons, so the header image reaches the top edge and the toolbar fades in over it.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Created once here and reused by callPhone for each permission request.
        permissions = new RxPermissions(this);
    }

    /**
     * Sets the toolbar's opacity from where the header image currently sits in the window. It
     * stays clear while the image is below the status bar, fades in while the image scrolls out,
     * and is fully opaque once the image is gone.
     */
    private void dynamicChangeAlpha(int oldScrollY, int scrollY) {
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        int height = binding.ivTop.getLayoutParams().height;
        int[] location = new int[2];
        binding.ivTop.getLocationInWindow(location);
        int y = location[1];
        // Image top is still at or below the status bar, so the toolbar stays fully transparent.
        if (y >= statusBarHeight) {// 状态栏可见，透明度为0
            setTopLayoutAlpha(0);
        } else if (y < statusBarHeight && y >= -height) {//共height 255
            // The header image's window y shrinks as the page scrolls, and the fade spans
            // statusBarHeight + height pixels. With a status bar of 60 and an image of 600, y =
            // -270 gives room = 330 / 660 = 0.5, so alpha = 127.
            double room = (statusBarHeight - y) / (statusBarHeight + (double) height);
            int alpha = (int) (Math.abs(room) * 255);
            // Both scroll directions apply the same alpha; when scrollY equals oldScrollY neither
            // branch runs and the toolbar keeps its previous alpha.
            if (scrollY > oldScrollY) {//向下滑动
                setTopLayoutAlpha(alpha);
            } else if (scrollY < oldScrollY) {//向上滑动
                setTopLayoutAlpha(alpha);
            }
        } else {//完全不透明
            // The image has scrolled fully above the window, so the toolbar is opaque.
            setTopLayoutAlpha(255);
        }
    }

    /**
     * Applies one alpha to the white toolbar background, the title text, the back icon and the
     * divider line, so they all fade together.
     */
    private void setTopLayoutAlpha(int alpha) {
        binding.toolbar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        binding.title.setTextColor(Color.argb(alpha, 51, 51, 51));
        binding.ivToolbarBack.setAlpha(alpha);
        binding.toolbarLine.setAlpha(alpha);
    }

    @Override
    protected void initDataBinding() {
        // Every other method reads binding, so it is assigned here from the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sites_details);
    }

    @Override
    protected void initView() {
        binding.ivToolbarBack.setOnClickListener(v -> finish());
        // The back icon and divider start hidden to match the toolbar's initial alpha of 0.
        binding.ivToolbarBack.setAlpha(0);
        binding.toolbarLine.setAlpha(0);
        //初始化百度地图信息
        initLocation();
        // Created with no data; onGetSiteInfo fills it later.
        mInfoAdapter = new SiteInfoAdapter(this, null);
        ((RecyclerView) findViewById(R.id.rv_site_info)).setAdapter(mInfoAdapter);
        // Item clicks are ignored, while the phone and address actions of a row go to
        // callPhone(SiteInfo) and goHere.
        mInfoAdapter.setOnItemClickListener(new SiteInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, SiteInfo entity) { }

            @Override
            public void onPhoneCall(View view, SiteInfo entity) {
                callPhone(entity);
            }

            @Override
            public void onAddress(View view, SiteInfo entity) {
                goHere(view);
            }
        });
        //地道美食，景区景点适配器
        binding.rvRecommendList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvRecommendList.setItemAnimator(new DefaultItemAnimator());
        // Empty until onGetSiteRecommend delivers the list for the selected tab.
        recommendAdapter = new SiteRecommendAdapter(this, null);
        binding.rvRecommendList.setAdapter(recommendAdapter);

        binding.rvCommentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvCommentList.setItemAnimator(new DefaultItemAnimator());
        // Empty until onGetCommentList delivers data, and refilled whenever a CommentListReload
        // event arrives.
        commentAdapter = new CommentAdapter(this, null);
        binding.rvCommentList.setAdapter(commentAdapter);


        //添加景区景点，地道美食，旅游住宿TabLayout
        String[] titles = {getResources().getString(R.string.attractions), getResources().getString(R.string.cuisine), getResources().getString(R.string.hotel)};
        LayoutInflater inflater = LayoutInflater.from(this);
        // Adds exactly three custom tab views; tab positions 0 to 2 index tabKeyWords when a tab
        // is selected.
        for (int i = 0; i < 3; i++) {
            View view = inflater.inflate(R.layout.item_site_tab, binding.tab, false);
            ItemSiteTabBinding tabBinding = DataBindingUtil.bind(view);
            tabBinding.setTitle(titles[i]);
            binding.tab.addTab(binding.tab.newTab().setCustomView(view));
        }
        mSharePopWindow = new SharePopWindow(this);
        //是否显示评论
        if (Constant.commentIsShow()) {
            binding.llCommentList.setVisibility(View.VISIBLE);
            binding.rlComments.setVisibility(View.VISIBLE);
        } else {
            binding.llCommentList.setVisibility(View.GONE);
            binding.rlComments.setVisibility(View.GONE);
        }
        // 点赞，+1gif动画
        Glide.with(this).load(R.mipmap.icon_heart_red).asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.ivZanHeart);

    }

    @Override
    protected void initData() {
        // The presenter reports back through this activity's contract methods.
        presenter = new SitesDetailsPresenter(this, this);
        id = getIntent().getStringExtra(KEY_ID);

        // The details, info and comment requests are issued together; each result arrives in its
        // own callback in no guaranteed order.
        presenter.getSiteDetails(id);
        presenter.getSiteInfo(id);
        if (Constant.commentIsShow()) {
            presenter.getCommentList(id);
        }

        // Loading overlay animation; onGetSiteDetails hides the overlay.
        Glide.with(this).load(R.mipmap.js_imgs_trip_loding).into(binding.loading.image);
        // Used by the share handlers to check whether WeChat or QQ is installed before sharing.
        mShareAPI = UMShareAPI.get(this);

    }



    /**
     * 初始化定位
     */
    private void initLocation() {
        // Starts Baidu location with GPS, bd09ll coordinates and high-accuracy mode, asking for a
        // fix every 1000 ms. Each fix goes to MyLocationListener, and onDestroy unregisters the
        // listener and stops the client.
        mLocationClient = new LocationClient(this);
        //创建定位监听器
        mLocationListener = new MyLocationListener();
        //注册定位监听
        mLocationClient.registerLocationListener(mLocationListener);
        //配置定位参数
        LocationClientOption option = new LocationClientOption();
        //打开GPS：
        option.setOpenGps(true);
        //设置坐标类型：
        option.setCoorType("bd09ll");
        //设置定位模式：高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //定位请求间隔时间，单位ms
        option.setScanSpan(1000);
        // 设置定位结果包括详细地址信息
        option.setIsNeedAddress(true);
        // 设置定位结果包含当前位置poi
        option.setIsNeedLocationPoiList(true);
        //设置定位时是否需要指南针
        option.setNeedDeviceDirect(false);
        mLocationClient.setLocOption(option);
        //启动定位
        mLocationClient.start();
    }

    /**
     * 定位监听类
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, so the last known coordinates stay in place.
            if (location == null)
                return;
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
        }
    }



    //景点语音解析返回的结果
    @Override
    public void onGetScenicVoice(boolean success, List<ScenicVoice> result, String message) {
        // On failure the stored voice list is cleared and the guide button is hidden, so a tap can
        // no longer start playback.
        if (!success) {
            mVoiceResult = null;
            binding.ivExplain.setVisibility(View.INVISIBLE);
            Tip.toast(this, message);
            return;
        }
        mVoiceResult = result;
        // The guide button shows only when at least one voice entry exists; its icon follows the
        // language setting.
        if (mVoiceResult != null && mVoiceResult.size() > 0) {
            binding.ivExplain.setVisibility(View.VISIBLE);
            if (Constant.LANGUAGE_ENGLISH.equals(SharedCacheUtils.getInstance(this).getLanguageParams())) {
                binding.ivExplain.setImageResource(R.mipmap.js_imgs_maps_ic_map_jiangjie_en);
            } else {
                binding.ivExplain.setImageResource(R.mipmap.js_imgs_maps_ic_map_jiangjie);
            }
        } else {
            binding.ivExplain.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    protected void initAction() {
        // Each scroll step recomputes the toolbar alpha from the header image's position.
        binding.scrollview.setOnScrollListener((oldScrollY, scrollY) -> dynamicChangeAlpha(oldScrollY, scrollY));

        binding.ivTop.setOnClickListener(v -> {
            if (mSiteDetails != null) {
                // Opens the album with the site's image list string as it came from the details.
                startActivity(AlbumActivity.getIntent(this, mSiteDetails.getImage_list()));
            }
        });

        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvExpend.setOnClickListener(v -> {
            // Switches between the full content and the short content and updates the button
            // label; the flag flips even before details have loaded.
            if (!isExpend) {
                isExpend = true;
                binding.tvExpend.setText(getResources().getString(R.string.pack_up));
                if (mSiteDetails != null) {
                    binding.wvContent.loadDataWithBaseURL(null, mSiteDetails.getContent(), "text/html", "utf-8", null);
                }
            } else {
                isExpend = false;
                binding.tvExpend.setText(getResources().getString(R.string.unfold));
                if (mSiteDetails != null) {
                    binding.wvContent.loadDataWithBaseURL(null, mSiteDetails.getShort_content(), "text/html", "utf-8", null);
                }
            }
        });
        binding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab position picks the keyword, and recommendations are fetched
                // only once details have loaded.
                int position = tab.getPosition();
                String keyWord = tabKeyWords[position];
                if (mSiteDetails != null) {
                    presenter.getSiteRecommend(keyWord, mSiteDetails.getId());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Opens the recommended site in a new instance of this activity, stacked on top of the
        // current one.
        recommendAdapter.setOnItemClickListener((view, info) -> {
            startActivity(getIntent(this, info.getId()));
        });
        mSharePopWindow.setOnItemClickListener(new SharePopWindow.OnItemClickListener() {
            @Override
            public void onShareWX() {
                // Sharing needs the target app installed; otherwise a toast is shown and nothing
                // is shared.
                if (!mShareAPI.isInstall(SitesDetailsActivity.this, SHARE_MEDIA.WEIXIN)) {
                    Tip.toast(SitesDetailsActivity.this, getString(R.string.weixin_uninstall));
                    return;
                }
                if (umWeb != null) {
                    shareWeChat();
                }
            }

            @Override
            public void onShareCircle() {
                if (!mShareAPI.isInstall(SitesDetailsActivity.this, SHARE_MEDIA.WEIXIN)) {
                    Tip.toast(SitesDetailsActivity.this, getString(R.string.weixin_uninstall));
                    return;
                }
                if (umWeb != null) {
                    shareWeChatCircle();
                }

            }

            @Override
            public void onShareQQ() {
                if (!mShareAPI.isInstall(SitesDetailsActivity.this, SHARE_MEDIA.QQ)) {
                    Tip.toast(SitesDetailsActivity.this, getString(R.string.qq_uninstall));
                    return;
                }
                if (umWeb != null) {
                    shareQQ();
                }
            }

            @Override
            public void onCopyLine() {
                // Without an id no link is copied.
                if (StringUtils.isBlank(id)) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The id is placed inside a JSON object in the link's fragment; unlike the share
                // link, this one is not URL-encoded.
                ClipData clipData = ClipData.newPlainText("Label", "http://203.0.113.10:10096/h5/#/scenicDetail/{\"spid\":\"" + id + "\"}");
                cm.setPrimaryClip(clipData);
                Tip.toast(SitesDetailsActivity.this, getResources().getString(R.string.The_clipboard_has_been_copied));
            }
        });
        // Opens the share popup; the actual share runs from the popup's item callbacks.
        binding.rlShare.setOnClickListener(v -> {
            mSharePopWindow.showPop();
        });
        //点赞按钮
        binding.rlZan.setOnClickListener(v -> {
            // Liking needs the loaded site id.
            if (mSiteDetails == null) {
                return;
            }
            // Sends the like request directly; the result comes back in onCreateLike.
            presenter.createLike(UserSharedCacheUtils.getInstance(this).getUserId(), mSiteDetails.getId());
        });
        //评论
        binding.tvAllComments.setOnClickListener(v -> {
            // Both the all-comments text and the comments button open the comment screen with the
            // same arguments.
            startActivity(ActivityComment.getIntent(this, "1", id));
        });
        binding.rlComments.setOnClickListener(v -> {
            startActivity(ActivityComment.getIntent(this, "1", id));
        });
        //评论发表成功后刷新评论列表
        Disposable commentDisposable = RxBus.getInstance().toObservable(CommentListReload.class)
                .subscribe(reload -> {
                    // Reloads the comment list whenever a CommentListReload event is posted on the
                    // bus.
                    presenter.getCommentList(id);
                });
        // Handed to the presenter, which tracks the subscription with the others it holds.
        presenter.addDisposable(commentDisposable);
        binding.ivExplain.setOnClickListener(v -> {
            // Tapping switches between starting and pausing by flag; flag only becomes 1 after the
            // player exists and has started.
            switch (flag) {
                case 0:
                    if (mVoiceResult == null) {
                        return;
                    }
                    if (mVoiceResult.size() == 0) {
                        return;
                    }
                    // The player is created on the first play and reused afterwards.
                    if (mPlayer == null) {
                        //播放音频
                        mPlayer = new MediaPlayer();
                    }
                    String voicePath = "";
                    // After the loop voicePath holds the last entry's voice, so with two entries
                    // the second one's path is played.
                    for (ScenicVoice voiceResult : mVoiceResult) {
                        voicePath = voiceResult.getVoice();
                    }
                    if (StringUtils.isEmpty(voicePath)) {
                        return;
                    }
                    // reset returns a reused player to its idle state, which setDataSource
                    // requires.
                    mPlayer.reset();
                    try {
                        mPlayer.setDataSource(voicePath);
                        // prepare is synchronous, so start runs only once the source is ready.
                        mPlayer.prepare();
                    } catch (IOException e) {
                        // A voice that cannot be loaded is not started, and the next tap tries again.
                        e.printStackTrace();
                        return;
                    }
                    mPlayer.start();
                    // flag is set only after a successful start, so an empty path or a load error
                    // leaves it at 0.
                    flag = 1;
                    break;
                case 1:
                    // A player that has already finished is not playing, so only the flag is
                    // cleared; the next tap reloads the voice and plays it from the start.
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                    }
                    flag = 0;
                    break;
            }
        });
    }
    //提交给微信，微信组件调用后，自己找到自己的app，提交分享数据
    private void shareWeChatCircle() {
        // The three share methods differ only in platform; each sends umWeb and reports back to
        // umShareListener.
        new ShareAction(SitesDetailsActivity.this).withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .share();
    }

    private void shareWeChat() {
        new ShareAction(SitesDetailsActivity.this).withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
    }

    private void shareQQ() {
        new ShareAction(SitesDetailsActivity.this).withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .share();
    }


    @Override
    protected void onDestroy() {
        // Releases the presenter first, then stops location updates and the player, before the
        // base class tears down.
        presenter.release();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.stop();
        }
        if(mPlayer!=null){
            mPlayer.stop();
            mPlayer.release();
        }
        super.onDestroy();
    }

    //处理景点详细情况
    @Override
    public void onGetSiteDetails(boolean success, SiteDetailsResult.DataBean result, String message) {
        // A failed load hides the loading overlay and shows the message, leaving mSiteDetails null
        // so the handlers that depend on it stay inactive.
        if (!success) {
            binding.loading.inloading.setVisibility(View.GONE);
            Tip.toast(this, message);
            return;
        }
        //判断内容是否展开按钮
        if(StringUtils.isBlank(result.getContent())){
            // With no full content there is nothing to expand, so the toggle is hidden.
            binding.tvExpend.setVisibility(View.GONE);
        }

        mSiteDetails = result;
        if (mSiteDetails != null) {
            // The loading overlay is removed 500 ms later rather than right away.
            binding.loading.inloading.postDelayed(()->{
                binding.loading.inloading.setVisibility(View.GONE);
            },500);
            // Binds the details to the layout; onCreateLike rebinds after changing the like count.
            binding.setEntity(mSiteDetails);
            //解析景点介绍语音
            presenter.getScenicVoice(mSiteDetails.getId());

            //加载短文章
            binding.wvContent.loadDataWithBaseURL(null, result.getShort_content(), "text/html", "utf-8", null);

            //标题名称详细页介绍
            if (StringUtils.isNotBlank(mSiteDetails.getTag())) {
                binding.tvTag.setVisibility(View.VISIBLE);
                binding.tvTag.setText(mSiteDetails.getTag());
            }

            //判断是否含有图片列表
            if(StringUtils.isNotBlank(mSiteDetails.getImage_list())){
                // The image list is comma-separated; "a.jpg,b.jpg,c.jpg" splits into 3, shown with
                // the count suffix.
                String[] images = mSiteDetails.getImage_list().split(",");
                binding.tvTotal.setText(images.length+"张");
            }

            //推荐菜品景点详情页List
            presenter.getSiteRecommend(tabKeyWords[0], mSiteDetails.getId());

            //设置评论数
            binding.tvCommentCount.setText(mSiteDetails.getReview_count() +
                    (SharedCacheUtils.getInstance(this).getLanguageParams().equals(Constant.LANGUAGE_CHINESE)?"条评论":getResources().getString(R.string.comments)));

            //评论点赞图标
            binding.tvCommentPoint.setText(mSiteDetails.getReview_count() + "");
            // The like count is written as text; it is hidden further down when the count is 0.
            binding.tvZanPoint.setText(mSiteDetails.getLike_count() + "");

            //顶部图
            GlideUtils.getInstance().LoadContextBitmap(this, mSiteDetails.getImage(), binding.ivTop, 0, 0, null);

            //转化H5端点击跳转详情页Url
            String h5FORMAT = "{\"spid\":\"" + id + "\"}";
            // Stays empty when encoding fails, and the share URL then falls back to the unencoded
            // JSON.
            String h5ForURL = "";
            try {
                h5ForURL = URLEncoder.encode(h5FORMAT, "utf-8");
                // Only the colon is restored after encoding; for an id of 12, {"spid":"12"}
                // becomes %7B%22spid%22:%2212%22%7D.
                h5ForURL = h5ForURL.replace("%3A",":");
            } catch (UnsupportedEncodingException e) {
                // 编码失败时使用未编码的参数
            }
            //分享H5文件
            umWeb = new UMWeb("http://share.example:10096/tah5/#/scenicDetail/" + (StringUtils.isBlank(h5ForURL) ? h5FORMAT : h5ForURL));
            // The share card uses the site name as title and the short content as description.
            umWeb.setTitle( mSiteDetails.getName());//标题
            umWeb.setDescription(mSiteDetails.getShort_content());//描述
            // The thumbnail is set when the image finishes loading, so a share made before then
            // goes out without one.
            GlideUtils.getInstance().LoadContextBitmapWithTarget(this, mSiteDetails.getImage(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                    UMImage umImage = new UMImage(SitesDetailsActivity.this, resource);
                    umImage.compressStyle = UMImage.CompressStyle.SCALE;
                    umWeb.setThumb(umImage);//缩略图
                }
            });
            // A count of 0 hides the like number instead of showing 0.
            if (mSiteDetails.getLike_count() == 0) {
                binding.tvZanPoint.setVisibility(View.GONE);
            } else {
                binding.tvZanPoint.setVisibility(View.VISIBLE);
            }

            if(StringUtils.isNotEmpty(result.getAddress())){
                // Each present field becomes a SiteInfo row with its own category code: "2" for
                // the address, "1" for the phone, "3" for business hours and "4" for price. Each
                // row's view is shown only when its field is non-empty.
                SiteInfo info = new SiteInfo();
                info.setCategory("2");
                info.setInfo(result.getAddress());
                binding.rlAddress.setVisibility(View.VISIBLE);
                binding.setAddress(info);
            }
            if(StringUtils.isNotEmpty(result.getTel())&&result.getTel()!=null){
                SiteInfo info = new SiteInfo();
                info.setCategory("1");
                info.setInfo(result.getTel());
                binding.llPhone.setVisibility(View.VISIBLE);
                binding.setPhone(info);
            }
            if(StringUtils.isNotEmpty(result.getBusiness_hour())){
                SiteInfo info = new SiteInfo();
                info.setCategory("3");
                info.setInfo(result.getBusiness_hour());
                binding.llHour.setVisibility(View.VISIBLE);
                binding.setHour(info);
            }
            if(StringUtils.isNotEmpty(result.getPrice())){
                SiteInfo info = new SiteInfo();
                info.setCategory("4");
                info.setInfo(result.getPrice());
                binding.llPrice.setVisibility(View.VISIBLE);
                binding.setPrice(info);
            }
        }
    }


    /**
     * 已定位时打开本地地图导航到景点
     */
    public void goHere(View v) {
        // Navigation needs the loaded site coordinates.
        if (mSiteDetails == null) {
            return;
        }
        // Runs only after a location fix; it passes longitude before latitude, the site first and
        // then the current position.
        if (mCurrentLat != 0 && mCurrentLon != 0) {
            //跳转打开本地地图
            BdMapUtils.openMapNavigation(this, mSiteDetails.getPos_lon(), mSiteDetails.getPos_lat(), mCurrentLon, mCurrentLat, mSiteDetails.getName());
        }
    }


    /**
     * 拨打电话，需要验证是否有拨打电话权限
     */
    public void callPhone(View v) {
        // Uses the phone row bound in onGetSiteDetails.
        callPhone(binding.getPhone());
    }

    private void callPhone(SiteInfo phone) {
        // Asks for CALL_PHONE each time; a denial shows a toast asking the user to grant the
        // permission.
        Disposable disposable = permissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                // ACTION_DIAL only opens the dialer with the number filled in; the number comes
                // from the phone entry bound in onGetSiteDetails, or from the info list's phone row.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.getInfo()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                Tip.toast(SitesDetailsActivity.this, getResources().getString(R.string.please_open_the_required_permissions));
            }
        });
        // The permission subscription is kept by the presenter along with the others.
        presenter.addDisposable(disposable);
    }

    @Override
    public void onGetSiteInfo(boolean success, List<SiteInfo> result, String message) {
        if (success) {
            // The info list from the server replaces the adapter's data.
            mInfoAdapter.updateSource(result);
        } else {
            Tip.toast(this, message);
        }
    }

    @Override
    public void onGetSiteRecommend(boolean success, List<SiteRecommendInfo> result, String message) {
        if (!success) {
            Tip.toast(this, message);
            return;
        }
        // Each tab selection replaces the recommendation list rather than appending to it.
        recommendAdapter.updateSource(result);
    }

    @Override
    public void onGetCommentList(boolean success, List<CommentInfo> result, String message) {
        if (!success) {
            Tip.toast(this, message);
            return;
        }
        // Each reload replaces the whole comment list.
        commentAdapter.updateSource(result);
    }

    @Override
    public void onCheckLikeStatus(boolean success, String message, LikeResult result) {
        if (!success) {
            Tip.toast(this, message);
            return;
        }
        // A count above 0 means this user has already liked the site; otherwise the like is sent.
        if (result.getCount() > 0) {
            Tip.toast(this, getResources().getString(R.string.Have_thumb_up));
        } else {
            presenter.createLike(UserSharedCacheUtils.getInstance(this).getUserId(), mSiteDetails.getId());
        }
    }

    @Override
    public void onCreateLike(boolean success, String message, BaseValue result) {
        if (!success) {
            Tip.toast(this, message);
            return;
        }
        // errCode 0 means the like was stored; the count is raised locally by one, so 7 shows as
        // 8, without fetching the details again.
        if (result.getErrCode() == 0) {
            mSiteDetails.setLike_count(mSiteDetails.getLike_count() + 1);
            binding.setEntity(mSiteDetails);
            binding.tvZanPoint.setText(mSiteDetails.getLike_count() + "");
            if (binding.tvZanPoint.getVisibility() == View.GONE) {
                binding.tvZanPoint.setVisibility(View.VISIBLE);
            }
            // The heart animation replaces the like icon and number for 2000 ms, then the icon and
            // number come back.
            binding.ivZan.setVisibility(View.GONE);
            binding.tvZanPoint.setVisibility(View.GONE);
            binding.ivZanHeart.setVisibility(View.VISIBLE);
            binding.ivZanHeart.postDelayed(() -> {
                binding.ivZanHeart.setVisibility(View.GONE);
                binding.ivZan.setVisibility(View.VISIBLE);
                binding.tvZanPoint.setVisibility(View.VISIBLE);
            }, 2000L);

            Tip.toast(this, getResources().getString(R.string.Thumb_up_success));
        } else {
            Tip.toast(this, result.getErrMsg());
        }
    }

    @Override
    public void onUpdateLikeCounts(boolean success, String message, String result) {
        if (!success) {
            Tip.toast(this, message);
            return;
        }
        // Any non-blank result counts as success, and the count and animation are handled as in
        // onCreateLike.
        if (StringUtils.isNotBlank(result)) {
            mSiteDetails.setLike_count(mSiteDetails.getLike_count() + 1);
            binding.setEntity(mSiteDetails);
            binding.tvZanPoint.setText(mSiteDetails.getLike_count() + "");
            if (binding.tvZanPoint.getVisibility() == View.GONE) {
                binding.tvZanPoint.setVisibility(View.VISIBLE);
            }
            binding.ivZan.setVisibility(View.GONE);
            binding.tvZanPoint.setVisibility(View.GONE);
            binding.ivZanHeart.setVisibility(View.VISIBLE);
            binding.ivZanHeart.postDelayed(() -> {
                binding.ivZanHeart.setVisibility(View.GONE);
                binding.ivZan.setVisibility(View.VISIBLE);
                binding.tvZanPoint.setVisibility(View.VISIBLE);
            }, 2000L);

            Tip.toast(this, getResources().getString(R.string.Thumb_up_success));
        }
    }

    @Override
    public void onUpdateShareCounts(boolean success, String message, String result) {
        // A failed share-count update only shows the message; success changes nothing on screen.
        if (!success) {
            Tip.toast(this, message);
            return;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open share popup; a second press closes the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mSharePopWindow.isShowing()) {
                mSharePopWindow.dismissPop();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the activity result to deliver the share outcome to the listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Gets the share outcome for all three platforms; start and error are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A success closes the popup and, once details are loaded, reports the new share
            // count.
            Tip.toast(SitesDetailsActivity.this, getResources().getString(R.string.Share_success));
            mSharePopWindow.dismissPop();
            if (mSiteDetails == null) {
                return;
            }
            String userId = SharedCacheUtils.getInstance(SitesDetailsActivity.this).getUserId();
            int shareCount = 0;
            // The share count arrives as a string; "5" becomes 6 in the update, and an empty value
            // becomes 1.
            if (StringUtils.isNotEmpty(mSiteDetails.getShare_count())) {
                shareCount = Integer.parseInt(mSiteDetails.getShare_count());
            }
            presenter.updateShareCounts(++shareCount, mSiteDetails.getId(), userId);
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // A cancelled share only shows a toast and leaves the popup open.
            Tip.toast(SitesDetailsActivity.this, getResources().getString(R.string.Share_cancel));
        }
    };
}
