package com.talrera.common.module.setting;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the page's WebView and hides the loading view once a page has loaded.
 */
class UrlLoadWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    UrlLoadWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.hideLoading();
    }
}
