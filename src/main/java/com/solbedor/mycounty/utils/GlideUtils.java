/*
 * Lazily created singleton that starts Glide image loads into an ImageView; Glide.with ties each
 * request to the given context's lifecycle. getInstance uses double-checked locking on the class
 * to create the instance. The loaders differ only in their request chain: center cropping with a
 * placeholder drawable, a GlideCircleTransform built with 1 and the white colour resource, or
 * rounded corners.
 */
package com.solbedor.mycounty.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.solbedor.mycounty.R;
import com.solbedor.mycounty.view.GlideCircleTransform;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideUtils {
    static GlideUtils glideUtils;

    private GlideUtils() {

    }

    public static GlideUtils getInstance() {
        if (glideUtils == null) {
            synchronized (GlideUtils.class) {
                if (glideUtils == null) {
                    glideUtils = new GlideUtils();
                }
            }
        }
        return glideUtils;
    }

    public void loadImage(Context context, String url, ImageView imageView) {
        // R.drawable.place_holder shows until the load finishes, and dontAnimate swaps in the
        // loaded image without a transition.
        Glide.with(context).load(url).centerCrop().placeholder(R.drawable.place_holder).dontAnimate().into(imageView);
    }

    public void loadImage(Context context, String url, ImageView imageView, int placeHolder) {
        Glide.with(context).load(url).centerCrop().placeholder(placeHolder).dontAnimate().into(imageView);
    }

    /**
     * Sets no crop, placeholder or animation, so Glide's defaults apply.
     */
    public void loadImageNoplace(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().bitmapTransform(new GlideCircleTransform(context, 1, context.getResources().getColor(R.color.white))).placeholder(R.drawable.place_holder).crossFade(1000).dontAnimate().into(imageView);
    }

    public void loadCircleImage(Context context, String url, ImageView imageView, int placeHolder) {
        Glide.with(context).load(url).centerCrop().bitmapTransform(new GlideCircleTransform(context, 1, context.getResources().getColor(R.color.white))).placeholder(placeHolder).crossFade(1000).dontAnimate().into(imageView);
    }

    public void loadRoundImage(Context context, String url, ImageView imageView, int degree) {
        // degree is passed as the corner radius of RoundedCornersTransformation, with a margin of
        // 0, and applies to all four corners after the center crop.
        Glide.with(context).load(url).centerCrop().bitmapTransform(new RoundedCornersTransformation(context, degree, 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.drawable.place_holder).crossFade(1000).dontAnimate().into(imageView);
    }
}
