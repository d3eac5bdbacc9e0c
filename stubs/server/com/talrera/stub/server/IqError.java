/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

/**
 * An IQ's failure: sent as {@code <error code="NNN">text</error>}, read by the app as XMPPError.
 */
public class IqError extends Exception {

    public final int code;

    public IqError(int code, String text) {
        super(text);
        this.code = code;
    }
}
