/*
 * Product screen that pages between three fragments (goods, detail, comment) in a MyViewPager
 * linked to a TabLayout. GoodsFragment receives this activity as both its page-change and path
 * listener. Through those callbacks it can switch pages with setPagechange, animate the title bar
 * and lock or unlock paging with changeTitle, and pass a path to DetailFragment with setPath. The
 * HttpListener callbacks are left empty, so this screen makes no use of network results itself.
 */
package com.solbedor.mycounty.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.adapter.MyProductDetailsTablayoutAdapter;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.base.Basebean;
import com.solbedor.mycounty.fragment.CommentFragment;
import com.solbedor.mycounty.fragment.DetailFragment;
import com.solbedor.mycounty.fragment.GoodsFragment;
import com.solbedor.mycounty.http.listener.HttpListener;
import com.solbedor.mycounty.interfaces.PathListener;
import com.solbedor.mycounty.interfaces.pageChangeInterface;
import com.solbedor.mycounty.utils.AnimationUtiles;
import com.solbedor.mycounty.utils.AutoUtils;
import com.solbedor.mycounty.utils.TablayoutUtils;
import com.solbedor.mycounty.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/*
* 商品详情
* */
public class GoodsdetailActivity extends BaseActivity implements HttpListener, pageChangeInterface, PathListener {


    @BindView(R.id.imageView_back)
    ImageView imageViewBack;
    @BindView(R.id.viewpager_pager)
    MyViewPager viewpagerPager;
    @BindView(R.id.tablayout_tittle)
    TabLayout tablayoutTittle;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.layout_tittle)
    LinearLayout layout_tittle;

    /**
     * Raw List because it holds three different fragment types; initView replaces both lists with
     * fresh ones.
     */
    List list_fragment = new ArrayList<>();
    List<String> list_title = new ArrayList<>();

    DetailFragment detailFragment;
    GoodsFragment goodsFragmnet;
    CommentFragment commentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_goodsdetail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();

        final TablayoutUtils tablayoutUtils = new TablayoutUtils();

        detailFragment = new DetailFragment();
        goodsFragmnet = new GoodsFragment();
        commentFragment = new CommentFragment();
        // GoodsFragment is the only fragment wired back to the activity, so every callback below
        // starts from it.
        goodsFragmnet.setChange(this);
        goodsFragmnet.setPathChange(this);
        list_fragment = new ArrayList<>();
        // Fragment order must match list_title: 0 goods, 1 detail, 2 comment. setPagechange(page)
        // uses these indices.
        list_fragment.add(goodsFragmnet);
        list_fragment.add(detailFragment);
        list_fragment.add(commentFragment);
        list_title = new ArrayList<>();
        list_title.add("商品");
        list_title.add("详情");
        list_title.add("评论");

        // setupWithViewPager below removes these tabs and rebuilds them from the adapter, so the
        // pager's titles are the ones the user finally sees.
        tablayoutTittle.addTab(tablayoutTittle.newTab().setText(list_title.get(0)));
        tablayoutTittle.addTab(tablayoutTittle.newTab().setText(list_title.get(1)));
        tablayoutTittle.addTab(tablayoutTittle.newTab().setText(list_title.get(2)));
        MyProductDetailsTablayoutAdapter tabadapter = new MyProductDetailsTablayoutAdapter(getSupportFragmentManager(), list_fragment, list_title);
        // The limit equals the page count (3), so no fragment's view is destroyed while the user
        // swipes between tabs.
        viewpagerPager.setOffscreenPageLimit(list_fragment.size());
        viewpagerPager.setAdapter(tabadapter);
        tablayoutTittle.setupWithViewPager(viewpagerPager);

        /**
         * 设置tablayout下划线宽度
         */
        tablayoutTittle.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the tab layout has been measured and laid out.
                tablayoutUtils.setIndicator(tablayoutTittle, 0, 50, 40);

            }
        });


    }

    @Override
    public void onError(Basebean basebean, int position) {

    }

    @Override
    public void onComplete(Basebean basebean, int position) {

    }

    @Override
    public void onFail(int position) {

    }


    /**
     * The back image only closes the screen.
     */
    @OnClick(R.id.imageView_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setPagechange(int page) {
        // page is an index into list_fragment; for example, 1 shows DetailFragment.
        viewpagerPager.setCurrentItem(page);
    }

    @Override
    public void changeTitle(Boolean change) {
        AnimationUtiles animationUtiles = new AnimationUtiles();
        // true animates the title bar with end value autoHeight(-88) and locks paging; false
        // animates with the negated current top of the bar and unlocks paging.
        if (change) {
            //过渡效果
            animationUtiles.slideviewHeight(0, AutoUtils.autoHeight(-88), layout_tittle);
            viewpagerPager.setNoScroll(true);//禁用滑动
            Log.d("----", "----AutoUtils.autoHeight(88)---" + AutoUtils.autoHeight(88));
        }
        if (!change) {
            //过渡效果
            animationUtiles.slideviewHeight(0, -layout_tittle.getTop(), layout_tittle);
            viewpagerPager.setNoScroll(false);//启用滑动
            Log.d("----", "----AutoUtils.autoHeight(88)---" + AutoUtils.autoHeight(88));
        }
    }

    @Override
    public void setPath(String path) {
        // detailFragment is created in initView, so a path arriving before initView has run would
        // find it null.
        detailFragment.load(path);
    }
}
