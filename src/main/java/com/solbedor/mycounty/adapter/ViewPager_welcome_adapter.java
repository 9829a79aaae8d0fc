/*
 * Creates one ImageView per drawable resource id in the list whenever the pager asks for a page,
 * adds it to the container, and removes it again when the page is destroyed.
 */
package com.solbedor.mycounty.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * 引导页，每页一张图片资源
 */
public class ViewPager_welcome_adapter extends PagerAdapter {
    private Context context;
    private List<Integer> list;

    public ViewPager_welcome_adapter(Context context, List<Integer> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so comparing by identity
        // is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches each image to fill the page, which can distort its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(list.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so casting it to View and
        // removing it undoes the addView.
        container.removeView((View) object);
    }
}
