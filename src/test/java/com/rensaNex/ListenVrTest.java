/*
 * Checks the listen tab, the music list and detail screens, and the VR tab against seeded backend
 * data under Robolectric. host attaches a fragment to a bare FragmentActivity after calling
 * TestBackend.url(); list finds the RecyclerView inside a screen's refresh_layout, and row reads
 * the android.R.id.text1 of a laid-out row. Each test waits with TestBackend.await until the loads
 * have landed before it reads views. Playback runs on Robolectric's ShadowMediaPlayer, and private
 * fields such as the player and the share popup are read with ReflectionHelpers.
 */
package com.rensaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensaNex.network.Network;
import com.rensaNex.view.custom.SharePopWindow;
import com.rensaNex.view.view.Activity_Music_Detail;
import com.rensaNex.view.view.Activity_Music_List;
import com.rensaNex.view.view.Activity_WebView;
import com.rensaNex.view.view.ListenFragment;
import com.rensaNex.view.view.SitesDetailsActivity;
import com.rensaNex.view.view.VRFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Issue 13: the listen tab, the music list and page, the VR tab. */
@RunWith(RobolectricTestRunner.class)
public class ListenVrTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static FragmentActivity host(Fragment fragment) {
        // Called before the activity is built, as every network test here does first.
        TestBackend.url();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views can be found as soon as this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    private static RecyclerView list(FragmentActivity activity) {
        ViewGroup layout = activity.findViewById(R.id.refresh_layout);
        // Returns the first direct child of refresh_layout that is a RecyclerView.
        for (int i = 0; ; i++) {
            if (layout.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) layout.getChildAt(i);
            }
        }
    }

    private static String row(RecyclerView list, int position) {
        // The row must already be laid out, since findViewHolderForAdapterPosition gives null
        // otherwise; this is why the tests wait for view holders before calling this.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void listenTabShowsCategoriesAndReloadsPerCategoryAndMoreListsTheCategory() {
        FragmentActivity activity = host(new ListenFragment());
        TabLayout tab = activity.findViewById(R.id.tab);
        RecyclerView list = list(activity);
        // Two category tabs, and the first category's two rows laid out, must all be present
        // before anything is read.
        TestBackend.await(() -> tab.getTabCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals("城市故事", tab.getTabAt(0).getText());
        assertEquals("鼓浪屿之波", row(list, 0));
        assertEquals("老街故事", row(list, 1));

        // Selecting the second category reloads the list with that category's single item.
        tab.getTabAt(1).select();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("天黑黑", row(list, 0));

        // More opens the music list for the selected category, so it shows just that one item.
        activity.findViewById(R.id.tv_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        Activity_Music_List music = Robolectric.buildActivity(Activity_Music_List.class, more).setup().get();
        RecyclerView musicList = list(music);
        TestBackend.await(() -> musicList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, musicList.getAdapter().getItemCount());
        assertEquals("天黑黑", row(musicList, 0));
        musicList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Activity_Music_Detail.class.getName(), shadowOf(music).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void musicPageShowsItsSitesPlaysPausesAndCountsAShare() {
        // ShadowMediaPlayer plays only sources it knows; this registers the audio URL with a
        // duration of 1000 ms and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(TestBackend.url() + "files/silence.wav"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The share count is read through the API before the screen opens, so the check below
        // needs an increase of exactly one.
        int shares = Network.getApis().getMusicDetail("", "0", "1").blockingFirst().getData().getShare_count();
        Activity_Music_Detail activity = Robolectric.buildActivity(Activity_Music_Detail.class,
                Activity_Music_Detail.getIntent(app, "1")).setup().get();
        LinearLayout sites = activity.findViewById(R.id.ll_relative);
        // Waits for both related site rows and for playback to have started without any tap.
        TestBackend.await(() -> sites.getChildCount() == 2 && ReflectionHelpers.<MediaPlayer>getField(activity, "mPlayer").isPlaying());
        assertEquals("鼓浪屿之波", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("鼓浪屿", ((TextView) sites.getChildAt(0)).getText().toString());
        sites.getChildAt(1).performClick();
        assertEquals(SitesDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The player is already playing, so the play button here pauses it.
        activity.findViewById(R.id.iv_play).performClick();
        assertFalse(ReflectionHelpers.<MediaPlayer>getField(activity, "mPlayer").isPlaying());

        activity.findViewById(R.id.iv_share).performClick();
        SharePopWindow pop = ReflectionHelpers.getField(activity, "mSharePopWindow");
        assertTrue(pop.isShowing());
        pop.getContentView().findViewById(R.id.tv_share_qq).performClick();
        // The server's count must rise by one, and the popup must close after a share target is
        // chosen.
        TestBackend.await(() -> Network.getApis().getMusicDetail("", "0", "1").blockingFirst().getData().getShare_count() == shares + 1);
        assertFalse(pop.isShowing());
    }

    @Test
    public void vrTabListsTheFirstCategoryAndAnItemOpensItsPanorama() {
        FragmentActivity activity = host(new VRFragment());
        TabLayout tab = activity.findViewById(R.id.tab);
        RecyclerView list = list(activity);
        TestBackend.await(() -> tab.getTabCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("菽庄花园全景", row(list, 1));

        // Item 0 must open the web view with that panorama's title and image URL; Intent has no
        // value equality, so both sides are compared through toUri(0).
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent panorama = Activity_WebView.getIntent(app, "日光岩全景", TestBackend.url() + "files/blue.png", false, "");
        assertEquals(panorama.toUri(0), shadowOf(activity).getNextStartedActivity().toUri(0));
    }
}
