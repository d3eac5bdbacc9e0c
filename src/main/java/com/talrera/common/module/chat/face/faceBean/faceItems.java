/*
 * Bean that one item element of the face list is parsed into. The package's attributes map to the
 * string fields and its nested face elements to facelist. Every value is kept as text, including
 * flags such as isVip and packageIsUse, so callers compare or parse strings themselves. Only
 * getters are exposed; the parser fills the fields.
 */
package com.talrera.common.module.chat.face.faceBean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

/**
 * One face package of the face list, with its faces.
 */
@XMLElement("item")
public class faceItems {

    @XMLAttr
    private String faceKind;

    @XMLAttr
    private String faceIndex;

    @XMLAttr
    private String isVip;

    @XMLAttr
    private String facePic;

    @XMLAttr
    private String packageIsUse;

    @XMLAttr
    private String subdir;

    @XMLAttr
    private String provider;

    /**
     * Each entry is an item bean, itself tagged item in the XML.
     */
    @XMLElement
    private List<item> facelist;

    public String getFaceKind() {
        return faceKind;
    }

    public String getFaceIndex() {
        return faceIndex;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getFacePic() {
        return facePic;
    }

    public String getPackageIsUse() {
        return packageIsUse;
    }

    public String getSubdir() {
        return subdir;
    }

    public String getProvider() {
        return provider;
    }

    public List<item> getFacelist() {
        return facelist;
    }
}
