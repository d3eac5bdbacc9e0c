/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

/**
 * props.mk: jabber:props:query lists the VIP products (props VIP_VIP1) with their gold price and
 * duration, what one holds, and the privileges' descriptions. VIP is bought over HTTP
 * (PropsBuyAction).
 */
class PropsHandler implements IqHandler {

    private static final String[][] PRIVILEGES = {
        {"VIP badge", "A VIP mark beside your name on every screen"},
        {"Who likes me", "See everyone who liked you"},
        {"Private pictures", "Unlock VIP private pictures"},
        {"VIP faces", "Use the VIP sticker sets in chat"},
        {"Gift discount", "Gifts at the VIP price"},
    };

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        StringBuilder sb = new StringBuilder("<items>");
        for (Shop.Prop p : iq.server.shop.props) {
            sb.append("<item").append(Xml.attr("id", p.id)).append(Xml.attr("vipgold", p.vipgold))
                    .append(Xml.attr("duration", p.duration)).append("/>");
        }
        sb.append("</items><mineprops").append(Xml.attr("viplevel", self.viplevel))
                .append(Xml.attr("until", self.vipUntil / 1000)).append("/>").append(Xml.el("canbuy", true))
                .append(Xml.el("buycount", PropsBuyAction.bought(iq.server, self))).append("<propdesc>");
        for (String[] d : PRIVILEGES) {
            sb.append("<item").append(Xml.attr("title", d[0])).append(Xml.attr("desc", d[1])).append("/>");
        }
        return sb.append("</propdesc>").toString();
    }
}
