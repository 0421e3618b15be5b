/*
 * Robolectric tests of the mine tab and the screens it leads to: the user header and login
 * redirect, language switching from settings, the about-us version check, the message list and
 * detail, and the trip list with its detail and delete. Screens are built with the start helper,
 * and navigation is followed by reading the next intent recorded on the launching activity's
 * shadow, not by letting Robolectric open it. Every test shares the cached user set in setUp.
 * Several tests read or change server data through Network.getApis(), so their counts and texts
 * depend on the backend's fixture content.
 */
package com.rensaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.FootMarkInfo;
import com.rensaNex.network.entity.TripOverviewsInfo;
import com.rensaNex.view.adapter.MyFootAdapter;
import com.rensaNex.view.view.Activity_About_Us;
import com.rensaNex.view.view.Activity_Mine_Consult;
import com.rensaNex.view.view.Activity_Mine_Msg_List;
import com.rensaNex.view.view.Activity_Msg_Detail;
import com.rensaNex.view.view.Activity_Setting;
import com.rensaNex.view.view.LoginActivity;
import com.rensaNex.view.view.MainActivity;
import com.rensaNex.view.view.MineFragment;
import com.rensaNex.view.view.MyFootTitleEditActivity;
import com.rensaNex.view.view.MyTripActivity;
import com.rensaNex.view.view.TripDetailMineActivity;
import com.rensanex.framework.bus.Recreate;
import com.rensanex.framework.bus.RxBus;
import com.rensanex.framework.utils.SharedCacheUtils;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import io.reactivex.disposables.Disposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** Issue 14: the mine tab, settings (language, about us, log out), my messages, my trips. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Application context, used for the shared caches and for building intents.
     */
    private Context context;

    @Before
    public void setUp() {
        // Called first, before any screen or request is made.
        TestBackend.url();
        context = RuntimeEnvironment.getApplication();
        // Caches a logged-in user with id "1" for every test; the third argument is the display
        // name that the mine header shows.
        UserSharedCacheUtils.getInstance(context).setUserInfo("1", "traveler", "旅行者", 1, "");
    }

    @Test
    public void mineTabShowsTheUserAndAfterLogOutLeadsToLogin() {
        // A bare FragmentActivity hosts MineFragment, so the fragment is tested without
        // MainActivity's tabs. commitNow attaches it synchronously, so its views can be found on
        // the next line.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        assertEquals("旅行者", text(host.get(), R.id.tv_name));
        host.get().findViewById(R.id.tv_my_trip).performClick();
        // next only reads the recorded intent; MyTripActivity itself is never created here.
        assertEquals(MyTripActivity.class.getName(), next(host.get()).getComponent().getClassName());

        host.get().findViewById(R.id.tv_setting).performClick();
        Activity_Setting setting = start(Activity_Setting.class, next(host.get()));
        // The bottom row logs out: the settings screen finishes and the cached user id becomes the
        // empty string.
        setting.findViewById(R.id.ll_bottom).performClick();
        assertTrue(setting.isFinishing());
        assertEquals("", SharedCacheUtils.getInstance(context).getUserId());

        // The header is checked only after a pause/resume cycle, the point at which the test
        // expects the fragment to reread the cleared user.
        host.pause().resume();
        assertEquals(host.get().getString(R.string.Click_to_login), text(host.get(), R.id.tv_name));
        host.get().findViewById(R.id.tv_my_msg).performClick();
        // With no user cached, the same kind of entry leads to LoginActivity instead of its own
        // screen.
        assertEquals(LoginActivity.class.getName(), next(host.get()).getComponent().getClassName());
    }

    @Test
    public void englishIsStoredRestartsTheAppAndModelsAskForEnglishContent() {
        List<Recreate> posted = new ArrayList<>();
        // The subscription is made before the language changes, so the number of Recreate events
        // posted by one switch can be counted.
        Disposable subscription = RxBus.getInstance().toObservable(Recreate.class).subscribe(posted::add);
        // The app starts in Chinese, so the home tab is expected to read "首页".
        assertTrue(shows(start(MainActivity.class, new Intent(context, MainActivity.class)).getWindow().getDecorView(), "首页"));
        try {
            Activity_Setting setting = start(Activity_Setting.class, Activity_Setting.getIntent(context));
            assertTrue(shows(setting.getWindow().getDecorView(), "简体中文"));
            // One click toggles Chinese to English. It stores "english", posts exactly one
            // Recreate and finishes the settings screen.
            setting.findViewById(R.id.rl_choose_language).performClick();
            assertEquals("english", SharedCacheUtils.getInstance(context).getLanguageParams());
            assertEquals(1, posted.size());
            assertTrue(setting.isFinishing());
        } finally {
            // Disposed in finally, so a failed assertion does not leave a subscriber on the shared
            // bus for later tests.
            subscription.dispose();
        }
        // Screens created now are in English: the binding shows its language variable from the English strings.
        assertTrue(shows(start(Activity_Setting.class, Activity_Setting.getIntent(context)).getWindow().getDecorView(), "English"));
        assertTrue(shows(start(MainActivity.class, new Intent(context, MainActivity.class)).getWindow().getDecorView(), "Home"));
        Activity_Mine_Consult consult = start(Activity_Mine_Consult.class, Activity_Mine_Consult.getIntent(context));
        ExpandableListView groups = consult.findViewById(R.id.elv_consult);
        // The adapter is set only once the backend has answered. Its first group being in English
        // shows the request asked for English content.
        TestBackend.await(() -> groups.getExpandableListAdapter() != null);
        assertTrue(String.valueOf(groups.getExpandableListAdapter().getGroup(0)).contains("Travel advice"));
    }

    @Test
    public void switchingTheLanguageToAndFroRestartsTheAppAndItQuits() {
        // Started with the package's launch intent, as a launcher would. Tab index 4 is the one
        // whose view holds tv_setting.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup();
        ((TabLayout) main.get().findViewById(R.id.tab_bottom)).getTabAt(4).select();
        // Each pass opens a new settings screen from the intent recorded by clicking tv_setting on
        // the same MainActivity. The language toggles: English, then Chinese, then English again.
        for (String language : new String[] {"english", "chinese", "english"}) {
            main.get().findViewById(R.id.tv_setting).performClick();
            start(Activity_Setting.class, next(main.get())).findViewById(R.id.rl_choose_language).performClick();
            // Idling the main looper lets the posted Recreate be handled before the stored
            // language and the main activity's resources are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(language, SharedCacheUtils.getInstance(context).getLanguageParams());
            // getString on the main activity shows which locale its resources use after the
            // switch.
            assertEquals(language.equals("english") ? "English" : "简体中文", main.get().getString(R.string.language));
        }
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back is pressed twice before the finishing check.
        main.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.get().isFinishing());
        // The lifecycle is driven to destroyed so that the later post reaches a screen that has
        // quit.
        main.pause().stop().destroy();
        // A quit screen no longer restarts on a later switch.
        RxBus.getInstance().post(new Recreate());
        shadowOf(Looper.getMainLooper()).idle();
        // Still destroyed after the post and idle: the event neither recreates nor revives it.
        assertTrue(main.get().isDestroyed());
    }

    @Test
    public void aboutUsSaysWhetherTheServersVersionIsNewer() {
        Activity_Setting setting = start(Activity_Setting.class, Activity_Setting.getIntent(context));
        // About-us is reached from settings, and its intent is kept so it can be reused with
        // another installed version.
        setting.findViewById(R.id.rl_about_us).performClick();
        Intent aboutUs = next(setting);
        Activity about = start(Activity_About_Us.class, aboutUs);
        // The installed versionName is 1.0.0. The server also reports 1.0.0, so the screen shows
        // that the app is up to date.
        assertEquals("当前版本 1.0.0", text(about, R.id.tv_version));
        TestBackend.await(() -> "已是最新版本".equals(text(about, R.id.tv_new_version)));

        // The package info's versionName is lowered to 0.10.0, so the same server version of 1.0.0
        // now counts as newer.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "0.10.0";
        Activity older = start(Activity_About_Us.class, aboutUs);
        TestBackend.await(() -> "发现新版本 1.0.0".equals(text(older, R.id.tv_new_version)));
    }

    @Test
    public void myMessagesListTheUsersMessagesAndOneOpens() {
        Activity_Mine_Msg_List messages = start(Activity_Mine_Msg_List.class, Activity_Mine_Msg_List.getIntent(context));
        ListView list = messages.findViewById(R.id.lv_msg);
        TestBackend.await(() -> list.getAdapter() != null);
        // The backend fixture holds two messages for user "1".
        assertEquals(2, list.getAdapter().getCount());
        // Clicks position 1, the second message. No view is passed, and the id is 1.
        list.performItemClick(null, 1, 1);
        Activity_Msg_Detail detail = start(Activity_Msg_Detail.class, next(messages));
        assertTrue(shows(detail.getWindow().getDecorView(), "足迹获赞"));
        assertTrue(shows(detail.getWindow().getDecorView(), "鹭岛客赞了你的足迹"));
    }

    @Test
    public void myTripsListTheUsersTripsAndOneOpensAndIsDeleted() {
        // Twelve days, and after the first a record without a time.
        List<String> records = new ArrayList<>();
        for (int day = 1; day <= 12; day++) {
            // %02d zero-pads the day, so day 3 gives "03"; the title carries the unpadded number.
            records.add(String.format("{\"time\":\"2018-08-%02d 09:00\",\"titile\":\"第%d站\",\"position\":[118.11,24.43]}", day, day));
        }
        // Inserted at index 1, the undated record becomes the second of 13.
        records.add(1, "{\"titile\":\"未记时间\",\"position\":[118.12,24.45]}");
        String content = "[" + String.join(",", records) + "]";
        // The trip is created directly on the server, and the id it returns is used to find and
        // check it later.
        String id = Network.getApis().tripAdd("k", null, content, "海边", "files/blue.png", "海边两日", "1", null, "2").blockingFirst().getId();
        Network.getApis().tripOperate("k", id, "1", "-2").blockingFirst();

        MyTripActivity trips = start(MyTripActivity.class, MyTripActivity.getIntent(context));
        trips.findViewById(R.id.btn_add).performClick();
        // The add button passes an EDIT_TYPE of -2. The default of 0 would show that the extra is
        // missing.
        assertEquals(-2, next(trips).getIntExtra(MyFootTitleEditActivity.EDIT_TYPE, 0));
        // The RecyclerView is found among refresh_layout's direct children.
        RecyclerView list = recyclerIn(trips.findViewById(R.id.refresh_layout));
        // Waits for the new trip to load; the rest of the list is then checked against the fixture
        // trips that should and should not appear.
        TestBackend.await(() -> titles(list).contains("海边两日"));
        assertTrue(titles(list).contains("两日行程"));
        assertFalse(titles(list).contains("鼓浪屿漫步"));
        assertFalse(titles(list).contains("曾厝垵夜市"));

        // titles keeps adapter order, so the index of a title is its adapter position.
        list.findViewHolderForAdapterPosition(titles(list).indexOf("海边两日")).itemView.performClick();
        TripDetailMineActivity detail = start(TripDetailMineActivity.class, next(trips));
        RecyclerView entries = detail.findViewById(R.id.rv_trip_list);
        TestBackend.await(() -> entries.getAdapter() != null);
        assertTrue(shows(detail.getWindow().getDecorView(), "海边两日"));
        // All 13 records become entries, including the one without a time.
        assertEquals(13, entries.getAdapter().getItemCount());
        // The overview adapter's data is read from its private mDataSource field.
        List<TripOverviewsInfo> overviews = ReflectionHelpers.getField(((RecyclerView) detail.findViewById(R.id.rv_overview_list)).getAdapter(), "mDataSource");
        // Overview items with a null day are dropped. The rest must number "1" to "12" in order.
        assertEquals(IntStream.rangeClosed(1, 12).mapToObj(String::valueOf).collect(Collectors.toList()),
                overviews.stream().map(TripOverviewsInfo::getDay).filter(Objects::nonNull).collect(Collectors.toList()));

        detail.findViewById(R.id.iv_toolbar_menu).performClick();
        // button1 is the dialog's positive button and confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        TestBackend.await(detail::isFinishing);
        // The trips list drops the trip once the detail screen has finished.
        TestBackend.await(() -> !titles(list).contains("海边两日"));
        // The server's list no longer returns any trip with the created id.
        assertTrue(Network.getApis().getFootMarkList("k", "1", "100", "1", "-2").blockingFirst().getData().stream()
                .noneMatch(trip -> id.equals(trip.getId())));
    }

    /**
     * setup runs create, start and resume and makes the screen visible, so its views and clicks
     * work at once.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Each call takes one recorded intent off the queue and returns null when none is left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the string; a substring does not
     * match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            // A TextView subclass, such as a Button, counts as well.
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks only at direct children, not deeper levels.
     */
    private static RecyclerView recyclerIn(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) layout.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    private static List<String> titles(RecyclerView list) {
        // Casts to MyFootAdapter and returns the titles in adapter order.
        return ((MyFootAdapter) list.getAdapter()).getDataSource().stream().map(FootMarkInfo::getTitle).collect(Collectors.toList());
    }
}
