// Stands in for com.youth.banner.loader.ImageLoader of the youth banner library: loads one banner
// image into the ImageView the Banner made for it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
