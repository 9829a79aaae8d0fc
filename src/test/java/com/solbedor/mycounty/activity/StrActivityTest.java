/*
 * Runs the splash screen with a chosen saved token and guide flag and checks where it goes. The
 * first run opens the guide and keeps a token the stub knows. A later run opens the main screen
 * without an update extra and clears a token the stub doesn't know, from both the saved
 * preferences and Constants.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StrActivityTest {

    /** Runs the splash with a saved token and guide flag; returns the screen it starts, checking it starts only one. */
    static Intent splash(String savedToken, boolean welcomed) {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.SaveString(app, "sp_token_name", savedToken);
        SpUtils.SaveBoolean(app, "isWelcome", welcomed);
        StrActivity activity = Robolectric.buildActivity(StrActivity.class).setup().get();
        // A one-element array lets the lambda store the intent, since a lambda may only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Waiting a further second after the first start shows that no second screen is started.
        long end = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        return next[0];
    }

    @Test
    public void firstRunOpensTheGuideOnceAndKeepsAValidToken() {
        StubServer server = TestUtil.server();
        String token = server.store.newToken(server.store.accounts.get("13800000001"));
        Intent next = splash(token, false);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(token, SpUtils.getString(RuntimeEnvironment.getApplication(), "sp_token_name"));
    }

    @Test
    public void laterRunOpensMainWithoutUpdateAndClearsAnInvalidToken() {
        TestUtil.server();
        Constants.token = "stale";
        // The stub never issued stale, so the splash must treat it as invalid.
        Intent next = splash("stale", true);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("verson"));
        // The clearing may come after the main screen starts, so it is waited for.
        waitUntil(() -> SpUtils.getString(RuntimeEnvironment.getApplication(), "sp_token_name").isEmpty());
        assertEquals("", Constants.token);
    }
}
