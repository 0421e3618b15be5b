/*
 * Robolectric tests of the trip list with its category tabs and author avatars, the trip details
 * page with its day menu, and trip likes and shares, run against the local backend. openTrip waits
 * until the binding holds the loaded entity, and trip reads the same record from the server for
 * comparison. setAuthorIcon changes a trip on the backend over raw HTTP to test a refresh; the
 * seeded icon is restored in finally, because the backend lives for the whole JVM.
 */
package com.rensaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.TripDetailsInfo;
import com.rensaNex.view.custom.SharePopWindow;
import com.rensaNex.view.view.Activity_Trip_List;
import com.rensaNex.view.view.TripDetailsActivity;
import com.rensanex.framework.utils.UserSharedCacheUtils;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TripTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns only the binding; callers that need the activity reach it through the binding's root
     * context.
     */
    private TripDetailsActivityBinding openTrip(String id) {
        TestBackend.url();
        TripDetailsActivity activity = Robolectric.buildActivity(TripDetailsActivity.class,
                TripDetailsActivity.getIntent(app, id)).setup().get();
        TripDetailsActivityBinding binding = ReflectionHelpers.getField(activity, "binding");
        TestBackend.await(() -> binding.getEntity() != null);
        return binding;
    }

    private static TripDetailsInfo trip(String id) {
        return Network.getApis().getTripDetails("", "0", id).blockingFirst().getData();
    }

    /**
     * The list has two category tabs, 自由行 and 亲子游; the first page shows two trips with rounded
     * avatars, and tapping the only trip on the second page opens trip 2.
     */
    @Test
    public void tripListShowsATabPerCategoryWithItsTrips() throws IOException {
        TestBackend.url();
        Activity_Trip_List activity = Robolectric.buildActivity(Activity_Trip_List.class,
                Activity_Trip_List.getIntent(app)).setup().get();
        TabLayout tab = activity.findViewById(R.id.tab);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        TestBackend.await(() -> tab.getTabCount() == 2 && pager.getAdapter() != null);
        assertEquals("自由行", tab.getTabAt(0).getText().toString());
        assertEquals("亲子游", tab.getTabAt(1).getText().toString());

        // Category 1 holds trips 1 and 3, category 2 trip 2, which a tap opens.
        RecyclerView first = pageList(pager, 0);
        // A RoundedBitmapDrawable on the first row's avatar shows the icon image has been loaded
        // and set.
        TestBackend.await(() -> first.getAdapter().getItemCount() == 2 && avatar(first).getDrawable() instanceof RoundedBitmapDrawable);
        // Once trip 1 has no author icon, a refresh shows no avatar on its row.
        setAuthorIcon("1", "");
        // The finally block restores the icon even when the assertion fails, so later tests still
        // see the seeded data.
        try {
            LoadMoreSwipeRefreshLayout refresh = (LoadMoreSwipeRefreshLayout) first.getParent();
            // reload fetches the list again; waiting for the refresh to end makes sure the rows
            // have been rebound with the blank icon.
            refresh.reload();
            TestBackend.await(() -> !refresh.isRefreshing());
            assertFalse(avatar(first).getDrawable() instanceof RoundedBitmapDrawable);
        } finally {
            setAuthorIcon("1", "files/blue.png");
        }
        tab.getTabAt(1).select();
        RecyclerView second = pageList(pager, 1);
        // Waiting on laid-out children gives a row view that can be clicked.
        TestBackend.await(() -> second.getChildCount() == 1);
        second.getChildAt(0).performClick();
        assertEquals(TripDetailsActivity.getIntent(app, "2").toUri(0), shadowOf(activity).getNextStartedActivity().toUri(0));
    }

    /**
     * Returns a blank ImageView while row 0 is not laid out, so the await conditions evaluate to
     * false instead of throwing.
     */
    private static ImageView avatar(RecyclerView list) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? new ImageView(list.getContext()) : row.itemView.findViewById(R.id.iv_trip_avater1);
    }

    /**
     * Writing a body turns the connection into a POST to the update endpoint, carrying the
     * record's pkid and the changed auther_icon field; getResponseCode sends it, and anything but
     * 200 fails the test.
     */
    private static void setAuthorIcon(String id, String icon) throws IOException {
        HttpURLConnection update = (HttpURLConnection) new URL(TestBackend.url() + "record/v1/app_trips/update").openConnection();
        update.setDoOutput(true);
        update.getOutputStream().write(("{\"pkid\": \"" + id + "\", \"data\": {\"auther_icon\": \"" + icon + "\"}}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, update.getResponseCode());
    }

    /**
     * Waits until the page's fragment has a view, then scans that view for its first RecyclerView
     * child.
     */
    private static RecyclerView pageList(ViewPager pager, int page) {
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        TestBackend.await(() -> fragment.getView() != null);
        ViewGroup refresh = (ViewGroup) fragment.getView();
        for (int i = 0; ; i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) refresh.getChildAt(i);
            }
        }
    }

    /**
     * The h800dp qualifier fixes the screen height, so the scroll check below runs at a known
     * size; trip 3 has three days and seven stops.
     */
    @Test
    @Config(qualifiers = "h800dp")
    public void tripShowsTitleAuthorAndOneOverviewRowPerDay() {
        TripDetailsActivityBinding binding = openTrip("3");
        assertEquals("美食三日", binding.tvTitle.getText().toString());
        assertEquals(trip("3").getDatafrom(), binding.tvAuthorName.getText().toString());
        assertEquals(3, binding.rvOverviewList.getAdapter().getItemCount());
        assertEquals(3, binding.rvTripMenu.getAdapter().getItemCount());
        // Every day and all seven stops, more than fit on the screen, are laid out in the scrolling page.
        TestBackend.await(() -> binding.rvOverviewList.getChildCount() == 3 && binding.rvTripList.getChildCount() == 7
                && binding.rvTripMenu.getChildCount() == 3);
        // Day 3 in the drawer's menu scrolls down to that day's first stop.
        binding.rvTripMenu.getChildAt(2).performClick();
        // Child 5 is the sixth stop, day 3's first; this is its top relative to the visible area,
        // and the assertion needs the page to have scrolled with that row inside the visible
        // height.
        int top = binding.rvTripList.getTop() + binding.rvTripList.getChildAt(5).getTop() - binding.scrollview.getScrollY();
        assertTrue(binding.scrollview.getScrollY() > 0 && top >= 0 && top < binding.scrollview.getHeight());
    }

    /**
     * A user is stored before the trip opens so the like is accepted; like and QQ share must each
     * raise the server's count by one.
     */
    @Test
    public void likeAndShareRaiseTheCountsOnTheServer() {
        UserSharedCacheUtils.getInstance(app).setUserInfo("2", "guest", "guest", 1, "");
        TripDetailsActivityBinding binding = openTrip("2");
        TripDetailsInfo before = trip("2");
        binding.rlZan.performClick();
        TestBackend.await(() -> binding.tvZanPoint.getText().toString().equals(String.valueOf(before.getLike_count() + 1)));
        assertEquals(before.getLike_count() + 1, trip("2").getLike_count());

        binding.rlShare.performClick();
        // The share popup is a private field of the activity, reached through the binding root's
        // context.
        SharePopWindow pop = ReflectionHelpers.getField(binding.getRoot().getContext(), "mSharePopWindow");
        pop.getContentView().findViewById(R.id.tv_share_qq).performClick();
        TestBackend.await(() -> trip("2").getShare_count() == before.getShare_count() + 1);
    }
}
