/*
 * Title-bar activity that, after base setup, fetches the app's XMPP connection on a new thread and
 * routes photo upload results to two overridable hooks.
 */
package com.talrera.common.ui.base.activity;

import com.talrera.common.utils.nets.UploadPhotoRequest;
import com.talrera.common.xmpp.core.XMPPConnection;

/**
 * @Title: BaseXMPPActivity.java
 * @Package com.talrera.common.ui.base.activity
 * @Description: 拥有XMPP长连接的activity基类
 */
public abstract class BaseXMPPActivity extends BaseTitleActivity {

    protected XMPPConnection xmppConnection;

    private UploadPhotoRequest.UploadPhotoCallback uploadListener = new UploadCallback(this);

    /**
     * Called by UploadCallback on success with both URLs.
     */
    protected void onPhotoUploaded(UploadPhotoRequest request, String originUrl, String miniUrl) {
        // default do nothing
    }

    /**
     * Called by UploadCallback on failure with the status code.
     */
    protected void onPhotoUploadResult(UploadPhotoRequest request, int resultCode) {
        // default do nothing

    }

    @Override
    protected void initBaseState() {
        super.initBaseState();
        // xmppConnection stays null until this thread has stored the connection.
        new Thread(new XmppConnectTask(this)).start();
    }
}
