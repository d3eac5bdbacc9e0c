// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk) RequestListener: the answer of an
// open API call.
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
