// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk) WeiboShareSDK. A share answers as Weibo
// does: an intent with action ACTION_RESPOND, in the app's own package, carrying errCode 0 and the
// request's transaction; handleWeiboResponse hands such an intent on as a BaseResponse.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Every share is answered at once with success, whereas the real SDK hands it to the Weibo client.
 * registerApp only checks that an app key was given. sendRequest returns false when no activity of
 * the app resolves ACTION_RESPOND.
 */
public class WeiboShareSDK {
    public static final String ACTION_RESPOND = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";
    static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
    static final String EXTRA_TRANSACTION = "_weibo_transaction";

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new ShareApi(appKey);
    }

    static class ShareApi implements IWeiboShareAPI {
        private final String appKey;
        private boolean registered;

        ShareApi(String appKey) {
            this.appKey = appKey;
        }

        @Override
        public boolean registerApp() {
            registered = appKey != null;
            return registered;
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request) {
            if (!registered) {
                return false;
            }
            Intent answer = new Intent(ACTION_RESPOND);
            answer.setPackage(activity.getPackageName());
            answer.putExtra(EXTRA_ERR_CODE, 0);
            answer.putExtra(EXTRA_TRANSACTION, request.transaction);
            if (answer.resolveActivity(activity.getPackageManager()) == null) {
                return false;
            }
            activity.startActivity(answer);
            return true;
        }

        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResponse response = new BaseResponse();
            response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 2);
            response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
            response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResponse(response);
            return true;
        }
    }
}
