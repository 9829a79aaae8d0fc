/*
 * Robolectric tests drive the Baitiao bill screens against the stub server. They cover the bill
 * list with its pending and repaid tabs, one bill's periods, repaying through the payment screen,
 * and the member information and credit screens. Each test starts from the member reseeded and
 * logged in by member(), with a balance of 5000.00 held in cents. Every activity is built through
 * open(), which records its controller so destroy() can tear it down. The helpers chain in the
 * order a user moves: bills() waits for the list, detail() opens a clicked row, and payByBalance()
 * pays from the repayment button.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.loginAndSave;
import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static com.solbedor.mycounty.activity.BaitiaoApplyTest.reseed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonArray;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.dialog.TitleMessageDialog;
import com.solbedor.mycounty.utils.Constants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The seeded member 13800000001: credit 50000.00 from two guarantors; bill A 1200.00 in 3 periods and bill B
 * 3600.00 in 6 (period 2 overdue with 6.00 breach) each with one period repaid, bill C 900.00 fully repaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class BaitiaoBillsTest {
    /**
     * Controllers of every activity built by open(), kept in opening order so destroy() can walk
     * them after each test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void member() throws Exception {
        // Reseeding comes first, so the login and the balance below act on the freshly seeded
        // member described above.
        reseed("13800000001");
        loginAndSave("13800000001");
        // Balances are in cents: 500000 is 5000.00, enough for any repayment here, and the
        // repayment tests subtract their amounts from this same figure.
        TestUtil.server().store.accounts.get("13800000001").balance = 500000;
    }

    /** Destroys the screens, so that none stays subscribed to the app's events. */
    @After
    public void destroy() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        started.add(c);
        // setup() runs the activity through create, start and resume, so the returned screen has
        // already issued its first loads.
        return c.setup().get();
    }

    private BlanknoteActivity bills() {
        BlanknoteActivity activity = open(BlanknoteActivity.class, null);
        // Two pending rows and a non-null whitebarsBan together show that both the bill list and
        // the limits have arrived.
        waitUntil(() -> rows(activity, R.id.listview_item) == 2 && activity.whitebarsBan != null);
        return activity;
    }

    private static int rows(Activity activity, int list) {
        // Idling the main looper first runs any posted adapter update, so the count reflects the
        // latest data. The h1500dp qualifier keeps the screen tall enough for every row to be laid
        // out as a child.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((ListView) activity.findViewById(list)).getChildCount();
    }

    private static String rowText(Activity activity, int list, int row, int id) {
        return ((TextView) ((ListView) activity.findViewById(list)).getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void fling(View view, float fromX, float toX) {
        // A 40 ms horizontal gesture at y 100 is built as down, a midpoint move, then up; going
        // from 600 to 100 swipes left.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    private BillingDetailsActivity detail(BlanknoteActivity bills, int row) {
        ListView list = bills.findViewById(R.id.listview_item);
        list.performItemClick(list.getChildAt(row), row, row);
        // The intent started by the row click is used to build the detail, as the system would.
        BillingDetailsActivity detail = open(BillingDetailsActivity.class, shadowOf(bills).getNextStartedActivity());
        // billingInfoBean is set once the detail data arrives, and the idle that follows lets the
        // lists bind it.
        waitUntil(() -> detail.billingInfoBean != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return detail;
    }

    /** The repayment screen's button → PayOrderActivity (pay_type 1003), paying by balance. */
    private PayOrderActivity payByBalance(RepaymentActivity repayment) {
        tap(repayment, R.id.buttun);
        Intent payIntent = shadowOf(repayment).getNextStartedActivity();
        assertEquals("1003", payIntent.getStringExtra("pay_type"));
        PayOrderActivity pay = open(PayOrderActivity.class, payIntent);
        // Choosing the balance row before pressing pay selects payment from the account balance.
        tap(pay, R.id.rl_yue);
        tap(pay, R.id.bt_pay);
        return pay;
    }

    @Test
    public void billsShowTheLimitsAndBothTabsAndOpenADetail() {
        BlanknoteActivity activity = bills();
        // Available credit is the 50000.00 limit less the principal still owed: 800 of bill A plus
        // 3000 of bill B is 3800, leaving 46200.0.
        assertEquals("46200.0", text(activity, R.id.availablecredit));
        assertEquals("白条有效期至：2027-12-31", text(activity, R.id.usefullife));
        assertEquals("3926.0", text(activity, R.id.shouldrepay));
        assertEquals("1941.1", text(activity, R.id.hasalso));
        // Pending bills, the overdue one first, with their current period.
        assertEquals("复合肥料15-15-15", rowText(activity, R.id.listview_item, 0, R.id.tittle));
        assertEquals("627.6", rowText(activity, R.id.listview_item, 0, R.id.price));
        assertEquals("2/6期", rowText(activity, R.id.listview_item, 0, R.id.number));
        View list = activity.findViewById(R.id.listview_item);
        // A left swipe selects the repaid tab, whose single row is bill C; the right swipe later
        // returns to the two pending bills.
        fling(list, 600, 100);
        assertEquals(1, activity.tablayout_tittle.getSelectedTabPosition());
        waitUntil(() -> rows(activity, R.id.listview_item) == 1);
        assertEquals("吡虫啉杀虫剂", rowText(activity, R.id.listview_item, 0, R.id.tittle));
        assertEquals("913.5", rowText(activity, R.id.listview_item, 0, R.id.price));
        fling(list, 100, 600);
        waitUntil(() -> rows(activity, R.id.listview_item) == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        ((AdapterView<?>) list).performItemClick(null, 1, 1);
        assertEquals(activity.list.get(1).getId(), shadowOf(activity).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void repayingOnePeriodPaysItFromTheBalanceAndReloadsTheBills() {
        BlanknoteActivity bills = bills();
        BillingDetailsActivity detail = detail(bills, 0);
        assertEquals("3600.0", text(detail, R.id.toatalprice));
        assertEquals("3114.0", text(detail, R.id.surplusprice));
        assertEquals(6, rows(detail, R.id.listview_item));
        // Row 0 is bill B, so period 2 is the overdue one. Its amount carries the breach on top of
        // the service fee, and its repay button is showing.
        assertEquals("627.6(含分期服务费21.6,违约金6.0)", rowText(detail, R.id.listview_item, 1, R.id.price));
        ListView periods = detail.findViewById(R.id.listview_item);
        assertEquals(View.VISIBLE, periods.getChildAt(1).findViewById(R.id.huankuan).getVisibility());
        // The goods thumbnails open their goods.
        ((AdapterView<?>) detail.findViewById(R.id.listview_img)).getChildAt(0).findViewById(R.id.img).performClick();
        // Goods id 3 belongs to this bill's first thumbnail in the seed.
        assertEquals("3", shadowOf(detail).getNextStartedActivity().getStringExtra("tradeId"));
        periods.getChildAt(1).findViewById(R.id.huankuan).performClick();
        RepaymentActivity repayment = open(RepaymentActivity.class, shadowOf(detail).getNextStartedActivity());
        PayOrderActivity pay = payByBalance(repayment);
        waitUntil(pay::isFinishing);
        // The period's 627.6 is taken in cents: 500000 - 62760 leaves 4372.40.
        assertEquals(500000 - 62760, TestUtil.server().store.accounts.get("13800000001").balance);
        // The repayment screen shows the result; the detail and the bills reload.
        Intent result = shadowOf(repayment).getNextStartedActivity();
        assertEquals("627.6", open(ResultActivity.class, result).price.getText().toString());
        // After the reload, available credit rises by that period's principal (3600 / 6 = 600),
        // from 46200.0 to 46800.0. The bill's remainder falls by the amount paid: 3114.0 - 627.6 =
        // 2486.4.
        waitUntil(() -> "46800.0".equals(text(bills, R.id.availablecredit)) && "2486.4".equals(text(detail, R.id.surplusprice)));
        // Period 2 now shows as repaid, and period 3 takes over the repay button.
        assertEquals(View.VISIBLE, periods.getChildAt(1).findViewById(R.id.img_yihuan).getVisibility());
        assertEquals(View.VISIBLE, periods.getChildAt(2).findViewById(R.id.huankuan).getVisibility());
    }

    @Test
    public void repayingAWholeBillNeedsTheBalanceAndMovesItToTheRepaidTab() {
        BlanknoteActivity bills = bills();
        BillingDetailsActivity detail = detail(bills, 1);
        // A balance of 1.00 cannot cover the whole bill. The first payment must therefore be
        // refused with a toast and a dialog while the payment screen stays open.
        TestUtil.server().store.accounts.get("13800000001").balance = 100;
        tap(detail, R.id.buttun_all);
        PayOrderActivity pay = payByBalance(open(RepaymentActivity.class, shadowOf(detail).getNextStartedActivity()));
        waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof TitleMessageDialog);
        assertFalse(pay.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        // The same payment screen is retried with enough balance, and 81200 cents is the whole
        // remainder charged.
        TestUtil.server().store.accounts.get("13800000001").balance = 500000;
        tap(pay, R.id.bt_pay);
        waitUntil(pay::isFinishing);
        assertEquals(500000 - 81200, TestUtil.server().store.accounts.get("13800000001").balance);
        // The repaid bill leaves the pending tab, so only the overdue one stays there; it then
        // appears on the repaid tab next to bill C.
        waitUntil(() -> rows(bills, R.id.listview_item) == 1);
        assertEquals("复合肥料15-15-15", rowText(bills, R.id.listview_item, 0, R.id.tittle));
        bills.tablayout_tittle.getTabAt(1).select();
        waitUntil(() -> rows(bills, R.id.listview_item) == 2);
    }

    @Test
    public void aFailedLoadOfTheRepaidTabLeavesNoPendingBillsShown() {
        BlanknoteActivity activity = bills();
        // The stub rejects this token, so the repaid-tab load fails. The test waits for the
        // activity that failure starts, then expects the two pending rows gone rather than still
        // listed.
        Constants.token = "expired";
        activity.tablayout_tittle.getTabAt(1).select();
        waitUntil(() -> shadowOf(activity).getNextStartedActivity() != null);
        assertEquals(0, rows(activity, R.id.listview_item));
    }

    @Test
    public void anAccountWithoutBillsSeesTheEmptyState() {
        // This account has no Baitiao record, so the screen shows a toast, no rows and the empty
        // view.
        loginAndSave("13800000002");
        BlanknoteActivity activity = open(BlanknoteActivity.class, null);
        waitUntil(() -> "您还不是白条会员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows(activity, R.id.listview_item));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void memberInformationAndCreditShowTheLevelTheSharesAndTheGuarantors() throws Exception {
        BlanknoteActivity bills = bills();
        tap(bills, R.id.personalMessage);
        MemberInformationActivity member = open(MemberInformationActivity.class, shadowOf(bills).getNextStartedActivity());
        assertEquals("三级", text(member, R.id.level));
        int[] checks = {R.id.check1, R.id.check2, R.id.check3, R.id.check4, R.id.check5};
        // Level three ticks the first three of the five boxes.
        for (int i = 0; i < 5; i++) assertEquals(i < 3, ((CheckBox) member.findViewById(checks[i])).isChecked());
        assertEquals("2026/01/01 - 2027/12/31", text(member, R.id.usefullife));
        assertEquals("张明", rowText(member, R.id.listview_message, 0, R.id.price));
        member.findViewById(R.id.shouxinrecord).performClick();
        CreditActivity credit = open(CreditActivity.class, shadowOf(member).getNextStartedActivity());
        waitUntil(() -> rows(credit, R.id.listview_item) == 2 && text(credit, R.id.toatalprice).length() > 0);
        assertEquals("50000.0", text(credit, R.id.toatalprice));
        assertEquals("李建国、中牟县农业担保公司", text(credit, R.id.danbao));
        // The chart's data is read through its private data field.
        Field data = PieChart.class.getDeclaredField("data");
        data.setAccessible(true);
        List<PieEntry> slices = ((PieData) data.get(credit.findViewById(R.id.chart1))).getDataSet().getEntries();
        // Slice 0 carries the owed amount as its label. Slice 2 holds a percentage of owed plus
        // repaid plus available: 46200 * 100 / 51941.1 is about 88.95.
        assertEquals("应还额度  3800.0", slices.get(0).getLabel());
        assertEquals(46200 * 100f / (3800 + 1941.1f + 46200), slices.get(2).getY(), 0.01);
        assertEquals("李建国", rowText(credit, R.id.listview_item, 0, R.id.guarantee));
        assertEquals("30000.0元", rowText(credit, R.id.listview_item, 0, R.id.tv_money));
        assertEquals("2026/03/01-2027/12/31", rowText(credit, R.id.listview_item, 1, R.id.date));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void creditOfAMemberWithNoAmountsGetsEmptySlices() throws Exception {
        // The request runs before the stub state is fetched. This member's record then loses its
        // guarantees and bills through reflection, so the credit screen loads zero totals.
        TestUtil.post("app/hasBaitiao.json", "");
        Object state = TestUtil.server().part((Class<Object>) Class.forName("stubserver.BaitiaoApi$State"), () -> null);
        Field records = state.getClass().getDeclaredField("records");
        records.setAccessible(true);
        Object bt = ((Map<?, ?>) records.get(state)).get("13800000001");
        Field guarantees = bt.getClass().getDeclaredField("guarantees"), bills = bt.getClass().getDeclaredField("bills");
        guarantees.setAccessible(true);
        bills.setAccessible(true);
        guarantees.set(bt, new JsonArray());
        ((List<?>) bills.get(bt)).clear();
        CreditActivity credit = open(CreditActivity.class, null);
        waitUntil(() -> "0.0".equals(text(credit, R.id.toatalprice)));
        Field data = PieChart.class.getDeclaredField("data");
        data.setAccessible(true);
        // Each slice must be exactly 0, and a NaN from a zero total would fail this check.
        for (PieEntry slice : ((PieData) data.get(credit.findViewById(R.id.chart1))).getDataSet().getEntries()) assertEquals(0f, slice.getY(), 0f);
    }
}
