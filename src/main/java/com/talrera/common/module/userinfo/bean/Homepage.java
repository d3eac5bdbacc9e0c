package com.talrera.common.module.userinfo.bean;

import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLContent;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.io.Serializable;

/**
 * The element name and the text-body field are both called homepage. The body lands in the
 * homepage field, while appear and pic come from attributes of the same element.
 */
@XMLElement("homepage")
public class Homepage implements Serializable {
    
    @XMLContent
    private String homepage;
    
    @XMLAttr
    private String appear; //外貌
    
    @XMLAttr
    private String pic; //图片

    /**
     * @return the pic
     */
    public String getPic() {
        return pic;
    }

    /**
     * @param pic the pic to set
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * @return the appear
     */
    public String getAppear() {
        return appear;
    }

    /**
     * @param appear the appear to set
     */
    public void setAppear(String appear) {
        this.appear = appear;
    }

    /**
     * @return the homepage
     */
    public String getHomepage() {
        return homepage;
    }

    /**
     * @param homepage the homepage to set
     */
    public void setHomepage(String homepage) {
        this.homepage = homepage;
    }    

}
