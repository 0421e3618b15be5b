/*
 * Shows one news article chosen by id. initData asks ActivityNewsDetailPresenter for the article
 * and, when Constant.commentIsShow() is true, asks ActivityCommentPresenter for the comment list;
 * results come back through the two contract View callbacks below. onGetNewsDetail stores the
 * article in detail, renders its HTML in the WebView and builds umWeb, the share card that the
 * WeChat, Moments and QQ share actions need before they do anything. Like taps call
 * presenterComment.createLike and onCreateLike bumps the count locally, while a finished share
 * reports back through updateShareCounts. Both presenters are released in onDestroy.
 */
package com.rensaNex.view.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rensaNex.Activity_News_DetailBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.CommonNewsDetailResult;
import com.rensaNex.network.entity.LikeResult;
import com.rensaNex.utils.Constant;
import com.rensaNex.view.adapter.CommentAdapter;
import com.rensaNex.view.contract.IActivityCommentContract;
import com.rensaNex.view.contract.IActivityNewsDetailContract;
import com.rensaNex.view.custom.SharePopWindow;
import com.rensaNex.view.presenter.ActivityCommentPresenter;
import com.rensaNex.view.presenter.ActivityNewsDetailPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.SharedCacheUtils;
import com.rensanex.framework.utils.UserSharedCacheUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Activity_News_Detail extends BaseActivity implements IActivityNewsDetailContract.View, IActivityCommentContract.View {

    /**
     * Extra key under which getIntent stores the article id; initData reads it back for both
     * presenters and for the id field.
     */
    private static final String KEY_ID = "key_id";
    private Activity_News_DetailBinding binding;
    private CommentAdapter commentAdapter;
    private ActivityNewsDetailPresenter presenter;
    private ActivityCommentPresenter presenterComment;
    private WebView webView;
    /**
     * Article from the last successful detail response; it is null until then, so the like buttons
     * and the share callback check it before use.
     */
    private CommonNewsDetailResult.DataBean detail;
    private UMShareAPI mShareAPI;
    private SharePopWindow mSharePopWindow;
    private String id;
    /**
     * Share card built in onGetNewsDetail; until the detail arrives it is null, so share taps pass
     * the install check and then do nothing.
     */
    private UMWeb umWeb;

    /**
     * The id is passed on unchanged to the detail request, the comment request, copy link and the
     * comment screen.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, Activity_News_Detail.class);
        // CLEAR_TOP,如果开启的Activity已存在Activity栈，则销毁栈顶和该Activity之间所有的Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDataBinding() {
        // binding is assigned here, and initView and every callback dereference it, so this has to
        // run before them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
    }

    @Override
    protected void initView() {
        setSupportActionBar(binding.toolbar);
        // getSupportActionBar is non-null only because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.title.setText(getResources().getString(R.string.News_Detail));
        binding.toolbar.setNavigationOnClickListener((View view) -> finish());
        webView = binding.webview;
        //设置webview编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        WebSettings settings = webView.getSettings();
        // JavaScript is on so scripts inside the article HTML can run; SINGLE_COLUMN fits the
        // content to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //评论表单
        binding.rvCommentList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvCommentList.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with a null source and is filled later by onGetCommentList through
        // updateSource.
        commentAdapter = new CommentAdapter(this, null);
        binding.rvCommentList.setAdapter(commentAdapter);
        mSharePopWindow = new SharePopWindow(this);
        //设置加载
        Glide.with(this).load(R.mipmap.js_imgs_trip_loding).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.loading.image);
        //设置加载点赞GIF动画
        Glide.with(this).load(R.mipmap.icon_heart_red).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(binding.ivZanHeart);

        //根据配置显示或隐藏评论
        if (Constant.commentIsShow()) {
            binding.llCommentList.setVisibility(View.VISIBLE);
            binding.rlComments.setVisibility(View.VISIBLE);
        } else {
            binding.llCommentList.setVisibility(View.GONE);//隐藏掉评论
            binding.rlComments.setVisibility(View.GONE);//隐藏掉评论
        }


    }

    @Override
    protected void initData() {
        presenter = new ActivityNewsDetailPresenter(this, this);
        presenter.getNewsDetail(getIntent().getStringExtra(KEY_ID));

        presenterComment = new ActivityCommentPresenter(this, this);
        if (Constant.commentIsShow()) {
            // Comments are fetched only when the comment section is shown, the same test initView
            // uses for visibility.
            presenterComment.getCommentList(getIntent().getStringExtra(KEY_ID), "0");
        }
        // Cached for copy link and the comment screen; a missing extra leaves it null, which
        // onCopyLine treats as blank.
        id = getIntent().getStringExtra(Activity_News_Detail.KEY_ID);
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void initAction() {
        mSharePopWindow.setOnItemClickListener(new SharePopWindow.OnItemClickListener() {
            @Override
            public void onShareWX() {
                // Each share handler first checks that the target app is installed, toasting
                // otherwise, and shares only once umWeb exists.
                if (!mShareAPI.isInstall(Activity_News_Detail.this, SHARE_MEDIA.WEIXIN)) {
                    Tip.toast(Activity_News_Detail.this, getString(R.string.weixin_uninstall));
                    return;
                }
                if (umWeb != null) {
                    shareWeChat();
                }
            }

            @Override
            public void onShareCircle() {
                if (!mShareAPI.isInstall(Activity_News_Detail.this, SHARE_MEDIA.WEIXIN)) {
                    Tip.toast(Activity_News_Detail.this, getString(R.string.weixin_uninstall));
                    return;
                }
                if (umWeb != null) {
                    shareWeChatCircle();
                }
            }

            @Override
            public void onShareQQ() {
                if (!mShareAPI.isInstall(Activity_News_Detail.this, SHARE_MEDIA.QQ)) {
                    Tip.toast(Activity_News_Detail.this, getString(R.string.qq_uninstall));
                    return;
                }
                if (umWeb != null) {
                    shareQQ();
                }
            }

            @Override
            public void onCopyLine() {
                // A null or blank id makes copy link do nothing, with no toast.
                if (StringUtils.isBlank(id)) return;
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Here the id is put into the JSON fragment without percent-encoding, unlike the
                // share link built in onGetNewsDetail.
                ClipData data = ClipData.newPlainText("Label", "http://203.0.113.10:10096/tah5/#/articleDetail/{\"articleId\":\"" + id + "\"}");
                clipboardManager.setPrimaryClip(data);
                Tip.toast(Activity_News_Detail.this, getResources().getString(R.string.The_clipboard_has_been_copied));
            }
        });


        binding.rlShare.setOnClickListener(view -> mSharePopWindow.showPop());

        //给赞的点击事件
        binding.rlZan.setOnClickListener(view -> {
            // Both like controls send the same request; taps before the detail has loaded are
            // ignored.
            if (detail!=null) {
                presenterComment.createLike(UserSharedCacheUtils.getInstance(this).getUserId(),detail.getId(),"0"); //点赞

            }
        });
        binding.llPraiseAction.setOnClickListener(view -> {
            if (detail!=null){
                presenterComment.createLike(UserSharedCacheUtils.getInstance(this).getUserId(),detail.getId(),"0");
            }
        });

        //显示所有的评论跳转
        binding.tvAllComments.setOnClickListener(view -> startActivity(ActivityComment.getIntent(this,"0",id)));
        //评论列表的跳转
        binding.rlComments.setOnClickListener(view -> startActivity(ActivityComment.getIntent(this,"0",id)));
    }


    /**
     * 分享朋友圈
     */
    private void shareWeChatCircle() {
        // The result arrives in umShareListener, which depends on onActivityResult passing results
        // on to UMShareAPI.
        new ShareAction(this)
                .withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 微信分享
     */
    private void shareWeChat() {
        new ShareAction(this)
                .withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * QQ分享
     */
    private void shareQQ() {
        new ShareAction(this)
                .withMedia(umWeb)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(umShareListener)
                .share();
    }


    /**
     * 回调监听
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Start and error events are ignored, so a failed share shows no message.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Tip.toast(Activity_News_Detail.this, getResources().getString(R.string.Share_success));

            // The user id comes from SharedCacheUtils here, while the like requests read it from
            // UserSharedCacheUtils.
            String userId = SharedCacheUtils.getInstance(Activity_News_Detail.this).getUserId();
            if (detail!=null){
                // The share count is only reported once the article is known.
                presenter.updateShareCounts(detail.getId(),userId);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancelled share toasts and reports no count.
            Tip.toast(Activity_News_Detail.this, getResources().getString(R.string.Share_cancel));
        }
    };

    /**
     * 返回操作监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press first closes an open share popup, and only the next one finishes; returning
        // true stops super from also handling the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (mSharePopWindow.isShowing()) {
                mSharePopWindow.dismissPop();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 回调结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The call to UMShareAPI after super is what delivers share results from the external apps
        // to umShareListener.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The presenters are released before super.onDestroy.
        presenter.release();
        presenterComment.release();
        super.onDestroy();
    }

    //获取评论列表
    @Override
    public void onGetCommentList(boolean success, List<CommentInfo> list, String errMsg) {
        // On failure the current list is kept and only the error is shown.
        if (!success) {
            Tip.toast(this, errMsg);
            return;
        }
        //评论列表
        commentAdapter.updateSource(list);

    }
    //获取新闻详情
    @Override
    public void onGetNewsDetail(boolean success, String errMsg, CommonNewsDetailResult rs) {
        // On failure the loading overlay is hidden and the error shown. umWeb stays null, so
        // sharing stays inert.
        if (!success) {
            binding.loading.inloading.setVisibility(View.GONE);
            Tip.toast(this, errMsg);
            return;
        }
        //显示内容动画
        binding.loading.inloading.postDelayed(() -> binding.loading.inloading.setVisibility(View.GONE), 500);

        // detail is set before the like and share code below reads it.
        detail = rs.getData();
        binding.setEntity(rs.getData());
        // The like badge is hidden while the count is zero.
        if (detail.getLike_count() == 0) {
            binding.tvZanPoint.setVisibility(View.GONE);
        } else {
            binding.tvZanPoint.setVisibility(View.VISIBLE);
        }
        // The HTML is read as is, so a '#' or '%' in it is not taken for URL syntax.
        webView.loadDataWithBaseURL(null, rs.getData().getContent(), "text/html", "UTF-8", null);
        // Counts show as the number followed by a localized suffix, such as 12 and then the
        // Reviews text.
        binding.tvComment.setText(rs.getData().getReview_count() + getResources().getString(R.string.Reviews));
        binding.tvPraiseCount.setText(rs.getData().getLike_count() + getResources().getString(R.string.Like));

        if (detail!=null){
            // Worked example: id 42 gives {"articleId":"42"}, which URLEncoder turns into
            // %7B%22articleId%22%3A%2242%22%7D; the replace then restores the colon, giving
            // %7B%22articleId%22:%2242%22%7D.
            String params="{\"articleId\":"+"\""+detail.getId()+"\"}";
            String encode = "";
            try {
                encode = URLEncoder.encode(params, "utf-8");
                encode=encode.replace("%3A",":");
            } catch (UnsupportedEncodingException e) {
                // encode stays empty, so the raw params are used below
            }
            // If encoding left encode blank, the raw params string is appended instead.
            umWeb = new UMWeb("http://share.example:10096/tah5/#/articleDetail/"+(StringUtils.isBlank(encode)?params:encode));
            umWeb.setTitle(detail.getTitle());//标题
            umWeb.setDescription(detail.getShort_content());//描述
            // The thumbnail is set asynchronously when the bitmap loads, so a share started before
            // that may go out without it.
            GlideUtils.getInstance().LoadContextBitmapWithTarget(this, detail.getSrc(), new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    UMImage thumb = new UMImage(Activity_News_Detail.this, resource);
                    thumb.compressStyle = UMImage.CompressStyle.SCALE;
                    umWeb.setThumb(thumb);  //缩略图

                }
            });

        }

    }

    //更新分享数
    @Override
    public void onUpdateShareCounts(boolean success, String errMsg, String content) {
        // On success nothing in the view changes.
        if (!success) {
            Tip.toast(this, errMsg);
            return;
        }
    }

    //查看点赞状态
    @Override
    public void onCheckLikeStatus(boolean success, String errMsg, LikeResult rs) {
        if (!success) {
            Tip.toast(this, errMsg);
            return;
        }
        // A count above zero means the user already liked the article; otherwise a like is
        // created, which reads detail without a null check.
        if (rs.getCount() > 0) {
            Tip.toast(this, getResources().getString(R.string.Have_thumb_up));
        } else {
            presenterComment.createLike(UserSharedCacheUtils.getInstance(this).getUserId(),detail.getId(),"0"); //点赞
        }
    }

    //点赞
    @Override
    public void onCreateLike(boolean success, String errMsg, BaseValue rs) {
        if (!success) {
            Tip.toast(this, errMsg);
            return;
        }
        // An errCode of 0 means the like was accepted, and the count is raised locally instead of
        // being fetched again, for example 5 becomes 6 in both the badge and the footer.
        if (rs.getErrCode() == 0) {
            detail.setLike_count(detail.getLike_count() + 1);
            binding.setEntity(detail);
            binding.tvZanPoint.setText(detail.getLike_count() + "");
            binding.tvPraiseCount.setText(detail.getLike_count() + getResources().getString(R.string.Like));
            //更新视图
            if (binding.tvZanPoint.getVisibility() == View.GONE) {
                binding.tvZanPoint.setVisibility(View.VISIBLE);
            }
            // For 2000 ms the heart GIF replaces the like icon and badge, then the icon and badge
            // come back and the heart is hidden.
            binding.ivZan.setVisibility(View.GONE);
            binding.tvZanPoint.setVisibility(View.GONE);
            binding.ivZanHeart.setVisibility(View.VISIBLE);
            binding.ivZanHeart.postDelayed(() -> {
                binding.ivZan.setVisibility(View.VISIBLE);
                binding.tvZanPoint.setVisibility(View.VISIBLE);
                binding.ivZanHeart.setVisibility(View.GONE);
            }, 2000);
            Tip.toast(this, getResources().getString(R.string.Thumb_up_success));
        } else {
            Tip.toast(this, rs.getErrMsg());
        }
    }

    //更新赞
    @Override
    public void onUpdateLikeCounts(boolean success, String errMsg, String content) {
        if (!success) {
            Tip.toast(this, errMsg);
            return;
        }
        // Non-blank content counts as success and runs the same local increment and heart
        // animation as onCreateLike.
        if (StringUtils.isNotBlank(content)) {
            detail.setLike_count(detail.getLike_count() + 1);
            binding.setEntity(detail);
            binding.tvZanPoint.setText(detail.getLike_count() + "");
            binding.tvPraiseCount.setText(detail.getLike_count() + getResources().getString(R.string.Like));
            //更新视图
            if (binding.tvZanPoint.getVisibility() == View.GONE) {
                binding.tvZanPoint.setVisibility(View.VISIBLE);
            }
            binding.ivZan.setVisibility(View.GONE);
            binding.tvZanPoint.setVisibility(View.GONE);
            binding.ivZanHeart.setVisibility(View.VISIBLE);
            binding.ivZanHeart.postDelayed(() -> {
                binding.ivZan.setVisibility(View.VISIBLE);
                binding.tvZanPoint.setVisibility(View.VISIBLE);
                binding.ivZanHeart.setVisibility(View.GONE);
            }, 2000);
            Tip.toast(this, getResources().getString(R.string.Thumb_up_success));
        }
    }

}
