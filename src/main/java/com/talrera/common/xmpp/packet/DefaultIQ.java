package com.talrera.common.xmpp.packet;

/**
 * An IQ read from the stream. Its data is the child query parsed into the result class registered
 * for the query's xmlns (see PacketParserUtils).
 */
public class DefaultIQ extends IQ {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
