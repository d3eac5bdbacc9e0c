/*
 * Background step of a photo commit: sends the captured EditVcard to UserInfoLogic and lets a
 * VcardCommitCallback handle the reply, or reports a no-network error.
 */
package com.talrera.common.module.photos.business;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;
import com.talrera.common.xmpp.packet.XMPPError;

/**
 * Sends the EditVcard that commitPhotos built in PhotoLogic when it made this task.
 */
class CommitVcardTask implements Runnable {
    final PhotoLogic logic;
    private final ResultCallback callback;
    /**
     * 0 for public photos, 1 for private; passed on so the callback knows which list to copy into
     * the cached card.
     */
    private final int type;
    final EditVcard vcard;

    CommitVcardTask(PhotoLogic photologic, ResultCallback resultcallback, int i) {
        logic = photologic;
        vcard = photologic.vcard;
        callback = resultcallback;
        type = i;
    }

    @Override
    public void run() {
        try {
            Singletons.getInstance(UserInfoLogic.class).
                    motifyVcard(vcard, new VcardCommitCallback(this, callback, type));
        } catch (NoNetworkException e) {
            e.printStackTrace();
            if (callback != null)
                callback.onError(XMPPError.noNetwork());
        }
    }
}
