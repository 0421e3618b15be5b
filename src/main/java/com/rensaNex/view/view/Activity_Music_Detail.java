/*
 * Drives one city radio screen from a single id. initData requests the detail, and
 * onGetMusicDetail fills the title, text and cover, asks for related sites by the item's scenic
 * ids, and starts preparing a MediaPlayer on the voice URL. Related sites come back as tappable
 * rows that open SitesDetailsActivity. Sharing goes through the Umeng SDK, and a finished share
 * sends the next share count to the presenter. Until the detail arrives, mMusic and mPlayer stay
 * null and the play, share and copy actions return without doing anything.
 */
package com.rensaNex.view.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.rensaNex.Activity_Music_DetailBinding;
import com.rensaNex.R;
import com.rensaNex.network.entity.MusicDetailResult;
import com.rensaNex.network.entity.MusicRelativeResult;
import com.rensaNex.view.contract.IActivityMusicDetailContract;
import com.rensaNex.view.custom.SharePopWindow;
import com.rensaNex.view.presenter.ActivityMusicDetailPresenter;
import com.rensanex.framework.activity.BaseActivity;
import com.rensanex.framework.glide.GlideUtils;
import com.rensanex.framework.support.toast.Tip;
import com.rensanex.framework.utils.SharedCacheUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.IOException;
import java.util.List;

/**
 * One city radio item: it plays once loaded, with play/pause, its related scenic sites and a share
 * sheet whose link is the audio's own URL.
 */
public class Activity_Music_Detail extends BaseActivity implements IActivityMusicDetailContract.View {

    private static final String KEY_ID = "key_id";
    private Activity_Music_DetailBinding binding;
    private ActivityMusicDetailPresenter presenter;
    private SharePopWindow mSharePopWindow;
    /**
     * Created only when a detail arrives, and released in onDestroy.
     */
    private MediaPlayer mPlayer;
    /**
     * The loaded detail, used for sharing, copying and the share count.
     */
    private MusicDetailResult.DataBean mMusic;
    /**
     * The id taken from the Intent, kept for the share-count update.
     */
    private String id;

    public static Intent getIntent(Context context, String musicId) {
        Intent intent = new Intent(context, Activity_Music_Detail.class);
        intent.putExtra(KEY_ID, musicId);
        return intent;
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_music_detail);
    }

    @Override
    protected void initView() {
        mSharePopWindow = new SharePopWindow(this);
    }

    @Override
    protected void initData() {
        presenter = new ActivityMusicDetailPresenter(this, this);
        id = getIntent().getStringExtra(KEY_ID);
        presenter.getMusicDetail(id);
    }

    @Override
    protected void initAction() {
        binding.ivPlay.setOnClickListener(v -> {
            // No detail has arrived yet, so there is no player to toggle.
            if (mPlayer == null) {
                return;
            }
            // Toggles between pause and start, and swaps the icon to show the action the next tap
            // will take.
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                binding.ivPlay.setImageResource(android.R.drawable.ic_media_play);
            } else {
                mPlayer.start();
                binding.ivPlay.setImageResource(android.R.drawable.ic_media_pause);
            }
        });
        binding.ivShare.setOnClickListener(v -> mSharePopWindow.showPop());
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
                if (mMusic == null) {
                    return;
                }
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The copied text is the audio URL, the same link that share() sends.
                cm.setPrimaryClip(ClipData.newPlainText("Label", mMusic.getVoice()));
                Tip.toast(Activity_Music_Detail.this, getResources().getString(R.string.The_clipboard_has_been_copied));
            }
        });
    }

    /**
     * Builds the share from the loaded detail; taps before it arrives are ignored.
     */
    private void share(SHARE_MEDIA platform) {
        if (mMusic == null) {
            return;
        }
        // The shared web link is the audio URL itself, titled with the name and described by the
        // short text.
        UMWeb umWeb = new UMWeb(mMusic.getVoice());
        umWeb.setTitle(mMusic.getName());
        umWeb.setDescription(mMusic.getShort_content());
        new ShareAction(this).withMedia(umWeb)
                .setPlatform(platform)
                .setCallback(umShareListener)
                .share();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        // Null when no detail ever arrived.
        if (mPlayer != null) {
            mPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI, so shares that return from another app can
        // reach umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onGetMusicDetail(boolean success, String msg, MusicDetailResult.DataBean data) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        // Stored first, so share and copy have their data before the player is ready.
        mMusic = data;
        binding.title.setText(data.getName());
        binding.tvContent.setText(data.getShort_content());
        GlideUtils.getInstance().LoadContextBitmap(this, data.getImage(), binding.ivCover, 0, 0, null);
        // The related sites are requested while the audio is still preparing; their rows arrive in
        // onGetRelativeList.
        presenter.getRelativeList(data.getScenic_ids());
        mPlayer = new MediaPlayer();
        try {
            // setDataSource takes the URL string. On IOException the error is toasted and the
            // method returns before any prepare listener is set, so nothing starts playing.
            mPlayer.setDataSource(data.getVoice());
        } catch (IOException e) {
            Tip.toast(this, e.getMessage());
            return;
        }
        // Playback starts by itself once preparation finishes, and the icon switches to pause.
        mPlayer.setOnPreparedListener(player -> {
            player.start();
            binding.ivPlay.setImageResource(android.R.drawable.ic_media_pause);
        });
        // prepareAsync returns at once, and the listener above fires later when the player is
        // ready.
        mPlayer.prepareAsync();
    }

    @Override
    public void onGetRelativeList(boolean success, String msg, List<MusicRelativeResult.DataBean> data) {
        if (!success) {
            Tip.toast(this, msg);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (MusicRelativeResult.DataBean site : data) {
            // Inflated with llRelative as parent for its layout params but not attached, so
            // addView below does the adding.
            TextView row = (TextView) inflater.inflate(android.R.layout.simple_list_item_1, binding.llRelative, false);
            row.setText(site.getName());
            // The lambda captures this row's site, so each row opens its own site id.
            row.setOnClickListener(v -> startActivity(SitesDetailsActivity.getIntent(this, site.getId())));
            binding.llRelative.addView(row);
        }
    }

    @Override
    public void onUpdateShareCounts(boolean success, String msg, String type) {
        // Success is silent; only a failed count update shows a message.
        if (!success) {
            Tip.toast(this, msg);
        }
    }

    /**
     * Passed to every ShareAction in share(). Success closes the share sheet before updating the
     * count, errors show nothing, and a cancel only toasts and leaves the sheet open.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Tip.toast(Activity_Music_Detail.this, getResources().getString(R.string.Share_success));
            mSharePopWindow.dismissPop();
            // Sends the loaded count plus one (4 becomes 5) together with the screen's id and the
            // cached user id.
            presenter.updateShareCounts(mMusic.getShare_count() + 1, id, SharedCacheUtils.getInstance(Activity_Music_Detail.this).getUserId());
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Tip.toast(Activity_Music_Detail.this, getResources().getString(R.string.Share_cancel));
        }
    };
}
