/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * suggest.mk, jabber:iq:suggest: keeps the user's feedback (body, os, model, version, downfrom)
 * in Account.feedback; 400 for an empty body.
 */
class SuggestHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        if (iq.get("body") == null || iq.get("body").trim().isEmpty()) {
            throw new IqError(400, "body-required");
        }
        Map<String, String> feedback = new LinkedHashMap<String, String>();
        for (String field : new String[] {"body", "os", "model", "version", "downfrom"}) {
            feedback.put(field, iq.get(field));
        }
        self.feedback.add(feedback);
        return "";
    }
}
