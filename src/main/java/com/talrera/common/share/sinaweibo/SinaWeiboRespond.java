/*
 * Activity that hands its launching intent to ShareManager, with itself as the Weibo response
 * handler. onResponse turns the BaseResponse it is given into a ShareRespond, broadcasts it and
 * finishes the activity. onNewIntent sends later intents through the same handleIntent call,
 * because an instance that is already running receives them there instead of in onCreate. The
 * shareManager field is set in onCreate and read again in onNewIntent.
 */
package com.talrera.common.share.sinaweibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

public class SinaWeiboRespond extends Activity implements IWeiboHandler.Response {
    private ShareManager shareManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareManager = ShareManager.getInstance(this);
        shareManager.handleIntent(getIntent(), this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onResponse(BaseResponse baseResp) {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = ShareManager.SharePlatform.sinaweibo;
        // errCode 0, 1 and 2 become codes 1, 2 and 3, which match the complete, cancel and error
        // codes of QzoneRespond. Any other value, for example 7, becomes 5. errMsg is copied in
        // every case.
        switch (baseResp.errCode) {
            case 0:
                respond.code = 1;
                respond.msg = baseResp.errMsg;
                break;
            case 1:
                respond.code = 2;
                respond.msg = baseResp.errMsg;
                break;
            case 2:
                respond.code = 3;
                respond.msg = baseResp.errMsg;
                break;
            default:
                respond.code = 5;
                respond.msg = baseResp.errMsg;
                break;
        }
        Intent response = new Intent("com.talrera.common.action.share.respond");
        response.putExtra("respond", respond);
        sendBroadcast(response);
        finish();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareManager.handleIntent(intent, this);
    }

}
