/*
 * Robolectric tests of the site details screen for site 1, its photo album, voice playback, like
 * and share, and its comment list, run against the local backend. openSite1 waits until the
 * binding holds the loaded entity, so each test starts with the data already bound. site1 fetches
 * the same record straight from the API, so counts can be checked on the server after a like or
 * share. The voice tests register fake media info, or a load failure, for the voice file with
 * ShadowMediaPlayer before the activity opens and prepares its player.
 */
package com.rensaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.SiteDetailsResult;
import com.rensaNex.view.custom.SharePopWindow;
import com.rensaNex.view.view.ActivityComment;
import com.rensaNex.view.view.AlbumActivity;
import com.rensaNex.view.view.SitesDetailsActivity;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SitesDetailsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A non-null entity on the binding means the details answer has arrived and been bound.
     */
    private SitesDetailsActivity openSite1() {
        TestBackend.url();
        SitesDetailsActivity activity = Robolectric.buildActivity(SitesDetailsActivity.class,
                SitesDetailsActivity.getIntent(app, "1")).setup().get();
        TestBackend.await(() -> binding(activity).getEntity() != null);
        return activity;
    }

    private static SitesDetailsActivityBinding binding(SitesDetailsActivity activity) {
        return ReflectionHelpers.getField(activity, "binding");
    }

    /**
     * Fetches site 1 again with blockingFirst on every call, so a count read after an action
     * reflects the server and not the screen.
     */
    private static SiteDetailsResult.DataBean site1() {
        return Network.getApis().getSiteDetails("", "1").blockingFirst().getData();
    }

    /**
     * Asks the adapter for the row's view type first, because these lists can mix row layouts; it
     * then binds into a new holder and reads the requested text view.
     */
    private static String row(RecyclerView list, int position, int textId) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(textId)).getText().toString();
    }

    /**
     * After loading, the info list has four rows, the recommendation list two, and the header
     * shows the name, 2张 and a visible phone row; selecting tab 1 reloads the recommendations.
     */
    @Test
    public void detailsShowNameInfoRowsAndRecommendationsByTab() {
        SitesDetailsActivity activity = openSite1();
        SitesDetailsActivityBinding binding = binding(activity);
        RecyclerView info = activity.findViewById(R.id.rv_site_info);
        TestBackend.await(() -> info.getAdapter().getItemCount() == 4 && binding.rvRecommendList.getAdapter().getItemCount() == 2);
        assertEquals("鼓浪屿", binding.tvSiteName.getText().toString());
        assertEquals("2张", binding.tvTotal.getText().toString());
        assertEquals(View.VISIBLE, binding.llPhone.getVisibility());

        // Tab 1 asks for 地道美食: sites 2, 3 and 4.
        binding.tab.getTabAt(1).select();
        TestBackend.await(() -> binding.rvRecommendList.getAdapter().getItemCount() == 3);
    }

    @Test
    public void likeAndShareReachTheServer() {
        SitesDetailsActivity activity = openSite1();
        SitesDetailsActivityBinding binding = binding(activity);
        // Like count taken from the server before any click.
        int likes = site1().getLike_count();
        // Logged out, the like is refused and counts nothing.
        binding.rlZan.performClick();
        TestBackend.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(likes, site1().getLike_count());
        // Storing a user in the shared cache lets the like through; the second click then raises
        // both the shown count and the server count by exactly one.
        UserSharedCacheUtils.getInstance(app).setUserInfo("1", "traveler", "旅行者", 1, "");
        binding.rlZan.performClick();
        TestBackend.await(() -> binding.tvZanPoint.getText().toString().equals(String.valueOf(likes + 1)));
        assertEquals(likes + 1, site1().getLike_count());

        // share_count arrives as a string, so it is parsed before it can be compared with shares +
        // 1.
        int shares = Integer.parseInt(site1().getShare_count());
        binding.rlShare.performClick();
        SharePopWindow pop = ReflectionHelpers.getField(activity, "mSharePopWindow");
        assertTrue(pop.isShowing());
        // Choosing WeChat closes the popup and records the share; the await needs both to happen.
        pop.getContentView().findViewById(R.id.tv_share_wx).performClick();
        TestBackend.await(() -> !pop.isShowing() && Integer.parseInt(site1().getShare_count()) == shares + 1);
    }

    /**
     * Each tap must start the right intent: the top image opens the album with its two photos, the
     * navigation button a geo: URI, and the header and info-row phones tel: URIs.
     */
    @Test
    public void albumNavigationAndPhoneOpenTheirTargets() {
        SitesDetailsActivity activity = openSite1();
        SitesDetailsActivityBinding binding = binding(activity);
        binding.ivTop.performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        AlbumActivity albumActivity = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
        assertEquals(2, ((ViewPager) albumActivity.findViewById(R.id.vp_album)).getAdapter().getCount());
        // The album's index label is one-based, so the first of two photos reads 1/2.
        assertEquals("1/2", ((TextView) albumActivity.findViewById(R.id.tv_index)).getText().toString());

        // The activity's private latitude starts at 0; the test waits for a non-zero value before
        // tapping navigation, then expects a geo intent.
        TestBackend.await(() -> (double) ReflectionHelpers.getField(activity, "mCurrentLat") != 0);
        binding.tvGoto.performClick();
        assertEquals("geo", shadowOf(activity).getNextStartedActivity().getData().getScheme());

        // CALL_PHONE is granted first so the phone click starts an intent; the header dials a
        // different number from the info row below.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        binding.llPhone.performClick();
        assertEquals("tel:0592-2060777", shadowOf(activity).getNextStartedActivity().getData().toString());
        // The info list's phone row dials its own number, and its address row navigates as the header does.
        RecyclerView info = activity.findViewById(R.id.rv_site_info);
        // This waits on laid-out children, not the item count, because the clicks need real row
        // views: row 0 is the phone row, and the second child of row 3 is the address button.
        TestBackend.await(() -> info.getChildCount() == 4);
        info.getChildAt(0).performClick();
        assertEquals("tel:0592-2065555", shadowOf(activity).getNextStartedActivity().getData().toString());
        ((ViewGroup) info.getChildAt(3)).getChildAt(1).performClick();
        assertEquals("geo", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    /**
     * MediaInfo(1000, 0) gives the voice file a 1000 ms duration with no preparation delay, so the
     * first tap starts playback at once and the second pauses it.
     */
    @Test
    public void voiceGuidePlaysThenPauses() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestBackend.url() + "files/silence.wav"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        SitesDetailsActivity activity = openSite1();
        SitesDetailsActivityBinding binding = binding(activity);
        // The test waits for the explain button to become visible before tapping it.
        TestBackend.await(() -> binding.ivExplain.getVisibility() == View.VISIBLE);
        binding.ivExplain.performClick();
        MediaPlayer player = ReflectionHelpers.getField(activity, "mPlayer");
        assertTrue(player.isPlaying());
        binding.ivExplain.performClick();
        assertFalse(player.isPlaying());
    }

    @Test
    public void aVoiceThatCannotLoadIsNotStarted() {
        // Registering an IOException for the voice URL makes setDataSource throw, so after the tap
        // the player must stay stopped.
        ShadowMediaPlayer.addException(DataSource.toDataSource(TestBackend.url() + "files/silence.wav"), new IOException("unreachable"));
        SitesDetailsActivity activity = openSite1();
        SitesDetailsActivityBinding binding = binding(activity);
        TestBackend.await(() -> binding.ivExplain.getVisibility() == View.VISIBLE);
        binding.ivExplain.performClick();
        assertFalse(((MediaPlayer) ReflectionHelpers.getField(activity, "mPlayer")).isPlaying());
    }

    /**
     * The comment list for the given ids shows two comments; the first row's text and author name
     * are read through row.
     */
    @Test
    public void commentListShowsTheSitesComments() {
        TestBackend.url();
        ActivityComment activity = Robolectric.buildActivity(ActivityComment.class,
                ActivityComment.getIntent(app, "1", "1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_comment_list);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("记得早点坐轮渡。", row(list, 0, R.id.tv_content));
        assertEquals("鹭岛客", row(list, 0, R.id.tv_name));
    }
}
