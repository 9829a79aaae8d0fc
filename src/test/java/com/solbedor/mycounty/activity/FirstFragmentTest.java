/*
 * Robolectric tests for the main screen's home page, its area-picking dialog, the subject web
 * page, the add-to-cart tiles and the hot presale grab button, all served by the stub server. The
 * static helpers are shared with other test classes. home seeds the saved token and area before
 * building MainActivity. count, row and label read lists and rows. started takes the next launched
 * intent, and ordered also opens the order screen from it. inCart asks the server for the cart,
 * and remain turns a countdown row into seconds. find and pick walk the region dialog one level at
 * a time, waiting for each list to load.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.bean.ConfirmGoodBean;
import com.solbedor.mycounty.bean.FirstLocationBean;
import com.solbedor.mycounty.dialog.FirstLocationDialog;
import com.solbedor.mycounty.utils.Constants;
import com.solbedor.mycounty.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FirstFragmentTest {

    /** The main screen with this saved token and area ("" = first run); with an area, once its home has loaded. */
    static MainActivity home(String token, String area) {
        // Called only for its effect, before any preference is written or screen built.
        TestUtil.server();
        SpUtils.SaveString(RuntimeEnvironment.getApplication(), "sp_token_name", token);
        SpUtils.SaveAddr(RuntimeEnvironment.getApplication(), "sp_area_id", area);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With an empty area nothing is awaited, because the first-run test must pick an area in a
        // dialog before any home data loads.
        if (!area.isEmpty()) waitUntil(() -> count(m, R.id.rv_first_sale) > 0);
        return m;
    }

    static int count(Activity a, int id) {
        View v = a.findViewById(id);
        // A RecyclerView reports getItemCount; any other list is an AdapterView, and one with no
        // adapter yet counts as 0.
        if (v instanceof RecyclerView) return ((RecyclerView) v).getAdapter().getItemCount();
        return ((AdapterView<?>) v).getAdapter() == null ? 0 : ((AdapterView<?>) v).getAdapter().getCount();
    }

    /** The laid-out row of a list. */
    static View row(Activity a, int id, int position) {
        // Idling the main looper first lets pending layout run. findViewHolderForAdapterPosition
        // only finds rows that are laid out, and for other lists the child index equals the
        // position only while the list is unscrolled.
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.findViewById(id);
        return v instanceof RecyclerView ? ((RecyclerView) v).findViewHolderForAdapterPosition(position).itemView : ((ViewGroup) v).getChildAt(position);
    }

    static String label(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static Intent started(Activity a, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so successive calls check
        // successive launches in order.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Checks that the order screen was started for this goods, and opens it showing that goods. */
    static ConfirmGoodBean ordered(Activity from, String orderType, long goods) {
        // The order screen is started only after asynchronous work, so the helper polls with peek,
        // which does not consume the intent.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent order = started(from, ComfirmOrderActivity.class);
        assertEquals(orderType, order.getStringExtra("order_type"));
        ConfirmGoodBean bean = (ConfirmGoodBean) order.getSerializableExtra("good_data");
        assertEquals(goods, bean.getTradeId());
        ComfirmOrderActivity c = Robolectric.buildActivity(ComfirmOrderActivity.class, order).setup().get();
        assertFalse(c.isFinishing());
        // The first goods row of the opened order screen must name the goods carried in the
        // intent's good_data bean.
        assertEquals(bean.getVarietyName(), label(row(c, R.id.rlv_good, 0), R.id.tv_good_name));
        return bean;
    }

    /** The quantity of this goods in the caller's cart on the server (0 when absent). */
    static double inCart(long goods) {
        // Walks data.cartList of the cart-list response; the first row whose tradeId matches gives
        // its totalWeight, and no match gives 0.
        for (JsonElement e : JsonParser.parseString(post("app/cart/cartList.json", "")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("cartList")) {
            if (e.getAsJsonObject().get("tradeId").getAsLong() == goods) return e.getAsJsonObject().get("totalWeight").getAsDouble();
        }
        return 0;
    }

    /** The countdown a hot row shows, in seconds. */
    static long remain(View hot) {
        // Days, hours, minutes and seconds are combined into seconds, for example 1, 2, 3, 4 gives
        // ((1*24+2)*60+3)*60+4 = 93784.
        return ((Long.parseLong(label(hot, R.id.day_item_firsthot_countdown)) * 24 + Long.parseLong(label(hot, R.id.hour_item_firsthot_countdown))) * 60
                + Long.parseLong(label(hot, R.id.minute_item_firsthot_countdown))) * 60 + Long.parseLong(label(hot, R.id.second_item_firsthot_countdown));
    }

    /** Waits until the region dialog lists this code; returns its row. */
    private static int find(ListView list, String code) {
        // A one-element array lets the lambda record the index, since a lambda cannot assign a
        // local. If several rows match, the last one is kept, and waitUntil polls until the
        // dialog's list contains the code.
        int[] at = {-1};
        waitUntil(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (code.equals(((FirstLocationBean.ListBean) list.getAdapter().getItem(i)).getCode())) at[0] = i;
            }
            return at[0] >= 0;
        });
        return at[0];
    }

    private static void pick(ListView list, String... codes) {
        // Each code is clicked only after find has seen it, so every level waits for the list that
        // the previous pick loaded.
        for (String code : codes) list.performItemClick(null, find(list, code), 0);
    }

    @Test
    public void firstRunAsksForTheAreaThenLoadsItsHome() {
        MainActivity m = home("", "");
        FirstLocationDialog dialog = (FirstLocationDialog) ShadowDialog.getLatestDialog();
        // The first-run area dialog cannot be dismissed without picking an area.
        assertFalse(shadowOf(dialog).isCancelable());
        // Province, city and district codes are picked in that order; the district pick saves the
        // area and loads the home page.
        pick(dialog.findViewById(R.id.lv_location_dialog), "110000", "110100", "110115");
        waitUntil(() -> count(m, R.id.rv_hot_presell) == 4);
        assertEquals("110115", SpUtils.getAddr(m, "sp_area_id"));
        assertEquals("大兴区", text(m, R.id.tv_first_location));
        assertEquals(3, count(m, R.id.rv_fast_key));
        assertEquals(6, count(m, R.id.rv_first_sale));
        assertEquals(2, count(m, R.id.rv_first_new));
        assertEquals("吡虫啉可湿性粉剂", label(row(m, R.id.rv_first_sale, 0), R.id.tv_firstsale_goodsname));
        // The more button adds a fifth hot row and hides itself; a pull-to-refresh goes back to
        // four rows and shows it again.
        tap(m, R.id.hb_more);
        waitUntil(() -> count(m, R.id.rv_hot_presell) == 5);
        assertEquals(View.GONE, m.findViewById(R.id.rl_hb_more).getVisibility());
        ((SmartRefreshLayout) m.findViewById(R.id.sr_first_fragment)).autoRefresh();
        waitUntil(() -> count(m, R.id.rv_hot_presell) == 4);
        assertEquals(View.VISIBLE, m.findViewById(R.id.rl_hb_more).getVisibility());
    }

    @Test
    public void hotCountdownsTickOnceASecondAfterTwoLoadsAndAnEndedRowReusedShowsALiveOne() throws Exception {
        // Reaches into the stub server's shop data by reflection and gives goods 203 a negative
        // endDays, so one hot row has already ended; the finally block puts back 10.
        Object shop = TestUtil.server().part(Class.forName("stubserver.ShopApi$Shop"), null);
        Object goods = ((Map<?, ?>) ShoppingCarTest.field(shop, "goods").get(shop)).get(203L);
        ShoppingCarTest.field(goods, "endDays").set(goods, -1);
        try {
            MainActivity m = home("", "110115");
            SmartRefreshLayout refresh = m.findViewById(R.id.sr_first_fragment);
            // While the store lock is held the server cannot answer, so both refreshes are issued
            // before either completes, and the home loads twice.
            synchronized (TestUtil.server().store) {
                refresh.autoRefresh();
                shadowOf(Looper.getMainLooper()).idle();
                refresh.autoRefresh();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Gives both pending responses time to arrive before the list is read.
            Thread.sleep(500);
            AdapterView<?> hot = m.findViewById(R.id.rv_hot_presell);
            waitUntil(() -> hot.getCount() == 4);
            long before = remain(hot.getAdapter().getView(0, null, hot));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // After two loads, one second of looper time must lower the countdown by exactly one,
            // not two.
            assertEquals(1, before - remain(hot.getAdapter().getView(0, null, hot)));

            View ended = hot.getAdapter().getView(1, null, hot);
            assertEquals(0, remain(ended));
            // The ended row's view is passed in as the recycled view for live row 0, and the
            // asserted backgrounds must be the live row's colours rather than the ended row's.
            View live = hot.getAdapter().getView(0, ended, hot);
            assertEquals(0xFFFD6824, ((ColorDrawable) live.findViewById(R.id.rl_countdown_item_firsthot).getBackground()).getColor());
            assertEquals(0xFF1AAD19, ((ColorDrawable) live.findViewById(R.id.iv_qiang_item_firsthot).getBackground()).getColor());
        } finally {
            ShoppingCarTest.field(goods, "endDays").set(goods, 10);
        }
    }

    @Test
    public void changingTheAreaListsOnlyTheNewPicksCitiesAndDistrictsAndReloads() {
        MainActivity m = home("", "110115");
        tap(m, R.id.first_position_ll);
        FirstLocationDialog dialog = (FirstLocationDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_location_dialog);
        // Opening the dialog from the home page and picking Beijing's province and city brings up
        // its districts.
        pick(list, "110000", "110100");
        find(list, "110115");
        // Tapping the province header goes back to the province list so another province can be
        // picked.
        dialog.findViewById(R.id.tv_province).performClick();
        pick(list, "410000", "410200");
        find(list, "410225");
        dialog.findViewById(R.id.tv_city).performClick();
        // After tapping the city header, only the two cities of the newly picked province are
        // listed, not the old province's.
        assertEquals(2, list.getAdapter().getCount());
        pick(list, "410100");
        find(list, "410184");
        dialog.findViewById(R.id.tv_district).performClick();
        // Likewise, only the two districts of the newly picked city are listed.
        assertEquals(2, list.getAdapter().getCount());
        pick(list, "410122");
        // The district pick saves the new province, city and district and reloads the home page
        // for that area.
        waitUntil(() -> count(m, R.id.rv_first_sale) == 2);
        assertEquals("郑州市", SpUtils.getAddr(m, "sp_city_name"));
        assertEquals("中牟县", text(m, R.id.tv_first_location));
        assertEquals("三元复合肥15-15-15", label(row(m, R.id.rv_first_sale, 0), R.id.tv_firstsale_goodsname));
    }

    @Test
    public void aCityListThatFailedToLoadLeavesTheProvinceToPickAgain() throws ReflectiveOperationException {
        MainActivity m = home("", "110115");
        tap(m, R.id.first_position_ll);
        FirstLocationDialog dialog = (FirstLocationDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_location_dialog);
        find(list, "410000");
        // ComfirmOrderActivityTest.shop clears the parent of region 110115 in the stub data and
        // returns the old value, which finally puts back. While it is cleared, picking a province
        // must leave the dialog at the province step.
        Object parent = ComfirmOrderActivityTest.shop("regions", "110115", "parent", null);
        try {
            pick(list, "410000");
            waitUntil(() -> "选择省".equals(text(dialog.getWindow().getDecorView(), R.id.tv_province)));
        } finally {
            ComfirmOrderActivityTest.shop("regions", "110115", "parent", parent);
        }
        // After the data is restored, the same province can be picked again and the whole pick
        // completes.
        pick(list, "410000", "410100", "410122");
        waitUntil(() -> "中牟县".equals(text(m, R.id.tv_first_location)));
        assertEquals("河南省", SpUtils.getAddr(m, "sp_pro_name"));
    }

    @Test
    public void homeTapsOpenTheGoodsTheSubjectOrTheGroup() {
        MainActivity m = home("", "110115");
        // The banner's first child is the pager, and its children are the banner pages in order.
        ViewGroup pager = (ViewGroup) ((ViewGroup) m.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        assertEquals("101", started(m, GoodsdetailActivity.class).getStringExtra("tradeId"));
        pager.getChildAt(1).performClick();
        assertEquals("http://m.example/subject/spring.html", started(m, SubjectActivity.class).getStringExtra("linkUrl"));
        tap(m, R.id.iv_first_fbanners);
        assertEquals("301", started(m, GoodsdetailActivity.class).getStringExtra("tradeId"));
        tap(m, R.id.iv_first_f2banners);
        assertEquals("科学用药指南", started(m, SubjectActivity.class).getStringExtra("title"));
        row(m, R.id.rv_fast_key, 1).performClick();
        assertEquals("30", started(m, ClassifyListActivity.class).getStringExtra("status"));
        row(m, R.id.rv_first_sale, 1).performClick();
        assertEquals("110", started(m, GoodsdetailActivity.class).getStringExtra("tradeId"));
        ((AdapterView<?>) m.findViewById(R.id.rv_hot_presell)).performItemClick(null, 0, 0);
        assertEquals("104", started(m, GoodsdetailActivity.class).getStringExtra("tradeId"));
    }

    @Test
    public void subjectLoadsItsLinkAndAGoodsLinkInItOpensThatGoods() {
        Intent link = new Intent().putExtra("linkUrl", "http://m.example/subject/spring.html");
        SubjectActivity s = Robolectric.buildActivity(SubjectActivity.class, link).setup().get();
        WebView web = s.findViewById(R.id.wv_subject);
        assertEquals("http://m.example/subject/spring.html", shadowOf(web).getLastLoadedUrl());
        // Calling the WebViewClient directly stands in for a link tap. A plain page loads in the
        // same web view, while a goods link opens the goods detail screen for its goodsId.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.example/subject/more.html");
        assertEquals("http://m.example/subject/more.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.example/goods.html?goodsId=107");
        assertEquals("登海605玉米种子", text(GoodsdetailActivityTest.detail(started(s, GoodsdetailActivity.class)), R.id.text_tittle));
        // Extra query parameters after goodsId still open that goods.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.example/goods.html?goodsId=107&from=subject");
        assertEquals("107", started(s, GoodsdetailActivity.class).getStringExtra("tradeId"));
        Constants.token = "t1";
        // The lucky-draw path is loaded from a different host, with Constants.token appended as
        // tokenId.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://m.example/www/activity/luckDraw/index.html");
        assertEquals("https://m.shop.example/www/activity/luckDraw/index.html?tokenId=t1", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void saleTileAndCartRecommendationAddTheirMinimumOrAskForLogin() {
        MainActivity out = home("", "110115");
        // Adding to the cart while logged out opens the login screen instead.
        row(out, R.id.rv_first_sale, 1).findViewById(R.id.tv_firstsale_addshoppingcar).performClick();
        started(out, LoginActivity.class);

        login("13900000601");
        MainActivity m = home(Constants.token, "110115");
        View add = row(m, R.id.rv_first_sale, 1).findViewById(R.id.tv_firstsale_addshoppingcar);
        add.performClick();
        waitToast("加入购物车成功");
        // Each tap adds 2 of goods 110, so the cart goes from 2 to 4.
        assertEquals(2, inCart(110), 0);
        // Resetting the toasts keeps the second waitToast from matching the first toast.
        ShadowToast.reset();
        add.performClick();
        waitToast("加入购物车成功");
        assertEquals(4, inCart(110), 0);

        ((ViewGroup) m.findViewById(R.id.bv)).getChildAt(1).performClick();
        waitUntil(() -> count(m, R.id.rlv_good_recommend) > 1);
        row(m, R.id.rlv_good_recommend, 1).findViewById(R.id.iv_add_shoppingcar).performClick();
        waitToast("成功加入购物车");
        assertEquals(2, inCart(201), 0);
    }

    @Test
    public void grabOnAHotTileOpensTheDepositOrderForThatGoodsWithItsPricesInFen() {
        login("13800000001");
        MainActivity m = home(Constants.token, "110115");
        row(m, R.id.rv_hot_presell, 0).findViewById(R.id.iv_qiang_item_firsthot).performClick();
        ConfirmGoodBean grabbed = ordered(m, "order_ys", 104);
        // The grab bean carries prices as whole fen: 6499 for the price and 1000 for the deposit.
        assertEquals(6499, grabbed.getPrice());
        assertEquals(1000, grabbed.getEarnest());
    }
}
