/*
 * Carries three string values, kind, kinddesc and content, each tagged @XMLAttr, behind plain
 * getters and setters that do no checks, so any of them may be null.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;

import java.io.Serializable;

public class Comment implements Serializable {
    /**
     * Fixed so Java serialization keeps reading stored instances after compatible edits to this
     * class.
     */
    private static final long serialVersionUID = -623246534806015337L;
    @XMLAttr
    private String kind; // 评语种类
    
    @XMLAttr
    private String kinddesc; // 评语描述
    
    @XMLAttr
    private String content;// 短语
    
    public String getKind() {
        return kind;
    }
    public void setKind(String kind) {
        this.kind = kind;
    }
    public String getKinddesc() {
        return kinddesc;
    }
    public void setKinddesc(String kinddesc) {
        this.kinddesc = kinddesc;
    }
    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }
    

}
