/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.ToIntFunction;

/**
 * ranking.mk: the charm board (jabber:iq:ranking:glamour) ranks users by the charm of the gifts
 * they received (Account.glamour), the rich board (jabber:iq:ranking:rich) by the gold they spent
 * (Account.rich); users with no points are not on a board. The request's index start..end is
 * inclusive (0..2: the top three). jabber:iq:ranking:rank answers one's own rank (0: not on the
 * board) and points on both boards.
 */
class RankingHandler implements IqHandler {

    private static final ToIntFunction<Account> GLAMOUR = a -> a.glamour;
    private static final ToIntFunction<Account> RICH = a -> a.rich;

    @Override
    public String handle(Iq iq) throws IqError {
        Account self = iq.account();
        if ("jabber:iq:ranking:rank".equals(iq.xmlns)) {
            return "<glamour" + Xml.attr("glamour", rank(iq.server, GLAMOUR, self)) + Xml.attr("value", self.glamour)
                    + "/><rich" + Xml.attr("rich", rank(iq.server, RICH, self)) + Xml.attr("value", self.rich) + "/>";
        }
        boolean rich = "jabber:iq:ranking:rich".equals(iq.xmlns);
        List<Account> board = board(iq.server, rich ? RICH : GLAMOUR);
        Element index = iq.child("index");
        int start = index == null ? 0 : Math.max(0, Integer.parseInt(index.getAttribute("start")));
        int end = index == null ? board.size() - 1 : Integer.parseInt(index.getAttribute("end"));
        StringBuilder sb = new StringBuilder("<items>");
        for (int i = start; i <= end && i < board.size(); i++) {
            Account a = board.get(i);
            sb.append("<item").append(Xml.attr("jid", a.jid())).append(Xml.attr("nick", a.nick))
                    .append(Xml.attr("sex", a.sex)).append(Xml.attr("avatar", VcardHandler.text(a, "avatar", "smallavatar")))
                    .append(Xml.attr("viplevel", a.viplevel))
                    .append(Xml.attr(rich ? "totalcost" : "glamour", rich ? a.rich : a.glamour)).append("/>");
        }
        return sb.append("</items>").toString();
    }

    private static List<Account> board(Server server, ToIntFunction<Account> points) {
        List<Account> board = new ArrayList<Account>();
        for (Account a : server.accounts.all()) {
            if (points.applyAsInt(a) > 0) {
                board.add(a);
            }
        }
        board.sort(Comparator.comparingInt(points).reversed().thenComparing(a -> Integer.parseInt(a.uid)));
        return board;
    }

    private static int rank(Server server, ToIntFunction<Account> points, Account self) {
        return board(server, points).indexOf(self) + 1;
    }
}
