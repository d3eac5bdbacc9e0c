/*
 * Demo screen whose four buttons each build a ShareContent and pass it to ShareManager for one
 * platform, then toast the outcome in onShareResult. initBaseState gets the manager, initialises
 * it with this activity and registers the activity as its result listener, and onDestroy removes
 * that registration. Each platform receives a different set of content fields.
 */
package com.talrera.common;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.lidroid.xutils.view.annotation.event.OnClick;
import com.talrera.common.share.core.ShareContent;
import com.talrera.common.share.core.ShareListener;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.common.ui.base.activity.BaseActivity;
import com.talrera.reliao.R;

public class ShareActivity extends BaseActivity implements ShareListener {

    /**
     * Set in initBaseState; the click handlers and onDestroy dereference it, so initBaseState must
     * have run before any of them.
     */
    private ShareManager shareManager;

    @Override
    protected void initBaseState() {
        super.initBaseState();
        shareManager = ShareManager.getInstance(this);
        shareManager.init(this);
        shareManager.registerShareRespondListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in initBaseState, pairing each register call with one
        // unregister.
        shareManager.unRegisterShareRespondListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share;
    }

    @OnClick(R.id.btn_share_weibo)
    public void shareWeibo(View view) {
        // The cast throws ClassCastException if the ic_launcher resource is not a bitmap drawable.
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher);
        ShareContent shareContent = new ShareContent();
        shareContent.setSummary("新浪微博分享测试");
        shareContent.setImageBitmap(drawable.getBitmap());
        // The Weibo payload carries only a summary and a bitmap, with no title, image URL or
        // target link.
        shareManager.share(ShareManager.SharePlatform.sinaweibo, this, shareContent);
    }

    @OnClick(R.id.btn_share_wechat)
    public void shareWechat(View view) {
        BitmapDrawable drawable = (BitmapDrawable) getResources().getDrawable(R.drawable.ic_launcher);
        ShareContent shareContent = new ShareContent();
        shareContent.setSummary("微信分享测试");
        // The WeChat payload carries only a summary; the drawable loaded above is not attached to
        // it.
        shareManager.share(ShareManager.SharePlatform.wechat, this, shareContent);
    }

    @OnClick(R.id.btn_share_qzone)
    public void shareQzone(View view) {
        // Qzone and QQ get a title, summary, remote image URL and target link instead of a bitmap.
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle("qq空间分享测试");
        shareContent.setSummary("content content content content");
        shareContent.setImageUrl("http://s0.hao123img.com/res/img/logo/logonew1.png");
        shareContent.setTargetUrl("http://www.sharedemo.example");


        shareManager.share(ShareManager.SharePlatform.qzone, this, shareContent);
    }

    @OnClick(R.id.btn_share_qq)
    public void shareQQ(View view) {
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle("qq分享测试");
        shareContent.setSummary("content content content content");
        shareContent.setImageUrl("http://s0.hao123img.com/res/img/logo/logonew1.png");
        shareContent.setTargetUrl("http://www.sharedemo.example");

        shareManager.share(ShareManager.SharePlatform.qq, this, shareContent);
    }

    @Override
    public void onShareResult(ShareRespond respond) {
        // Code 1 toasts success and code 2 toasts cancel; any other code, such as 3, falls to
        // default and shows nothing.
        switch (respond.code) {
            case 1:
                showToast("成功");
                break;
            case 2:
                showToast("取消");
                break;
            default:
                break;
        }
    }
}
