package com.talrera.common.module.rankinglist;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the ranking help page inside the WebView and shows the loading dialog
 * while a page loads.
 */
class RankingIntroWebViewClient extends WebViewClient {

    final RanikingIntro activity;

    RankingIntroWebViewClient(RanikingIntro activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showContent();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideContent();
    }
}
