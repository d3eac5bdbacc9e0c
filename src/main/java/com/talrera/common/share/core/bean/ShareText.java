/*
 * Text share payload that adds the body text to the common share fields.
 */
package com.talrera.common.share.core.bean;

public class ShareText extends BaseShareMedia {

    public String text;

}
