package com.talrera.common.xmpp.bean;

import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * Where the HTTP services are, as the server hands it over at login:
 * {@code <dispatcher><extendcharge url/><facedown url/><version ver url/></dispatcher>}.
 */
@XMLElement("dispatcher")
public class Dispatcher {

    /** Base of the gift, props and payment actions (/reliao/*.action). */
    @XMLElement
    private ServiceUrl extendcharge;
    /** The sticker package download. */
    @XMLElement
    private ServiceUrl facedown;
    @XMLElement
    private Version version;

    public ServiceUrl getExtendcharge() {
        return extendcharge;
    }

    public ServiceUrl getFacedown() {
        return facedown;
    }

    public Version getVersion() {
        return version;
    }
}
