/*
 * Builds the query sent to request the hot-discover list. It carries Index, sex and unlocktype
 * child elements.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqDiscoverHotParams extends BaseReqIQParams {

    @XMLElement
    private Index index;

    @XMLElement
    private String sex;

    /**
     * Kept as a raw String, so any text can be set. The nested UnlockTYpe enum supplies the three
     * expected strings through value().
     */
    @XMLElement
    private String unlocktype;

    public Index getIndex() {
        return index;
    }

    public void setIndex(Index index) {
        this.index = index;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Each constant's value() returns the same text as the constant's own name: "gift", "vip" or
     * "all". The enum name is used exactly as written, including its odd capitalisation.
     */
    public enum UnlockTYpe {
        gift("gift"), vip("vip"), all("all");
        private String value;

        private UnlockTYpe(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    public String getUnlocktype() {
        return unlocktype;
    }

    public void setUnlocktype(String unlocktype) {
        this.unlocktype = unlocktype;
    }
}
