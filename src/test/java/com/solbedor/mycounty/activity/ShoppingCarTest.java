/*
 * Robolectric tests cover the cart tab of the main screen against the stub shop. Carts are filled
 * through the cart route with post, or, for goods the route refuses, by reflection straight into
 * the stub's shop rows. cart() then saves the session, builds MainActivity, opens the second
 * bottom tab and waits for rows and recommendations. It stores the built activity and the found
 * fragment in the static main and fragment fields, which tests read afterwards, so it must run
 * first. row and item force a measure and layout before reading a row's view, and bottom checks
 * the submit label and the total.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.login;
import static com.solbedor.mycounty.TestUtil.post;
import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.waitToast;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.dialog.MessageDialog;
import com.solbedor.mycounty.fragment.ShoppingCarFragment;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCarTest {

    /** Puts one piece of goods in a cart on the stub, even goods its cart route refuses (off sale, no stock). */
    @SuppressWarnings("unchecked")
    static void cartRow(String account, long goods) throws ReflectiveOperationException {
        // Reflection reaches the stub's shop and row types by name, and setAccessible opens their
        // constructor and fields to the test.
        Object shop = TestUtil.server().part(Class.forName("stubserver.ShopApi$Shop"), null);
        Constructor<?> make = Class.forName("stubserver.ShopApi$Row").getDeclaredConstructor();
        make.setAccessible(true);
        Object row = make.newInstance();
        // nextId is raised before use, so the new row takes the next id. The cast unboxes the
        // stored value and the set boxes it again.
        field(shop, "nextId").set(shop, (long) field(shop, "nextId").get(shop) + 1);
        // Field names and values alternate and are read two at a time below; qty is 1.0 so the
        // boxed value is a Double.
        Object[] values = {"id", field(shop, "nextId").get(shop), "goods", goods, "account", account, "qty", 1.0};
        for (int i = 0; i < values.length; i += 2) field(row, (String) values[i]).set(row, values[i + 1]);
        ((List<Object>) field(shop, "rows").get(shop)).add(row);
    }

    static Field field(Object o, String name) throws NoSuchFieldException {
        // getDeclaredField sees only fields declared on the object's own class, not inherited
        // ones, and throws NoSuchFieldException for any other name.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** The cart tab of a logged-in account, once its rows and recommendations have loaded. */
    static View cart(String account) {
        login(account);
        // The token and area id are saved before MainActivity is built, so they are in place when
        // the screen starts.
        SpUtils.SaveString(RuntimeEnvironment.getApplication(), "sp_token_name", Constants.token);
        SpUtils.SaveAddr(RuntimeEnvironment.getApplication(), "sp_area_id", "110115");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bv)).getChildAt(1).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ShoppingCarFragment) fragment = (ShoppingCarFragment) f;
        View view = fragment.getView();
        // A count in the submit label means the rows have loaded with some selected. The
        // recommendation list holds one item besides the goods, so a count above one means
        // recommendations arrived.
        waitUntil(() -> text(view, R.id.bt_shop_car_submit).startsWith("结算(") && recommend(view).getAdapter().getItemCount() > 1);
        return view;
    }

    static MainActivity main;
    static ShoppingCarFragment fragment;

    /** A fresh account's cart: 101 x2 and 107 x1 valid, 106 (off sale) and 202 (no stock) invalid. */
    static View mixedCart(String account) throws ReflectiveOperationException {
        login(account);
        post("app/cart/addCart.json", "tradeId=101&totalWeight=2");
        post("app/cart/addCart.json", "tradeId=107&totalWeight=1");
        cartRow(account, 106);
        cartRow(account, 202);
        return cart(account);
    }

    static RecyclerView rows(View cart) {
        return cart.findViewById(R.id.rlv_shop_car);
    }

    static RecyclerView recommend(View cart) {
        return cart.findViewById(R.id.rlv_good_recommend);
    }

    /** The view of one item, every item laid out. */
    static View item(RecyclerView list, int position) {
        // Measured at exactly 720 px wide with unbounded height, the list lays out its items;
        // without this pass findViewHolderForAdapterPosition could return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(View cart, int position) {
        return item(rows(cart), position);
    }



    static void sure() {
        // A dialog must be showing; the tap reaches its sure button through the window's decor
        // view.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.bt_sure);
    }

    static void bottom(View cart, String button, String money) {
        assertEquals(button, text(cart, R.id.bt_shop_car_submit));
        assertEquals(money, text(cart, R.id.tv_money));
    }

    @Test
    public void cartChangesQuantitiesDeletesClearsInvalidRowsAndAddsRecommendations() throws Exception {
        View cart = mixedCart("13900000701");
        // Five items: the two valid rows, the invalid-goods header at position 2, then the two
        // invalid rows.
        assertEquals(5, rows(cart).getAdapter().getItemCount());
        assertEquals("郑单958玉米种子", text(row(cart, 0), R.id.tv_good_name));
        assertEquals("失效商品2件", text(row(cart, 2), R.id.tv_invalid_goods));
        // The prices follow from later steps: one more of 101 adds 58 (240.00) and 107 alone is
        // 66.00, so 182.00 = 2 x 58 + 66.
        bottom(cart, "结算(2)", "182.00");
        tap(row(cart, 0), R.id.bt_increase);
        waitUntil(() -> "240.00".equals(text(cart, R.id.tv_money)));
        assertEquals("3", text(row(cart, 0), R.id.et_good_number));
        // The stub's total count is now 4: three of 101 and one of 107.
        assertTrue(post("app/cart/getCartWeight.json", "").contains("\"totalNum\":\"4\""));
        tap(row(cart, 1), R.id.bt_decrease);
        // 107 has quantity 1, so the decrease is refused with a toast checked at once, without
        // waiting.
        assertEquals("购买的商品不能小于最小购买量", ShadowToast.getTextOfLatestToast());

        // tv_right switches the cart into manage mode, where the bottom button deletes; tapping it
        // again switches back.
        tap(cart, R.id.tv_right);
        tap(row(cart, 1), R.id.iv_check);
        bottom(cart, "删除(1)", "66.00");
        tap(cart, R.id.bt_shop_car_submit);
        waitToast("删除成功");
        tap(cart, R.id.tv_right);
        // Only 101 is left selected: 3 x 58 = 174.00.
        bottom(cart, "结算(1)", "174.00");
        // With 107 gone, the invalid-goods header is at position 1, and clearing it needs the
        // dialog's confirmation.
        tap(row(cart, 1), R.id.tv_delete_invalid_goods);
        sure();
        waitToast("清除成功");
        assertEquals(1, rows(cart).getAdapter().getItemCount());
        // Splitting on tradeId gives one more piece than there are occurrences, so this counts the
        // rows in the stub's list response.
        assertEquals(1, post("app/cart/cartList.json", "").split("tradeId").length - 1);

        // Ten recommendations plus the one extra item; the tap below uses position 1, past that
        // item.
        assertEquals(10, recommend(cart).getAdapter().getItemCount() - 1);
        tap(item(recommend(cart), 1), R.id.iv_add_shoppingcar);
        waitToast("成功加入购物车");
        assertTrue(post("app/cart/getCartWeight.json", "").contains("\"totalNum\":\"5\""));
    }

    @Test
    public void selectAllAndManageModeSelectOnlyTheValidRows() throws Exception {
        View cart = mixedCart("13900000702");
        tap(cart, R.id.iv_select_all);
        bottom(cart, "结算", "0.00");
        tap(cart, R.id.iv_select_all);
        bottom(cart, "结算(2)", "182.00");
        tap(row(cart, 0), R.id.iv_check);
        bottom(cart, "结算(1)", "66.00");
        tap(cart, R.id.iv_select_all);
        bottom(cart, "结算(2)", "182.00");
        tap(row(cart, 0), R.id.iv_check);
        tap(row(cart, 0), R.id.iv_check);
        tap(cart, R.id.iv_select_all);
        bottom(cart, "结算", "0.00");
        tap(cart, R.id.tv_right);
        tap(cart, R.id.iv_select_all);
        bottom(cart, "删除(2)", "182.00");
        tap(cart, R.id.tv_right);
        bottom(cart, "结算(2)", "182.00");
    }

    @Test
    public void recommendationsStopPagingAfterTheLastPage() throws InterruptedException {
        login("13900000703");
        post("app/cart/addCart.json", "tradeId=101&totalWeight=2");
        View cart = cart("13900000703");
        SmartRefreshLayout layout = cart.findViewById(R.id.srf_shop_car);
        // One load-more brings the recommendations to 12.
        fragment.onLoadmore(layout);
        waitUntil(() -> recommend(cart).getAdapter().getItemCount() == 1 + 12);
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard output is captured while loading again, and a printed onListing counts as
        // another page request. The finally block restores System.out even if loading throws.
        System.setOut(new PrintStream(log, true));
        try {
            fragment.onLoadmore(layout);
            // The pause gives any background request time to print.
            Thread.sleep(500);
        } finally {
            System.setOut(out);
        }
        assertFalse(log.toString(), log.toString().contains("onListing"));
    }

    @Test
    public void checkoutNeedsOneDeliveryModeAndDropsNewCustomerGoodsOfAReturningCustomer() {
        Store.Account a = login("13900000704");
        for (String goods : new String[] {"101", "201", "302", "103"}) post("app/cart/addCart.json", "tradeId=" + goods + "&totalWeight=2");
        // The account becomes a returning customer: its balance is raised so that an order for 102
        // can be created and paid before the cart opens.
        a.balance = 100000;
        // The contract number is the run of digits that follows contractNo in the JSON; find must
        // succeed before group(1) is read.
        Matcher made = Pattern.compile("contractNo\":\"(\\d+)").matcher(post("app/cart/listing/createTradeContract.json",
                "tradeId=102&totalWeight=1&distributeMode=2&whButtleId=1"));
        assertTrue(made.find());
        post("app/buyer/linePayment.json", "payType=01&contractNos=" + made.group(1));
        View cart = cart("13900000704");
        // The rows load all selected, so the first tap clears the selection and submitting warns
        // that nothing is chosen; the second tap selects all again.
        tap(cart, R.id.iv_select_all);
        tap(cart, R.id.bt_shop_car_submit);
        assertEquals("您还没选择商品", ShadowToast.getTextOfLatestToast());
        tap(cart, R.id.iv_select_all);
        tap(cart, R.id.bt_shop_car_submit);
        assertEquals("您选择的商品配送方式不同，不能同时下单！", ShadowToast.getTextOfLatestToast());
        // Deselecting the row at position 2 leaves selected goods of a single delivery mode.
        tap(row(cart, 2), R.id.iv_check);
        tap(cart, R.id.bt_shop_car_submit);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        // The dialog names 济麦22, which is goods 103; confirming deletes it, as the cart list check
        // below proves.
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg).startsWith("商品:济麦22小麦种子,是新客专属商品"));
        sure();
        waitToast("删除成功");
        assertFalse(post("app/cart/cartList.json", "").contains("\"tradeId\":103"));
        tap(cart, R.id.bt_shop_car_submit);
        Intent confirm = shadowOf(main).getNextStartedActivity();
        assertEquals(ComfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The order screen gets the delivery type and the two goods still selected.
        assertEquals(ComfirmOrderActivity.GOOD_RECEIVE_TYPE_PS, confirm.getIntExtra("good_receive_type", -1));
        assertEquals(2, ((List<?>) confirm.getSerializableExtra("good_data")).size());
    }

    @Test
    public void aDeleteAfterANewCustomersCheckoutDeletesTheSelectedRows() {
        login("13900000705");
        post("app/cart/addCart.json", "tradeId=101&totalWeight=2");
        post("app/cart/addCart.json", "tradeId=103&totalWeight=1");
        View cart = cart("13900000705");
        // This account has no paid order, so submitting 101 with 103 opens the order screen
        // directly.
        tap(cart, R.id.bt_shop_car_submit);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(ComfirmOrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(cart, R.id.tv_right);
        // Row order isn't relied on: the corn row's position is found by its name.
        int corn = "郑单958玉米种子".equals(text(row(cart, 0), R.id.tv_good_name)) ? 0 : 1;
        tap(row(cart, corn), R.id.iv_check);
        tap(cart, R.id.bt_shop_car_submit);
        waitToast("删除成功");
        assertEquals(1, rows(cart).getAdapter().getItemCount());
        assertEquals("济麦22小麦种子", text(row(cart, 0), R.id.tv_good_name));
    }
}
