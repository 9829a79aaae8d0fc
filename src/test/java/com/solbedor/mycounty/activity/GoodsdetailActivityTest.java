/*
 * Robolectric tests of the goods detail screen, run against the stub server. Each test opens the
 * screen for one goods id through detail(), which waits until the title is filled. The test then
 * taps views and checks texts, visibility, dialogs, toasts, the screens started and the stub's
 * cart and order state. Tests log in with TestUtil.login or clear Constants.token to run logged
 * out. The goods ids stand for seeded goods of different kinds: ordinary, new-customer only,
 * presale, minimum quantity, and one id the stub refuses.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.login;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.type;
import static com.solbedor.mycounty.TestUtil.waitToast;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static com.solbedor.mycounty.activity.FirstFragmentTest.count;
import static com.solbedor.mycounty.activity.FirstFragmentTest.inCart;
import static com.solbedor.mycounty.activity.FirstFragmentTest.ordered;
import static com.solbedor.mycounty.activity.FirstFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.dialog.Display2Dialog;
import com.solbedor.mycounty.fragment.GoodsFragment;
import com.solbedor.mycounty.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class GoodsdetailActivityTest {

    /**
     * Wraps the id as the "tradeId" extra, the only extra the screen needs here.
     */
    static GoodsdetailActivity detail(String id) {
        return detail(new Intent().putExtra("tradeId", id));
    }

    static GoodsdetailActivity detail(Intent intent) {
        // The stub server is set up before the activity is built, because setup() runs the
        // lifecycle that starts the screen's requests.
        TestUtil.server();
        GoodsdetailActivity d = Robolectric.buildActivity(GoodsdetailActivity.class, intent).setup().get();
        // A filled title marks the goods reply as applied, so callers read the other fields only
        // after this.
        waitUntil(() -> !text(d, R.id.text_tittle).isEmpty());
        return d;
    }

    static void tapAndToast(GoodsdetailActivity d, int id, String toast) {
        // Resetting first keeps a toast shown by an earlier tap from satisfying the wait for this
        // one.
        ShadowToast.reset();
        d.findViewById(id).performClick();
        waitToast(toast);
    }

    @Test
    public void detailShowsTheGoodsItsAttributesHtmlCommentsAndCartBadge() {
        // The login matters: the cart badge checked below shows the seeded account's cart count of
        // 2.
        login("13800000001");
        GoodsdetailActivity d = detail("101");
        assertEquals("郑单958玉米种子", text(d, R.id.text_tittle));
        assertEquals("高产稳产 抗倒伏", text(d, R.id.subtittle));
        assertEquals("¥58.0", text(d, R.id.tv_price));
        assertEquals("¥68.0", text(d, R.id.tv_price_original));
        assertEquals("2件起配送", text(d, R.id.text_delivery));
        assertEquals("全部 5", text(d, R.id.alljob));
        assertEquals("差评 1", text(d, R.id.badjob));
        assertEquals(3, count(d, R.id.listview_comment));
        // The image pager sits inside layout_all, and the seeded goods has one picture.
        assertEquals(1, ((ViewPager) d.findViewById(R.id.layout_all).findViewById(R.id.viewpager_pager)).getAdapter().getCount());
        waitUntil(() -> "2".equals(text(d, R.id.carnum)));
        d.findViewById(R.id.layout_canshu).performClick();
        // Tapping the parameters row opens a dialog whose list holds the goods' 9 attributes.
        assertEquals(9, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_can)).getAdapter().getCount());
        Fragment goods = null;
        // Keeps the last GoodsFragment found, so the detach and attach below act on it.
        for (Fragment f : d.getSupportFragmentManager().getFragments()) if (f instanceof GoodsFragment) goods = f;
        // Detaching and reattaching rebuilds the fragment's view. The same counts of 3, 1 and 9
        // must follow, so rows that were doubled or lost on recreation would fail here.
        d.getSupportFragmentManager().beginTransaction().detach(goods).commitNow();
        d.getSupportFragmentManager().beginTransaction().attach(goods).commitNow();
        waitUntil(() -> !text(d, R.id.text_tittle).isEmpty());
        assertEquals(3, count(d, R.id.listview_comment));
        assertEquals(1, ((ViewPager) d.findViewById(R.id.layout_all).findViewById(R.id.viewpager_pager)).getAdapter().getCount());
        d.findViewById(R.id.layout_canshu).performClick();
        assertEquals(9, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_can)).getAdapter().getCount());
        WebView html = d.findViewById(R.id.webview_detail_fragment);
        // The description HTML reaches the WebView through loadDataWithBaseURL, which the shadow
        // records.
        assertTrue(shadowOf(html).getLastLoadDataWithBaseURL().data.contains("郑单958玉米种子 2kg/袋"));

        // The full comment list holds 5 entries, as the "全部 5" header says. The bad-review filter
        // then narrows it to the 1 that "差评 1" counts.
        waitUntil(() -> count(d, R.id.list_comment) == 5);
        assertEquals("中评 1", text(d, R.id.comment_normol));
        d.findViewById(R.id.comment_bad).performClick();
        waitUntil(() -> count(d, R.id.list_comment) == 1);
    }

    @Test
    public void presaleAndNewCustomerGoodsHaveTheirOwnLayouts() {
        // An empty token runs the screen logged out, which is why the cart badge is expected to be
        // GONE.
        Constants.token = "";
        GoodsdetailActivity pre = detail("104");
        assertEquals(View.VISIBLE, pre.findViewById(R.id.layout_deposit).getVisibility());
        assertEquals(View.VISIBLE, pre.findViewById(R.id.layout_go).getVisibility());
        assertEquals("¥45.0", text(pre, R.id.deposit_price));
        // LocalDate.toString gives the yyyy-MM-dd form, so the seeded presale ends 10 days after
        // today.
        assertEquals(LocalDate.now().plusDays(10) + " 结束预定", text(pre, R.id.endtime));
        assertEquals(View.GONE, pre.findViewById(R.id.carnum).getVisibility());
        pre.findViewById(R.id.rules).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Display2Dialog);

        // Goods 103 is for new customers only: it shows its own price row, and its limit of 2
        // replaces the delivery text.
        GoodsdetailActivity fresh = detail("103");
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.layout_new).getVisibility());
        assertEquals("¥36.0", text(fresh, R.id.tv_price_new));
        assertEquals("限购2件", text(fresh, R.id.text_delivery));

        ShadowToast.reset();
        // Built without detail(), because for this unknown id the title never fills and that wait
        // would not end.
        Robolectric.buildActivity(GoodsdetailActivity.class, new Intent().putExtra("tradeId", "999")).setup();
        // The goods and its comments are both refused: the goods page and the HTTP layer each show the goods'
        // refusal, the HTTP layer the comments'. Waiting for all three keeps a late reply out of the next test.
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addToCartOpensLoginOrAddsTheQuantityAndUpdatesTheBadge() {
        Constants.token = "";
        // Logged out, adding to the cart starts LoginActivity instead of sending anything.
        GoodsdetailActivity out = detail("301");
        out.findViewById(R.id.add_shoppingcar).performClick();
        started(out, LoginActivity.class);

        // A fresh account starts with an empty cart, so after adding 3 both the badge and the
        // stub's cart hold exactly 3.
        login("13900000602");
        GoodsdetailActivity d = detail("301");
        waitUntil(() -> "0".equals(text(d, R.id.carnum)));
        type(d, R.id.edi_number, "3");
        tapAndToast(d, R.id.add_shoppingcar, "加入购物车成功");
        waitUntil(() -> "3".equals(text(d, R.id.carnum)));
        assertEquals(3, inCart(301), 0);
    }

    @Test
    public void addToCartKeepsTheQuantityRules() {
        login("13900000603");
        // Goods 201 has a minimum of 2. The field starts at that minimum, and minus is refused
        // there. A typed 1 is refused on add, and minus at 1 is still refused without changing the
        // field. 501 is over the stock, so nothing ever reaches the cart.
        GoodsdetailActivity d = detail("201");
        assertEquals("2", text(d, R.id.edi_number));
        tapAndToast(d, R.id.reduce_shoppingcar_number, "最少购买2个");
        type(d, R.id.edi_number, "1");
        tapAndToast(d, R.id.add_shoppingcar, "下单数量不能小于2个");
        tapAndToast(d, R.id.reduce_shoppingcar_number, "最少购买2个");
        assertEquals("1", text(d, R.id.edi_number));
        type(d, R.id.edi_number, "501");
        tapAndToast(d, R.id.add_shoppingcar, "库存不足");
        assertEquals(0, inCart(201), 0);

        GoodsdetailActivity fresh = detail("103");
        // The first plus tap is accepted and the second reaches the limit of 2. After one
        // successful add, a second add is refused because the cart already holds 2.
        fresh.findViewById(R.id.add_shoppingcar_number).performClick();
        tapAndToast(fresh, R.id.add_shoppingcar_number, "最多购买2个");
        tapAndToast(fresh, R.id.add_shoppingcar, "加入购物车成功");
        tapAndToast(fresh, R.id.add_shoppingcar, "最多购买2个");
        assertEquals(2, inCart(103), 0);

        // 13800000001 is not a new customer, so the new-customer goods is refused outright.
        login("13800000001");
        tapAndToast(detail("103"), R.id.add_shoppingcar, "此商品为新客专享商品，只限新客购买");
    }

    @Test
    public void buyNowAndPayDepositOpenTheOrderWithThatGoods() {
        login("13800000001");
        GoodsdetailActivity d = detail("101");
        // 201 is more than goods 101 has in stock, so buying now is refused before any order
        // screen opens.
        type(d, R.id.edi_number, "201");
        tapAndToast(d, R.id.buy_rightnow, "库存不足");
        type(d, R.id.edi_number, "3");
        d.findViewById(R.id.buy_rightnow).performClick();
        // Buying now opens the single-goods order with the typed quantity as its total weight.
        assertEquals(3, ordered(d, "order_normal_single", 101).getTotalWeight(), 0);
        GoodsdetailActivity pre = detail("104");
        // The presale goods opens the "order_ys" order carrying the earnest that the stub reports.
        pre.findViewById(R.id.pay).performClick();
        assertEquals(1000, ordered(pre, "order_ys", 104).getEarnest());

        login("13900000604");
        // For a fresh account, buying the new-customer goods 204 opens an order flagged as new.
        GoodsdetailActivity fresh = detail("204");
        fresh.findViewById(R.id.buy_rightnow).performClick();
        assertTrue(ordered(fresh, "order_normal_single", 204).isNew());
    }
}
