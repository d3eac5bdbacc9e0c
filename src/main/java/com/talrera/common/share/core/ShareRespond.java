/*
 * Result record for one share attempt. code takes one of the CODE_ constants, from 1 for success
 * to 5 for unknown; being Serializable lets the record be put into an Intent extra or a Bundle.
 */
package com.talrera.common.share.core;

import java.io.Serializable;

public class ShareRespond implements Serializable {

    public static final int CODE_SUCCESS = 1;
    public static final int CODE_CANCEL = 2;
    public static final int CODE_FAIL = 3;
    public static final int CODE_DENY = 4;
    public static final int CODE_UNKNOW = 5;

    public ShareManager.SharePlatform sharePlatform;
    public int code;
    public String msg;

}
