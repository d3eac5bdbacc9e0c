// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk) TextObject: text of a share.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
    public String title;
    public String actionUrl;
}
