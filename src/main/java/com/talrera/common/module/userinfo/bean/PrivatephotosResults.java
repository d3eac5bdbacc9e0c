/*
 * Reply bean for a private photo list, with the same paging attributes as PhotosResults. The
 * returned entries are PrivatePhoto objects read from the photos element.
 */
package com.talrera.common.module.userinfo.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLAttr;
import com.talrera.common.xmpp.annotation.XMLElement;

import java.util.List;

@XMLElement("query")
public class PrivatephotosResults extends BaseIQResults {

    private String jid;
    @XMLAttr
    private boolean more;
    @XMLAttr
    private int allphotocount;
    /**
     * The explicit name maps the XML photos element onto this differently named field, so renaming
     * the field leaves the mapping unchanged.
     */
    @XMLElement("photos")
    private List<PrivatePhoto> privatephotos;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public int getAllphotocount() {
        return allphotocount;
    }

    public void setAllphotocount(int allphotocount) {
        this.allphotocount = allphotocount;
    }

    public List<PrivatePhoto> getPrivatephotos() {
        return privatephotos;
    }

    public void setPrivatephotos(List<PrivatePhoto> privatephotos) {
        this.privatephotos = privatephotos;
    }

}
