/*
 * Binds the boolean created element of an XML query reply to a bean, which is read through
 * isCreated and written through setCreated.
 */
package com.talrera.common.module.login.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement(value = "query")
public class VerifycodeResults extends BaseIQResults {

    @XMLElement
    private boolean created;

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }
}
