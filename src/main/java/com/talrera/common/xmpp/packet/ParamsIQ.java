package com.talrera.common.xmpp.packet;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.xmpp.utils.PacketParserUtils;

/**
 * An IQ whose child element is a request bean, {@code <query xmlns="..">fields</query>}.
 */
public class ParamsIQ extends IQ {

    private final BaseReqIQParams params;

    public ParamsIQ(BaseReqIQParams params) {
        this.params = params;
        setQueryXmlns(params.getXmlns());
    }

    @Override
    public String getChildElementXML() {
        return PacketParserUtils.javaBeanToXML(params);
    }
}
