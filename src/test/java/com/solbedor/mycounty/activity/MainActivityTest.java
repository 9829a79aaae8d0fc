/*
 * Tests the main screen's three-tab bar and its update prompt. The latest field holds the stub's
 * "latestVersion" seed object. mainWithUpdate raises that object to 1.0.1 before starting
 * MainActivity from a splash intent, and the @After method writes the 1.0.0 values back. Tabs 1
 * and 2 need a login: logged out, they start LoginActivity and the pager stays put. The update
 * tests cover the prompt's text, a download to the install step, a failed download, and forced
 * against optional prompts.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.dialog.UpdateDialog;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Changing this object changes the stub's version reply, which is why every test ends by
     * restoring it.
     */
    private final JsonObject latest = TestUtil.server().store.seed.getAsJsonObject("latestVersion");

    @After
    public void restoreTheServersVersion() {
        latest.addProperty("appVersion", "1.0.0");
        latest.addProperty("isUpdate", "0");
        latest.addProperty("updateUrl", "http://api.example/download/mycounty.apk");
        // Constants.IsUpdate is static, so a forced flag would otherwise carry into the next test.
        Constants.IsUpdate = "0";
    }

    private MainActivity main(String token) {
        // The token is saved before the activity is built, so the activity sees that login state
        // from creation.
        SpUtils.SaveString(RuntimeEnvironment.getApplication(), "sp_token_name", token);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The server offers 1.0.1 (isUpdate as given); the splash passes it on and the main screen prompts. */
    private MainActivity mainWithUpdate(String isUpdate) {
        latest.addProperty("appVersion", "1.0.1");
        latest.addProperty("isUpdate", isUpdate);
        return Robolectric.buildActivity(MainActivity.class, StrActivityTest.splash("", true)).setup().get();
    }

    /** The newest update prompt (the home tab's first-run location dialog may show above it). */
    private static UpdateDialog updateDialog() {
        UpdateDialog found = null;
        // Keeps the last UpdateDialog among all shown dialogs, or null if there is none, whatever
        // other dialog sits above it.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UpdateDialog) found = (UpdateDialog) d;
        return found;
    }

    @Test
    public void threeTabsAndALoggedOutTapOnCartOrProfileOpensLogin() {
        MainActivity activity = main("");
        ViewGroup bar = activity.findViewById(R.id.bv);
        ViewPager pager = activity.findViewById(R.id.vp1);
        assertEquals(3, bar.getChildCount());
        assertEquals(3, pager.getAdapter().getCount());
        // Only tabs 1 and 2 are tapped: each must start LoginActivity and leave the pager on tab
        // 0.
        for (int tab = 1; tab <= 2; tab++) {
            bar.getChildAt(tab).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals(0, pager.getCurrentItem());
        }
    }

    @Test
    public void extrasWithoutAVersionOpenTheTabsWithNoPrompt() {
        // A "record" extra with no version in it must give the normal tabs and no update prompt.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("record", "玉米")).setup().get();
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.bv)).getChildCount());
        assertNull(updateDialog());
    }

    @Test
    public void aLoggedInTapOpensTheTab() {
        StubServer server = TestUtil.server();
        // The token is issued by the stub for a seeded account, so tab 2 opens in place and no
        // screen is started.
        MainActivity activity = main(server.store.newToken(server.store.accounts.get("13800000001")));
        ((ViewGroup) activity.findViewById(R.id.bv)).getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp1)).getCurrentItem());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNewerServerVersionShowsTheUpdatePromptWithItsText() {
        mainWithUpdate("0");
        UpdateDialog dialog = updateDialog();
        assertTrue(dialog.isShowing());
        assertEquals(latest.get("appUpdateTitle").getAsString(), ((TextView) dialog.findViewById(R.id.tittle)).getText().toString());
        assertEquals(latest.get("appUpdateContent").getAsString(), ((TextView) dialog.findViewById(R.id.appUpdateContent)).getText().toString());
    }

    @Test
    public void theUpdateDownloadsTheServersPackage() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permission and a mounted external state are set up before the prompt, so tapping
        // ensure goes on to the download.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mainWithUpdate("0");
        UpdateDialog dialog = updateDialog();
        dialog.findViewById(R.id.ensure).performClick();
        assertEquals(View.VISIBLE, dialog.layout_load.getVisibility());
        waitUntil(() -> !dialog.isShowing());
        // The progress text reaching "100%" shows the whole file arrived before the dialog closed.
        assertEquals("100%", dialog.textView.getText().toString());
        // The complete file reached the install step, whose signature check refuses a package not signed like the app.
        assertEquals("安装包校验失败，请重新下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedDownloadClosesTheProgressAndSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An address the stub does not serve; @After puts the normal address back.
        latest.addProperty("updateUrl", "http://api.example/download/missing.apk");
        mainWithUpdate("0");
        UpdateDialog dialog = updateDialog();
        dialog.findViewById(R.id.ensure).performClick();
        waitUntil(() -> !dialog.isShowing());
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForcedUpdateCannotBeDismissedButAnOptionalOneCan() {
        MainActivity forced = mainWithUpdate("1");
        UpdateDialog dialog = updateDialog();
        // With isUpdate "1" the prompt cannot be cancelled, and its cancel button finishes the
        // whole activity.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(forced.isFinishing());

        MainActivity optional = mainWithUpdate("0");
        UpdateDialog dialog2 = updateDialog();
        // With "0" the prompt can be cancelled, and cancel only closes the dialog.
        assertTrue(shadowOf(dialog2).isCancelable());
        dialog2.findViewById(R.id.cancel).performClick();
        assertFalse(dialog2.isShowing());
        assertFalse(optional.isFinishing());
    }
}
