/*
 * Takes a fetched vcard for VcardActivity, keeps it on the activity and renders it; an error
 * changes nothing.
 */
package com.talrera.common.module.userinfo;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;

class VcardFetchCallback implements ResultCallback<Vcard> {

    final VcardActivity activity;

    VcardFetchCallback(VcardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Vcard result) {
        activity.vcard = result;
        activity.renderVcard(result);
        // Also replaces the application-wide vcard, as OwnVcardCallback does at login.
        TalreraApplication.getLocalTalrera().setVcard(result);
    }

    @Override
    public void onError(XMPPError error) {
        // do nothing
    }
}
