/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import java.util.ArrayList;
import java.util.List;

/**
 * goldprice.mk and moneyhistory.mk: jabber:iq:gold:price lists the vouchers (gold for rmb);
 * jabber:iq:moneyhistory one's gold movements, newest first, of a type (consume: gold spent,
 * charge: gold bought, all) in the window {@code <index start end/>}.
 */
class GoldHandler implements IqHandler {

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        Shop shop = iq.server.shop;
        StringBuilder sb = new StringBuilder();
        if ("jabber:iq:gold:price".equals(iq.xmlns)) {
            for (Shop.Voucher v : shop.vouchers) {
                sb.append("<item").append(Xml.attr("id", v.id)).append(Xml.attr("gold", v.gold))
                        .append(Xml.attr("rmb", v.rmb)).append(Xml.attr("rewardSilver", 0)).append("/>");
            }
            return "<items>" + sb + "</items>";
        }
        String type = iq.get("type");
        List<Shop.Bill> list = new ArrayList<Shop.Bill>();
        for (Shop.Bill b : shop.bills(self.uid)) {
            if (type == null || "all".equals(type) || ("consume".equals(type) ? b.gold < 0 : b.gold > 0)) {
                list.add(b);
            }
        }
        int[] window = GiftHandler.window(iq, list.size());
        for (Shop.Bill b : list.subList(window[0], window[1])) {
            sb.append("<item").append(Xml.attr("date", b.date / 1000)).append(Xml.attr("desc", b.desc))
                    .append(Xml.attr("gold", b.gold)).append("/>");
        }
        return "<index" + Xml.attr("start", window[0]) + Xml.attr("end", window[1]) + "/><items>" + sb
                + "</items><more>" + (window[1] < list.size()) + "</more>";
    }
}
