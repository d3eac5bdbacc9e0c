/*
 * Writes Android log lines tagged with the calling class's file name and prefixed with the calling
 * method and line, both found by walking the current thread's stack. Each level method does
 * nothing unless setEnabled turned logging on; otherwise it formats the message through
 * getCallerLocation, then asks getCallerFileName for the tag.
 */
package com.talrera.common.utils.log;

import android.util.Log;

/**
 * 一个调试用的className , lineNumber，methodName生成器
 * 
*/

public class DebugLog {
	/**
	 * Created lazily by getCallerLocation and used only for this class's name when skipping
	 * frames; getCallerFileName reads it without creating it, so it relies on formatMessage having
	 * run first, as each level method ensures.
	 */
	private static DebugLog instance = null;
	
	/**
	 * Off by default, so nothing is logged until setEnabled(true).
	 */
	private static boolean enabled = false;
	/**
	 * 当前执行方法的methodName+lineNumber
	 * 
	 * @return 当前方法的methodName+lineNumber
	 */
	private static String getCallerLocation() {
		String location = null;
		if (instance == null) {
			instance = new DebugLog();
		}
		// 当前执行环境跟踪栈
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();

		// get first the dispatching class element.
		if (stack != null) {
			for (StackTraceElement ste : stack) {
				if (ste.isNativeMethod()) {
					continue;
				}
				if (ste.getClassName().equals(java.lang.Thread.class.getName())) {
					continue;
				}
				if (ste.getClassName().equals(instance.getClass().getName())) {
					continue;
				}

				location = ste.getMethodName() + ": line "
						+ ste.getLineNumber();
				break;
			}
		}

		return location;
	}

	/**
	 * 当前执行类的className
	 * 
	 * @return 当前类的className
	 */
	private static String getCallerFileName() {
		String location = null;
		// 当前执行环境跟踪栈
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();

		// get first the dispatching class element.
		if (stack != null) {
			for (StackTraceElement ste : stack) {
				if (ste.isNativeMethod()) {
					continue;
				}
				if (ste.getClassName().equals(java.lang.Thread.class.getName())) {
					continue;
				}
				if (ste.getClassName().equals(instance.getClass().getName())) {
					continue;
				}

				// A frame from Foo.java gives the tag "Foo".
				location = ste.getFileName().replace(".java", "");// 类名
				break;
			}
		}

		return location;
	}

	/**
	 * 添加methodName + lineNumber到message
	 * 
	 */
	private static String formatMessage(String message) {
		// The caller includes the line number
		String loc = getCallerLocation();
		if (loc != null) {
			message = "[ " + loc + " - " + message + " ]";
		}
		return message;
	}

	/**
	 * AndroidLog.info
	 * 
	 * @param message
	 *            信息
	 */
	public static void info(String message) {
		if (enabled) {
			message = formatMessage(message);
			String fileName = getCallerFileName();
			if (fileName != null) {
				Log.i(fileName, message);
			} else {
				// Fallback tag when no caller frame was found.
				Log.i("ALLog", message);
			}
		}
	}

	/**
	 * AndroidLog.debug
	 * 
	 * @param message
	 *            信息
	 */
	public static void debug(String message) {
		if (enabled) {
			message = formatMessage(message);
			String fileName = getCallerFileName();
			if (fileName != null) {
				Log.d(fileName, message);
			} else {
				Log.d("ALLog", message);
			}
		}
	}

	/**
	 * AndroidLog error
	 * 
	 * @param message
	 */
	public static void error(String message) {
		if (enabled) {
			message = formatMessage(message);
			String fileName = getCallerFileName();
			if (fileName != null) {
				Log.e(fileName, message);
			} else {
				Log.e("ALLog", message);
			}
		}
	}

	/**
	 * AndroidLog warning
	 * 
	 * @param message
	 */
	public static void warn(String message) {
		if (enabled) {
			message = formatMessage(message);
			String fileName = getCallerFileName();
			if (fileName != null) {
				Log.w(fileName, message);
			} else {
				Log.w("ALLog", message);
			}
		}
	}

	public static void setEnabled(boolean enabled) {
		DebugLog.enabled = enabled;
	}
}
