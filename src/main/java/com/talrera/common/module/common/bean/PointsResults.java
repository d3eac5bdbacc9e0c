/*
 * Holds the points value parsed from a query IQ reply, with the XML element mapping set by the
 * annotations.
 */
package com.talrera.common.module.common.bean;

import com.talrera.common.xmpp.annotation.XMLElement;

@XMLElement("query")
public class PointsResults extends BaseIQResults {

    @XMLElement
    private String points;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
