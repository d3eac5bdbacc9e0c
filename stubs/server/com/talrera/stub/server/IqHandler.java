/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

/**
 * Answers the IQs of one or more query namespaces (one class per service area, e.g. vcard.mk).
 * Return the children of the reply's {@code <query>} as XML (null or "" for an empty query; Xml
 * helps build them), or throw IqError for an {@code <iq type="error">} with that code.
 * Register it with one line in Server.installHandlers().
 */
public interface IqHandler {

    String handle(Iq iq) throws IqError;
}
