/*
 * Receives the current user's Vcard from the server for MeFragment. It stores the card on the
 * fragment, draws it only if the page is visible, and caches it in the application. Errors are
 * ignored and leave all state unchanged.
 */
package com.talrera.common.module.main.fragment;

import com.talrera.common.application.TalreraApplication;
import com.talrera.common.module.common.callback.ResultCallback;
import com.talrera.common.module.userinfo.bean.Vcard;
import com.talrera.common.xmpp.packet.XMPPError;

class VcardCallback implements ResultCallback<Vcard> {
    final MeFragment fragment;

    VcardCallback(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Vcard result) {
        fragment.vcard = result;
        fragment.showVcard(result, fragment.userVisible);

        // Cached after drawing, so later local reads such as MeFragment.onResume get the fetched
        // card.
        TalreraApplication.getLocalTalrera().setVcard(result);
    }

    @Override
    public void onError(XMPPError error) {
    }
}
