// Stand-in for the Sina Weibo SDK 3.x (com.sina.weibo.sdk) ImageObject: image of a share.
package com.sina.weibo.sdk.api;

public class ImageObject {
    public String imagePath;
    public byte[] imageData;
}
