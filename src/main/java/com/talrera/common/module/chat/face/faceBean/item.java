/*
 * Bean for one face element: its four attributes map to string fields, read only through getters.
 * isUse stays text, like the package's own flags.
 */
package com.talrera.common.module.chat.face.faceBean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

/**
 * One face of a face package.
 */
@XMLElement("item")
public class item {

    @XMLAttr
    private String faceId;

    @XMLAttr
    private String faceFlag;

    @XMLAttr
    private String fileName;

    @XMLAttr
    private String isUse;

    public String getFaceId() {
        return faceId;
    }

    public String getFaceFlag() {
        return faceFlag;
    }

    public String getFileName() {
        return fileName;
    }

    public String getIsUse() {
        return isUse;
    }
}
