/*
 * Robolectric tests for the category list screen and the search screens, run against the stub
 * server and the search-history table. group and search set Constants.areaCode before building
 * their screen, and search also resets the history and seeds it. shows polls until a list has the
 * expected row count and first title. loadMore scrolls to the end and fires the scroll callback,
 * which requests the next page. Listing failures are simulated by swapping the stub's route
 * handler and putting the original back in finally.
 */
package com.solbedor.mycounty.activity;

import static com.solbedor.mycounty.TestUtil.tap;
import static com.solbedor.mycounty.TestUtil.text;
import static com.solbedor.mycounty.TestUtil.type;
import static com.solbedor.mycounty.TestUtil.waitToast;
import static com.solbedor.mycounty.TestUtil.waitUntil;
import static com.solbedor.mycounty.activity.FirstFragmentTest.count;
import static com.solbedor.mycounty.activity.FirstFragmentTest.label;
import static com.solbedor.mycounty.activity.FirstFragmentTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.TestUtil;
import com.solbedor.mycounty.db.SearchDao;
import com.solbedor.mycounty.db.SearchRecord;
import com.solbedor.mycounty.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Function;

import stubserver.StubServer;

/** The category list and the search screens. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {
    /**
     * Each test gets a new instance, and search() empties the table before seeding it, so no test
     * sees another's history.
     */
    private final SearchDao history = new SearchDao(RuntimeEnvironment.getApplication());

    /** The search screen over this saved history. */
    private SearchActivity search(String... saved) {
        TestUtil.server();
        // The area is set before the screen is built, because it picks which goods are searched.
        Constants.areaCode = "110115";
        history.deleteAll();
        for (String s : saved) save(s);
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private void save(String term) {
        SearchRecord r = new SearchRecord();
        r.setName(term);
        history.add(r);
    }

    private String saved() {
        StringBuilder names = new StringBuilder();
        // Names are joined in the order seleteAll returns them; the asserts rely on the oldest
        // term coming first.
        for (SearchRecord r : history.seleteAll()) names.append(r.getName()).append(' ');
        return names.toString().trim();
    }

    /** Types a term, searches, and returns the result screen it opens. */
    private static SearchListActivity find(SearchActivity s, String term) {
        type(s, R.id.search_edit, term);
        tap(s, R.id.tv_search_search);
        // The search screen finishes itself after starting the results screen with the term in the
        // "record" extra.
        assertTrue(s.isFinishing());
        Intent results = started(s, SearchListActivity.class);
        assertEquals(term, results.getStringExtra("record"));
        return Robolectric.buildActivity(SearchListActivity.class, results).setup().get();
    }

    private static TextView chip(SearchActivity s, int i) {
        return (TextView) ((ViewGroup) s.findViewById(R.id.serach_history)).getChildAt(i);
    }

    static ClassifyListActivity group(String area, String status) {
        TestUtil.server();
        Constants.areaCode = area;
        return Robolectric.buildActivity(ClassifyListActivity.class, new Intent().putExtra("status", status)).setup().get();
    }

    /** Waits until the list holds this many goods with this one first. */
    static void shows(Activity a, int list, int rows, String first) {
        waitUntil(() -> {
            // The view holder is null until the first row is laid out. The first title is also
            // checked, so a list still holding the previous sort's rows with the same count does
            // not satisfy the wait.
            RecyclerView.ViewHolder h = ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(0);
            return count(a, list) == rows && h != null && first.equals(label(h.itemView, R.id.tv_title_item_searchlist));
        });
    }

    /** Scrolls the list to its end; the scroll-changed callback (sent on the next frame, which Robolectric doesn't draw) loads more. */
    static void loadMore(Activity a, int list) {
        loadMore(a.findViewById(list));
    }

    static void loadMore(View rv) {
        // A large scroll reaches the end of any list these tests build.
        rv.scrollBy(0, 100000);
        // The callback is invoked through reflection on the view's ViewTreeObserver, then the
        // looper is idled so the load request starts.
        ReflectionHelpers.callInstanceMethod(rv.getViewTreeObserver(), "dispatchOnScrollChanged");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void groupListPagesAndSwitchesGroups() {
        ClassifyListActivity c = group("110115", "10");
        shows(c, R.id.rv_classifylist, 10, "京欣西瓜种子");
        // A page holds 10 goods; this group has 12, so the first load-more adds 2 and the next one
        // reports that everything is loaded.
        loadMore(c, R.id.rv_classifylist);
        waitUntil(() -> count(c, R.id.rv_classifylist) == 12);
        loadMore(c, R.id.rv_classifylist);
        waitToast("已加载全部");
        tap(c, R.id.tv_fertilizer_classifylist);
        shows(c, R.id.rv_classifylist, 4, "尿素(含氮46%)");
        tap(c, R.id.tv_pesticides_classifylist);
        shows(c, R.id.rv_classifylist, 4, "吡虫啉可湿性粉剂");
        assertEquals(View.GONE, c.findViewById(R.id.ll_kong_classifylist).getVisibility());
    }

    @Test
    public void aFailedLoadIsAskedForAgainAndAGroupTapTakesTheShownRowsAway() {
        ClassifyListActivity c = group("110115", "10");
        shows(c, R.id.rv_classifylist, 10, "京欣西瓜种子");
        String path = "app/buyerListing/onListing.json";
        // The original route is kept so finally can put it back even if an assert fails.
        Function<StubServer.Req, Object> listing = TestUtil.route(path);
        try {
            // A failing route makes the next page fail with a toast; after the route is restored,
            // the same scroll asks for the page again and succeeds.
            TestUtil.server().on(path, r -> StubServer.fail("系统繁忙"));
            loadMore(c, R.id.rv_classifylist);
            waitToast("系统繁忙");
            TestUtil.server().on(path, listing);
            loadMore(c, R.id.rv_classifylist);
            waitUntil(() -> count(c, R.id.rv_classifylist) == 12);
            synchronized (TestUtil.server().store) { // the new group's rows are not answered yet
                tap(c, R.id.tv_fertilizer_classifylist);
                // Tapping a group clears the shown rows at once, before the new group's rows
                // arrive.
                assertEquals(0, ((RecyclerView) c.findViewById(R.id.rv_classifylist)).getChildCount());
            }
            shows(c, R.id.rv_classifylist, 4, "尿素(含氮46%)");
            TestUtil.server().on(path, r -> StubServer.fail("系统繁忙"));
            tap(c, R.id.tv_pesticides_classifylist);
            // If a group's first load fails, the empty-state view is shown.
            waitUntil(() -> c.findViewById(R.id.ll_kong_classifylist).getVisibility() == View.VISIBLE);
        } finally {
            TestUtil.server().on(path, listing);
        }
    }

    @Test
    public void sortingByPriceNewAndSalesAndTheEmptyState() {
        ClassifyListActivity c = group("110115", "10");
        shows(c, R.id.rv_classifylist, 10, "京欣西瓜种子");
        // Tapping price twice gives two different first rows, so the second tap reverses the price
        // order.
        tap(c, R.id.rl_price_classifylist);
        shows(c, R.id.rv_classifylist, 10, "津研黄瓜种子");
        tap(c, R.id.rl_price_classifylist);
        shows(c, R.id.rv_classifylist, 10, "先玉335玉米种子");
        tap(c, R.id.tv_newproduct_classifylist);
        shows(c, R.id.rv_classifylist, 10, "红富士辣椒种子");
        tap(c, R.id.tv_sales_classifylist);
        shows(c, R.id.rv_classifylist, 10, "京欣西瓜种子");

        // Area 110114 has no goods with status 30, so the list stays empty and the empty-state
        // view appears.
        ClassifyListActivity none = group("110114", "30");
        waitUntil(() -> none.findViewById(R.id.ll_kong_classifylist).getVisibility() == View.VISIBLE);
        assertEquals(0, count(none, R.id.rv_classifylist));
    }

    @Test
    public void searchKeepsTheTermListsItsGoodsSortedAndClearsTheHistory() {
        SearchListActivity l = find(search(), "玉米");
        assertEquals("玉米", text(l, R.id.tv_content_searchlist));
        shows(l, R.id.rv_searchlist, 4, "郑单958玉米种子");
        tap(l, R.id.tv_newproduct_searchlist);
        shows(l, R.id.rv_searchlist, 4, "京科968玉米种子");

        // A new search screen lists the last term as its first chip, and tapping the chip searches
        // for it again.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals("玉米", chip(again, 0).getText().toString());
        chip(again, 0).performClick();
        assertEquals("玉米", started(again, SearchListActivity.class).getStringExtra("record"));
        SearchActivity clear = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Deleting the history removes every chip and every saved row.
        tap(clear, R.id.search_delete);
        assertEquals(0, ((ViewGroup) clear.findViewById(R.id.serach_history)).getChildCount());
        assertEquals("", saved());
    }

    @Test
    public void historyKeepsTenDistinctTermsAndAnEmptySearchListsEverythingPaged() {
        // Ten terms are seeded and one more is searched, so the oldest term, t0, is dropped and
        // the new term goes last, keeping ten.
        find(search("t0 t1 t2 t3 t4 t5 t6 t7 t8 t9".split(" ")), "种子");
        assertEquals("t1 t2 t3 t4 t5 t6 t7 t8 t9 种子", saved());
        // Searching for t5, which is already saved, neither duplicates it nor moves it, as the
        // unchanged list after the empty search shows.
        find(Robolectric.buildActivity(SearchActivity.class).setup().get(), "t5");
        // An empty search saves nothing and lists all goods, 10 per page: 20 after one load-more,
        // then a toast that everything is loaded.
        SearchListActivity all = find(Robolectric.buildActivity(SearchActivity.class).setup().get(), "");
        assertEquals("t1 t2 t3 t4 t5 t6 t7 t8 t9 种子", saved());
        shows(all, R.id.rv_searchlist, 10, "吡虫啉可湿性粉剂");
        loadMore(all, R.id.rv_searchlist);
        waitUntil(() -> count(all, R.id.rv_searchlist) == 20);
        loadMore(all, R.id.rv_searchlist);
        waitToast("已加载全部");
    }

    @Test
    public void historyChipsRebuiltOnReturnOpenTheResults() {
        search();
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        // The term is saved after the screen was built, so only the restart and resume cycle below
        // can bring its chip onto the screen.
        save("复合肥");
        screen.pause().stop().restart().start().resume();
        chip(screen.get(), 0).performClick();
        assertEquals("复合肥", started(screen.get(), SearchListActivity.class).getStringExtra("record"));
    }
}
