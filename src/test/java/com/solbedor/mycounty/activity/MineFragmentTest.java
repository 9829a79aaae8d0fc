/*
 * Tests the profile tab of the main screen. profile() saves a token and account name, starts
 * MainActivity, drains the screens it started, and returns the MineFragment's view. opened() taps
 * one view and returns the single screen that tap starts, named by simple class name plus its
 * "page" extra. Logged out, every entry leads to login. Logged in, a pull to refresh after
 * switching Constants to another account reloads the name, order badges and promoter rows. Further
 * tests cover the promoter QR code and the message center's drag gestures.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.post;
import static com.solbedor.mycounty.TestUtil.qrText;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.waitToast;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.fragment.MineFragment;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Store store = TestUtil.server().store;

    private String token(String mobile) {
        // Issues a stub token for a seeded account, looked up by mobile number.
        return store.newToken(store.accounts.get(mobile));
    }

    /** The main screen started with that saved login (or none), on its profile tab; returns the tab's view. */
    private View profile(String token, String account, Intent intent) {
        SpUtils.SaveString(app, "sp_token_name", token);
        SpUtils.SaveString(app, "sp_username_name", account);
        MainActivity m = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // Returns the view of the first MineFragment found, and fails the test if the tab is
        // missing.
        for (Fragment f : m.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return f.getView();
        throw new AssertionError("no profile tab");
    }

    /**
     * Kept in the same order as the expected screen names in the logged-in test, which pairs them
     * by index.
     */
    private static final int[] ENTRIES = {R.id.waitpay, R.id.waittake, R.id.waitdelivery, R.id.waitcancel, R.id.myOrder, R.id.layout_address,
            R.id.ll_account_security, R.id.money, R.id.bank, R.id.msg, R.id.text_setting, R.id.role, R.id.writebar};

    /** Taps that view; returns the one screen it opens, by simple name, with its page extra. */
    private String opened(View v, int id) {
        v.findViewById(id).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // A second started screen would fail here, so each tap must start exactly one.
        assertNull(shadowOf(app).getNextStartedActivity());
        String name = next.getComponent().getClassName();
        // For example, OrderActivity started with page 1 gives "OrderActivity1", and with no page
        // extra just "OrderActivity".
        return name.substring(name.lastIndexOf('.') + 1) + (next.hasExtra("page") ? next.getIntExtra("page", 0) : "");
    }


    /** The order badges (unpaid, to pick up, to receive, closed), 0 for a hidden one. */
    private static String badges(View v) {
        String shown = "";
        for (int id : new int[] {R.id.waitpay_num, R.id.waittake_num, R.id.waitdelivery_num, R.id.waitcancel_num}) {
            // A hidden badge counts as "0" and every value ends with a comma, so visible 3 and 1
            // on the first and third badges give "3,0,1,0,".
            shown += (v.findViewById(id).getVisibility() == View.VISIBLE ? text(v, id) : "0") + ",";
        }
        return shown;
    }

    /** Drags the view's content by dy (down pulls to refresh, up loads more). */
    static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // A pull down starts at y 50 and a push up at y 600, so 400 moves from 50 to 450 and -400
        // moves from 600 to 200. Both moves and the release share one timestamp.
        float y = dy > 0 ? 50 : 600;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y + dy / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y + dy, 0));
    }

    @Test
    public void loggedOutEveryEntryOpensLoginOnly() {
        View v = profile("", "", new Intent());
        // "请登录" is the name shown in place of an account when logged out.
        assertEquals("请登录", text(v, R.id.username));
        assertEquals("LoginActivity", opened(v, R.id.img_head));
        for (int id : ENTRIES) assertEquals("LoginActivity", opened(v, id));
    }

    @Test
    public void loggedInShowsAccountOrdersBaitiaoPromoterRefreshesAndOpensEachEntry() {
        View v = profile(token("13800000002"), "13800000002", new Intent());
        // Also waits at least half a second past this point, so replies for the first account that
        // come after the name have time to land before the account is switched.
        long settled = System.currentTimeMillis() + 500;
        waitUntil(() -> "13800000002".equals(text(v, R.id.username)) && System.currentTimeMillis() > settled);
        // This account is not a promoter, so its role row is hidden and its credit entry opens the
        // application screen.
        assertEquals(View.GONE, v.findViewById(R.id.role).getVisibility());
        assertEquals("ApplyWhiteActivity", opened(v, R.id.writebar));

        // Another login, then a pull: the tab reloads everything for it.
        Constants.token = token("13800000001");
        Constants.userAccount = "13800000001";
        // The expected badges are read from the stub with the new token: statuses 20 to 23 give
        // the four badges in order.
        JsonObject counts = JsonParser.parseString(post("app/getContractNumByStatus.json", "")).getAsJsonObject().getAsJsonObject("data");
        String expected = "";
        for (int status = 20; status <= 23; status++) expected += counts.get("" + status).getAsInt() + ",";
        String orders = expected;
        // Only Constants changed, and the pull makes the tab reload everything for the new
        // account, including the promoter and user type rows.
        drag(v.findViewById(R.id.smartrefresh), 400);
        waitUntil(() -> orders.equals(badges(v)) && v.findViewById(R.id.role).getVisibility() == View.VISIBLE
                && v.findViewById(R.id.userType).getVisibility() == View.VISIBLE);
        assertEquals("13800000001", text(v, R.id.username));
        String[] screens = {"OrderActivity1", "OrderActivity2", "OrderActivity3", "OrderActivity4", "OrderActivity", "AddressActivity",
                "AcountSecurityActivity", "BalanceActivity", "MybankCardActivity", "MessageCenterActivity", "SettingsActivity", "PromoteActivity",
                "BlanknoteActivity"};
        for (int i = 0; i < ENTRIES.length; i++) assertEquals(screens[i], opened(v, ENTRIES[i]));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void promoterCodeShowsTheServersQrCodeOfTheInvitation() {
        Constants.token = token("13800000001");
        Constants.userAccount = "13800000001";
        PromoteActivity p = Robolectric.buildActivity(PromoteActivity.class).setup().get();
        // The account is shown masked, keeping the first 3 and last 4 digits.
        assertEquals("138****0001", ((TextView) p.findViewById(R.id.name)).getText().toString());
        View pic = p.findViewById(R.id.pic);
        waitUntil(() -> qrText(pic) != null);
        // The invitation link carries the promoter's own account as promoterCode.
        assertEquals("http://m.example/register?promoterCode=13800000001", qrText(pic));

        Constants.token = token("13800000002");
        Constants.userAccount = "13800000002";
        PromoteActivity none = Robolectric.buildActivity(PromoteActivity.class).setup().get();
        waitToast("您还不是推广员");
        // For a non-promoter no code image is set, so the view's tag stays null.
        assertNull(((ImageView) none.findViewById(R.id.pic)).getTag());
    }

    @Test
    public void homeStartedWithOtherExtrasOpensMessagesWhoseGesturesEnd() {
        // Started with a "record" extra; the message entry lives in the main screen's root view,
        // not in the profile tab.
        View v = profile("", "", new Intent().putExtra("record", "玉米"));
        v.getRootView().findViewById(R.id.first_message_ll).performClick();
        // Idling the main looper lets the tap's posted work run and start the screen.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        MessageCenterActivity c = Robolectric.buildActivity(MessageCenterActivity.class, next).setup().get();
        ViewGroup refresh = c.findViewById(R.id.messageCenter_sr);
        for (float dy : new float[] {400, -400}) {
            drag(refresh, dy);
            // While dragged, the content moves the way of the drag, so the product is positive.
            // After idling it springs back to 0 both when pulled and when pushed.
            assertTrue(refresh.getChildAt(0).getTranslationY() * dy > 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0f, refresh.getChildAt(0).getTranslationY(), 0f);
        }
    }
}
