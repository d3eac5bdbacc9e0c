/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Element;

import java.util.List;
import java.util.Random;

/**
 * gift.mk, jabber:texas:gift:rand: the gift that unlocks the private photo small_pic, picked at
 * random from the catalogue ({@code <gift id url name price vip1rice .../>}); the gift itself is
 * sent with giftsend.action and that picture's smallpicid. 601 no such photo, 602 already
 * unlocked for the asker, 603 the photo is unlocked by VIP, not by a gift.
 */
class PhotoUnlockHandler implements IqHandler {

    private final Random random = new Random();

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        String pic = iq.get("small_pic");
        for (Account owner : iq.server.accounts.all()) {
            for (Element photo : SearchHandler.privatePhotos(owner)) {
                if (pic != null && pic.equals(photo.getAttribute("small_pic"))) {
                    int unlock = SearchHandler.unlock(iq.server, self, owner, photo);
                    if (unlock == 0) {
                        throw new IqError(602, "unlocked");
                    }
                    if (unlock == 2) {
                        throw new IqError(603, "vip-unlock");
                    }
                    List<Shop.Gift> gifts = iq.server.shop.gifts;
                    Shop.Gift g = gifts.get(random.nextInt(gifts.size()));
                    return "<gift" + Xml.attr("id", g.id) + Xml.attr("url", "gift" + g.id) + Xml.attr("name", g.name)
                            + Xml.attr("price", g.price) + Xml.attr("vip1rice", g.vipPrice)
                            + Xml.attr("vip2price", g.vipPrice) + Xml.attr("vip3price", g.vipPrice)
                            + Xml.attr("moneytype", "gold") + "/>" + Xml.el("small_pic", pic);
                }
            }
        }
        throw new IqError(601, "no-such-photo");
    }
}
