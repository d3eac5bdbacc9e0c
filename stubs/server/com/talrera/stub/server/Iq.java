/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Element;

/**
 * One IQ request as a handler sees it: its type ("get"/"set"), the query's xmlns and element,
 * the session it came on, and helpers to read the request bean's fields.
 */
public class Iq {

    public final Server server;
    public final Session session;
    public final String type;
    public final String xmlns;
    public final Element query;

    Iq(Server server, Session session, String type, String xmlns, Element query) {
        this.server = server;
        this.session = session;
        this.type = type;
        this.xmlns = xmlns;
        this.query = query;
    }

    /**
     * A field of the request: the query's attribute or the text of its child element; null if
     * absent or empty.
     */
    public String get(String name) {
        String value = Xml.field(query, name);
        return value == null || value.isEmpty() ? null : value;
    }

    /**
     * A DES-encrypted field, decrypted; null if absent or not decryptable.
     */
    public String des(String name) {
        return Des.decrypt(get(name));
    }

    public Element child(String name) {
        return Xml.child(query, name);
    }

    /**
     * The logged-in account of the session; a 401 error before login.
     */
    public Account account() throws IqError {
        if (session.account == null) {
            throw new IqError(401, "not-authorized");
        }
        return session.account;
    }
}
