package com.talrera.common.xmpp.packet;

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
