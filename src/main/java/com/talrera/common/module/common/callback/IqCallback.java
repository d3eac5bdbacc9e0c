package com.talrera.common.module.common.callback;

import com.talrera.common.xmpp.packet.XMPPError;

/**
 * Receives the outcome of one IQ request. The int codes are those of StateCode: 0 success,
 * 1 failure (with the server's error), -1 no network (with a null error).
 */
public interface IqCallback<T> {

    void onSuccess(T result);

    void onError(int code, XMPPError error);

    void onResult(int code, T result);
}
