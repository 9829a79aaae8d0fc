/*
 * Sets up a logged-in session by hand: a fresh stub token for a seeded account is stored both in
 * Constants and in the saved preferences, and a 4096-byte file is put in the cache before settings
 * opens. One test then walks the screen in order: account, version and cache size, clearing the
 * cache, the about page filled from the seed file, and logging out. Logging out must clear the
 * token locally and on the stub.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static com.solbedor.mycounty.activity.RegisterActivityTest.tapToClose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void settingsShowTheAccountVersionAndCacheOpenAboutAndLogOut() throws Exception {
        Store store = TestUtil.server().store;
        Application app = RuntimeEnvironment.getApplication();
        String token = store.newToken(store.accounts.get("13800000001"));
        Constants.token = token;
        Constants.userAccount = "13800000001";
        SpUtils.SaveString(app, "sp_token_name", token);
        // 4096 bytes / 1024 = 4, which shows as 4.00KB below; the check assumes this file is the
        // only cached data.
        Files.write(new File(app.getCacheDir(), "pic.tmp").toPath(), new byte[4096]);
        SettingsActivity s = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("13800000001", text(s, R.id.text_username));
        assertEquals("v" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName, text(s, R.id.text_verson));
        assertEquals("4.00KB", text(s, R.id.text_clean));
        tap(s, R.id.layout_clean);
        assertEquals("✔ 清除成功!", ShadowToast.getTextOfLatestToast());
        // An empty cache reads 0K, a different format from the 4.00KB used for a non-empty size.
        assertEquals("0K", text(s, R.id.text_clean));

        tap(s, R.id.layout_about);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        String aboutUs = Store.readSeed("seed-account.json").getAsJsonObject("configs").get("aboutUs").getAsString();
        // The about text comes from the seed's configs.aboutUs and is waited for until the opened
        // screen shows it.
        waitUntil(() -> aboutUs.equals(text(about, R.id.tv_about_us)));

        tapToClose(s, R.id.text_quit, "退出成功!");
        assertEquals("", SpUtils.getString(app, "sp_token_name"));
        assertEquals("", Constants.token);
        // Logging out must also end the session on the stub, so the old token no longer finds an
        // account.
        assertNull(store.byToken(token));
    }
}
