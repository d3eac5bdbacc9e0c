/*
 * Finishes a vcard commit. On success it tells the caller with 0, copies the submitted photo list
 * into the application's cached Vcard and posts a VcardEventData for listeners; on error it only
 * forwards the error.
 */
package com.talrera.common.module.photos.business;

import de.greenrobot.event.EventBus;
import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.event.VcardEventData;
import com.talrera.common.module.userinfo.bean.EditVcard;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;

class VcardCommitCallback implements ResultCallback<EditVcard> {
    final CommitVcardTask outer;
    private final ResultCallback callback;
    private final int type;

    VcardCommitCallback(CommitVcardTask commitvcardtask, ResultCallback resultcallback, int i) {
        outer = commitvcardtask;
        callback = resultcallback;
        type = i;
    }

    @Override
    public void onSuccess(EditVcard editvcard) {
        if (callback != null)
            callback.onSuccess(Integer.valueOf(0));
        Vcard vcard = TalreraApplication.instances.getVcard();
        // Type 0 replaces the public list and type 1 the private list; any other type stores the
        // cached card unchanged.
        if (type == 0)
            vcard.setPhotos(outer.vcard.getPhotos());
        if (type == 1)
            vcard.setPrivatephotos(outer.vcard.getPrivatephotos());
        TalreraApplication.instances.setVcard(vcard);
        // Posted after setVcard, so subscribers reading the application card see the new photos.
        EventBus.getDefault().post(new VcardEventData(null, 1));
    }

    @Override
    public void onError(XMPPError xmpperror) {
        if (callback != null)
            callback.onError(xmpperror);
    }
}
