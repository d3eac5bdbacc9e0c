/*
 * Converts between annotated beans and XML text by reflection, in both directions. Incoming
 * stanzas go through parseXML to a DOM root, then to parsePacket, which copies an iq's attributes
 * itself and passes its query to parseQuery and parseBean; parseBean recurses into nested beans
 * and lists. Outgoing beans go through javaBeanToXML, where appendBean and appendValue recurse the
 * same way and escape every text and attribute value. The only shared state is RESULT_CLASSES,
 * which the static block fills when the class loads and which is only read afterwards.
 */
package com.talrera.common.xmpp.utils;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLContent;
import com.talrera.common.xmpp.annotation.XMLElement;
import com.talrera.common.xmpp.packet.DefaultIQ;
import com.talrera.common.xmpp.packet.IQ;
import com.talrera.common.xmpp.packet.Message;
import com.talrera.common.xmpp.packet.Packet;
import com.talrera.common.xmpp.packet.XMPPError;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Beans to XML and back, by the annotations:
 * a class's {@code @XMLElement(name)} names its element (else its simple name in lower case);
 * an {@code @XMLAttr} field is an attribute named after the field; {@code @XMLContent} is the text;
 * an {@code @XMLElement[(name)]} field is a child element (the field name when bare): a scalar as
 * {@code <name>text</name>}, a bean as {@code <name attrs>children</name>}, a List as a wrapper
 * {@code <name>} holding one element per item. When reading, any field is filled by name from an
 * attribute or a child element. The reply to an IQ is parsed into the class registered for the
 * xmlns of its query; with none registered it is a plain BaseIQResults.
 */
public class PacketParserUtils {

    /**
     * Package prefix joined to every short class name in the table below.
     */
    private static final String BEANS = "com.talrera.common.module.";
    /**
     * Maps a query xmlns to a fully qualified result class name. Names are kept as strings and
     * loaded only when a reply with that xmlns arrives.
     */
    private static final Map<String, String> RESULT_CLASSES = new HashMap<String, String>();

    static {
        // Each call registers one result class for one or more xmlns values; for example, the
        // Friend line makes all three favorites lists parse into
        // com.talrera.common.module.friends.bean.Friend.
        result("common.bean.PointsResults", "jabber:gift:userpoints");
        result("banner.bean.BannerResult", "jabber:iq:promotion:banner", "jabber:iq:login:banner",
                "jabber:iq:props:banner", "jabber:iq:find:banner");
        result("discover.bean.DiscoverResults", "jabber:iq:search:users:discovery",
                "jabber:iq:search:users:populist", "jabber:iq:vcard:high:search");
        result("discover.bean.DiscoverHotResults", "jabber:iq:search:users:privatephotolist");
        result("discover.bean.SearchResults", "jabber:iq:vcard:search");
        result("discover.bean.GiftUnlockResults", "jabber:texas:gift:rand");
        result("discover.bean.VipUnlockResults", "jabber:iq:users:vip:unlockprivatephoto");
        result("friends.bean.AddUserResults", "jabber:iq:favorites:follow:add");
        result("friends.bean.UnfollowResults", "jabber:iq:favorites:follow:del");
        result("friends.bean.LikeResults", "jabber:iq:favorites:like:add");
        result("friends.bean.Friend", "jabber:iq:favorites:fans", "jabber:iq:favorites:follows",
                "jabber:iq:favorites:friends");
        result("friends.bean.DelFansResults", "jabber:iq:favorites:fans:del");
        result("message.bean.Likes", "jabber:iq:favorites:like");
        result("gifts.bean.MyGiftResults", "jabber:texas:gift:selflist");
        result("gifts.bean.GiftRecordResults", "jabber:texas:gift:receive:detail:record");
        result("gold.bean.GoldResults", "jabber:iq:gold:price");
        result("gold.bean.BillRecordResults", "jabber:iq:moneyhistory");
        result("login.bean.VerifycodeResults", "jabber:iq:register:find:verifycode",
                "jabber:iq:phone:changepassword:createverify");
        result("login.bean.FindPasswordResults", "jabber:iq:phone:retrievepassword");
        result("rankinglist.bean.CharmRankinglistResults", "jabber:iq:ranking:glamour");
        result("rankinglist.bean.RichRankinglistResults", "jabber:iq:ranking:rich");
        result("rankinglist.bean.MineRankResults", "jabber:iq:ranking:rank");
        result("register.bean.RegisterResults", "jabber:iq:register");
        result("register.bean.CheckThirdpartyResults", "jabber:iq:login:thirdpart");
        result("register.bean.CheckPhoneResults", "jabber:iq:register:phone:check");
        result("register.bean.RandomNameResults", "jabber:iq:register:nick:random");
        result("register.bean.VerifyCodeResults", "jabber:iq:register:create:verifycode");
        result("register.bean.CheckVerifyCodeResults", "jabber:iq:register:verifycode:check");
        result("setting.bean.BlackListResults", "jabber:iq:privacy");
        result("setting.bean.OtherSetPasswordResult", "jabber:iq:custom:othersetpassword");
        result("setting.bean.GetPasswordResult", "jabber:iq:phone:changepassword");
        result("setting.bean.BindResults", "jabber:iq:obind:bind");
        result("shop.bean.ShopListResults", "jabber:texas:gift:list:newversion");
        result("userinfo.bean.Vcard", "jabber:iq:vcard");
        result("userinfo.bean.VcardSimpleResults", "jabber:iq:vcard:simple");
        result("userinfo.bean.VcardEditResults", "jabber:iq:vcard:edit");
        result("userinfo.bean.VcardChangeLabelResults", "jabber:iq:vcard:changelabel");
        result("userinfo.bean.VoiceintroResults", "jabber:iq:voiceintro:get");
        result("userinfo.bean.ReportResults", "jabber:iq:accusation:charge");
        result("userinfo.bean.AuthenStatusNotify", "jabber:iq:vauth:commit", "jabber:iq:vauth:status");
        result("vip.bean.PropsResult", "jabber:props:query");
    }

    /**
     * Puts one entry per xmlns, each mapped to the prefixed class name; with no xmlns given it
     * puts nothing.
     */
    private static void result(String className, String... xmlns) {
        for (String x : xmlns) {
            RESULT_CLASSES.put(x, BEANS + className);
        }
    }

    /**
     * The bean must not be null; its class gives the root element name.
     */
    public static String javaBeanToXML(Object bean) {
        StringBuilder sb = new StringBuilder();
        appendBean(sb, elementName(bean.getClass()), bean);
        return sb.toString();
    }

    /**
     * Reads one XML document (a stanza line) into its root element.
     */
    public static Element parseXML(String xml) throws Exception {
        // Where the parser supports this feature, a document with a DOCTYPE fails to parse; a
        // parser that lacks it throws ParserConfigurationException, which is ignored so that
        // parsing goes on with the other settings.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }
        factory.setExpandEntityReferences(false);
        DocumentBuilder builder = factory.newDocumentBuilder();
        // Every external entity resolves to an empty input rather than being read from its system
        // id.
        builder.setEntityResolver(new org.xml.sax.EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        // The whole string must be one well-formed document; malformed input throws.
        return builder.parse(new InputSource(new StringReader(xml))).getDocumentElement();
    }

    /**
     * The bean read from XML; null for no XML or unreadable XML.
     */
    public static <T> T xmlToJavaBean(String xml, Class<T> type) {
        // An empty string and any exception both give null, as does a type without a no-argument
        // constructor, because parseBean returns null in that case.
        if (xml == null || xml.length() == 0) {
            return null;
        }
        try {
            return parseBean(parseXML(xml), type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An iq as a DefaultIQ, a message as a Message; null for anything else.
     */
    public static Packet parsePacket(Element root) {
        if ("message".equals(root.getTagName())) {
            return parseBean(root, Message.class);
        }
        if (!"iq".equals(root.getTagName())) {
            return null;
        }
        DefaultIQ iq = new DefaultIQ();
        // DOM getAttribute returns an empty string for an absent attribute, so a missing id, from
        // or to becomes an empty string, not null.
        iq.setPacketID(root.getAttribute("id"));
        iq.setFrom(root.getAttribute("from"));
        iq.setTo(root.getAttribute("to"));
        iq.setType(IQ.Type.fromString(root.getAttribute("type")));
        // Each child element is either an error or the query; with several non-error children, the
        // last one's xmlns and data win.
        for (Element child : children(root)) {
            if ("error".equals(child.getTagName())) {
                // A missing or non-numeric code leaves 0, since parsing the empty string throws
                // NumberFormatException.
                int code = 0;
                try {
                    code = Integer.parseInt(child.getAttribute("code"));
                } catch (NumberFormatException ignored) {
                }
                iq.setError(new XMPPError(code, text(child)));
            } else {
                iq.setQueryXmlns(child.getAttribute("xmlns"));
                // For an iq of type ERROR the query's xmlns is still kept, but its body is not
                // parsed.
                if (iq.getType() != IQ.Type.ERROR) {
                    iq.setData(parseQuery(child));
                }
            }
        }
        return iq;
    }

    /**
     * Picks the result class by the query's xmlns: for example, jabber:iq:vcard loads
     * com.talrera.common.module.userinfo.bean.Vcard. An unregistered xmlns, or a class that cannot
     * be loaded, falls back to BaseIQResults.
     */
    private static Object parseQuery(Element query) {
        Class<?> type = BaseIQResults.class;
        String name = RESULT_CLASSES.get(query.getAttribute("xmlns"));
        if (name != null) {
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException ignored) {
            }
        }
        return parseBean(query, type);
    }

    /**
     * Builds the bean through its no-argument constructor of any visibility, and returns null when
     * there is none or it throws. Every instance field, annotated or not, is then looked up by its
     * childName; for example, <user uid="1001"><nick>Ann</nick></user> fills String fields uid
     * from the attribute and nick from the child's text. A field whose value comes out null keeps
     * whatever the constructor gave it.
     */
    public static <T> T parseBean(Element element, Class<T> type) {
        T bean;
        try {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (Exception e) {
            return null;
        }
        for (Field field : fields(type)) {
            // Final fields keep the value the constructor set.
            if (Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            Object value;
            String name = childName(field);
            // The order of the tests decides the case: an @XMLContent field takes the element's
            // own text whatever its type, and collections are checked before scalars and beans.
            if (field.isAnnotationPresent(XMLContent.class)) {
                value = convert(text(element), field.getType());
            } else if (Collection.class.isAssignableFrom(field.getType())) {
                value = parseList(element, name, itemType(field));
            } else if (isScalar(field.getType())) {
                Element child = child(element, name);
                // An attribute wins over a child element of the same name; with neither, s is null
                // and the field is left alone.
                String s = element.hasAttribute(name) ? element.getAttribute(name)
                        : child != null ? text(child) : null;
                value = convert(s, field.getType());
            } else {
                Element child = child(element, name);
                // A nested bean is read recursively from the first child of that name.
                value = child == null ? null : parseBean(child, field.getType());
            }
            if (value != null) {
                try {
                    field.set(bean, value);
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return bean;
    }

    /**
     * Never returns null, so a collection field is always replaced, with an empty list when
     * nothing matches. When a child named like the field exists, it is the wrapper and every
     * element inside it is an item, whatever its tag. Otherwise the items are the direct children
     * whose tag is the item type's element name, for example each <friend> for a List<Friend>
     * field with no <friends> wrapper. Items that come out null are dropped.
     */
    private static List<Object> parseList(Element element, String name, Class<?> itemType) {
        List<Object> list = new ArrayList<Object>();
        Element wrapper = child(element, name);
        List<Element> items = new ArrayList<Element>();
        if (wrapper != null) {
            items = children(wrapper);
        } else {
            String itemName = elementName(itemType);
            for (Element child : children(element)) {
                if (child.getTagName().equals(itemName)) {
                    items.add(child);
                }
            }
        }
        for (Element item : items) {
            Object value = isScalar(itemType) ? convert(text(item), itemType) : parseBean(item, itemType);
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * Attributes are written right after the tag name as the fields are visited, while text and
     * child elements are buffered, because all attributes must come before the '>' that closes the
     * start tag. Unannotated fields and null values are skipped.
     */
    private static void appendBean(StringBuilder sb, String name, Object bean) {
        sb.append('<').append(name);
        String content = null;
        StringBuilder children = new StringBuilder();
        for (Field field : fields(bean.getClass())) {
            Object value;
            try {
                value = field.get(bean);
            } catch (IllegalAccessException e) {
                continue;
            }
            if (value == null) {
                continue;
            }
            if (field.isAnnotationPresent(XMLAttr.class)) {
                appendAttr(sb, field.getName(), String.valueOf(value));
            } else if (field.isAnnotationPresent(XMLContent.class)) {
                content = String.valueOf(value);
            } else if (field.isAnnotationPresent(XMLElement.class)) {
                appendValue(children, childName(field), value);
            }
        }
        // With neither text nor children the element closes itself, for example <name id="5"/> for
        // a bean whose only non-null field is an @XMLAttr id of 5.
        if (content == null && children.length() == 0) {
            sb.append("/>");
            return;
        }
        sb.append('>');
        if (content != null) {
            sb.append(escape(content));
        }
        sb.append(children).append("</").append(name).append('>');
    }

    /**
     * A collection becomes a wrapper holding one element per non-null item, a scalar becomes an
     * element with escaped text, and anything else is written as a bean under the given name. For
     * example, a List<String> tags holding a and b gives
     * <tags><item>a</item><item>b</item></tags>, which parseList reads back through the wrapper.
     */
    private static void appendValue(StringBuilder sb, String name, Object value) {
        if (value instanceof Collection) {
            sb.append('<').append(name).append('>');
            for (Object item : (Collection<?>) value) {
                if (item != null) {
                    appendValue(sb, isScalar(item.getClass()) ? "item" : elementName(item.getClass()), item);
                }
            }
            sb.append("</").append(name).append('>');
        } else if (isScalar(value.getClass())) {
            sb.append('<').append(name).append('>').append(escape(String.valueOf(value)))
                    .append("</").append(name).append('>');
        } else {
            appendBean(sb, name, value);
        }
    }

    /**
     * A null value writes nothing; the leading space separates the attribute from the tag name or
     * the previous attribute.
     */
    public static void appendAttr(StringBuilder sb, String name, String value) {
        if (value != null) {
            sb.append(' ').append(name).append("=\"").append(escape(value)).append('"');
        }
    }

    /**
     * Escapes markup and line breaks, so every stanza stays on one line.
     */
    public static String escape(String s) {
        // The input must not be null. Single quotes pass through unchanged, which suits attributes
        // because appendAttr always wraps values in double quotes. For example, a<b followed by a
        // newline becomes a&lt;b&#10;.
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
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

    private static String elementName(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            XMLElement annotation = c.getAnnotation(XMLElement.class);
            if (annotation != null && annotation.value().length() > 0) {
                return annotation.value();
            }
        }
        return type.getSimpleName().toLowerCase();
    }

    /**
     * Used for reading as well as writing, so on read every field, annotated or not, is matched by
     * this name.
     */
    private static String childName(Field field) {
        XMLElement annotation = field.getAnnotation(XMLElement.class);
        return annotation != null && annotation.value().length() > 0 ? annotation.value() : field.getName();
    }

    /**
     * The instance fields of the class and its superclasses, the superclass's first.
     */
    private static List<Field> fields(Class<?> type) {
        // Each class's own fields are inserted at the front, so after walking up the chain the
        // topmost superclass's fields come first. Static and synthetic fields are left out, and
        // every field kept is made accessible so that private fields can be read and set.
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Field> own = new ArrayList<Field>();
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    own.add(field);
                }
            }
            fields.addAll(0, own);
        }
        return fields;
    }

    /**
     * Takes the first type argument when it is a plain class, so List<Friend> gives Friend; a raw
     * collection, a type variable or a wildcard such as List<? extends Friend> falls back to
     * String.
     */
    private static Class<?> itemType(Field field) {
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return String.class;
    }

    /**
     * Any Number subclass counts as scalar, but convert handles only int, long, float and double,
     * so short, byte, char, BigDecimal and Character all read as null.
     */
    private static boolean isScalar(Class<?> type) {
        return type.isPrimitive() || type == String.class || Number.class.isAssignableFrom(type)
                || type == Boolean.class || type == Character.class || type.isEnum();
    }

    /**
     * Returns null for null input, for text that does not parse and for any type it does not
     * handle. Strings come back untrimmed; other text is trimmed first, so " 12 " gives 12 for an
     * int. A boolean is true only for true in any case or 1; any other text gives false, not null.
     * Enum names must match exactly. NumberFormatException is an IllegalArgumentException, so bad
     * numbers and unknown enum names both end in the catch.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(String s, Class<?> type) {
        if (s == null) {
            return null;
        }
        try {
            if (type == String.class) return s;
            s = s.trim();
            if (type == int.class || type == Integer.class) return Integer.valueOf(s);
            if (type == long.class || type == Long.class) return Long.valueOf(s);
            if (type == float.class || type == Float.class) return Float.valueOf(s);
            if (type == double.class || type == Double.class) return Double.valueOf(s);
            if (type == boolean.class || type == Boolean.class) return "true".equalsIgnoreCase(s) || "1".equals(s);
            if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, s);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return null;
    }

    /**
     * Returns the first direct child with that tag, in document order; deeper descendants are not
     * searched.
     */
    private static Element child(Element element, String name) {
        for (Element child : children(element)) {
            if (child.getTagName().equals(name)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Keeps direct element children only; text, comments and other node types are skipped.
     */
    private static List<Element> children(Element element) {
        List<Element> list = new ArrayList<Element>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }

    /**
     * The element's own text, without that of its children.
     */
    private static String text(Element element) {
        // Concatenates the direct text and CDATA nodes, so whitespace between child elements is
        // included, and gives an empty string, never null, when there is none. A String
        // @XMLContent field is therefore always set, and empty numeric text converts to null.
        StringBuilder sb = new StringBuilder();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                sb.append(n.getNodeValue());
            }
        }
        return sb.toString();
    }
}
