package com.talrera.common.xmpp.exception;

/**
 * Thrown by a send when the device has no network.
 */
public class NoNetworkException extends Exception {

    public NoNetworkException() {
        super("no network");
    }
}
