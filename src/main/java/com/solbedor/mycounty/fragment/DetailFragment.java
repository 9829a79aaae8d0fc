/*
 * Shows a product description HTML fragment in a WebView. The latest string is kept, so content
 * given before the view exists is shown once onCreateView runs.
 */
package com.solbedor.mycounty.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.solbedor.mycounty.R;

/**
 * 商品详情页的"详情"，显示商品描述的html
 */
public class DetailFragment extends Fragment {
    WebView webview;
    String html;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail, container, false);
        webview = view.findViewById(R.id.webview_detail_fragment);
        load(html);
        return view;
    }

    /**
     * 页面还没创建时先记下，创建后再加载
     */
    public void load(String html) {
        this.html = html;
        if (webview != null && html != null) {
            // Wraps the fragment in a page whose style fits every image to the view width and
            // removes body margins. A null html is stored but loads nothing, so earlier content
            // stays.
            String data = "<html><head><style type=\"text/css\"> img {width:100%;height:auto;}" +
                    "body {margin:0px;}</style></head><body>" + html + "</body></html>";
            webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }
}
