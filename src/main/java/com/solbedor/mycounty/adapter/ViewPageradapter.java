/*
 * Creates an ImageView for each page on demand, passes the list's string at that position to
 * GlideUtils to load into it, and removes the view when the pager destroys the page.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solbedor.mycounty.utils.GlideUtils;

import java.util.List;

/**
 * 商品图片轮播，每页按地址加载一张图片
 */
public class ViewPageradapter extends PagerAdapter {
    private Context context;
    private List<String> list;

    public ViewPageradapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so the comparison is by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // No scale type is set here, so the ImageView's default scaling applies to the loaded
        // image.
        GlideUtils.getInstance().loadImage(context, list.get(position), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes the addView.
        container.removeView((View) object);
    }
}
