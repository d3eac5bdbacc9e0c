package com.talrera.common.xmpp.packet;

import com.talrera.common.application.TalreraApplication;
import com.talrera.reliao.R;

/**
 * The error of an IQ reply: the numeric code and the text of {@code <error code="NNN">text</error>}.
 */
public class XMPPError {

    private final int code;
    private final String message;

    public XMPPError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The error that a request gets when it can't be sent for want of a network.
     */
    public static XMPPError noNetwork() {
        return new XMPPError(503, TalreraApplication.instances.getString(R.string.no_network));
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
