/*
 * Webpage share payload that adds a default text to the common share fields.
 */
package com.talrera.common.share.core.bean;

public class ShareWebpage extends BaseShareMedia {

    public String defaultText;
}
