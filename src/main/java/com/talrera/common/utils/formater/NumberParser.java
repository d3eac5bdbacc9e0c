package com.talrera.common.utils.formater;

public final class NumberParser {

	
	public static int toInt(String s) {
		return parseIntSafe(s);
	}

	public static int parseIntSafe(String s) {
		int n = 0;
		try {
			// Overflowing or non-numeric text such as "12a" leaves n at 0.
			n = Integer.parseInt(s);
		}catch (Exception e) {
		}
		return n;
	}
	
	
	public static long toLong(String s) {
		long n = 0;
		try {
			n = Long.parseLong(s);
		}catch (Exception e) {
		}
		return n;
	}
	
	
	public static long parseLongOrDefault(String s, long def) {
		try {
			return Long.parseLong(s);
		}catch (Exception e) {
		}
		return def;
	}
	
	
	public static float toDouble(int value, float def) {
		try {
			return Float.parseFloat(String.valueOf(value));
		}catch (Exception e) {
		}
		return def;
	}
}
