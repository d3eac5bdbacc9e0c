/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * voiceanalyze.mk: jabber:iq:voiceintro:get lists one's recorded clips (item index, url = file id,
 * len, isintro); jabber:iq:voiceintro (set) replaces them with the items sent, of which at most one
 * is the intro (400 otherwise; 404 for a clip not uploaded). The intro becomes the profile's
 * {@code <voiceintro len>} whose text is a file id of the clip without extension (a copy of the
 * upload), so the app fetches it from the server; no intro, no voiceintro.
 */
class VoiceIntroHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        if ("jabber:iq:voiceintro".equals(iq.xmlns)) {
            List<String> clips = new ArrayList<String>();
            Element intro = null;
            Element items = iq.child("items");
            for (Node n = items == null ? null : items.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    Element item = (Element) n;
                    if (!iq.server.http.files.containsKey(item.getAttribute("url"))) {
                        throw new IqError(404, "clip-not-found");
                    }
                    if ("true".equals(item.getAttribute("isintro"))) {
                        if (intro != null) {
                            throw new IqError(400, "one-intro");
                        }
                        intro = item;
                    }
                    clips.add(Xml.toXml(item));
                }
            }
            synchronized (self.voices) {
                self.voices.clear();
                self.voices.addAll(clips);
            }
            if (intro == null) {
                self.vcard.remove("voiceintro");
            } else {
                String url = intro.getAttribute("url");
                String id = url.contains(".") ? url.substring(0, url.lastIndexOf('.')) : url;
                iq.server.http.files.put(id, iq.server.http.files.get(url));
                self.vcard.put("voiceintro", "<voiceintro" + Xml.attr("len", intro.getAttribute("len")) + ">"
                        + Xml.escape(id) + "</voiceintro>");
            }
            return "";
        }
        StringBuilder sb = new StringBuilder("<items>");
        for (String clip : new ArrayList<String>(self.voices)) {
            sb.append(clip);
        }
        return sb.append("</items>").toString();
    }
}
