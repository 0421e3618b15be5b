/*
 * Exercises the login, registration and third-party login screens against the test backend.
 * Success is judged by the user id that SharedCacheUtils stores and by the toasts shown. start
 * calls TestBackend.url() and builds LoginActivity from its own getIntent; submit fills the
 * account and password fields and clicks a button; logIn chains the two and waits for the screen
 * to finish. A finished screen marks a successful login, and an empty stored id means no user was
 * saved.
 */
package com.rensaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.rensaNex.view.view.LoginActivity;
import com.rensaNex.view.view.RegisterActivity;
import com.rensanex.framework.utils.SharedCacheUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void seededAccountLogsInAndStoresTheUser() {
        // traveler with 123456 is the seeded account whose id is 1.
        logIn("traveler", "123456");
        assertEquals("1", userId());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyFieldsAreRefusedAndAWrongPasswordStoresNothing() {
        LoginActivity login = start();
        // Requests run on the clicking thread here, so one sent by a refused click would answer at once.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The handler is reset in finally, so later requests and other tests get the normal io
        // scheduler back even when an assertion fails.
        try {
            submit(login, R.id.tv_login, "", "");
            assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
            submit(login, R.id.tv_login, "traveler", "");
            assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        } finally {
            RxJavaPlugins.reset();
        }
        // Running the main looper lets any toast posted by a response appear; a count of exactly 2
        // then proves the refused clicks sent nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());

        submit(login, R.id.tv_login, "traveler", "654321");
        TestBackend.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password keeps the screen open and stores no user.
        assertFalse(login.isFinishing());
        assertEquals("", userId());
    }

    @Test
    public void registeredAccountIsStoredClosesLoginAndCanLogIn() {
        LoginActivity login = start();
        login.findViewById(R.id.btn_register).performClick();
        // The register button starts RegisterActivity, and that intent is built into the activity.
        Intent next = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();

        submit(register, R.id.tv_register, "traveler", "abc");
        // An account name already taken is refused with a toast, and nothing is stored.
        TestBackend.await(() -> "账号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        assertEquals("", userId());

        submit(register, R.id.tv_register, "newcomer", "secret");
        // A successful registration finishes both the register screen and the login screen beneath
        // it, and stores a new id.
        TestBackend.await(register::isFinishing);
        assertTrue(login.isFinishing());
        String id = userId();
        assertFalse(id.isEmpty());

        // Logging in with the new credentials must yield the same id, which shows the account
        // exists on the server.
        logIn("newcomer", "secret");
        assertEquals(id, userId());
    }

    @Test
    public void qqAndWechatLoginsCreateTheirUsersOnTheServer() {
        LoginActivity login = start();
        login.findViewById(R.id.btn_login_qq).performClick();
        // The login screen finishes once the server has created or found the user for this
        // platform profile.
        TestBackend.await(login::isFinishing);
        String id = userId();
        assertFalse(id.isEmpty());

        // The platform's uid is the new account and its password.
        logIn("qq-uid-1", "qq-uid-1");
        assertEquals(id, userId());

        // The WeChat profile has no gender.
        LoginActivity wechat = start();
        wechat.findViewById(R.id.btn_login_wechat).performClick();
        TestBackend.await(wechat::isFinishing);
        // The WeChat user must get its own non-empty id, different from the QQ user's.
        assertFalse(id.equals(userId()) || userId().isEmpty());
    }

    private static LoginActivity start() {
        TestBackend.url();
        Intent intent = LoginActivity.getIntent(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static LoginActivity logIn(String account, String password) {
        LoginActivity login = start();
        submit(login, R.id.tv_login, account, password);
        TestBackend.await(login::isFinishing);
        return login;
    }

    /**
     * Sets both fields before the click, so a test can reuse one screen for several attempts.
     */
    private static void submit(Activity screen, int button, String account, String password) {
        ((EditText) screen.findViewById(R.id.et_account)).setText(account);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(button).performClick();
    }

    private static String userId() {
        // The id that login or registration stored.
        return SharedCacheUtils.getInstance(RuntimeEnvironment.getApplication()).getUserId();
    }
}
