/*
 * Drives the order list, order detail and review screens under Robolectric against the shared stub
 * server. The tests seed and query that server through TestUtil.post and the helpers of
 * PayOrderActivityTest. Each test logs in its own account, creates orders over HTTP, opens a
 * screen with PayOrderActivityTest.open, then taps rows or buttons and waits with waitUntil for
 * the lists to reload. Several tests hold the lock on the server's store while they act, so the
 * screen's requests stay unanswered until the block ends; this is how a late or overtaken reply is
 * staged.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.login;
import static com.solbedor.mycounty.TestUtil.post;
import static com.solbedor.mycounty.TestUtil.qrText;
import static com.solbedor.mycounty.TestUtil.server;
import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.type;
import static com.solbedor.mycounty.TestUtil.waitToast;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static com.solbedor.mycounty.activity.MineFragmentTest.drag;
import static com.solbedor.mycounty.activity.PayOrderActivityTest.data;
import static com.solbedor.mycounty.activity.PayOrderActivityTest.open;
import static com.solbedor.mycounty.activity.PayOrderActivityTest.opens;
import static com.solbedor.mycounty.activity.PayOrderActivityTest.order;
import static com.solbedor.mycounty.activity.PayOrderActivityTest.pickNo;
import static com.solbedor.mycounty.activity.PayOrderActivityTest.row;
import static com.solbedor.mycounty.activity.PayOrderActivityTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.dialog.PickupDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.Function;

import stubserver.OrderApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @After
    public void closeScreens() {
        // open records every screen in PayOrderActivityTest's static list, so this class must
        // empty it too, or one test's screens would live on into the next.
        PayOrderActivityTest.closeOpened();
    }

    /** For the logged-in account (balance 1000.00): an unpaid pickup order, a paid one and a shipped delivery. */
    private static String[] orders(String mobile) {
        // login returns the stub's account record; its balance is set directly in cents, so the
        // single line-payment call below can debit both paid orders.
        login(mobile).balance = 100000;
        // The new address's id is read from the first entry of disList in the reply and becomes
        // the place of the delivery order below.
        String address = data(post("app/addAdress.json", "consignee=王五&contactNumber=13900000000&locationCode=110000&cityCode=110100"
                + "&areaCode=110115&detailedAddress=榆垡镇1号")).getAsJsonArray("disList").get(0).getAsJsonObject().get("id").getAsString();
        // Goods 302 and 101 use mode "2" at place "1"; goods 301 uses mode "1", the new address
        // and a quantity of 2.
        String unpaid = order(302, 1, "2", "1"), pickup = order(101, 1, "2", "1"), shipped = order(301, 2, "1", address);
        post("app/buyer/linePayment.json", "payType=01&contractNos=" + pickup + "," + shipped);
        OrderApi.ship(server(), shipped);
        // Callers index the result: 0 is the unpaid order, 1 the paid pickup order, 2 the shipped
        // delivery.
        return new String[] {unpaid, pickup, shipped};
    }

    private static String id(String no) {
        // The row id differs from the order number; the detail and review screens are opened with
        // the id.
        return row(no).get("id").getAsString();
    }

    private static ListView list(Fragment f) {
        return f.getView().findViewById(R.id.listview_item);
    }

    /** Row position's button, as the list's adapter binds it. */
    private static View button(ListView list, int position, int id) {
        // Passing null as the recycled view makes the adapter bind a fresh row, so a row can be
        // clicked whether or not it is laid out, and after a reload it carries the new data.
        return list.getAdapter().getView(position, null, list).findViewById(id);
    }

    private static String pickupShown() {
        // The dialog may appear only after a server reply, so the latest dialog is polled until it
        // is a PickupDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PickupDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.number)).getText().toString();
    }

    /** The lists' refresh spinners close a second after each load; until then a refresh is not started again. */
    private static void spinnersClose() {
        // Virtual time on the main looper: no real second passes, but the delayed closes run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void sure() {
        // Confirms whichever dialog was shown last, so callers tap the action that opens it just
        // before.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_sure).performClick();
    }

    /** Lays the list out at a phone's size, as the next frame would. */
    private static void layout(ListView list) {
        list.requestLayout();
        // Exact specs force the list to 720 by 1200 pixels, so it places its rows, the selected
        // last one included, before the drag.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
    }

    /** Scrolls the list to its last row and pushes it up: the next page is asked for. */
    private static void loadMore(Fragment f) {
        list(f).setSelection(list(f).getCount() - 1);
        layout(list(f));
        drag(f.getView().findViewById(R.id.refrefresh), -400);
    }

    /** The order list's next request gets a reply that is no JSON, as from a broken connection; then it is served again. */
    @SuppressWarnings("unchecked")
    private static void breakNextList() throws ReflectiveOperationException {
        // The routes map is private, so it is read by reflection and changed in place on the
        // running server.
        Field f = StubServer.class.getDeclaredField("routes");
        f.setAccessible(true);
        Map<String, Function<StubServer.Req, Object>> routes = (Map<String, Function<StubServer.Req, Object>>) f.get(server());
        Function<StubServer.Req, Object> real = routes.get("app/buyer/contractList.json");
        // The one-shot handler puts the real route back before it returns, so only one request
        // sees the empty body and the next one is served normally.
        routes.put("app/buyer/contractList.json", r -> {
            routes.put("app/buyer/contractList.json", real);
            return new byte[0];
        });
    }

    @Test
    public void orderTabsListByStatusAndTheRowsActOnTheirOrder() {
        String[] no = orders("13900000811");
        OrderActivity o = open(OrderActivity.class, new Intent());
        ListView all = list(o.firstOrderFragment);
        // The second tab holds the unpaid order, the third the pickup one and the fourth the
        // shipped one. In the all tab rows run newest first, so position 0 is the shipped order
        // and position 2 the unpaid one.
        waitUntil(() -> all.getCount() == 3 && list(o.secondOrderFragment).getCount() == 1 && list(o.thirdOrderFragment).getCount() == 1
                && list(o.fourthOrderFragment).getCount() == 1 && list(o.fifthOrderFragment).getAdapter().getCount() == 0);
        // Row 0's original price must be drawn crossed out and anti-aliased.
        Paint crossed = ((TextView) button(all, 0, R.id.good_originalprice)).getPaint();
        assertTrue(crossed.isStrikeThruText() && crossed.isAntiAlias());
        // Each load keeps the spinners open for a second; they are closed first, or the reloads
        // after the actions below would not start.
        spinnersClose();
        button(all, 2, R.id.order_pay).performClick();
        Intent pay = opens(o, PayOrderActivity.class);
        assertEquals(no[0], pay.getStringExtra("orderNo"));
        // 110.0 is one unit of goods 302, and receive_type is 2 for this mode-2 order.
        assertEquals("110.0", pay.getStringExtra("total_money"));
        assertEquals(2, pay.getIntExtra("receive_type", 0));
        // The pickup row's look button must show the pick number the server gives for that order.
        button(all, 1, R.id.order_look).performClick();
        assertEquals(pickNo(no[1]), pickupShown());
        button(all, 0, R.id.order_ensure).performClick();
        sure();
        // The fourth tab empties once the shipped order leaves it. The all tab keeps 3 rows, and
        // its row 0, bound afresh, now shows the review button.
        waitUntil(() -> list(o.fourthOrderFragment).getAdapter().getCount() == 0 && all.getAdapter().getCount() == 3
                && button(all, 0, R.id.order_ping).getVisibility() == View.VISIBLE);
        assertEquals("25", status(no[2]));
        // Closed again, because the confirmation reloaded the lists and restarted the one-second
        // delay.
        spinnersClose();
        button(all, 0, R.id.order_ping).performClick();
        // The review screen gets the row id, not the order number.
        assertEquals(id(no[2]), opens(o, CommentActivity.class).getStringExtra("contractId"));
        // Row 2 is still the unpaid order; once it is cancelled it appears in the fifth tab.
        button(all, 2, R.id.order_cancle).performClick();
        sure();
        waitUntil(() -> list(o.fifthOrderFragment).getCount() == 1);
        assertEquals("23", status(no[0]));
    }

    /**
     * Eleven unpaid orders fill one page of 10 and leave a second page of 1.
     */
    @Test
    public void aRefreshEmptiesTheListAtOnceAndAFailedPageIsAskedForAgain() throws Exception {
        login("13900000814");
        for (int i = 0; i < 11; i++) order(302, 1, "2", "1");
        OrderActivity o = open(OrderActivity.class, new Intent());
        ListView unpaid = list(o.secondOrderFragment);
        waitUntil(() -> unpaid.getCount() == 10);
        spinnersClose();
        View row = unpaid.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Holding the store keeps the stub from answering, so the refresh's request is still
        // pending while the list is touched.
        synchronized (server().store) {
            o.secondOrderFragment.Refresh();
            shadowOf(Looper.getMainLooper()).idle();
            // A press and a release at the same time and place, 10 pixels into where the first row
            // was drawn, make a tap on that spot.
            unpaid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, row.getTop() + 10, 0));
            unpaid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, row.getTop() + 10, 0));
        }
        // Once the lock is released, the refresh's reply refills the first page.
        waitUntil(() -> unpaid.getCount() == 10);
        spinnersClose();
        // The next list request, the load-more below, gets an empty body.
        breakNextList();
        // Earlier toasts are cleared so the count below sees only the failure's toast.
        ShadowToast.reset();
        loadMore(o.secondOrderFragment);
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        spinnersClose();
        // The same push must ask for page two again: its single row takes the count from 10 to 11.
        loadMore(o.secondOrderFragment);
        waitUntil(() -> unpaid.getCount() == 11);
    }

    /**
     * Eleven paid pickup orders again make pages of 10 and 1, here in the third tab.
     */
    @Test
    public void aPageAnsweredAfterARefreshIsDropped() throws Exception {
        login("13900000815").balance = 10000000;
        String paid = "";
        for (int i = 0; i < 11; i++) paid += order(101, 1, "2", "1") + ",";
        post("app/buyer/linePayment.json", "payType=01&contractNos=" + paid);
        OrderActivity o = open(OrderActivity.class, new Intent());
        ListView pickup = list(o.thirdOrderFragment);
        waitUntil(() -> pickup.getCount() == 10);
        spinnersClose();
        // Inside the lock the page-two request goes out first and the refresh after it, so page
        // two's reply can only arrive once the refresh has begun.
        synchronized (server().store) {
            loadMore(o.thirdOrderFragment);
            // The spinners must close before Refresh, or the refresh would not start.
            spinnersClose();
            o.thirdOrderFragment.Refresh();
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitUntil(() -> pickup.getCount() == 10);
        // Real time lets the late page-two reply arrive, and the looper then handles it; if it
        // were appended, the count would be 11.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, pickup.getCount());
    }

    @Test
    public void payingANewCustomersOrderWhileTheListReloadsPaysThatOrder() {
        login("13900000817");
        // This order is the only unpaid row when the list first loads.
        String fresh = order(103, 1, "2", "1");
        OrderActivity o = open(OrderActivity.class, new Intent());
        ListView unpaid = list(o.secondOrderFragment);
        waitUntil(() -> unpaid.getCount() == 1);
        spinnersClose();
        // A second unpaid order now exists, so the reload's first page differs from the rows
        // shown.
        order(302, 1, "2", "1");
        // The pay click and the refresh both happen before any reply; the pay screen must still
        // get the order that was clicked.
        synchronized (server().store) {
            button(unpaid, 0, R.id.order_pay).performClick();
            o.secondOrderFragment.Refresh();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(fresh, opens(o, PayOrderActivity.class).getStringExtra("orderNo"));
    }

    @Test
    public void cancellingConfirmReceiptReloadsNoList() throws Exception {
        String[] no = orders("13900000816");
        OrderActivity o = open(OrderActivity.class, new Intent());
        ListView all = list(o.firstOrderFragment);
        waitUntil(() -> all.getCount() == 3 && list(o.secondOrderFragment).getCount() == 1);
        spinnersClose();
        // With this new unpaid order, any reload of the second tab would show 2 rows.
        order(302, 1, "2", "1");
        button(all, 0, R.id.order_ensure).performClick();
        // The receipt dialog is dismissed with its cancel button instead of being confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancle).performClick();
        // Real time for a reload to be answered, if one were started; then the looper handles its
        // result.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list(o.secondOrderFragment).getCount());
        // The shipped order keeps the status it had before.
        assertEquals("22", status(no[2]));
    }

    @Test
    public void orderDetailShowsTheOrderAndActsOnIt() {
        String[] no = orders("13900000812");
        // The detail screen is opened by row id; its status text is set only once the reply
        // arrives.
        OrderDetailActivity d = open(OrderDetailActivity.class, new Intent().putExtra("id", id(no[0])));
        waitUntil(() -> "待付款".equals(text(d, R.id.tv_orderStatus_orderdetail)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("还剩0时29分自动取消", text(d, R.id.tv_autoTime_orderdetail));
        assertEquals("自提点：黄村镇农业服务站", text(d, R.id.tv_name_orderdetail));
        assertEquals("自提地址：大兴区黄村镇兴丰大街28号", text(d, R.id.tv_address_orderdetail));
        assertEquals("尿素(含氮46%)", text(d, R.id.tv_title_item_orderdetail));
        assertEquals("¥110.0", text(d, R.id.tv_payment_orderdetail));
        // On an unpaid order, btn3 cancels it after the confirm dialog.
        tap(d, R.id.tv_btn3_orderdetail);
        sure();
        waitToast("订单取消成功！");
        waitUntil(() -> "订单关闭".equals(text(d, R.id.tv_orderStatus_orderdetail)));

        OrderDetailActivity p = open(OrderDetailActivity.class, new Intent().putExtra("id", id(no[1])));
        waitUntil(() -> "待自提".equals(text(p, R.id.tv_orderStatus_orderdetail)));
        // On a pickup order, btn1 opens the pick-number dialog.
        tap(p, R.id.tv_btn1_orderdetail);
        assertEquals(pickNo(no[1]), pickupShown());

        OrderDetailActivity s = open(OrderDetailActivity.class, new Intent().putExtra("id", id(no[2])));
        waitUntil(() -> "待收货".equals(text(s, R.id.tv_orderStatus_orderdetail)));
        assertEquals("收货人：王五", text(s, R.id.tv_name_orderdetail));
        // On a shipped order, btn1 confirms receipt; after the status changes, btn3 opens the
        // review screen.
        tap(s, R.id.tv_btn1_orderdetail);
        sure();
        waitToast("确认收货成功！");
        waitUntil(() -> "订单完成".equals(text(s, R.id.tv_orderStatus_orderdetail)));
        tap(s, R.id.tv_btn3_orderdetail);
        opens(s, CommentActivity.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void payingAnOrderWhoseDetailsCarryNoReceiptDefaultsToPickup() {
        login("13900000814");
        String no = order(302, 1, "2", "1");
        String path = "app/buyer/contractView.json";
        // The current handler is kept so the wrapper can call it and the finally block can restore
        // it.
        Function<StubServer.Req, Object> view = TestUtil.route(path);
        server().on(path, r -> {
            // Only the receipt entry is removed; the rest of the reply comes from the real
            // handler.
            Map<String, Object> reply = (Map<String, Object>) view.apply(r);
            ((Map<String, Object>) ((Map<String, Object>) reply.get("data")).get("tradeContractListVO")).remove("tradeContractReceipt");
            return reply;
        });
        try {
            OrderDetailActivity d = open(OrderDetailActivity.class, new Intent().putExtra("id", id(no)));
            waitUntil(() -> "待付款".equals(text(d, R.id.tv_orderStatus_orderdetail)));
            tap(d, R.id.tv_btn2_orderdetail);
            assertEquals(2, opens(d, PayOrderActivity.class).getIntExtra("receive_type", 0));
        } finally {
            // Restored even when an assertion fails, so later requests to this path get the full
            // reply.
            server().on(path, view);
        }
    }

    /**
     * Native graphics gives the dialog's image real pixels for qrText to read.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickupCodeDialogShowsTheServersQrCodeOfThePickupCode() {
        login("13900000813").balance = 100000;
        String no = order(101, 1, "2", "1");
        post("app/buyer/linePayment.json", "payType=01&contractNos=" + no);
        OrderDetailActivity d = open(OrderDetailActivity.class, new Intent().putExtra("id", id(no)));
        waitUntil(() -> "待自提".equals(text(d, R.id.tv_orderStatus_orderdetail)));
        tap(d, R.id.tv_btn1_orderdetail);
        assertEquals(pickNo(no), pickupShown());
        View img = ShadowDialog.getLatestDialog().findViewById(R.id.img);
        // The image is filled after its own load, so it is polled until a code can be read.
        waitUntil(() -> qrText(img) != null);
        assertEquals(pickNo(no), qrText(img));
    }

    @Test
    public void reviewNeedsTextAndIsShownUnderTheGoods() {
        String shipped = orders("13900000813")[2];
        // Receipt is confirmed directly on the server, so the review screen opens for a received
        // order.
        post("app/confirmInspectGoods.json", "id=" + id(shipped));
        CommentActivity c = open(CommentActivity.class, new Intent().putExtra("contractId", id(shipped)).putExtra("imgPath", ""));
        // Releasing with no text is refused with a toast, and the screen stays open.
        tap(c, R.id.tv_release_comment);
        waitToast("请输入评价！");
        tap(c, R.id.ll_zp_item_comment);
        type(c, R.id.et_item_comment, "颗粒均匀，发货稍慢");
        tap(c, R.id.tv_release_comment);
        waitUntil(c::isFinishing);
        assertEquals("26", status(shipped));
        // The review must be listed among the remarks for goods 301.
        assertTrue(post("app/getRemarkByPage.json", "pieceId=301&remarkCode=2").contains("颗粒均匀，发货稍慢"));
    }
}
