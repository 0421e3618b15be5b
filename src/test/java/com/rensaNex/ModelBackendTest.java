/*
 * A Robolectric test that drives MyFootEditModel's image upload against the test backend, then
 * fetches the returned URL and checks that the stored file matches the uploaded bytes exactly. The
 * callback stores its result in an array slot, and the test waits on that slot.
 */
package com.rensaNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import com.rensaNex.network.entity.BaseValue;
import com.rensaNex.view.model.MyFootEditModel;
import com.rensanex.framework.mvp.IBaseModel;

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

/** A first-commit model against the backend replacement: the camera's compressed photo, uploaded and served back. */
@RunWith(RobolectricTestRunner.class)
public class ModelBackendTest {

    @Test
    public void anUploadedPhotoWithoutExtensionIsServedBackAtItsUrl() throws IOException {
        TestBackend.url();
        Context context = RuntimeEnvironment.getApplication();
        // Named as MyFootEditActivity names a compressed camera photo, without an extension.
        byte[] photo = Files.readAllBytes(Paths.get("stubs/server/files/blue.png"));
        // "compress_1" has no extension, the case under test.
        File file = new File(context.getCacheDir(), "compress_1");
        Files.write(file.toPath(), photo);
        // A one-slot array lets the anonymous callback hand back its result, since a captured
        // local must be effectively final.
        BaseValue[] uploaded = new BaseValue[1];
        new MyFootEditModel(context).uploadImage(file.getPath(), new IBaseModel.ModelCallBack<BaseValue>() {
            @Override
            public void onSuccess(BaseValue data) {
                uploaded[0] = data;
            }

            @Override
            public void onFail(String errorMsg) {
                fail(errorMsg);
            }
        });
        // Waits for the success callback; a failure reports its message through fail.
        TestBackend.await(() -> uploaded[0] != null);
        try (InputStream in = new URL(uploaded[0].getUrl()).openStream()) {
            // A byte-for-byte match shows the server kept and served the upload unchanged despite
            // the missing extension.
            assertArrayEquals(photo, in.readAllBytes());
        }
    }
}
