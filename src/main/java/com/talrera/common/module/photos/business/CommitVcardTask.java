package com.talrera.common.module.photos.business;

import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.business.UserInfoLogic;
import com.talrera.common.utils.tools.Singletons;
import com.talrera.common.xmpp.exception.NoNetworkException;

/**
 * Sends the EditVcard that commitPhotos last built in PhotoLogic.
 */
class CommitVcardTask implements Runnable {
    final PhotoLogic logic;
    private final ResultCallback callback;
    private final int type;

    CommitVcardTask(PhotoLogic photologic, ResultCallback resultcallback, int i) {
        logic = photologic;
        callback = resultcallback;
        type = i;
    }

    @Override
    public void run() {
        try {
            Singletons.getInstance(UserInfoLogic.class).
                    motifyVcard(logic.vcard, new VcardCommitCallback(this, callback, type));
        } catch (NoNetworkException e) {
            e.printStackTrace();
        }
    }
}
