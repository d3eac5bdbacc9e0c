// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk) IWeiboHandler: Response gets Weibo's
// answer to a share.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse baseResp);
    }
}
