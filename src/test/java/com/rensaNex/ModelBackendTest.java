package com.rensaNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.rensaNex.network.Network;
import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.network.entity.CommentInfo;
import com.rensaNex.network.entity.FootMarkResult;
import com.rensaNex.network.entity.UserVerifyResult;
import com.rensaNex.view.model.LoginModel;
import com.rensaNex.view.model.MyFootEditModel;
import com.rensaNex.view.model.MyFootTitleEditModel;
import com.rensaNex.view.model.SitesDetailsModel;
import com.rensanex.framework.mvp.IBaseModel;
import com.rensanex.framework.utils.UserSharedCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** The first-commit models against the backend replacement: record queries, login, footprints, uploads. */
@RunWith(RobolectricTestRunner.class)
public class ModelBackendTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static class Answer<T> implements IBaseModel.ModelCallBack<T> {
        private boolean done;
        private T data;
        private String failure;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFail(String errorMsg) {
            failure = String.valueOf(errorMsg);
            done = true;
        }

        T get() {
            TestBackend.await(() -> done);
            assertNull(failure);
            return data;
        }
    }

    @Test
    public void siteCommentsAreTheVisibleOnesNewestFirstWithTheirAuthors() {
        String base = TestBackend.url();
        Answer<List<CommentInfo>> comments = new Answer<>();
        new SitesDetailsModel(context).getCommentList("1", comments);
        List<CommentInfo> list = comments.get();
        assertEquals(2, list.size());
        assertEquals("鹭岛客", list.get(0).getTrue_name());
        assertEquals(base + "files/green.png", list.get(0).getUser_face());
        assertEquals("旅行者", list.get(1).getTrue_name());
    }

    @Test
    public void loginAcceptsTheRightPasswordOnly() {
        TestBackend.url();
        LoginModel model = new LoginModel(context);
        Answer<UserVerifyResult> accepted = new Answer<>();
        model.userVerify("traveler", "123456", accepted);
        assertEquals("1", accepted.get().getData().getUser_id());
        // LoginActivity reads a refusal as an answer without data.
        Answer<UserVerifyResult> refused = new Answer<>();
        model.userVerify("traveler", "654321", refused);
        assertNull(refused.get().getData());
    }

    @Test
    public void aFootprintCreatedWithAnUploadedCoverIsInTheUsersDrafts() {
        TestBackend.url();
        UserSharedCacheUtils.getInstance(context).setUserInfo("1", "traveler", "旅行者", 1, "");
        MyFootTitleEditModel model = new MyFootTitleEditModel(context);
        Answer<BaseValue> cover = new Answer<>();
        model.uploadImage("stubs/server/files/green.png", cover);
        String url = cover.get().getUrl();
        Answer<BaseValue> created = new Answer<>();
        model.createFoot("海边日出", url, 0, created);
        assertEquals(0, created.get().getErrCode());
        // MyFootModel's call: page, size, user, state 0 (drafts).
        FootMarkResult drafts = Network.getApis().getFootMarkList("YOUR_APP_KEY", "1", "10", "1", "0").blockingFirst();
        assertTrue(drafts.getData().stream().anyMatch(foot -> url.equals(foot.getImage())));
    }

    @Test
    public void anUploadedPhotoIsServedBackAtItsUrl() throws IOException {
        TestBackend.url();
        // Named as MyFootEditActivity names a compressed photo, without an extension.
        byte[] photo = Files.readAllBytes(Paths.get("stubs/server/files/blue.png"));
        File file = new File(context.getCacheDir(), "compress_1");
        Files.write(file.toPath(), photo);
        Answer<BaseValue> uploaded = new Answer<>();
        new MyFootEditModel(context).uploadImage(file.getPath(), uploaded);
        try (InputStream in = new URL(uploaded.get().getUrl()).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
    }
}
