package com.talrera.common.xmpp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Maps a bean class or field to an XML element (see PacketParserUtils).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface XMLElement {
    /** Element name; empty takes the field name, or for a class, no name of its own. */
    String value() default "";
}
