/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * props.mk: jabber:props:query lists the VIP products (props VIP_VIP1) with their gold price and
 * duration, what one holds, and the privileges' descriptions with their small pictures (served
 * by the HTTP side). VIP is bought over HTTP (PropsBuyAction).
 */
class PropsHandler implements IqHandler {

    private static final String[][] PRIVILEGES = {
        {"VIP标识", "在各处的昵称旁显示VIP标识"},
        {"谁喜欢我", "查看所有喜欢你的人"},
        {"私密照片", "解锁VIP私密照片"},
        {"VIP表情", "在聊天中使用VIP表情"},
        {"礼物折扣", "以VIP价格赠送礼物"},
    };
    /** The colour of each privilege's small picture, served at /file/fileid/vipN. */
    private static final int[] COLORS = {0xFFC107, 0xE91E63, 0x7E57C2, 0x26A69A, 0xFF7043};

    PropsHandler(HttpSide http) {
        for (int i = 0; i < PRIVILEGES.length; i++) {
            http.files.put("vip" + i, dot(COLORS[i]));
        }
    }

    /** A PNG of one filled circle in that colour. */
    private static byte[] dot(int rgb) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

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
        for (int i = 0; i < PRIVILEGES.length; i++) {
            sb.append("<item").append(Xml.attr("title", PRIVILEGES[i][0])).append(Xml.attr("desc", PRIVILEGES[i][1]))
                    .append(Xml.attr("smallpic", "vip" + i)).append("/>");
        }
        return sb.append("</propdesc>").toString();
    }
}
