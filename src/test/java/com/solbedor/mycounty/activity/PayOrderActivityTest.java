/*
 * Holds helpers shared with OrderActivityTest, plus tests of the pay screen, the pay-by-other
 * screen and both success pages, run under Robolectric against the stub server. The helpers seed
 * and read orders over HTTP through TestUtil.post and parse each reply's data object. open records
 * every started screen so that closeOpened can destroy them after each test. A WeChat payment runs
 * in a fixed order: handedToWeChat waits for the SDK's request, weChatReturns delivers the app's
 * answer to the callback screen, poll runs the result service the screen started, and paidAtWeChat
 * marks the order paid at the stub.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.login;
import static com.solbedor.mycounty.TestUtil.post;
import static com.solbedor.mycounty.TestUtil.server;
import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.waitToast;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.bean.WeiXinPay;
import com.solbedor.mycounty.service.PayIntentService;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.OrderApi;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest {

    /** Creates one order for the logged-in account (pickup at point 1, or delivery to address id); returns its number. */
    static String order(long goods, int qty, String mode, String place) {
        // Mode "2" sends the place as whButtleId; any other mode sends it as deliveryAddressId.
        String r = post("app/cart/listing/createTradeContract.json", "tradeId=" + goods + "&totalWeight=" + qty + "&distributeMode=" + mode
                + (mode.equals("2") ? "&whButtleId=" : "&deliveryAddressId=") + place);
        // Only the first contract in the reply is returned, since callers create one order per
        // call.
        return data(r).getAsJsonArray("contractList").get(0)
                .getAsJsonObject().get("contractNo").getAsString();
    }

    /** The logged-in account's order row with that number, as the order list answers it. */
    static JsonObject row(String no) {
        // The list is asked for one page of 100 rows; an order beyond that page is reported as
        // missing.
        String r = post("app/buyer/contractList.json", "pageSize=100");
        for (JsonElement e : data(r).getAsJsonArray("tradeContractListVO")) {
            if (e.getAsJsonObject().get("contractNo").getAsString().equals(no)) return e.getAsJsonObject();
        }
        // Throwing an AssertionError turns a missing order into a test failure that names the
        // order number.
        throw new AssertionError("no order " + no);
    }

    static String pickNo(String no) {
        return data(post("app/getPickNo.json", "contractNo=" + no)).get("pickNo").getAsString();
    }

    static String status(String no) {
        return row(no).get("contractStatus").getAsString();
    }

    /** The pay screen as the confirm-order screen and the order list open it. */
    static PayOrderActivity payScreen(String no, String payType, String money, int receiveType) {
        Intent intent = new Intent().putExtra("orderNo", no).putExtra("pay_type", payType).putExtra("total_money", money)
                .putExtra("receive_type", receiveType);
        return open(PayOrderActivity.class, intent);
    }

    /**
     * The list is static, so every test and OrderActivityTest share it; closeOpened empties it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen; it is destroyed after the test, so no finished screen stays registered with EventBus and the screen list. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the screen through create, start and resume and makes it visible.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void closeScreens() {
        closeOpened();
    }

    static void closeOpened() {
        // Each controller is destroyed, and only then is the list cleared.
        opened.forEach(ActivityController::destroy);
        opened.clear();
    }

    /** Waits for the screen that a opens. */
    static Intent opens(Activity a, Class<?> screen) {
        // peek only waits; the get below removes the intent, so a later call waits for the next
        // started screen.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    static JsonObject data(String reply) {
        // Throws if the reply is not a JSON object.
        return JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data");
    }

    /** WeChat's app answers the pay request: the SDK's channel opens the app's callback screen with the result. */
    static void weChatReturns(int errCode) {
        // The response is written into a bundle, and the args address the app's own
        // WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.solbedor.mycounty";
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = b;
        // send starts an activity, which Robolectric records without launching, so the intent is
        // taken from the application and the screen is created here.
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent callback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The callback screen must finish itself once it has handled the result.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, callback).create().get().isFinishing());
    }

    /** Waits until the pay screen has handed the prepay to the WeChat SDK (which finds no WeChat app here). */
    static void handedToWeChat() {
        // A log line from the SDK under this tag that starts with sendReq shows the request went
        // out.
        waitUntil(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        // The log is cleared so that a second wait needs a new request.
        ShadowLog.clear();
    }

    /** Runs the result poll that a screen started, as the system would. */
    static void poll(Activity a) {
        Intent service = null;
        // Every started service is drained and the last one is kept, so the most recent poll runs.
        for (Intent i; (i = shadowOf(a).getNextStartedService()) != null; ) service = i;
        assertEquals(PayIntentService.class.getName(), service.getComponent().getClassName());
        // The service is created and given one start command by hand.
        Robolectric.buildService(PayIntentService.class, service).create().startCommand(0, 1);
    }

    /**
     * The stub's query turns to paid; the poll's next query (a second later) sees it and PayIntentService posts the
     * result from its worker thread. The screens take it on the main thread: nothing has happened before it runs.
     */
    static void paidAtWeChat(String no) throws InterruptedException {
        OrderApi.payAtWeChat(server(), no);
        // Sleeping 1.5 seconds covers the poll's one-second wait before its next query.
        Thread.sleep(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void balancePaysAPickupOrderAndOpensItsSuccessPage() {
        Store.Account a = login("13900000801");
        // Paying 58.00 from 10000 cents leaves 4200, as checked below.
        a.balance = 10000;
        String no = order(101, 1, "2", "1");
        PayOrderActivity p = payScreen(no, "1001", "58.00", 2);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the baitiao state has come: none
        assertEquals(View.GONE, p.findViewById(R.id.rl_baitiao).getVisibility());
        // rl_yue selects payment from the balance.
        tap(p, R.id.rl_yue);
        tap(p, R.id.bt_pay);
        Intent success = opens(p, PaySuccess_ztActivity.class);
        assertEquals(no, success.getStringExtra("orderNo"));
        assertEquals("58.00", success.getStringExtra("money"));
        assertEquals(4200, a.balance);
        assertEquals("21", status(no));
    }

    @Test
    public void weChatPaysBothOrdersInOnePrepayOnceTheStubSaysPaid() throws InterruptedException {
        login("13900000802");
        // Goods 101 and 302 cost 58.00 and 110.00, which gives the 168.00 total for one prepay.
        String[] no = {order(101, 1, "2", "1"), order(302, 1, "2", "1")};
        PayOrderActivity p = payScreen(no[0] + "," + no[1], "1001", "168.00", 2);
        assertEquals(View.GONE, p.findViewById(R.id.rl_baitiao).getVisibility());
        tap(p, R.id.bt_pay);
        handedToWeChat();
        // -2 is the SDK's cancel code; the screen then asks whether to cancel the WeChat payment.
        weChatReturns(-2);
        Dialog cancelled = ShadowDialog.getLatestDialog();
        assertEquals("确定取消微信支付?", ((TextView) cancelled.findViewById(R.id.tv_title)).getText().toString());
        // The dialog's cancel button closes it and leaves the pay screen open for a second
        // attempt.
        cancelled.findViewById(R.id.bt_cancle).performClick();
        tap(p, R.id.bt_pay);
        handedToWeChat();
        // Code 0 reports success, yet the order changes only once the poll sees it paid at the
        // stub.
        weChatReturns(0);
        poll(p);
        Thread.sleep(500);
        // Half a second after the poll starts, the order is still unchanged.
        assertEquals("20", status(no[0]));
        paidAtWeChat(no[0]);
        assertEquals("168.00", opens(p, PaySuccess_ztActivity.class).getStringExtra("money"));
        assertTrue(p.isFinishing());
        // The second order was paid by the same prepay.
        assertEquals("21", status(no[1]));
    }

    @Test
    public void payByOtherShowsTheQrCodeAndWaitsForTheScan() throws Exception {
        login("13900000803");
        String no = order(101, 1, "2", "1");
        PayOrderActivity p = payScreen(no, "1001", "58.00", 2);
        // rl_weixin_other selects payment by another person's scan.
        tap(p, R.id.rl_weixin_other);
        tap(p, R.id.bt_pay);
        Intent intent = opens(p, PayByOtherActivity.class);
        // The recorded intent is replayed as a real screen, since opens only checks it.
        PayByOtherActivity o = open(PayByOtherActivity.class, intent);
        assertEquals("58.00", text(o, R.id.tv_money));
        assertEquals("郑单958玉米种子", text(o, R.id.tv_name));
        assertEquals("该二维码30分钟内有效,超时需重新申请", text(o, R.id.tv_reminder));
        // The drawn bitmap is decoded with ZXing: its pixels are copied row by row into a
        // width-times-height int array, turned into luminance and binarised.
        Bitmap qr = ((BitmapDrawable) ((ImageView) o.findViewById(R.id.iv_pay_pic)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px))))
                .getText();
        // The decoded text must equal the codePath of the WeiXinPay bean passed in the intent.
        assertEquals(((WeiXinPay) intent.getSerializableExtra("pay_bean")).getCodePath(), code);
        // The QR screen starts its own poll service, so poll must wait until it is there.
        waitUntil(() -> shadowOf(o).peekNextStartedService() != null);
        poll(o);
        Thread.sleep(500);
        assertEquals("20", status(no));
        paidAtWeChat(no);
        opens(o, PaySuccess_ztActivity.class);
        // Success closes both the pay screen and the QR screen.
        assertTrue(p.isFinishing() && o.isFinishing());
        assertEquals("21", status(no));
    }

    @Test
    public void baitiaoPaysInTheChosenNumberOfPeriods() {
        login("13800000001");
        String no = order(102, 1, "2", "1");
        PayOrderActivity p = payScreen(no, "1001", "69.00", 2);
        RecyclerView terms = p.findViewById(R.id.rlv_stages);
        // For this account three term options load.
        waitUntil(() -> terms.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_baitiao).getVisibility());
        tap(p, R.id.iv_baitiao);
        // For 69.00 over 3 periods, 23.00 of principal plus a 0.35 service fee gives 23.35 a
        // period.
        assertEquals("分3期×每期23.35元", ((TextView) terms.getChildAt(0).findViewById(R.id.tv_fenqi)).getText().toString());
        assertEquals("含服务费0.35元/每期", ((TextView) terms.getChildAt(0).findViewById(R.id.tv_service)).getText().toString());
        // The second option is chosen; the bills below show it has 6 periods.
        terms.getChildAt(1).performClick();
        tap(p, R.id.bt_pay);
        waitToast("白条支付支付成功");
        opens(p, PaySuccess_ztActivity.class);
        assertEquals("21", status(no));
        // The first of the six periods must be the current bill.
        assertTrue(post("app/whitebars/myBills.json", "flag=1").contains("\"currentPeriod\":1,\"termPeriods\":6,\"currentRepayAmount\":1191"));
    }

    @Test
    public void successPagesShowTheDeliveryAmountOrThePickupCode() {
        Store.Account a = login("13900000805");
        // This is a static field, so the value stays set for later tests in the same run.
        Constants.areaCode = "110115";
        Intent ps = new Intent().putExtra("pay_type", "1001").putExtra("money", "290.00");
        PaySuccess_psActivity d = open(PaySuccess_psActivity.class, ps);
        assertEquals("290.00", text(d, R.id.tv_total_money));
        // The first page holds 10 goods and load-more adds a short page of 3. A further load-more
        // then leaves currentPage at 2.
        waitUntil(() -> d.recommendDatas.size() == 10);
        d.onLoadmore(null);
        waitUntil(() -> d.recommendDatas.size() == 13);
        d.onLoadmore(null);
        assertEquals(2, d.currentPage);
        View page = ((ViewGroup) d.findViewById(R.id.srl_pay_success_ps)).getChildAt(0);
        GoodsListsTest.loadMore(page); // pushed past the last page: the spinner closes
        assertEquals(0f, page.getTranslationY(), 0f);
        RecyclerView goods = d.findViewById(R.id.rlv_good_recommend);
        goods.getChildAt(0).findViewById(R.id.iv_add_shoppingcar).performClick();
        String min = d.recommendDatas.get(0).getMinWeight();
        // After the tap the cart total equals the first good's minimum weight.
        waitUntil(() -> post("app/cart/getCartWeight.json", "").contains("\"totalNum\":\"" + min + "\""));
        tap(d, R.id.tv_check_order);
        opens(d, OrderActivity.class);
        tap(d, R.id.tv_return_home);
        opens(d, MainActivity.class);

        a.balance = 10000;
        String no = order(101, 1, "2", "1");
        post("app/buyer/linePayment.json", "payType=01&contractNos=" + no);
        String pickNo = pickNo(no);
        // The intent copies ps, and its money extra is replaced with 58.00.
        PaySuccess_ztActivity z = open(PaySuccess_ztActivity.class, new Intent(ps).putExtra("orderNo", no).putExtra("money", "58.00"));
        // The pick code comes from the server, so the test waits for it.
        waitUntil(() -> pickNo.equals(text(z, R.id.tv_code)));
        assertEquals("58.00", text(z, R.id.tv_total_money));
        assertEquals("订单编号:" + no, text(z, R.id.tv_order_number));
        assertEquals("自提点:黄村镇农业服务站", text(z, R.id.tv_zt_location));
        assertEquals("自提地址:大兴区黄村镇兴丰大街28号", text(z, R.id.tv_zt_address));
        assertEquals("联系电话:010-69200001", text(z, R.id.tv_zt_phone));
    }

    @Test
    public void balanceRefusesWhenShortAndPaysPresaleInTwoStages() {
        Store.Account a = login("13900000806");
        // Two units of goods 104: the first screen pays 20.00 and the second the remaining 70.00.
        String no = order(104, 2, "2", "1");
        PayOrderActivity deposit = payScreen(no, "1004", "20.00", 2);
        tap(deposit, R.id.rl_yue);
        tap(deposit, R.id.bt_pay);
        // The account's starting balance cannot cover 20.00, so the payment is refused and the
        // status stays unchanged.
        waitToast("余额不足");
        assertEquals("20", status(no));
        a.balance = 10000;
        // The balance choice stays selected for the retry.
        tap(deposit, R.id.bt_pay);
        opens(deposit, PaySuccess_psActivity.class);
        // 10000 minus 2000 cents leaves 8000; the second stage takes 7000 more, leaving 1000.
        assertEquals(8000, a.balance);
        assertEquals("27", status(no));
        PayOrderActivity rest = payScreen(no, "1002", "70.00", 2);
        tap(rest, R.id.rl_yue);
        tap(rest, R.id.bt_pay);
        opens(rest, PaySuccess_ztActivity.class);
        assertEquals(1000, a.balance);
        assertEquals("21", status(no));
    }

    @Test
    public void baitiaoChosenBeforeItsTermsHaveLoadedHasNoTerm() throws InterruptedException {
        login("13800000001");
        Store store = server().store;
        // A one-element array lets the lambda in the second block read the screen assigned in the
        // first.
        PayOrderActivity[] p = new PayOrderActivity[1];
        synchronized (store) { // the stub answers nothing until the screen is up (the refusal is the screen's own: no order needed)
            p[0] = payScreen("1", "1001", "69.00", 2);
        }
        Thread.sleep(300); // the baitiao state is answered
        synchronized (store) { // now the terms request waits: baitiao is chosen before its terms have loaded
            waitUntil(() -> p[0].findViewById(R.id.rl_baitiao).getVisibility() == View.VISIBLE);
            tap(p[0], R.id.iv_baitiao);
            tap(p[0], R.id.bt_pay);
            // The toast is read while the lock still holds back the terms reply.
            assertEquals("您还没选择白条分期", ShadowToast.getTextOfLatestToast());
        }
    }
}
