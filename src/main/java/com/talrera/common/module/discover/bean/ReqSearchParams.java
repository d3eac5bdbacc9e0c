/*
 * Request "query" for a search: an Index for paging, the keyword and a search type, each sent as a
 * child element.
 */
package com.talrera.common.module.discover.bean;

import com.talrera.common.module.common.bean.BaseReqIQParams;
import com.talrera.common.module.common.bean.Index;
import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class ReqSearchParams extends BaseReqIQParams {

    @XMLElement
    private Index index;

    @XMLElement
    private String keyword;

    @XMLElement
    private String type;

    /**
     * SearchType.value() gives "uid" or "city", the text to pass to setType; setType itself takes
     * any string.
     */
    public enum SearchType {
        uid("uid"), city("city");
        private String value;

        private SearchType(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }

    public void setIndex(Index index) {
        this.index = index;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(String type) {
        this.type = type;
    }
}
