// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk) WeiboMultiMessage: text and image of a
// share.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
