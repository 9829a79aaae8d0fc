/*
 * Shows the web page named by the "linkUrl" extra in a WebView, under a toolbar title taken from
 * the page or from the "title" extra. Each link the page follows is handled in code: a URL
 * containing "goodsId" opens the goods detail screen with the extracted id, a lucky-draw page URL
 * is swapped for the fixed lucky-draw address carrying the current token, and any other URL loads
 * in the same view. When the lucky-draw page finishes loading the first time, its localStorage is
 * cleared and it is reloaded once. On every finished load of that page, a script reads 'tokenId'
 * from localStorage and passes it to savetoken through the "obj" interface. The back key steps
 * through the WebView history before closing the screen.
 */
package com.solbedor.mycounty.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solbedor.mycounty.R;
import com.solbedor.mycounty.base.BaseActivity;
import com.solbedor.mycounty.utils.Constants;

/**
 * 专题文章界面
 */
public class SubjectActivity extends BaseActivity {
    private TextView tvTitle;
    private LinearLayout llBack;
    private String title2;
    private ProgressBar pb;
    private WebView webView;
    private boolean isFirstLoadTitle = false;
    String currentUrl = "";
    private String linkUrl;

    /**
     * Starts at 1 and goes to 2 after the first lucky-draw load, which limits the clear-and-reload
     * step to one pass.
     */
    private int pageLoadCount = 1;  // 控制加载次数
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        initView1();
        initData1();
    }

    public void initView1() {
        super.initView();
        title2 = getIntent().getStringExtra("title");
        pb = findViewById(R.id.progressBar);
        webView = findViewById(R.id.wv_subject);
        webView.requestFocusFromTouch();
        tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText("");
        llBack = findViewById(R.id.toolbar_back);
        // Assigns the settings field declared further down, next to onKeyDown.
        settings = webView.getSettings();
        // 如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true); //设定支持viewport
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Points the WebView database path at the app-private "database" directory.
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(dir);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SubjectActivity.this.finish();
            }
        });
    }

    public void initData1() {
        super.initData();
        linkUrl = getIntent().getStringExtra("linkUrl");
        // With no link, nothing is loaded and no clients or JavaScript interface are installed.
        if (!TextUtils.isEmpty(linkUrl)) {
            if (linkUrl.contains("www/activity/luckDraw/index.html")) {
                // Any link containing the lucky-draw path is replaced by the fixed address with
                // tokenId set to Constants.token, so any query string in the original link is
                // dropped.
                webView.loadUrl("https://m.shop.example/www/activity/luckDraw/index.html?tokenId=" + Constants.token);
            } else {
                webView.loadUrl(linkUrl);
            }
            //解决localstroge溢出webview.setWebChromeClient
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) {
                    // Requests 5 * 1024 * 1024 = 5,242,880 bytes.
                    quotaUpdater.updateQuota(5 * 1024 * 1024);
                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The WebView never follows a goodsId link itself; the link opens the native
                    // detail screen instead.
                    if (url.contains("goodsId")){
                        String[] strings = url.split("goodsId=");
                        // Takes the text after the last "goodsId=" and cuts it at the first '&' or
                        // '#'; for example, "...?goodsId=123&from=a" gives "123".
                        String goodsid = strings[strings.length - 1].split("[&#]", 2)[0];
                        Intent intent = new Intent(SubjectActivity.this,GoodsdetailActivity.class);
                        intent.putExtra("tradeId",goodsid);
                        startActivity(intent);
                    }else if(url.contains("www/activity/luckDraw/index.html")){
                        webView.loadUrl("https://m.shop.example/www/activity/luckDraw/index.html?tokenId=" + Constants.token);
                    } else {
                        webView.loadUrl(url);
                    }
                    // Returning true means the WebView does no default handling; each branch above
                    // has already loaded a page or started an activity.
                    return true;
                }
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (url.contains("www/activity/luckDraw/index.html")) {
                        // The reload on the next line triggers onPageFinished again, and by then
                        // pageLoadCount is 2, so localStorage is cleared only once.
                        if (pageLoadCount == 1) {
                            webView.loadUrl("javascript:(function(){localStorage.clear();})()");
                            pageLoadCount++;
                            webView.loadUrl(url);
                        }
                        //  从localStorage读取token并传给savetoken
                        webView.loadUrl("javascript:(function(){var objs1 = localStorage.getItem('tokenId');window.obj.savetoken(objs1);})()");
                    }
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, final int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    pb.setProgress(newProgress);
                    // The bar is hidden once progress reaches 100.
                    if (newProgress >= 100) {
                        pb.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // Only the first title received is used. A null title falls back to the
                    // "title" extra, while an empty non-null title leaves the text blank as set in
                    // initView1.
                    if (!isFirstLoadTitle) {
                        if (title != null) {
                            if (!TextUtils.isEmpty(title)) {
                                tvTitle.setText(title);
                            }
                        } else if (title2 != null) {
                            tvTitle.setText(title2);
                        }
                        isFirstLoadTitle = true;
                    }
                }
            });
            // Exposes this activity to page scripts as window.obj, which the token script in
            // onPageFinished calls. On API 17 and above, only methods marked @JavascriptInterface
            // can be reached from the page.
            webView.addJavascriptInterface(this,"obj");
        }
    }

    @JavascriptInterface
    public void savetoken(String tokenid){
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // WebView设置
    WebSettings settings;

    // 覆写返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // currentUrl holds the URL recorded at the last back press. If going back left the WebView
        // on that same URL, the screen closes instead of going back again. Example: on page B
        // after A, the first back records B and returns to A; on A, canGoBack is false, so the
        // screen finishes. Keys other than back return false, which leaves the event unconsumed.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handled = true;
            if (webView.canGoBack()) {
                if (TextUtils.equals(currentUrl, webView.getUrl())) {
                    finish();
                } else {
                    currentUrl = webView.getUrl();
                    webView.goBack();
                }
            } else {
                finish();
            }
        }
        return handled;
    }

}
