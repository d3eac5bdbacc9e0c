/*
 * Titled activity that shows a web page in a WebView. initWidgets reads the page address from the
 * "urlPath" intent extra and sets the title. It then configures the WebView settings and client,
 * shows the content and loads the address.
 */
package com.talrera.common.module.message;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.talrera.common.ui.base.activity.BaseTitleActivity;
import com.talrera.reliao.R;

/**
 * 
 * 类描述：详情网页页面
 */
public class DetailsWebViewActivity extends BaseTitleActivity
{
    @ViewInject(R.id.wv_ranking_intro)
    private WebView webView;
    
    /**
     * Default kept when the intent carries no "urlPath" extra.
     */
    private String url = "";
    
    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_raniking_intro;
    }
    
    @Override
    protected void initWidgets()
    {
        super.initWidgets();
        
        Intent intent = getIntent();
        // The hasExtra check means a missing extra keeps the default instead of assigning null.
        if (intent.hasExtra("urlPath"))
        {
            this.url = intent.getStringExtra("urlPath");
        }
        
        setTitleRes(R.string.Txt_sys_txt);
        initWebView();
    }
    
    private void initWebView()
    {
        WebSettings setting = webView.getSettings();
        // Wide viewport together with overview mode lays the page out at its declared width and
        // starts zoomed out to fit the screen.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setJavaScriptEnabled(true);
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        setting.setLoadsImagesAutomatically(true);
        webView.setWebViewClient(new DetailsWebViewClient(this));
        showContent();
        webView.loadUrl(url);
        
    }
}
