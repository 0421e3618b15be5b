/*
 * Drives the footprint screens under Robolectric and checks what they show against what the
 * backend's own API returns. setUp calls TestBackend.url() and stores user 1 as the signed-in user
 * before each test. The static helpers read a footprint straight from the backend over HTTP,
 * create a draft through the app's Network API, and find the RecyclerView inside a refresh layout.
 * Each test builds a screen and waits with TestBackend.await for its asynchronous loads. It then
 * taps views and compares the next started intent, or the backend's counters, with what the
 * backend reports.
 */
package com.rensaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rensaNex.network.Network;
import com.rensaNex.network.entity.FootMarkInfo;
import com.rensaNex.view.adapter.MyFootAdapter;
import com.rensaNex.view.custom.SharePopWindow;
import com.rensaNex.view.view.FootDetailsActivity;
import com.rensaNex.view.view.FootDetailsPublishActivity;
import com.rensaNex.view.view.FootFragment;
import com.rensaNex.view.view.LoginActivity;
import com.rensaNex.view.view.MineFragment;
import com.rensaNex.view.view.MyFootActivity;
import com.rensaNex.view.view.MyFootEditActivity;
import com.rensaNex.view.view.MyFootTitleEditActivity;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/** Issue 11: the public footprints feed, a footprint's details, the author's view and my footprints. */
@RunWith(RobolectricTestRunner.class)
public class FootprintsTest {

    /**
     * The Robolectric application, used as the context for building intents and for the user
     * cache.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.url();
        // Stored before every test so the screens see user 1 as signed in; the feed test later
        // blanks these same fields to reach the signed-out path.
        UserSharedCacheUtils.getInstance(app).setUserInfo("1", "traveler", "旅行者", 1, "");
    }

    /** A footprint as the backend holds it, or null when it has none with that id. */
    static JsonObject foot(String id) {
        // Reads the trip detail endpoint directly rather than through the app, so the assertions
        // check server state and not what a screen has cached.
        try (InputStream in = new URL(TestBackend.url() + "user/tripDetail?id=" + id).openStream()) {
            JsonElement data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
            // An unknown id comes back without a data member, which yields null here; the delete
            // test relies on this through assertNull.
            return data == null ? null : data.getAsJsonObject();
        } catch (IOException e) {
            // Rethrown unchecked so the test methods and the await conditions that call this need
            // no throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /** A draft of user 1 made through the backend, without a foreword, with one record at 轮渡码头. */
    static String createFoot(String title) {
        // The records are sent as one JSON string; blockingFirst waits for the response, so the
        // returned id exists on the server before the caller goes on.
        return Network.getApis().tripAdd("", null, "[{\"time\":\"2018-08-01 09:00\",\"titile\":\"轮渡码头\",\"position\":[118.075,24.454],\"content\":[\"出发\"]}]",
                null, "files/blue.png", title, "1", null, "1").blockingFirst().getId();
    }

    /**
     * Only direct children are searched, in order, and the first RecyclerView wins; a layout with
     * none fails the test with an AssertionError.
     */
    static RecyclerView recyclerIn(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) layout.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    /** The markers among the overlays: the line may be added before or after them. */
    private static List<Marker> markers(MapView map) {
        // The filter keeps overlay order, so get(0) is the first marker that was added.
        return map.getMap().getOverlays().stream().filter(overlay -> overlay instanceof Marker).map(overlay -> (Marker) overlay).collect(Collectors.toList());
    }

    @Test
    public void feedShowsPublicFootprintsPagesOnAndItsHeaderStartsANewOne() {
        // A bare FragmentActivity hosts the fragment, and commitNow attaches it synchronously, so
        // getView() is already non-null on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FootFragment fragment = new FootFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = recyclerIn(fragment.getView().findViewById(R.id.refresh_layout));
        // Other tests publish footprints of their own, so the newest one is the server's first.
        List<FootMarkInfo> feed = Network.getApis().getFootMarkList("", "1", "100", "", "2").blockingFirst().getData();
        // The header, then the first page of ten.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 11);
        // Scrolling to position 10, the last row of the first page, makes the feed fetch further
        // pages until it holds the whole list fetched above (up to 100) plus the header.
        list.scrollToPosition(10);
        TestBackend.await(() -> list.getAdapter().getItemCount() == feed.size() + 1);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list scrolls back and waits for row 1 to appear before reading it.
        list.scrollToPosition(0);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(feed.get(0).getTitle(), ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Bundles have no value equality, so the extras are compared through their string form
        // against those FootDetailsActivity.getIntent builds for the newest id.
        assertEquals(FootDetailsActivity.getIntent(app, feed.get(0).getId()).getExtras().toString(), shadowOf(host).getNextStartedActivity().getExtras().toString());
        // Position 0 is the header row; while user 1 is signed in, its publish button opens the
        // title editor.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_publish).performClick();
        assertEquals(MyFootTitleEditActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // With the user info blanked, the same publish button must lead to LoginActivity instead.
        UserSharedCacheUtils.getInstance(app).setUserInfo("", "", "", 0, "");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_publish).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailsShowRecordsWithTheirMarkersAndLineAndTakeALikeAndAShare() {
        // Footprint 1 is seeded data with two records, the title 鼓浪屿漫步 and the author 旅行者.
        FootDetailsActivity details = Robolectric.buildActivity(FootDetailsActivity.class, FootDetailsActivity.getIntent(app, "1")).setup().get();
        RecyclerView records = details.findViewById(R.id.rv_records);
        MapView map = details.findViewById(R.id.map_view);
        TextView author = details.findViewById(R.id.tv_author);
        // Two records: two markers and the line between them.
        TestBackend.await(() -> records.getAdapter().getItemCount() == 2 && map.getMap().getOverlays().size() == 3 && author.length() > 0);
        assertEquals(2, markers(map).size());
        // The first marker must sit at latitude 24.454, within 1e-9.
        assertEquals(24.454, markers(map).get(0).getPosition().latitude, 1e-9);
        assertEquals("鼓浪屿漫步", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("旅行者", author.getText().toString());

        // The counters are read from the backend just before each click, so the test holds
        // whatever earlier tests added; each action must raise its counter by exactly one.
        int likes = foot("1").get("like_count").getAsInt();
        details.findViewById(R.id.tv_like).performClick();
        TestBackend.await(() -> foot("1").get("like_count").getAsInt() == likes + 1);
        int shares = foot("1").get("share_count").getAsInt();
        details.findViewById(R.id.tv_share).performClick();
        // The popup's content lies outside the activity's view tree, so the popup is reached
        // through the private field mSharePopWindow.
        SharePopWindow pop = ReflectionHelpers.getField(details, "mSharePopWindow");
        pop.getContentView().findViewById(R.id.tv_share_qq).performClick();
        // Sharing to one target must both close the popup and add one to share_count on the
        // server.
        TestBackend.await(() -> !pop.isShowing() && foot("1").get("share_count").getAsInt() == shares + 1);
    }

    @Test
    public void aFootprintNoLongerThereIsReportedNotShown() {
        // No footprint has id 999; each screen must report it with a toast, and the count reaching
        // 2 shows that the publish screen raised a toast of its own.
        Robolectric.buildActivity(FootDetailsActivity.class, FootDetailsActivity.getIntent(app, "999")).setup();
        TestBackend.await(() -> ShadowToast.shownToastCount() == 1);
        Robolectric.buildActivity(FootDetailsPublishActivity.class, FootDetailsPublishActivity.getIntent(app, "999")).setup();
        TestBackend.await(() -> ShadowToast.shownToastCount() == 2);
    }

    @Test
    public void myFootprintsFromTheMineTabListDraftsAndPublishedAndOpenEach() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        // The Mine tab's entry starts MyFootActivity; that very intent is then built into the
        // activity, so the test follows the real extras.
        host.findViewById(R.id.tv_my_foot).performClick();
        MyFootActivity mine = Robolectric.buildActivity(MyFootActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        MyFootAdapter adapter = (MyFootAdapter) recyclerIn(mine.findViewById(R.id.refresh_layout)).getAdapter();
        TestBackend.await(() -> titles(adapter).contains("鼓浪屿漫步"));
        // The count of the first tab's rows must match what the backend returns for this query.
        assertEquals(Network.getApis().getFootMarkList("", "1", "10", "1", "1").blockingFirst().getData().size(), adapter.getItemCount());
        ((TabLayout) mine.findViewById(R.id.tab)).getTabAt(1).select();
        TestBackend.await(() -> titles(adapter).contains("环岛路骑行"));
        assertTrue(adapter.getDataSource().stream().noneMatch(foot -> "鼓浪屿漫步".equals(foot.getTitle())));

        RecyclerView list = recyclerIn(mine.findViewById(R.id.refresh_layout));
        // The draft's position depends on what other tests created, so it is found by title.
        int draft = titles(adapter).indexOf("环岛路骑行");
        list.scrollToPosition(draft);
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(draft) != null);
        list.findViewHolderForAdapterPosition(draft).itemView.performClick();
        Intent edit = shadowOf(mine).getNextStartedActivity();
        assertEquals(MyFootEditActivity.class.getName(), edit.getComponent().getClassName());
        // The seeded draft 环岛路骑行 has id 2, passed under key_pkid.
        assertEquals("2", edit.getStringExtra("key_pkid"));
    }

    @Test
    public void theAuthorDeletesAPublishedFootprintFromMyFootprints() {
        String id = createFoot("待删除的足迹");
        // The new draft is operated on through the API before the screen opens; the screen then
        // lists it on its default tab and opens it in FootDetailsPublishActivity.
        Network.getApis().tripOperate("", id, "1", "1").blockingFirst();
        MyFootActivity mine = Robolectric.buildActivity(MyFootActivity.class, MyFootActivity.getIntent(app)).setup().get();
        RecyclerView list = recyclerIn(mine.findViewById(R.id.refresh_layout));
        MyFootAdapter adapter = (MyFootAdapter) list.getAdapter();
        // Waiting for row 0 as well ensures the rows are laid out before one is clicked.
        TestBackend.await(() -> titles(adapter).contains("待删除的足迹") && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(titles(adapter).indexOf("待删除的足迹")).itemView.performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(FootDetailsPublishActivity.getIntent(app, id).getExtras().toString(), open.getExtras().toString());

        Activity author = Robolectric.buildActivity(FootDetailsPublishActivity.class, open).setup().get();
        // The single record that createFoot made must load before the delete button is used.
        TestBackend.await(() -> ((RecyclerView) author.findViewById(R.id.rv_records)).getAdapter().getItemCount() == 1);
        author.findViewById(R.id.tv_delete).performClick();
        // Deleting finishes the author's screen; the footprint is then gone from the server, and
        // MyFootActivity drops it from its list without the test refreshing it.
        TestBackend.await(author::isFinishing);
        assertNull(foot(id));
        TestBackend.await(() -> !titles(adapter).contains("待删除的足迹"));
    }

    /**
     * Titles in adapter order, so indexOf gives the row's adapter position.
     */
    private static List<String> titles(MyFootAdapter adapter) {
        return adapter.getDataSource().stream().map(FootMarkInfo::getTitle).collect(Collectors.toList());
    }
}
