/* Part of the server replacement that stands in for the app's backend (see Server.java). */
package com.talrera.stub.server;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Small XML helpers: parse one stanza line, read fields, and write elements on one line.
 */
public class Xml {

    public static Element parse(String line) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(line))).getDocumentElement();
    }

    /**
     * {@code <name>value</name>}, escaped; "" for a null value.
     */
    public static String el(String name, Object value) {
        if (value == null) {
            return "";
        }
        return "<" + name + ">" + escape(String.valueOf(value)) + "</" + name + ">";
    }

    /**
     * {@code name="value"} with a leading space, escaped; "" for a null value.
     */
    public static String attr(String name, Object value) {
        return value == null ? "" : " " + name + "=\"" + escape(String.valueOf(value)) + "\"";
    }

    public static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\n': sb.append("&#10;"); break;
                case '\r': sb.append("&#13;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The element's attribute, or else the text of its child element of that name; null if neither.
     */
    public static String field(Element element, String name) {
        if (element.hasAttribute(name)) {
            return element.getAttribute(name);
        }
        Element child = child(element, name);
        return child == null ? null : child.getTextContent();
    }

    public static Element child(Element element, String name) {
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(name)) {
                return (Element) n;
            }
        }
        return null;
    }

    /**
     * The element written back as XML on one line.
     */
    public static String toXml(Node node) {
        if (!(node instanceof Element)) {
            return node.getNodeType() == Node.TEXT_NODE ? escape(node.getNodeValue()) : "";
        }
        StringBuilder sb = new StringBuilder("<").append(node.getNodeName());
        NamedNodeMap attrs = node.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Attr a = (Attr) attrs.item(i);
            sb.append(attr(a.getName(), a.getValue()));
        }
        if (!node.hasChildNodes()) {
            return sb.append("/>").toString();
        }
        sb.append('>');
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
            sb.append(toXml(n));
        }
        return sb.append("</").append(node.getNodeName()).append('>').toString();
    }
}
