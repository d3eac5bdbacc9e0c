/*
 * Plain holder for a login name, password, remember-me flag and token, set to empty strings and
 * false.
 */
package com.talrera.common.constant;

public class LoginSettings {

	// 用户名
	private String name = "";
	// 密码
	private String password = "";
	// 是否记住密码
	private boolean rememberMe = false;
	// token
	private String token = "";

	public LoginSettings() {
	}
}
