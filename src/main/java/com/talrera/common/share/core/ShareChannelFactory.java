/*
 * Maps a ShareManager.SharePlatform value to a new, uninitialized channel, so each call returns a
 * fresh object that still needs initialize.
 */
package com.talrera.common.share.core;

public class ShareChannelFactory {

    public static ShareChannel createChannel(ShareManager.SharePlatform platform) {
        ShareChannel shareChannel = null;

        // A platform not listed here falls to default and yields null, so callers must check the
        // result; a null platform throws NullPointerException at the switch.
        switch (platform) {
            case wechat:
                shareChannel = new WeChatShare();
                break;
            case qzone:
                shareChannel = new QzoneShare();
                break;
            case qq:
                shareChannel = new QqShare();
                break;
            case sinaweibo:
                shareChannel = new WeiboShare();
                break;
            default:
                break;

        }

        return shareChannel;
    }

}
