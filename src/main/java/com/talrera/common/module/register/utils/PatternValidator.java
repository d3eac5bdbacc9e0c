/*
 * Static regex checks for registration input. Each call compiles its pattern afresh and requires
 * the whole string to consist of ASCII letters and digits only.
 */
package com.talrera.common.module.register.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则 验证 类
 *
 */
public class PatternValidator {
	//验证输入的字符串是否是字母和数字，最少6位
	public static boolean isAlphanumeric6Plus(String data) {
		// At least six characters, with no upper bound: "abc123" and "abc1234" pass, while "abc12"
		// and "abc-123" fail. A null argument makes Pattern.matcher throw NullPointerException.
		String patternString = "^[a-zA-Z0-9]{6,}$";
		Pattern pattern = Pattern.compile(patternString);
		Matcher matcher = pattern.matcher(data);
		return matcher.matches();
	}
	//验证输入的字符串是否是字母和数字，6位
	public static boolean isAlphanumeric6(String data) {
		// Exactly six characters: "abc123" passes, but "abc1234" and "abc12" fail.
		String patternString = "^[a-zA-Z0-9]{6}$";
		Pattern pattern = Pattern.compile(patternString);
		Matcher matcher = pattern.matcher(data);
		return matcher.matches();
	}
}
