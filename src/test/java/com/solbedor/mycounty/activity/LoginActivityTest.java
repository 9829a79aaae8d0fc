/*
 * Tests password login through LoginActivity against the stub server. typeAndLogin fills the two
 * fields and taps the login button, and each test then waits on the asynchronous outcome. On
 * success the screen finishes, shows "登录成功" and saves a token under "sp_token_name" that the
 * stub's store can look up. On a wrong password the screen stays open, shows the server's message
 * and saves no token.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Returns right after the tap, without waiting, so each caller waits for the outcome it
     * expects.
     */
    private LoginActivity typeAndLogin(String account, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_username)).setText(account);
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText(password);
        activity.findViewById(R.id.bt_login).performClick();
        return activity;
    }

    @Test
    public void passwordLoginSavesTheTokenAndCloses() {
        StubServer server = TestUtil.server();
        LoginActivity activity = typeAndLogin("13800000001", "123456");
        waitUntil(activity::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        String token = SpUtils.getString(activity, "sp_token_name");
        // The stub finding the saved token shows that it was issued by this server for this login,
        // not merely that some string was stored.
        assertNotNull(server.store.byToken(token));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        TestUtil.server();
        LoginActivity activity = typeAndLogin("13800000001", "654321");
        waitUntil(() -> "密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The screen stays open for another attempt, and the saved token stays empty.
        assertFalse(activity.isFinishing());
        assertTrue(SpUtils.getString(activity, "sp_token_name").isEmpty());
    }
}
