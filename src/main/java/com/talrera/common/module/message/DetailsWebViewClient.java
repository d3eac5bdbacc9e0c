package com.talrera.common.module.message;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links inside the details page and hides the loading dialog that
 * DetailsWebViewActivity shows before loadUrl once the page has loaded.
 */
class DetailsWebViewClient extends WebViewClient {

    final DetailsWebViewActivity activity;

    DetailsWebViewClient(DetailsWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.hideContent();
    }
}
