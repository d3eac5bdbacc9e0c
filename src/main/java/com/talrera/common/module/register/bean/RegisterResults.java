/*
 * Reply to a register request, a <query> element whose uid and password children the two getters
 * return as parsed.
 */
package com.talrera.common.module.register.bean;

import com.talrera.common.module.common.bean.BaseIQResults;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class RegisterResults extends BaseIQResults {

    @XMLElement
    private String uid;

    @XMLElement
    private String password;

    public String getUid() {
        return uid;
    }

    public String getPassword() {
        return password;
    }
}
