package com.solbedor.mycounty.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner picture, given as a URL string, through GlideUtils.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtils.getInstance().loadImage(context, (String) path, imageView);
    }
}
