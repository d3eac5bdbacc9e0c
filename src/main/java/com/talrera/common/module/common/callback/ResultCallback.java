/*
 * Receives either a typed success result or an XMPP error from an asynchronous request.
 */
package com.talrera.common.module.common.callback;

import com.talrera.common.xmpp.packet.XMPPError;

public interface ResultCallback<E> {

    void onSuccess(E result);

    void onError(XMPPError error);

}
