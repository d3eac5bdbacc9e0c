/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * vcard.mk, photo authentication. jabber:iq:vauth:commit (set) takes the uploaded selfie (url,
 * smallurl) and {@code <vavatar index="i">thumb url</vavatar>}, one of the user's public photos
 * (400 if a part is missing, 404 if the photo is not among them); the account's vauth becomes 2
 * (under review) on that index. jabber:iq:vauth:status reads it back. Both answer
 * {@code <status>} (0 none, 1 authenticated, 2 under review) and the photo sent.
 */
class VauthHandler implements IqHandler {

    /** uid -> the vavatar element last sent. */
    private final Map<String, String> sent = new ConcurrentHashMap<String, String>();

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        if ("jabber:iq:vauth:commit".equals(iq.xmlns)) {
            Element vavatar = iq.child("vavatar");
            String thumb = vavatar == null ? null : vavatar.getTextContent();
            if (iq.get("url") == null || iq.get("smallurl") == null || thumb == null || thumb.isEmpty()) {
                throw new IqError(400, "bad-request");
            }
            if (!hasPhoto(self, thumb)) {
                throw new IqError(404, "photo-not-found");
            }
            String index = vavatar.getAttribute("index");
            self.vcard.put("vauth", "<vauth" + Xml.attr("index", index) + ">2</vauth>");
            sent.put(self.uid, "<vavatar" + Xml.attr("index", index) + ">" + Xml.escape(thumb) + "</vavatar>");
        }
        String status = self.profile("vauth");
        String vavatar = sent.get(self.uid);
        return Xml.el("status", status == null ? "0" : status) + (vavatar == null ? "" : vavatar);
    }

    private static boolean hasPhoto(Account account, String thumb) {
        String photos = account.vcard.get("photos");
        if (photos == null) {
            return false;
        }
        try {
            for (Node n = Xml.parse(photos).getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element && thumb.equals(((Element) n).getAttribute("small_pic"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
