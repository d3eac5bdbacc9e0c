/*
 * Hands out one shared logger with a fixed prefix through jLog(); all its logging methods have
 * empty bodies, so calls produce no output.
 */
package com.talrera.common.utils.log;

import java.util.Hashtable;

public class LogUtils {

	public static final String tag = "[ADSDK]";
	private String prefix;
	private static Hashtable<String, LogUtils> instances = new Hashtable<String, LogUtils>();
	private static LogUtils instance;

	private LogUtils(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * @return LogUtils
	 */
	public static LogUtils jLog() {
		// Built on the first call; later calls get the same object.
		if (LogUtils.instance == null) {
			LogUtils.instance = new LogUtils("@robin@ ");
		}
		return LogUtils.instance;
	}

	public void i(Object message) {
	}

	public void d(Object message) {
	}

	public void v(Object message) {
	}

	public void w(Object message) {
	}

	public void e(Object message) {
	}

	public void e(Exception e) {
	}

	public void e(String message, Throwable throwable) {
	}

}
