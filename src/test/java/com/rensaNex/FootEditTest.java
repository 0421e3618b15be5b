/*
 * Robolectric tests that drive the footprint screens through their views. They cover creating a
 * footprint from a title and a gallery cover, the album screen's selection limit, a draft round
 * trip, publishing with a foreword, picking a place and saving a trip. Each test logs in user 1 in
 * setUp and opens screens through open, so that tearDown destroys them. Hand-offs between screens
 * follow the shadow's next started intent. Asynchronous results are awaited with conditions given
 * to TestBackend.await, and stored footprints are checked through FootprintsTest.foot.
 */
package com.rensaNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rensaNex.network.Network;
import com.rensaNex.network.entity.FootRecord;
import com.rensaNex.view.adapter.FootDetailsEditAdapter;
import com.rensaNex.view.album.Activity_Photo;
import com.rensaNex.view.custom.SaveDraftPopWindow;
import com.rensaNex.view.view.FootDetailsPublishActivity;
import com.rensaNex.view.view.LocationSearchActivity;
import com.rensaNex.view.view.MyFootEditActivity;
import com.rensaNex.view.view.MyFootEditTextActivity;
import com.rensaNex.view.view.MyFootTitleEditActivity;
import com.rensanex.framework.image.BizImage;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Issue 12: a new footprint with title and cover, the editor's records, draft, publish, places, trips. */
@RunWith(RobolectricTestRunner.class)
public class FootEditTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.url();
        // Logs in as user 1. The creation test later checks that a new footprint's user_id is this
        // "1".
        UserSharedCacheUtils.getInstance(app).setUserInfo("1", "traveler", "旅行者", 1, "");
        // Storage reading is granted and external storage marked mounted, so the gallery and
        // camera paths are available to the screens.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Closes the screens, so that their bus subscriptions end with the test. */
    @After
    public void tearDown() {
        opened.forEach(ActivityController::destroy);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so BaseActivity's init hooks have all run before
        // the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Reuses the exact intent that from last started, so its extras arrive as they would in
        // the app. getNextStartedActivity consumes it, so a later call sees the next one.
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** Answers the gallery request as Activity_Photo does, with a copy of a served image. */
    private void pickPhoto(Activity from) throws IOException {
        ShadowActivity.IntentForResult gallery = shadowOf(from).getNextStartedActivityForResult();
        // Both the cover picker and the record photo picker ask for exactly one image.
        assertEquals(1, gallery.intent.getIntExtra("key_image_total", 0));
        File photo = new File(app.getCacheDir(), "pick.png");
        // The picked path points at a PNG copied into the app's cache. The creation test later
        // compares the uploaded bytes with this file.
        Files.copy(Paths.get("stubs/server/files/green.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        String json = new Gson().toJson(Collections.singletonList(new BizImage(photo.getPath())));
        // The result is a JSON list of BizImage, the same form the album test asserts
        // Activity_Photo returns.
        shadowOf(from).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("BUNDLE_KEY_GALLERY_RESULT", json));
    }

    private void editText(Activity from, String text) {
        // Expects the text editor to be the screen that from started last. It types into
        // et_content and saves with tv_save.
        MyFootEditTextActivity edit = next(from, MyFootEditTextActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText(text);
        edit.findViewById(R.id.tv_save).performClick();
    }

    private static FootDetailsEditAdapter records(MyFootEditActivity editor) {
        return (FootDetailsEditAdapter) editor.<RecyclerView>findViewById(R.id.rv_foot_list).getAdapter();
    }

    /** The row of record i (or of the add button after the records), once laid out. */
    private static View row(MyFootEditActivity editor, int i) {
        RecyclerView list = editor.findViewById(R.id.rv_foot_list);
        // Waits until the holder exists and no layout is pending, so the click reaches a view that
        // is actually laid out.
        TestBackend.await(() -> list.findViewHolderForAdapterPosition(i) != null && !list.isLayoutRequested());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private MyFootEditActivity editor(String id, int state, int editType) {
        // Opens the editor on footprint id with a fixed cover path and title. The tests pass state
        // 0 with editType 1 for footprints, and state -1 with editType -2 for a trip.
        return open(MyFootEditActivity.class, MyFootEditActivity.getIntent(app, "files/blue.png", "标题", id, state, editType));
    }

    private void addRecordWithText(MyFootEditActivity editor, String text) {
        // Reads mCurrentLat by reflection and waits until it is nonzero, so a location exists
        // before the add button is clicked.
        TestBackend.await(() -> (double) ReflectionHelpers.getField(editor, "mCurrentLat") != 0);
        // The row at position size() is the add button that follows the records. The first row's
        // add-text control then opens the text editor.
        row(editor, records(editor).getDataSource().size()).performClick();
        row(editor, 0).findViewById(R.id.tv_add_text).performClick();
        editText(editor, text);
    }

    /** Starts a footprint as the feed's header does: a title, then a cover from the gallery. */
    private MyFootTitleEditActivity titleAndCover(String text, int type) throws IOException {
        MyFootTitleEditActivity title = open(MyFootTitleEditActivity.class, MyFootTitleEditActivity.getIntent(app, type));
        ((EditText) title.findViewById(R.id.et_content)).setText(text);
        title.findViewById(R.id.btn_next).performClick();
        // Clicking next with a title opens a dialog. Its gallery option starts the picker that
        // pickPhoto answers.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        pickPhoto(title);
        // The title screen finishes once it has started the editor, which the callers then read
        // with getNextStartedActivity.
        TestBackend.await(title::isFinishing);
        return title;
    }

    @Test
    public void aNewFootprintNeedsATitleAndIsCreatedWithTheCoverPickedFromTheGallery() throws IOException {
        MyFootTitleEditActivity empty = open(MyFootTitleEditActivity.class, MyFootTitleEditActivity.getIntent(app, 0));
        // An empty title only shows a toast; no cover dialog appears.
        empty.findViewById(R.id.btn_next).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        MyFootTitleEditActivity title = titleAndCover("海岛日落", 0);
        // The counter reads 4, matching the 4 characters of 海岛日落.
        assertEquals("4", title.<TextView>findViewById(R.id.tv_count).getText().toString());
        Intent edit = shadowOf(title).getNextStartedActivity();
        // The new footprint's id arrives in the editor intent's key_pkid extra and is used to
        // fetch the stored record.
        JsonObject foot = FootprintsTest.foot(edit.getStringExtra("key_pkid"));
        assertEquals("海岛日落", foot.get("title").getAsString());
        assertEquals("0", foot.get("state").getAsString());
        // A title screen opened with type -2 stores state -2, just as type 0 stored state 0 above.
        Intent trip = shadowOf(titleAndCover("海岛行程", -2)).getNextStartedActivity();
        assertEquals("-2", FootprintsTest.foot(trip.getStringExtra("key_pkid")).get("state").getAsString());
        assertEquals("1", foot.get("user_id").getAsString());
        // The editor receives the stored image URL, and the bytes fetched from that URL must equal
        // the picked PNG.
        assertEquals(edit.getStringExtra("key_image"), foot.get("image").getAsString());
        try (InputStream in = new URL(foot.get("image").getAsString()).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/green.png")), in.readAllBytes());
        }
    }

    @Test
    public void theGalleryReturnsAtMostTheAskedNumberOfImagesAndNothingWhenLeft() {
        // The two images inserted into MediaStore are what the grid is expected to list.
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            ContentValues image = new ContentValues();
            image.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        }
        Intent pick = new Intent(app, Activity_Photo.class).putExtra("key_image_total", 1);
        Activity_Photo photo = open(Activity_Photo.class, pick);
        GridView grid = photo.findViewById(R.id.gv_photo);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        // A second pick beyond the total of 1 is refused with a toast.
        grid.performItemClick(null, 1, 0);
        assertEquals("最多选择1张", ShadowToast.getTextOfLatestToast());
        photo.findViewById(R.id.tv_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(photo).getResultCode());
        String json = shadowOf(photo).getResultIntent().getStringExtra("BUNDLE_KEY_GALLERY_RESULT");
        // Only the first grid item comes back, serialised exactly as pickPhoto builds its result.
        assertEquals(new Gson().toJson(Collections.singletonList(new BizImage((String) grid.getAdapter().getItem(0)))), json);

        Activity_Photo left = open(Activity_Photo.class, pick);
        // Leaving through the back control finishes the screen without setting any result intent.
        left.findViewById(R.id.iv_back).performClick();
        assertTrue(left.isFinishing());
        assertNull(shadowOf(left).getResultIntent());
    }

    @Test
    public void aTextAndAPhotoSavedAsADraftComeBackWhenTheDraftIsReopened() throws IOException {
        MyFootEditActivity editor = next(titleAndCover("草稿测试", 0), MyFootEditActivity.class);
        String id = editor.getIntent().getStringExtra("key_pkid");
        addRecordWithText(editor, "海风很舒服");
        row(editor, 0).findViewById(R.id.tv_add_pic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        pickPhoto(editor);
        // Record 0 should now hold two entries: the text, then the picture path.
        TestBackend.await(() -> records(editor).getDataSource().get(0).getContent().size() == 2);

        editor.findViewById(R.id.iv_toolbar_back).performClick();
        // Back does not close the editor straight away. It shows a save-draft popup, read here by
        // reflection, whose confirm button saves and finishes.
        SaveDraftPopWindow pop = ReflectionHelpers.getField(editor, "saveDraftDialog");
        pop.getContentView().findViewById(R.id.tv_confirm).performClick();
        TestBackend.await(editor::isFinishing);
        assertEquals("0", FootprintsTest.foot(id).get("state").getAsString());

        // Reopening with editType 1 reloads the record: the text first, then a .png path, together
        // with the title and an empty foreword.
        MyFootEditActivity reopened = editor(id, 0, 1);
        TestBackend.await(() -> records(reopened).getDataSource().size() == 1);
        List<String> content = records(reopened).getDataSource().get(0).getContent();
        assertEquals("海风很舒服", content.get(0));
        assertTrue(content.get(1).endsWith(".png"));
        assertEquals("草稿测试", reopened.<TextView>findViewById(R.id.tv_title).getText().toString());
        assertEquals("", reopened.<TextView>findViewById(R.id.tv_foreword).getText().toString());

        // With no active network, opening the editor again must show the network-unavailable
        // toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        editor(id, 0, 1);
        TestBackend.await(() -> "网络不可用，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishingNeedsAForewordAndPutsTheFootprintInTheFeed() {
        String id = FootprintsTest.createFoot("发布测试");
        MyFootEditActivity editor = editor(id, 0, 1);
        TestBackend.await(() -> records(editor).getDataSource().size() == 1);
        editor.findViewById(R.id.btn_next).performClick();
        // Next without a foreword is refused with a toast.
        assertEquals("前言不能为空", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.foreword_edit).performClick();
        // The foreword goes through the same text editor as record text and then shows in
        // tv_foreword.
        editText(editor, "出发啦");
        assertEquals("出发啦", editor.<TextView>findViewById(R.id.tv_foreword).getText().toString());
        editor.findViewById(R.id.btn_next).performClick();
        TestBackend.await(editor::isFinishing);
        // The extras are compared as strings because Bundle does not compare by value.
        assertEquals(FootDetailsPublishActivity.getIntent(app, id).getExtras().toString(), shadowOf(editor).getNextStartedActivity().getExtras().toString());
        // After publishing, the feed query must include the footprint's id.
        assertTrue(Network.getApis().getFootMarkList("", "1", "100", "", "2").blockingFirst().getData().stream().anyMatch(foot -> id.equals(foot.getId())));
    }

    @Test
    public void aPlacePickedInTheSearchLandsOnTheRecord() {
        MyFootEditActivity editor = editor(FootprintsTest.createFoot("选地点"), 0, 1);
        TestBackend.await(() -> records(editor).getDataSource().size() == 1);
        row(editor, 0).findViewById(R.id.tv_place).performClick();
        LocationSearchActivity search = next(editor, LocationSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_content)).setText("鼓浪屿");
        RecyclerView found = search.findViewById(R.id.rv_search_list);
        TestBackend.await(() -> found.findViewHolderForAdapterPosition(0) != null);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(search.isFinishing());
        FootRecord record = records(editor).getDataSource().get(0);
        assertEquals("鼓浪屿", record.getTitile());
        // The position holds longitude first: 118.067 is above 90, so it cannot be a latitude.
        assertEquals(Arrays.asList(118.067, 24.447), record.getPosition());
    }

    @Test
    public void aTripLeftInTheEditorIsSavedAsATrip() {
        // The trip is created directly through the API, not through the title screen, and its id
        // then opens the editor.
        String id = Network.getApis().tripAdd("", null, "[]", null, "files/blue.png", "行程测试", "1", null, "0").blockingFirst().getId();
        MyFootEditActivity editor = editor(id, -1, -2);
        // Opening with state -1 and editType -2 titles the screen 编辑行程.
        assertEquals("编辑行程", editor.<TextView>findViewById(R.id.title).getText().toString());
        addRecordWithText(editor, "上午逛园子");
        editor.findViewById(R.id.iv_toolbar_back).performClick();
        SaveDraftPopWindow pop = ReflectionHelpers.getField(editor, "saveDraftDialog");
        pop.getContentView().findViewById(R.id.tv_confirm).performClick();
        TestBackend.await(editor::isFinishing);
        JsonObject trip = FootprintsTest.foot(id);
        // Saving from this editor keeps the trip's state at -2 and stores the typed text in
        // content.
        assertEquals("-2", trip.get("state").getAsString());
        assertTrue(trip.get("content").getAsString().contains("上午逛园子"));
    }
}
