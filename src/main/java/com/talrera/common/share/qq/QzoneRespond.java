/*
 * Receives the QQ or Qzone share callback as an activity, turns its URI into a ShareRespond and
 * rebroadcasts it. onCreate runs handleResponse and then finishes at once, so the activity shows
 * nothing. handleResponse strips '#' from the data string and reads the action and result query
 * parameters. It picks the platform from the action and maps the result to a code: complete gives
 * 1, cancel gives 2 and error gives 3. The respond is broadcast under the same action and extra
 * key that SinaWeiboRespond uses, so one receiver can handle both platforms.
 */
package com.talrera.common.share.qq;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;

/**
 * QQ及QQ空间分享结果回调
 * action 为 shareToQQ 或 shareToQzone
 * result 为 cancel、complete 或 error
 *
 */
public class QzoneRespond extends Activity {


    private String actionKey = "action";


    private String resultKey = "result";


    private String qzoneActionValue = "shareToQzone";


    private String qqActionValue = "shareToQQ";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleResponse();
        finish();
    }


    public void handleResponse() {
        Intent data = getIntent();
        if (data != null) {
            // 去掉'#'号，否则parse会将其后面的部分当做fragment从而导致没有query
            Uri uri = Uri.parse(data.getDataString().replace("#", ""));
            // Both keys are read from the query of the cleaned URI, where a key that is absent
            // yields null.
            String result = uri.getQueryParameter(resultKey);
            String action = uri.getQueryParameter(actionKey);
            ShareRespond respond = new ShareRespond();
            // If the action matches neither value, no platform or code is set, and the respond is
            // broadcast with its defaults.
            if (action.equals(qzoneActionValue)) {
                respond.sharePlatform = ShareManager.SharePlatform.qzone;
                if (result.equals("cancel")) {
                    respond.code = 2;
                }

                if (result.equals("complete")) {
                    respond.code = 1;
                }
                if (result.equals("error")) {
                    respond.code = 3;
                }
            }
            if (action.equals(qqActionValue)) {
                respond.sharePlatform = ShareManager.SharePlatform.qq;
                if (result.equals("cancel")) {
                    respond.code = 2;
                }
                if (result.equals("complete")) {
                    respond.code = 1;
                }
                if (result.equals("error")) {
                    respond.code = 3;
                }
            }
            Intent response = new Intent("com.talrera.common.action.share.respond");
            response.putExtra("respond", respond);
            sendBroadcast(response);
        }
    }

}
