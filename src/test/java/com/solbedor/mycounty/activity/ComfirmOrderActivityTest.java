/*
 * Robolectric tests cover order confirmation: cart orders and single buy-now or presale orders,
 * with pickup at a point or delivery to an address. Each ends at the payment screen or at a paid
 * presale. The shared static helpers chain as follows: login() also sets the current area to code
 * 110115, and address() posts an address inside or outside that area. single() builds the screen
 * from the extras the goods detail sends, pickPoint() walks the point dialog from county to point,
 * and payment() submits and returns the payment intent. shop() edits the stub's shop regions or
 * pickup points through reflection and returns the old value, so tests can restore it in finally.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.loginAndSave;
import static com.solbedor.mycounty.TestUtil.post;
import static com.solbedor.mycounty.TestUtil.server;
import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.waitToast;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static com.solbedor.mycounty.activity.ShoppingCarTest.item;
import static com.solbedor.mycounty.activity.ShoppingCarTest.sure;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.bean.ConfirmGoodBean;
import com.solbedor.mycounty.dialog.TitleMessageDialog;
import com.solbedor.mycounty.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ComfirmOrderActivityTest {

    /** Logs in as the address and order screens read it (token in the prefs), in area 大兴区. */
    static void login(String mobile) {
        loginAndSave(mobile);
        // This area code is the same one that address() uses for an in-area address: 110115.
        Constants.areaCode = "110115";
        Constants.areaName = "大兴区";
    }

    /** Adds an address for the logged-in account: 北京 大兴区 or 河南 中牟县. */
    static void address(String consignee, boolean daxing) {
        // Every address is posted with isDefault=N, and only the area codes differ; 110115 matches
        // the login area.
        post("app/addAdress.json", "consignee=" + consignee + "&contactNumber=13912345678&detailedAddress=1号&isDefault=N&"
                + (daxing ? "locationCode=110000&cityCode=110100&areaCode=110115" : "locationCode=410000&cityCode=410100&areaCode=410122"));
    }

    /** Order confirmation as the goods detail opens it for one goods (buy now, or a presale deposit). */
    static ComfirmOrderActivity single(String type, ConfirmGoodBean goods, int receive) {
        Intent intent = new Intent().putExtra("order_type", type).putExtra("good_data", goods).putExtra("good_receive_type", receive);
        return Robolectric.buildActivity(ComfirmOrderActivity.class, intent).setup().get();
    }

    /** Chooses a pickup point of 大兴区 in the point dialog. */
    static void pickPoint(ComfirmOrderActivity c, int point) {
        tap(c, R.id.rl_select_ZT_address);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rlv);
        // The dialog first lists the county alone, and tapping it loads that county's two points.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        item(list, 0).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        item(list, point).performClick();
    }

    /** Sets a field of a stub shop region (by code) or pickup point (by place in the seed); answers the old value. */
    static Object shop(String part, Object key, String name, Object value) throws ReflectiveOperationException {
        // The edit is made under the store's monitor, so it cannot interleave with other code
        // synchronized on the same store.
        synchronized (TestUtil.server().store) {
            Object shop = TestUtil.server().part(Class.forName("stubserver.ShopApi$Shop"), null);
            Object all = ShoppingCarTest.field(shop, part).get(shop);
            // Regions are a map keyed by area code and points a list indexed by seed order, hence
            // the two lookups.
            Object o = all instanceof Map ? ((Map<?, ?>) all).get(key) : ((List<?>) all).get((Integer) key);
            Field f = ShoppingCarTest.field(o, name);
            // The old value is kept so the caller can put it back once the test is done.
            Object old = f.get(o);
            f.set(o, value);
            return old;
        }
    }

    /** Opens the point dialog of a pickup order for one goods and taps its county once it is listed. */
    static RecyclerView points(String mobile) {
        login(mobile);
        ConfirmGoodBean goods = new ConfirmGoodBean("郑单958玉米种子", 5800, 101, 1, 2, 1, "", 0, 5800, 200, 0, "24");
        tap(single("order_normal_single", goods, ComfirmOrderActivity.GOOD_RECEIVE_TYPE_ZT), R.id.rl_select_ZT_address);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rlv);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        item(list, 0).performClick();
        // The list is returned right after the county tap, before its points load, so each caller
        // decides what to wait for.
        return list;
    }

    static Intent payment(ComfirmOrderActivity c) {
        tap(c, R.id.bt_order_submit);
        // Peeking leaves the intent queued, so getNextStartedActivity below still returns it.
        waitUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        Intent pay = shadowOf(c).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    @Test
    public void cartOrderForPickupAtAChosenPointOpensPayment() {
        login("13900000711");
        // The cart holds 2 of goods 101 and 1 of goods 302.
        post("app/cart/addCart.json", "tradeId=101&totalWeight=2");
        post("app/cart/addCart.json", "tradeId=302&totalWeight=1");
        View cart = ShoppingCarTest.cart("13900000711");
        tap(cart, R.id.bt_shop_car_submit);
        ComfirmOrderActivity c = Robolectric.buildActivity(ComfirmOrderActivity.class, shadowOf(ShoppingCarTest.main).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, c.findViewById(R.id.bt_ps).getVisibility());
        item(c.findViewById(R.id.rlv_good), 1).findViewById(R.id.bt_increase).performClick();
        // With row 1 raised to 2, the total is 2 × 58.00 + 2 × 110.00 = 336.00. Those unit prices
        // follow from the single orders below: 116.00 for 2 units and 165.00 for 1.5.
        waitUntil(() -> "336.00".equals(text(c, R.id.tv_money)));
        tap(c, R.id.bt_order_submit);
        // Submitting without a point is refused synchronously.
        assertEquals("请选择自提点", ShadowToast.getTextOfLatestToast());
        pickPoint(c, 0);
        assertEquals("黄村镇农业服务站", text(c, R.id.tv_zt));
        Intent pay = payment(c);
        // Two goods give two order numbers joined by a comma, and each must be found among the
        // unpaid contracts.
        assertTrue(pay.getStringExtra("orderNo").matches("\\d+,\\d+"));
        assertEquals("336.00", pay.getStringExtra("total_money"));
        assertEquals("1001", pay.getStringExtra("pay_type"));
        assertEquals(2, pay.getIntExtra("receive_type", 0));
        String unpaid = post("app/buyer/contractList.json", "contractStatus=20");
        for (String no : pay.getStringExtra("orderNo").split(",")) assertTrue(unpaid.contains(no));
        // Placing the order also empties the cart.
        assertTrue(post("app/cart/getCartWeight.json", "").contains("\"totalNum\":\"0\""));
    }

    @Test
    public void aCartItemOfAFractionalWeightIsSentWithItsWholeTotal() {
        login("13900000715");
        post("app/cart/addCart.json", "tradeId=302&totalWeight=1.5");
        tap(ShoppingCarTest.cart("13900000715"), R.id.bt_shop_car_submit);
        ComfirmOrderActivity c = Robolectric.buildActivity(ComfirmOrderActivity.class, shadowOf(ShoppingCarTest.main).getNextStartedActivity()).setup().get();
        pickPoint(c, 0);
        String path = "app/cart/order.json";
        // The route is wrapped to capture the cart JSON sent. It is restored in finally so that
        // later requests get the plain handler.
        Function<StubServer.Req, Object> order = TestUtil.route(path);
        String[] sent = new String[1];
        server().on(path, r -> {
            sent[0] = r.get("cartJsonListStr");
            return order.apply(r);
        });
        try {
            assertEquals("165.00", payment(c).getStringExtra("total_money"));
        } finally {
            server().on(path, order);
        }
        // 1.5 × 11000 = 16500: the total is sent for the whole fractional weight, in cents.
        assertTrue(sent[0], sent[0].contains("\"totlePrice\":16500,"));
    }

    @Test
    public void buyNowForDeliveryNeedsAnAddressInTheAreaAndTheDeliveryMinimum() {
        login("13900000712");
        address("王五", false);
        address("赵六", true);
        ConfirmGoodBean goods = new ConfirmGoodBean("郑单958玉米种子", 5800, 101, 1, 2, 1, "", 0, 5800, 200, 0, "24");
        ComfirmOrderActivity c = single("order_normal_single", goods, ComfirmOrderActivity.GOOD_RECEIVE_TYPE_ALL);
        // The first address, which lies outside the login area, is shown with the reminder
        // visible.
        waitUntil(() -> c.findViewById(R.id.tv_reminder).getVisibility() == View.VISIBLE);
        assertEquals("收货人:王五", text(c, R.id.tv_name));
        tap(c, R.id.bt_ps);
        tap(c, R.id.bt_order_submit);
        assertEquals("请选择选择合适的配送地址", ShadowToast.getTextOfLatestToast());

        tap(c, R.id.ll_select_address);
        Intent pick = shadowOf(c).getNextStartedActivity();
        AddressActivity book = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        RecyclerView rows = book.findViewById(R.id.rl_address);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        item(rows, 1).performClick();
        assertTrue(book.isFinishing());
        // Robolectric does not deliver the book's result by itself, so it is handed back by hand.
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        assertEquals("收货人:赵六", text(c, R.id.tv_name));
        assertEquals(View.INVISIBLE, c.findViewById(R.id.tv_reminder).getVisibility());
        tap(c, R.id.bt_order_submit);
        // The address is now in the area, but one unit is below the delivery minimum. Raising it
        // to two passes: 2 × 58.00 = 116.00.
        assertEquals("您所选购的商品至少要有一件满足最低起配量", ShadowToast.getTextOfLatestToast());

        item(c.findViewById(R.id.rlv_good), 0).findViewById(R.id.bt_increase).performClick();
        waitUntil(() -> "116.00".equals(text(c, R.id.tv_money)));
        Intent pay = payment(c);
        assertEquals("116.00", pay.getStringExtra("total_money"));
        assertEquals(1, pay.getIntExtra("receive_type", 0));
        String order = post("app/buyer/contractList.json", "contractStatus=20");
        // The contract records the weight 2.0 and distribute mode 1.
        assertTrue(order, order.contains("\"contractWeight\":2.0") && order.contains("\"distributeMode\":\"1\""));
    }

    @Test
    public void anAddressDeletedBeforeAnyWasChosenLeavesTheConfirmationWithoutOne() {
        login("13900000714");
        ConfirmGoodBean goods = new ConfirmGoodBean("郑单958玉米种子", 5800, 101, 1, 2, 1, "", 0, 5800, 200, 0, "24");
        ComfirmOrderActivity c = single("order_normal_single", goods, ComfirmOrderActivity.GOOD_RECEIVE_TYPE_ALL);
        tap(c, R.id.rl_add_adress);
        Intent pick = shadowOf(c).getNextStartedActivity();
        // Addresses are added only after the confirmation opened without any, and one of them is
        // then deleted in the book.
        address("钱一", true);
        address("孙二", true);
        AddressActivity book = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        RecyclerView rows = book.findViewById(R.id.rl_address);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        tap(item(rows, 0), R.id.ll_delete);
        sure();
        waitToast("删除成功");
        // Backing out returns the book's result. With no address ever chosen, the screen falls
        // back to the add-address row.
        book.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        assertEquals(View.VISIBLE, c.findViewById(R.id.rl_add_adress).getVisibility());
        assertEquals(View.GONE, c.findViewById(R.id.ll_select_address).getVisibility());
    }

    @Test
    public void presaleWithoutDepositIsPaidAtOnce() {
        login("13900000713");
        ConfirmGoodBean goods = new ConfirmGoodBean("京科968玉米种子", 7000, 105, 1, 1, 1, "", 0, 6500, 80, 0, "");
        ComfirmOrderActivity c = single("order_ys", goods, ComfirmOrderActivity.GOOD_RECEIVE_TYPE_ZT);
        assertTrue(((TextView) item(c.findViewById(R.id.rlv_good), 0).findViewById(R.id.tv_normal_price)).getPaint().isAntiAlias());
        // With no deposit, the first payment is 0.00 and the whole 65.00 (6500 cents) is due
        // later. Submitting then shows the success dialog directly, and the contract appears under
        // status 27.
        assertEquals("¥0.00", text(c, R.id.tv_first_money));
        assertEquals("¥65.00", text(c, R.id.tv_last_money));
        pickPoint(c, 1);
        tap(c, R.id.bt_order_submit);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof TitleMessageDialog);
        assertEquals("支付成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_title));
        assertTrue(post("app/buyer/contractList.json", "contractStatus=27").contains("京科968玉米种子"));
    }

    @Test
    public void aPointListThatFailedToLoadLetsTheCountyBeTappedAgain() throws ReflectiveOperationException {
        // Clearing the county's parent makes its point load fail; it is restored in finally, and
        // tapping the county again must then load both points.
        Object parent = shop("regions", "110115", "parent", null);
        RecyclerView list;
        try {
            list = points("13900000715");
            waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            shop("regions", "110115", "parent", parent);
        }
        item(list, 0).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aPointRowShowsThePhoneAndContactThatARowBeforeItHid() throws ReflectiveOperationException {
        // Point 0 loses its phone and contact, so its row hides them. After they are restored, the
        // points are reloaded, and both rows must show the phone and name again.
        Object phone = shop("points", 0, "contactsPhone", null), contact = shop("points", 0, "contacts", null);
        RecyclerView list;
        try {
            list = points("13900000716");
            waitUntil(() -> list.getAdapter().getItemCount() == 2);
            assertEquals(View.GONE, item(list, 0).findViewById(R.id.tv_phone).getVisibility());
        } finally {
            shop("points", 0, "contactsPhone", phone);
            shop("points", 0, "contacts", contact);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.tab_container)).getChildAt(0)).getChildAt(0).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        item(list, 0).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        for (int row = 0; row < 2; row++) {
            assertEquals(View.VISIBLE, item(list, row).findViewById(R.id.tv_phone).getVisibility());
            assertEquals(View.VISIBLE, item(list, row).findViewById(R.id.tv_name).getVisibility());
        }
    }
}
