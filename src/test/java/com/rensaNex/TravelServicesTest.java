/*
 * Robolectric tests of the traffic screen's place search and transit plans, the consultation
 * directory, and the web page screen, all against the local backend. setUp points the API base at
 * the backend before each test. traffic opens the traffic activity for a menu entry parsed from
 * JSON. Place picks travel as RxBus PlaceSearchResult events; the plan test posts them directly
 * and skips the search screen.
 */
package com.rensaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.baidu.mapapi.search.busline.BusLineSearch;
import com.baidu.mapapi.search.busline.BusLineSearchOption;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.Gson;
import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.view.entity.PlaceSearchResult;
import com.rensaNex.view.view.Activity_Mine_Consult;
import com.rensaNex.view.view.Activity_WebView;
import com.rensaNex.view.view.PlaceSearchActivity;
import com.rensaNex.view.view.TravelTrafficActivity;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.widget.recycler.LoadMoreSwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Issue 10: bus trips by place search and transit plans, the consultation directory, the web page. */
@RunWith(RobolectricTestRunner.class)
public class TravelServicesTest {

    /**
     * Application context, set afresh in setUp and used to build intents.
     */
    private Context context;

    @Before
    public void setUp() {
        TestBackend.url();
        context = RuntimeEnvironment.getApplication();
    }

    private TravelTrafficActivity traffic() {
        // Built with Gson instead of through the menu dictionary, so only its id and name are set.
        AppMenuDictionary menu = new Gson().fromJson("{\"id\": \"8\", \"name\": \"交通\"}", AppMenuDictionary.class);
        return Robolectric.buildActivity(TravelTrafficActivity.class, TravelTrafficActivity.getIntent(context, menu)).setup().get();
    }

    /**
     * Typing a keyword in place search pages its hits, empties the list when nothing matches, and
     * picking a hit closes the screen and fills the traffic screen's start field.
     */
    @Test
    public void placeSearchPagesEmptiesWithoutHitsAndPickFillsOrigin() {
        TravelTrafficActivity traffic = traffic();
        // Tapping the start field opens place search; Robolectric does not launch it, so it is
        // built from the captured intent.
        traffic.findViewById(R.id.tv_start).performClick();
        PlaceSearchActivity place = Robolectric.buildActivity(PlaceSearchActivity.class,
                shadowOf(traffic).getNextStartedActivity()).setup().get();
        EditText search = place.findViewById(R.id.et_search);
        // Setting the text alone starts the search, without any submit action; the first answer
        // holds 15 hits.
        search.setText("集美");
        LoadMoreSwipeRefreshLayout layout = place.findViewById(R.id.rv_search_result);
        RecyclerView list = recyclerIn(layout);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 15);
        // A keyword without hits empties the list and ends the refresh.
        search.setText("集美无此地");
        TestBackend.await(() -> !layout.isRefreshing());
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("集美");
        TestBackend.await(() -> list.getAdapter().getItemCount() == 15);
        // Scrolling to the fifteenth row triggers the next page, which adds one hit for a total of
        // 16.
        list.scrollToPosition(14);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 16);
        list.scrollToPosition(15);
        // The new last row is scrolled into view and the test waits for its holder, so there is a
        // real view to click.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(15) != null);

        // Clicking hit 15 must finish the search screen and put its name, 集美新城, in the start
        // field.
        list.findViewHolderForAdapterPosition(15).itemView.performClick();
        assertTrue(place.isFinishing());
        assertEquals("集美新城", ((TextView) traffic.findViewById(R.id.tv_start)).getText().toString());
    }

    /**
     * The two posted picks, 厦门站 and 轮渡码头, produce a plan with two tabs; details position 1 is the
     * bus row, showing both ends, its two lines and, after a tap, their stations.
     */
    @Test
    public void planShowsItsBusLinesAndStationsAndANewPickWithoutPlanClearsThem() {
        TravelTrafficActivity traffic = traffic();
        RxBus.getInstance().post(new PlaceSearchResult(1, "厦门站"));
        RxBus.getInstance().post(new PlaceSearchResult(2, "轮渡码头"));
        TabLayout tabs = traffic.findViewById(R.id.tab_plans);
        RecyclerView details = traffic.findViewById(R.id.rv_plan_details);
        // This waits for the holder at position 1 as well as the tabs, because the bus row must be
        // laid out before it can be bound.
        TestBackend.await(() -> tabs.getTabCount() == 2 && details.findViewHolderForAdapterPosition(1) != null);
        assertEquals("1路", tabs.getTabAt(0).getText().toString());
        assertEquals(3, details.getAdapter().getItemCount());

        // Binding the laid-out row view gives typed access to the bus row's fields.
        ItemPlanDetailsBusBinding bus = DataBindingUtil.bind(details.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("厦门站", bus.tvFrom.getText().toString());
        assertEquals("轮渡码头", bus.tvTo.getText().toString());
        assertEquals(2, bus.rvBusLine.getAdapter().getItemCount());
        // Tapping the stop count loads the stations of the selected line; one station, 中山路, is
        // shown.
        bus.tvStopNum.performClick();
        TestBackend.await(() -> bus.rvBusStation.getChildCount() == 1);
        assertEquals("中山路", ((TextView) bus.rvBusStation.getChildAt(0)).getText().toString());

        // Offline, picking the other line gets a failed station search, which the row survives.
        System.setProperty("api.base", "http://127.0.0.1:1/");
        // With the base pointing at port 1, tapping the second line sends a station search that
        // cannot succeed.
        bus.rvBusLine.getChildAt(1).performClick();
        boolean[] failed = {false};
        // A separate search for line bus3 runs with the same address; the test waits until it
        // reports an error and then restores the backend address. The one-element array lets the
        // lambda set the flag.
        BusLineSearch probe = BusLineSearch.newInstance();
        probe.setOnGetBusLineSearchResultListener(result -> failed[0] = result.error != SearchResult.ERRORNO.NO_ERROR);
        probe.searchBusLine(new BusLineSearchOption().city("厦门").uid("bus3"));
        TestBackend.await(() -> failed[0]);
        TestBackend.url();

        // A new pick for which the backend has no plan must remove every tab and clear the details
        // adapter.
        RxBus.getInstance().post(new PlaceSearchResult(2, "鼓浪屿"));
        TestBackend.await(() -> tabs.getTabCount() == 0);
        assertNull(details.getAdapter());
    }

    /**
     * The consultation directory shows two groups with two entries each, and clicking an entry
     * starts a dial intent for its number.
     */
    @Test
    public void consultShowsGroupsWithEntriesAndDialsAnEntry() {
        Activity_Mine_Consult consult = Robolectric.buildActivity(Activity_Mine_Consult.class,
                Activity_Mine_Consult.getIntent(context)).setup().get();
        ExpandableListView list = consult.findViewById(R.id.elv_consult);
        TestBackend.await(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Groups and children are maps with a name key; all of them are joined into one string as
        // group:child,child, so the whole directory is compared at once.
        StringBuilder shown = new StringBuilder();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            shown.append(((Map<?, ?>) adapter.getGroup(group)).get("name")).append(':');
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                shown.append(((Map<?, ?>) adapter.getChild(group, child)).get("name")).append(',');
            }
        }
        assertEquals("旅游咨询:厦门旅游热线,鼓浪屿游客中心,投诉救援:旅游投诉,海上救援,", shown.toString());

        // Flat position 1 comes right after the first group's header, and the click must yield
        // ACTION_DIAL with that entry's tel: number.
        list.performItemClick(null, 1, 0);
        Intent dial = shadowOf(consult).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0592-12301", dial.getDataString());
    }

    /**
     * The web screen shows the given title and loads the given URL; any file the backend serves
     * will do, here an image.
     */
    @Test
    public void webViewShowsTitleAndLoadsUrl() {
        String url = TestBackend.url() + "files/red.png";
        Activity_WebView web = Robolectric.buildActivity(Activity_WebView.class,
                Activity_WebView.getIntent(context, "精选", url, false, "")).setup().get();
        assertEquals("精选", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * Unlike the unbounded scan in the search tests, this helper checks every child and throws
     * when no RecyclerView is found.
     */
    private static RecyclerView recyclerIn(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) layout.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }
}
