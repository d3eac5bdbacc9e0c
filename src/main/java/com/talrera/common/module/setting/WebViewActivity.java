/*
 * Shows a web page chosen by an integer URL_TYPE intent extra in the layout's WebView. initWidgets
 * reads the type, initUrl maps it to a URL string resource and a title, and initViews configures
 * the WebView. initViews then installs an UrlLoadWebViewClient and starts loading after showing a
 * loading indicator.
 */
package com.talrera.common.module.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.reliao.R;

/**
 * Description: 按类型加载网页
 */
public class WebViewActivity extends BaseTitleActivity {

    public static final String URL_TYPE = "url_type";
    public static final int URL_USER_DEAL = 0;

    /**
     * 软件更新
     */
    public static final int URL_APP_VERSION = 1;

    @ViewInject(R.id.wv_ranking_intro)
    private WebView webView;
    /**
     * -1 matches no case in initUrl, so a missing extra leaves both url and the title unset.
     */
    private int urlType = -1;
    private String url;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_raniking_intro;
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
        Intent intent = getIntent();
        if (intent.hasExtra(URL_TYPE)) {
            // hasExtra is checked first, so the default of 0 is never used for a missing extra;
            // without the check, a missing extra would select URL_USER_DEAL.
            urlType = intent.getIntExtra(URL_TYPE, 0);
        }
        initUrl();
        initViews();
    }

    private void initUrl() {
        switch (urlType) {
            case URL_USER_DEAL:
                url = getString(R.string.url_user_deal);
                setTitleRes(R.string.user_deal);
                break;
            case URL_APP_VERSION:
                // URL_APP_VERSION sets neither url nor a title, so url is still null when loadUrl
                // runs.
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {

        WebSettings webSettings = webView.getSettings();
        // A wide viewport combined with overview mode lays the page out at its own width and then
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);

        // 设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);

        // 设置支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        // 启用缩放
        webSettings.setBuiltInZoomControls(true);

        // 启用双击变焦
        webSettings.setSupportZoom(true);

        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // The client is installed before loadUrl so that it also handles this first load.
        webView.setWebViewClient(new UrlLoadWebViewClient(this));

        showLoading();
        webView.loadUrl(url);

    }

}
