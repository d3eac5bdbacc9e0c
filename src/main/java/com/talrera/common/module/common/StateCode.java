/*
 * Result codes given to IqCallback: success, failure and no network.
 */
package com.talrera.common.module.common;

public class StateCode {
	public static final int REQUEST_CODE_SUCEESS = 0;
	public static final int REQUEST_CODE_FAILE = 1;
	public static final int REQUEST_CODE_NO_NETWORK = -1;

}
