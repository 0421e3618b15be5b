/*
 * Robolectric tests drive the keyword search screen, the category menu screen and its map screen
 * against the local HTTP backend reached through TestBackend. Each test first calls
 * TestBackend.url so the app's API base points at that backend. It then polls with
 * TestBackend.await, because answers arrive on background threads and only reach the views once
 * the main looper runs. Private fields such as binding and adapters are read with
 * ReflectionHelpers, so renaming them in the activities breaks these tests. Every expected name,
 * id and count comes from the backend's seeded data.
 */
package com.rensaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.rensaNex.db.helper.AppMenuDictionaryHelper;
import com.rensaNex.network.Network;
import com.rensaNex.view.adapter.ScenicAreaAdapter;
import com.rensaNex.view.adapter.SearchAdapter;
import com.rensaNex.view.custom.PullUpMenuPopWindow;
import com.rensaNex.view.view.Activity_Menu_Second;
import com.rensaNex.view.view.Activity_Search;
import com.rensaNex.view.view.MenuSecondMapActivity;
import com.rensaNex.view.view.SitesDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchAndMenuTest {

    /**
     * Application context from Robolectric, used only to build the intents that open the
     * activities under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The backend address is set before building because setup() runs create, start and resume,
     * and those steps may already send the first request.
     */
    private Activity_Search openSearch() {
        TestBackend.url();
        return Robolectric.buildActivity(Activity_Search.class, Activity_Search.getIntent(app)).setup().get();
    }

    /**
     * Sets the query without submitting, then fires the IME search action on the SearchView's
     * inner text field, the same path a keyboard search key takes to reach the query listener.
     */
    private static void search(Activity_SearchBinding binding, String keyword) {
        binding.searchview.setQuery(keyword, false);
        ((TextView) binding.searchview.findViewById(R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Returns the first child of the refresh layout that is a RecyclerView; callers pass layouts
     * that hold one.
     */
    private static RecyclerView list(ViewGroup refreshLayout) {
        for (int i = 0; ; i++) {
            if (refreshLayout.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) refreshLayout.getChildAt(i);
            }
        }
    }

    /**
     * Builds a fresh holder of view type 0 and binds the given position into it, so the text comes
     * from the adapter's binding even for rows that are not laid out; the row layout must contain
     * tv_name.
     */
    private static String name(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Loads the home menu list synchronously with blockingFirst and stores it in the menu
     * dictionary, so getMenuById can find the category that goes into the intent.
     */
    private Activity_Menu_Second openMenu(String menuId) {
        TestBackend.url();
        AppMenuDictionaryHelper helper = new AppMenuDictionaryHelper();
        helper.insertOrReplace(Network.getApis().getHomeMenuList("", "0").blockingFirst().getData());
        return Robolectric.buildActivity(Activity_Menu_Second.class,
                Activity_Menu_Second.getIntent(app, helper.getMenuById(menuId), 1)).setup().get();
    }

    /**
     * Collects the ids of all adapter items in order, so a test can compare the whole list as a
     * string such as "[2, 3, 4]".
     */
    private static List<String> ids(ScenicAreaAdapter adapter) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ids.add(adapter.getDataSource().get(i).getId());
        }
        return ids;
    }

    /**
     * Binding the hot list at position 1 and clicking it searches that keyword, which lists one
     * site, 北辰山, and hides the hot panel; the typed searches then check paging in both directions.
     */
    @Test
    public void hotAndTypedKeywordsListTheMatchingSitesAndLoadMoreAppendsOrKeeps() {
        Activity_Search activity = openSearch();
        Activity_SearchBinding binding = ReflectionHelpers.getField(activity, "binding");
        // The search adapter is shared across all three searches, so each await counts the items
        // of the newest result.
        SearchAdapter adapter = ReflectionHelpers.getField(activity, "searchAdapter");
        RecyclerView.ViewHolder hot = binding.hotList.getAdapter().createViewHolder(binding.hotList, 0);
        binding.hotList.getAdapter().bindViewHolder(hot, 1);
        hot.itemView.performClick();
        TestBackend.await(() -> adapter.getItemCount() == 1);
        assertEquals("北辰山", name(list(binding.refreshLayout), 0));
        assertEquals(View.GONE, binding.llHot.getVisibility());

        // Eleven seeded sites match 同安: a full first page of 10, then one more on load-more.
        search(binding, "同安");
        // Ten items are one full page, so the list may still have more to load.
        TestBackend.await(() -> adapter.getItemCount() == 10);
        // Scrolling to the tenth row reaches the bottom, which triggers load-more; the second page
        // adds the eleventh match, 西坑村, at index 10.
        list(binding.refreshLayout).scrollToPosition(9);
        TestBackend.await(() -> adapter.getItemCount() == 11);
        assertEquals("西坑村", adapter.getDataSource().get(10).getName());

        // Ten match 同安的: the load-more after that full page finds none and keeps the ten.
        search(binding, "同安的");
        TestBackend.await(() -> adapter.getItemCount() == 10);
        // Still at the bottom from before, the list moves a little.
        list(binding.refreshLayout).scrollBy(0, -1);
        // canLoadMore turning false shows the empty second page was handled; only after that is
        // the count checked to still be ten.
        TestBackend.await(() -> !(boolean) ReflectionHelpers.getField(binding.refreshLayout, "canLoadMore"));
        assertEquals(10, adapter.getItemCount());
        assertEquals(View.VISIBLE, binding.refreshLayout.getVisibility());
    }

    /**
     * An empty keyword must not start a refresh; a keyword with no matches refreshes, shows the
     * sorry toast, brings back the hot keywords and hides the result list.
     */
    @Test
    public void emptyKeywordIsRefusedAndNoMatchBringsBackTheHotKeywords() {
        Activity_Search activity = openSearch();
        Activity_SearchBinding binding = ReflectionHelpers.getField(activity, "binding");
        search(binding, "");
        assertFalse(binding.refreshLayout.isRefreshing());

        search(binding, "不存在的景点");
        // isRefreshing is already true before any await, so the refresh starts synchronously when
        // the search is submitted, before the looper runs.
        assertTrue(binding.refreshLayout.isRefreshing());
        TestBackend.await(() -> !binding.refreshLayout.isRefreshing());
        assertEquals("对不起，没有搜索到相关数据！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, binding.llHot.getVisibility());
        assertEquals(View.GONE, binding.refreshLayout.getVisibility());
    }

    /**
     * Category 2 shows the title 地道美食 with two tabs; the first tab lists sites 2, 3 and 4, and
     * selecting the second tab, 小吃, narrows the list to site 3.
     */
    @Test
    public void categoryShowsItsTabsAndTheSelectedTabsSites() {
        Activity_Menu_Second activity = openMenu("2");
        Activity_Menu_HomeBinding binding = ReflectionHelpers.getField(activity, "binding");
        ScenicAreaAdapter adapter = ReflectionHelpers.getField(activity, "adapter");
        assertEquals("地道美食", binding.title.getText().toString());
        assertEquals(2, binding.tab.getTabCount());
        assertEquals("小吃", ((TextView) binding.tab.getTabAt(1).getCustomView()).getText().toString());
        TestBackend.await(() -> ids(adapter).toString().equals("[2, 3, 4]"));

        binding.tab.getTabAt(1).select();
        TestBackend.await(() -> ids(adapter).toString().equals("[3]"));

        // The pull-down menu lists the categories 景点, 美食, 住宿, 便民; 住宿 brings its own tabs.
        binding.title.performClick();
        // Clicking the title shows the popup held in a private field; child 2 of its content view
        // is the third category, 住宿, whose title, tabs and sites then replace the current ones.
        PullUpMenuPopWindow menu = ReflectionHelpers.getField(activity, "pullupMenuPopWindow");
        assertTrue(menu.isShowing());
        ((ViewGroup) menu.getContentView()).getChildAt(2).performClick();
        assertEquals("旅游住宿", binding.title.getText().toString());
        assertEquals("酒店", ((TextView) binding.tab.getTabAt(1).getCustomView()).getText().toString());
        TestBackend.await(() -> ids(adapter).toString().equals("[1, 3, 4]"));
    }

    /**
     * From category 1's list, the navigation button opens the map, which adds one overlay per
     * site; tapping a marker fills in that site's name, voice guides and routes.
     */
    @Test
    public void mapHoldsOneMarkerPerSiteAndATapShowsItsVoiceGuides() {
        Activity_Menu_Second list = openMenu("1");
        Activity_Menu_HomeBinding binding = ReflectionHelpers.getField(list, "binding");
        // Robolectric does not launch started activities, so the map activity is built from the
        // intent the shadow captured.
        binding.tvNavigation.performClick();
        MenuSecondMapActivity activity = Robolectric.buildActivity(MenuSecondMapActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        BaiduMap map = ((MapView) activity.findViewById(R.id.map_view)).getMap();
        // 全部景点 searches 景区景点: sites 1, 2 and 3.
        TestBackend.await(() -> map.getOverlays().size() == 3);

        // The first overlay is cast to Marker and tapped; it belongs to site 1, 鼓浪屿, whose two
        // voice guides and two routes are shown one per line.
        map.performMarkerClick((Marker) map.getOverlays().get(0));
        TextView voices = activity.findViewById(R.id.tv_voices);
        TextView routes = activity.findViewById(R.id.tv_routes);
        TestBackend.await(() -> voices.getText().toString().equals("鼓浪屿简介\n日光岩")
                && routes.getText().toString().equals("环岛经典线\n钢琴博物馆线"));
        assertEquals("鼓浪屿", ((TextView) activity.findViewById(R.id.tv_site_name)).getText().toString());

        activity.findViewById(R.id.tv_details).performClick();
        // Intents are compared through toUri(0) because Intent does not define value equality; the
        // details button must open site 1.
        assertEquals(SitesDetailsActivity.getIntent(app, "1").toUri(0), shadowOf(activity).getNextStartedActivity().toUri(0));
    }
}
