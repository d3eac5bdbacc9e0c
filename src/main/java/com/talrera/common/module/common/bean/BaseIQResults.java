package com.talrera.common.module.common.bean;

import java.io.Serializable;

/**
 * Base of the beans an IQ reply is parsed into (see PacketParserUtils); a reply whose xmlns has no
 * result class of its own is one of these.
 */
public class BaseIQResults implements Serializable {

    private static final long serialVersionUID = 1L;
}
