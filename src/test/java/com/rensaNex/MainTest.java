/*
 * Starts MainActivity under Robolectric against the test backend. It checks the home tab's
 * sections, the bottom tabs, where menu entries and home sections lead, the version check and
 * update download, and back-to-quit. start launches through the package's launch intent and waits
 * until every home section has loaded. opened turns the last started intent into the screen name
 * plus its extras sorted by key, so many clicks can be compared in one assertion. text flattens
 * the visible texts with " | " separators, and loading counts ImageViews still without a drawable
 * so tests can wait for pictures.
 */
package com.rensaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.rensaNex.db.entity.AppMenuDictionary;
import com.rensaNex.db.helper.SiteDictionaryHelper;
import com.rensaNex.utils.Constant;
import com.rensaNex.view.adapter.HomePagerAdapter;
import com.rensaNex.view.view.FootFragment;
import com.rensaNex.view.view.HomeFragment;
import com.rensaNex.view.view.ListenFragment;
import com.rensaNex.view.view.MainActivity;
import com.rensaNex.view.view.MineFragment;
import com.rensaNex.view.view.PublicServiceActivity;
import com.rensaNex.view.view.SitesDetailsActivity;
import com.rensaNex.view.view.VRFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** Issue 15: the app's start (tabs, permissions, site dictionary, version check and update, back to quit) and the home tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {

    /**
     * Set before every test; used for intents, the package manager and getApkSavePath checks.
     */
    private Context context;

    @Before
    public void setUp() {
        TestBackend.url();
        context = RuntimeEnvironment.getApplication();
        // Granted on the application before any activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Starts the app as the launcher does and waits for the home tab's sections. */
    private MainActivity start() {
        // The launch intent starts the app as the launcher does; the await then needs every
        // section at once: three guesses, two hot picks, two headlines, the trip and highlight
        // texts, the lodging entry and the banner adapter.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TestBackend.await(() -> list(main, R.id.guess_list).getAdapter().getItemCount() == 3
                && list(main, R.id.hot_recom_list).getAdapter().getItemCount() == 2
                && ((ViewFlipper) main.findViewById(R.id.view_fliper)).getChildCount() == 2
                && !text(main.findViewById(R.id.ll_trip2)).isEmpty() && !text(main.findViewById(R.id.high2_ll)).isEmpty()
                && text(main.findViewById(R.id.rl_hot4)).contains("全部住宿") && banner(main).getAdapter() != null);
        return main;
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void appStartsOnHomeAndEachTabOpensItsPage() throws Exception {
        // A fresh Glide: one kept from an earlier test waits for messages Robolectric dropped at its end.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        // invoke(null) because tearDown is static.
        tearDown.invoke(null);
        MainActivity main = start();
        // The seeded home data gives two banner pages and nine menu entries.
        assertEquals(2, banner(main).getAdapter().getCount());
        assertEquals(9, list(main, R.id.app_menu_list).getAdapter().getItemCount());
        assertTrue(text(main.findViewById(R.id.view_fliper)).contains("鼓浪屿音乐节开幕"));
        assertTrue(text(main.findViewById(R.id.ll_trip1)).contains("厦门两日游"));
        assertTrue(text(main.findViewById(R.id.high1_ll)).contains("沙茶面地图"));
        assertTrue(text(main.findViewById(R.id.guess_list)).contains("南普陀寺"));
        // The site dictionary is written after start; the test waits until entry 4 can be found
        // before opening a site that reads it.
        TestBackend.await(() -> new SiteDictionaryHelper().findById("4") != null);
        Activity site = Robolectric.buildActivity(SitesDetailsActivity.class, SitesDetailsActivity.getIntent(context, "1")).setup().get();
        RecyclerView info = list(site, R.id.rv_site_info);
        // Four info rows, with no icon still loading, must be shown before their texts are read.
        TestBackend.await(() -> info.getChildCount() == 4 && loading(info) == 0);
        // The stored dictionary names each info row, and its icon comes from the material path.
        assertEquals("电话 | 0592-2065555 | 营业时间 | 全天开放 | 门票 | 免费，部分景点收费 | 去这里 | 厦门市思明区鼓浪屿", text(info));

        RecyclerView menu = list(main, R.id.app_menu_list);
        View hot = (View) main.findViewById(R.id.rl_hot1).getParent();
        // Waits for every picture in the menu, hot section, hot list and banner, so the screenshot
        // has no empty images.
        TestBackend.await(() -> loading(menu) + loading(hot) + loading(list(main, R.id.hot_recom_list)) + loading(banner(main)) == 0);
        // Prints the home page's flattened text to the test output.
        System.out.println("Home tab shows: " + text(((HomePagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter()).getItem(0).getView()));
        View decor = main.getWindow().getDecorView();
        // NATIVE graphics mode draws real pixels; the decor view is drawn at its laid-out size and
        // saved as target/home.png.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        TabLayout tabs = main.findViewById(R.id.tab_bottom);
        ViewPager pager = main.findViewById(R.id.view_pager);
        Class<?>[] pages = {HomeFragment.class, VRFragment.class, FootFragment.class, ListenFragment.class, MineFragment.class};
        // Tabs are selected from last to first, so each selection changes the page, including the
        // final return to home at index 0, which was current at the start.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getTabAt(i).select();
            TestBackend.await(() -> true);
            Fragment page = ((HomePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertEquals(pages[i], page.getClass());
            // Each page must be resumed, and its view must sit directly in the pager.
            assertTrue(page.isResumed() && page.getView().getParent() == pager);
        }
    }

    @Test
    public void menuEntriesOpenWhatTheirIdOrOperateNamesAndPublicServicesListTheirOwn() {
        MainActivity main = start();
        String base = TestBackend.url();
        RecyclerView menu = list(main, R.id.app_menu_list);
        List<String> opened = new ArrayList<>();
        // Each entry is clicked in adapter order, and opened consumes the intent it started, so
        // every element describes one click.
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            opened.add(opened(main));
        }
        // Extras appear sorted by key, and a menu dictionary entry appears by its id.
        assertEquals("[Activity_Menu_Second 1 1, Activity_Menu_Second 1 2, Activity_Menu_Second 1 3, PublicServiceActivity 5, "
                + "Activity_Mine_Consult, Activity_WebView 精选 " + base + ", TravelTrafficActivity 8, Activity_News_Detail 1, TripDetailsActivity 1]",
                opened.toString());

        // Entry 3 opens PublicServiceActivity for menu 5; that intent is built into the real
        // screen.
        menu.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity services = Robolectric.buildActivity(PublicServiceActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView entries = list(services, R.id.rv_menu);
        // The whole content text shows the title followed by the two service entries.
        assertEquals("便民服务 | 出行须知 | 天气", text(services.findViewById(android.R.id.content)));
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("Activity_News_Detail 3", opened(services));
        entries.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Activity_WebView 天气 " + base, opened(services));
    }

    @Test
    public void homeSectionsOpenTheirScreensAndGuessTabsReloadTheList() {
        MainActivity main = start();
        List<String> opened = new ArrayList<>();
        // Clicked in this order: first banner page, search, first hot entry, first hot pick, first
        // trip, second highlight.
        for (View view : new View[]{banner(main).getChildAt(0), main.findViewById(R.id.rl_search), main.findViewById(R.id.rl_hot1),
                list(main, R.id.hot_recom_list).getChildAt(0), main.findViewById(R.id.ll_trip1), main.findViewById(R.id.high2_ll)}) {
            view.performClick();
            opened.add(opened(main));
        }
        assertEquals("[Activity_News_Detail 1, Activity_Search, Activity_Menu_Second 2 h11, Activity_Menu_Second 2 t22, "
                + "TripDetailsActivity 1, Activity_News_Detail 5]", opened.toString());
        // The second ad names the article marker but no article: a tap opens nothing.
        banner(main).getChildAt(1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        ViewFlipper headlines = main.findViewById(R.id.view_fliper);
        headlines.performClick();
        // The headline shown at click time decides the article: child index 0 opens news 1, so the
        // assertion holds whichever headline the flipper is showing.
        assertEquals("Activity_News_Detail " + (headlines.getDisplayedChild() + 1), opened(main));

        RecyclerView guess = list(main, R.id.guess_list);
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        TestBackend.await(() -> text(guess).startsWith("南普陀寺") && text(guess).contains("鹭江宾馆"));
        ((ViewGroup) guess.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        assertEquals("SitesDetailsActivity 4", opened(main));
    }

    @Test
    public void theSameVersionOffersNoUpdateAndANewerOneDownloadsAndInstalls() throws Exception {
        start();
        // When the installed version equals the backend's, no dialog of any kind appears.
        assertNull(ShadowDialog.getLatestDialog());

        // Lowering the installed versionName to 0.9.9 makes the backend's version newer; the new
        // MainActivity then offers an update.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.9.9";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.now).performClick();
        // Without permission to install packages, the update button sends the user to the
        // unknown-sources settings instead of downloading.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(main).getNextStartedActivity().getAction());

        // With the permission granted, the same dialog is shown again and its button now starts
        // the download.
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        // Downloads inside external storage, as on a device, where the FileProvider's external-path finds it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        offer.show();
        offer.findViewById(R.id.now).performClick();
        // The newest dialog is now the download progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        // A one-slot array lets the await lambda keep the intent, since lambdas can capture only
        // effectively final locals.
        Intent[] install = new Intent[1];
        TestBackend.await(() -> (install[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // After the download, the progress reads 100, the label shows 100%, and the progress
        // dialog is dismissed.
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.progress)).getProgress());
        assertEquals("正在更新(100%)", ((TextView) progress.findViewById(R.id.tv_progress)).getText().toString());
        assertFalse(progress.isShowing());
        File[] apks = new File(Constant.getApkSavePath()).listFiles();
        // The saved file holds exactly what the backend served for the apk.
        assertEquals("placeholder apk\n", new String(Files.readAllBytes(apks[0].toPath())));
    }

    @Test
    public void backTwiceQuits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows a toast and keeps the activity open; the second one
        // finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** The screen an activity started last, with the values it was given. */
    private static String opened(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reports a later
        // start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The short class name loses its ".view.view." part, so ".view.view.Activity_Search"
        // becomes "Activity_Search".
        StringBuilder shown = new StringBuilder(intent.getComponent().getShortClassName().replace(".view.view.", ""));
        if (intent.getExtras() != null) {
            // Keys are sorted so the values print in a stable order; a menu dictionary value
            // prints as its id.
            for (String key : new TreeSet<>(intent.getExtras().keySet())) {
                Object value = intent.getExtras().get(key);
                shown.append(' ').append(value instanceof AppMenuDictionary ? ((AppMenuDictionary) value).getId() : value);
            }
        }
        return shown.toString();
    }

    /** The pictures under a view that have not arrived yet. */
    private static int loading(View view) {
        // An ImageView without a drawable counts 1; groups add their children's counts, so a row
        // with two images, one loaded, gives 1.
        int count = view instanceof ImageView && ((ImageView) view).getDrawable() == null ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += loading(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    private static ViewPager banner(Activity main) {
        // The banner's first child is its ViewPager.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The texts shown under a view, in order. */
    private static String text(View view) {
        // A view that is not visible, and everything under it, adds no text.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder shown = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                // Empty children are skipped, so no doubled or leading separator appears.
                if (!child.isEmpty()) {
                    shown.append(shown.length() == 0 ? "" : " | ").append(child);
                }
            }
        }
        return shown.toString();
    }
}
