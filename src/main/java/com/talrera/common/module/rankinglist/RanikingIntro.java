/*
 * Shows the ranking help page: a WebView loads the URL stored in a string resource and uses its
 * own WebViewClient.
 */
package com.talrera.common.module.rankinglist;

import android.webkit.WebView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.reliao.R;

/**
 * 功能描述：榜单说明
 */
public class RanikingIntro extends BaseTitleActivity {

    @ViewInject(R.id.wv_ranking_intro)
    private WebView webView;

    @Override protected int getLayoutResId() {
        return R.layout.activity_raniking_intro;
    }

    @Override protected void initWidgets() {
        super.initWidgets();
        setTitleRes(R.string.help);
        // The client is set before loadUrl, so RankingIntroWebViewClient already handles the first
        // page load.
        webView.setWebViewClient(new RankingIntroWebViewClient(this));
        webView.loadUrl(getString(R.string.url_ranking_intro));
    }



}
