// Stands in for com.youth.banner.listener.OnBannerListener of the youth banner library.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
