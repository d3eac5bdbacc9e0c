/*
 * Static helpers that turn timestamps and durations into display text, plus a few unrelated
 * utilities (random strings, a list of birth years, distance text). Duration formatters split a
 * count of seconds into hours, minutes and seconds with division and remainder. Date formatters
 * count calendar days from a moment to now with daysOfNum and choose a today, yesterday or
 * full-date form from that count. Localised words come from Android string resources, through a
 * passed Context or the application's Talrera accessor. Nothing is shared between calls: every
 * SimpleDateFormat is created locally, so callers may use these methods in any order.
 */
package com.talrera.common.utils.formater;

import android.annotation.SuppressLint;
import android.content.Context;

import com.talrera.common.application.TalreraApplication;
import com.talrera.reliao.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * 时间工具类
 * 
 */
@SuppressLint("SimpleDateFormat")
public class ALTimeUtils {

	/**
	 * Units in milliseconds, each built from the one before: SECOND is 1000, MINUTE 60000 and HOUR
	 * 3600000.
	 */
	public static int MILLI_SECOND = 1;
	public static int SECOND = MILLI_SECOND * 1000;
	public static int MINUTE = SECOND * 60;
	public static int HOUR = MINUTE * 60;

	/**
	 * 格式化为距今多久以前
	 * 
	 * @param time
	 *            单位秒
	 */
	public static String formatTime(long time) {
		// Now is reduced to seconds to match the unit of time, so delta is the number of seconds
		// elapsed.
		long currentTime = System.currentTimeMillis() / 1000;
		String show = "";
		long delta = currentTime - time;
		// Buckets are tried from largest to smallest on the same delta: 90000 s gives days 1 and
		// the days-ago text; 7 days or more collapses to the week text with a fixed 1.
		long days = delta / (24 * 3600);
		if (days >= 7) {
			return String.format(
					TalreraApplication.getLocalTalrera().getString(
							R.string.TxtWeekAgo), 1);
		} else if (days > 0) {
			return String.format(TalreraApplication.getLocalTalrera().getString(
					R.string.TxtDaysAgo), days);
		}

		// Reached only when delta is under a day, so hours is 0 to 23; for example, 7300 s gives
		// 2.
		long hours = delta / (3600);
		if (hours > 0) {
			return String.format(TalreraApplication.getLocalTalrera().getString(
					R.string.TxtHoursAgo), hours);
		}

		long minutes = delta / 60;
		if (minutes > 0) {
			return String.format(TalreraApplication.getLocalTalrera().getString(
					R.string.TxtMiniuteAgo), minutes);
		}

		// Anything under 60 seconds ends here, including a negative delta from a time in the
		// future.
		show = String.format(
				TalreraApplication.getLocalTalrera().getString(R.string.Txtjustnow));

		return show;
	}

	/**
	 * 格式化时间
	 * 
	 * @param time
	 *            单位秒
	 * @return 返回一小时以内的分秒
	 */
	public static String formatTimeWithoutHour(long time) {
		// A zero or negative duration gives an empty string rather than a zero reading.
		if (time <= 0) {
			return "";
		}
		// Whole hours are dropped by the modulo: 3725 s (1 h 2 min 5 s) prints as 02':05".
		long minute = (time % 3600) / 60;
		long second = time % 60;

		StringBuffer sb = new StringBuffer();

		if (minute < 10) {
			sb.append("0" + minute);
		} else {
			sb.append(minute);
		}
		sb.append("':");

		if (second < 10) {
			sb.append("0" + second);
		} else {
			sb.append(second);
		}
		sb.append("\"");

		return sb.toString();
	}

	/**
	 * 格式化时间
	 * 
	 * @param time
	 *            单位秒
	 * @return 带时分秒
	 */
	public static String formatTimeWithHour(long time) {

		if (time <= 0) {
			return "";
		}

		// Hours are not wrapped, and the hour field is left out when it is zero: 3725 gives
		// 01:02:05, and 125 gives 02:05.
		long hour = time / 3600;
		long minute = (time % 3600) / 60;
		long second = time % 60;

		StringBuffer sb = new StringBuffer();

		if (hour > 0) {
			if (hour < 10) {
				sb.append("0" + hour);
			} else {
				sb.append(hour);
			}
			sb.append(":");
		}

		if (minute < 10) {
			sb.append("0" + minute);
		} else {
			sb.append(minute);
		}
		sb.append(":");

		if (second < 10) {
			sb.append("0" + second);
		} else {
			sb.append(second);
		}

		return sb.toString();
	}

	/**
	 * 格式化倒计时时长
	 * 
	 * @param time
	 *            单位秒
	 */
	public static String formatTimeForCountDown(long time) {

		if (time <= 0) {
			return "";
		}

		long minute = (time % 3600) / 60;
		long second = time % 60;

		StringBuffer sb = new StringBuffer();

		boolean hasMinute = false;
		// Minutes appear only when there is at least one, and only then are the seconds padded: 65
		// gives 1'05", and 5 gives 5". Hours are dropped by the modulo.
		if (minute >= 1) {
			hasMinute = true;
			sb.append(minute);
			sb.append("'");
		}

		if (hasMinute) {
			if (second < 10) {
				sb.append("0" + second);
			} else {
				sb.append(second);
			}
		} else {
			sb.append(second);
		}

		sb.append("\"");

		return sb.toString();
	}

	/**
	 * 格式化语音通话日志时间
	 * 
	 * @param time
	 *            单位秒
	 */
	public static String formatVoipCallingTime(Context paramContext, long time) {
		// Unlike the sibling formatters, a non-positive duration still returns the seconds unit
		// text on its own.
		if (time <= 0) {
			return ("" + paramContext.getString(R.string.TxtSecond));
		}

		// Hours are discarded here, so 3661 s shows as 1 minute and 1 second.
		long minute = (time % 3600) / 60;
		long second = time % 60;

		StringBuffer sb = new StringBuffer();
		if (minute > 0) {
			sb.append(minute);
			sb.append(paramContext.getString(R.string.TxtMinute));
		}
		// A remainder of a positive value is at least 0, so this branch runs on every call, and a
		// whole-minute duration ends in 0 followed by the seconds text.
		if (second >= 0) {
			sb.append(second);
			sb.append(paramContext.getString(R.string.TxtSecond));
		}

		return sb.toString();
	}

	/**
	 * 格式化语音通话日志时间
	 * 
	 * @param time
	 *            单位秒
	 */
	public static String formatchatMsgCallingTime(Context paramContext,
			long time) {
		if (time <= 0) {
			return "";
		}

		// Minutes are not capped at the hour, unlike formatVoipCallingTime: 3661 s gives 61
		// minutes and 1 second.
		long minute = (time / 60);
		long second = time % 60;

		StringBuffer sb = new StringBuffer();
		if (minute > 0) {
			sb.append(minute);
			sb.append(paramContext.getString(R.string.TxtMinute2));
		}
		if (second >= 0) {
			sb.append(second);
			sb.append(paramContext.getString(R.string.chatMsgVoiceTime3));
		}

		return sb.toString();
	}

	/**
	 * Fixed HH:MM:SS layout with every field padded to two digits: 3725 gives 01:02:05 and 60
	 * gives 00:01:00. A non-positive duration gives an empty string.
	 */
	public static String formatVoipCallingTime2(Context paramContext, long time) {
		if (time <= 0) {
			return "";
		}
		long hour = time / 3600;
		long minute = (time % 3600) / 60;
		long second = time % 60;
		StringBuffer sb = new StringBuffer();
		if (hour > 0) {
			if (hour < 10) {
				sb.append(0);
			}
			sb.append(hour);
			sb.append(":");
		} else {
			sb.append("00:");
		}
		if (minute > 0) {
			if (minute < 10) {
				sb.append("0");
			}
			sb.append(minute);
			sb.append(":");
		} else {
			sb.append("00:");
		}
		if (second > 0) {
			if (second < 10) {
				sb.append("0");
			}
			sb.append(second);
		} else {
			sb.append("00");
		}
		return sb.toString();
	}

	public static String formatVoipCallingTime3(Context paramContext, long time) {
		if (time <= 0) {
			return "";
		}
		long hour = time / 3600;
		long minute = (time % 3600) / 60;
		long second = time % 60;
		StringBuffer sb = new StringBuffer();
		if (hour > 0) {
			if (hour < 10) {
				sb.append(0);
			}
			sb.append(hour);
			sb.append(":");
		} else {
			sb.append("00:");
		}
		if (minute > 0) {
			// A nonzero minute count is shown one higher: 125 s (2 min) gives 00:03:00.
			minute += 1;
			if (minute < 10) {
				sb.append("0");
			}
			sb.append(minute);
			sb.append(":");
		} else {
			sb.append("00:");
		}

		// Seconds are shown only for durations under a minute, where time > 0 guarantees a nonzero
		// second: 45 gives 00:00:45. Longer durations end in 00.
		if (time < 60) {
			if (second > 0) {
				if (second < 10) {
					sb.append("0");
				}
				sb.append(second);
			}
		} else {
			sb.append("00");
		}
		return sb.toString();
	}

	/**
	 * 格式化通话开始时间
	 */
	public static String formartVoipStartTime(Context paramContext, long when) {
		String time = "";

		SimpleDateFormat sdf;
		long currentTime = System.currentTimeMillis();

		// diff counts calendar days from when to now. The value 1 selects the yesterday text,
		// larger values use the date pattern, and 0 or a negative value (a future day) takes the
		// else branch.
		long diff = ALTimeUtils
				.daysOfNum(new Date(when), new Date(currentTime));

		if (diff > 1) {// 格式化时间
			sdf = new SimpleDateFormat("");
			time = sdf.format(new Date(when));
		} else if (diff == 1) {
			time = paramContext.getString(R.string.TxtYesterday);
		} else {
			sdf = new SimpleDateFormat("");
			time = sdf.format(new Date(when));
		}

		return time;

	}

	/**
	 * 格式化日志消息时间戳(系统消息)
	 */
	public static String formartSystemNoticeTime(Context paramContext,
			long when) {
		long currentTime = System.currentTimeMillis();
		// Uses the same day buckets as formartVoipStartTime, but the yesterday case also appends
		// the time after a space.
		long diff = daysOfNum(new Date(when), new Date(currentTime));
		if (diff > 1) {
			SimpleDateFormat sdf = new SimpleDateFormat("");
			return sdf.format(new Date(when));
		} else if (diff == 1) {
			SimpleDateFormat hourFormat = new SimpleDateFormat("");
			String time = paramContext.getString(R.string.TxtYesterday) + " "
					+ hourFormat.format(new Date(when));
			return time;
		} else {
			SimpleDateFormat hourFormat = new SimpleDateFormat("");
			return hourFormat.format(new Date(when));
		}
	}

	/**
	 * 得到从100年前到17年前的年份列表
	 */

	public static String[] getDateYears() {
		List<Integer> years = new ArrayList<Integer>();
		// The current year is read by formatting today and splitting on the slash. For a year Y
		// the list runs in ascending order from Y-100 through Y-17, which is 84 entries.
		String date = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System
				.currentTimeMillis()));
		String[] dateArray = date.split("/");
		String yearStr = dateArray[0];
		if (yearStr != null && !"".equals(yearStr)) {
			int year = NumberParser.parseIntSafe(yearStr);
			for (int i = year - 100; i <= year - 17; i++) {
				years.add(i);
			}
		}
		String[] yearArray = new String[years.size()];
		for (int i = 0; i < years.size(); i++) {
			yearArray[i] = years.get(i) + "";
		}
		years.clear();
		return yearArray;
	}

	public static String getcurrentTime() {
		String time = "";
		// If formatting fails, the stack trace is printed and the empty initial value is returned.
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("");
			time = sdf.format(new Date(System.currentTimeMillis()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return time;
	}

	public static String getChatShowtime(Date timeDate) {
		Date now = new Date();

		// 判断是否同一天
		boolean isSameDay = false;
		// Same-day is decided by comparing yyyy/MM/dd text in the default time zone, so it follows
		// calendar days rather than a 24-hour window.
		SimpleDateFormat dayFormat = new SimpleDateFormat(
				"yyyy/MM/dd", Locale.CHINA);
		String nowDate = dayFormat.format(now);
		String timeDateSrr = dayFormat.format(timeDate);
		if (nowDate.equals(timeDateSrr)) {
			isSameDay = true;
		}
		// 格式化时间
		SimpleDateFormat showFormat;
		if (isSameDay) {
			showFormat = new SimpleDateFormat("");
		} else {
			showFormat = new SimpleDateFormat("");
		}
		String showTime = showFormat.format(timeDate);

		return showTime;
	}

	/**
	 * 格式化时分
	 */
	public static String formatHourMinute(long timeMillis) {
		return formateTime(timeMillis, "");
	}

	/**
	 * 格式化年月日
	 */
	public static String formatYear(long timeMillis) {
		return formateTime(timeMillis, "yyyy-MM-dd");
	}

	/**
	 * Shared by formatHourMinute, formatYear and formatAllTime. timeMillis is epoch milliseconds,
	 * rendered in the default time zone with a new formatter on each call.
	 */
	public static String formateTime(long timeMillis, String format) {
		String time = "";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date tmpDate = new Date(timeMillis);
		time = sdf.format(tmpDate);
		return time;
	}

	/**
	 * 格式化所有时间
	 */
	public static String formatAllTime(long timeMillis) {
		return formateTime(timeMillis, "");
	}

	/**
	 * 判断两个时间戳是否在同一天
	 * 
	 * @return true 在同一天 false 不在同一天
	 */
	public static boolean isTheSameDay(long time1, long time2) {
		Date date0 = new Date(time1);
		Date date1 = new Date(time2);
		// 判断是否同一天
		boolean isSameDay = false;
		// Day strings are compared rather than millisecond gaps, so 23:59 and 00:01 of the next
		// day count as different days.
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(
				"yyyy/MM/dd", Locale.CHINA);
		String nowDate = localSimpleDateFormat.format(date0);
		String timeDateSrr = localSimpleDateFormat.format(date1);
		if (nowDate.equals(timeDateSrr)) {
			isSameDay = true;
		}
		return isSameDay;
	}

	/**
	 * 获取通知消息列表的显示时间
	 */
	public static String getNoticeTime(Context ctx, Date timeDate) {

		String today = ctx.getString(R.string.TxtToday); // 今天
		String yesterday = ctx.getString(R.string.TxtYesterday); // 昨天
		String dayBeforeYesterday = ctx.getString(R.string.TxtTheDayBeforeYesterday); // 前天

		String showTime = "";
		DateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		DateFormat sdf2 = new SimpleDateFormat("");
		DateFormat sdf3 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

		// 获取系统时间
		long currentTimeLong = ((System.currentTimeMillis()));
		Date currentTime = new Date(currentTimeLong);

		String currentTimeString = sdf.format(currentTime);
		String timeDateSrr = sdf.format(timeDate);
		try {
			// Both dates are parsed back from their day strings to get local midnights, so
			// dividing their difference by a day's milliseconds counts calendar days: a message
			// from last night gives 1.
			Date date0 = sdf.parse(currentTimeString);
			Date date1 = sdf.parse(timeDateSrr);
			long days = (date0.getTime() - date1.getTime())
					/ (1000 * 60 * 60 * 24);
			// The values 0, 1 and 2 prefix today, yesterday or the day before. Any other value,
			// including a negative one for a future date, gets the full yyyy/MM/dd HH:mm:ss stamp.
			if (days == 0) {
				showTime = sdf2.format(timeDate);
				showTime = today + showTime;
			} else if (days == 1) {
				showTime = yesterday + sdf2.format(timeDate);
			} else if (days == 2) {
				showTime = dayBeforeYesterday + sdf2.format(timeDate);

			} else {
				showTime = sdf3.format(timeDate);
			}

		} catch (ParseException e) {
			// On a parse failure the empty showTime is returned.
			e.printStackTrace();
		}

		return showTime;
	}

	/**
	 * 获取礼物记录格式化时间
	 * 
	 * @param when
	 *            时间戳 秒
	 */
	public static String getGiftRecordTime(Context paramContext, long when) {

		SimpleDateFormat hourFormat = new SimpleDateFormat("");
		// when is in seconds here, so it is scaled to milliseconds before any Date is built.
		long mil = when * 1000;

		long currentTime = System.currentTimeMillis();
		long diff = ALTimeUtils.daysOfNum(new Date(mil), new Date(currentTime));

		if (diff > 1) {// 格式化时间
			SimpleDateFormat sdf = new SimpleDateFormat("");
			return sdf.format(new Date(mil));
		} else if (diff == 1) {
			String time = paramContext.getString(R.string.TxtYesterday)
					+ hourFormat.format(new Date(mil));
			return time;
		} else {
			return hourFormat.format(new Date(mil));
		}
	}

	/**
	 * Same day buckets as getGiftRecordTime, but when is already in milliseconds.
	 */
	public static String getChatTime(Context paramContext, long when) {

		SimpleDateFormat hourFormat = new SimpleDateFormat(
				"");

		long currentTime = System.currentTimeMillis();
		long diff = ALTimeUtils.daysOfNum(new Date(when), new Date(currentTime));

		if (diff > 1) {// 格式化时间
			SimpleDateFormat sdf = new SimpleDateFormat("");
			return sdf.format(new Date(when));
		} else if (diff == 1) {
			String time = paramContext.getString(R.string.TxtYesterday)
					+ hourFormat.format(new Date(when));
			return time;
		} else {
			return hourFormat.format(new Date(when));
		}
	}

	public static String getChatTime2(Context paramContext, long when) {
		SimpleDateFormat hourFormat = new SimpleDateFormat(
				"");
		return hourFormat.format(new Date(when));
	}

	/**
	 * 获取当前日期零点时间戳
	 */
	public static long getTodayZero() {
		Calendar calendar = Calendar.getInstance();
		// Setting the day of the year to itself leaves the date as it is. The sets that follow
		// clear the clock to local midnight, and the result is returned in seconds, not
		// milliseconds.
		calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR));
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis() / 1000;
	}

	/**
	 * 计算两个时间相差的天数
	 */
	public static int daysOfNum(Date date1, Date date2) {
		int daysOfNum = 0;
		Calendar c = Calendar.getInstance();
		c.setTime(date1);
		// Day-of-year values use the default time zone, so the result counts midnights crossed:
		// 23:00 on one day to 01:00 the next gives 1.
		int day1 = c.get(Calendar.DAY_OF_YEAR);
		int year1 = c.get(Calendar.YEAR);
		c.setTime(date2);
		int day2 = c.get(Calendar.DAY_OF_YEAR);
		// each year before date2's, back to date1's, adds its days
		while (c.get(Calendar.YEAR) > year1) {
			// From Dec 31 (day 365 of a common year) to the next Jan 1, day2 becomes 1 + 365 = 366
			// and the result is 1.
			c.add(Calendar.YEAR, -1);
			day2 += c.getActualMaximum(Calendar.DAY_OF_YEAR);
		}

		// If date2 is earlier in the same year as date1, the result is negative.
		daysOfNum = day2 - day1;
		return daysOfNum;
	}

	/**
	 * 秒转分
	 */

	public static String formatSecond(String second) {
		// Integer division truncates, so 119 gives 1, and text that cannot be parsed becomes 0.
		return String.valueOf(NumberParser.parseIntSafe(second) / 60);
	}

	/**
	 * Epoch seconds as decimal text, truncated from milliseconds; getSystemTimes returns the same
	 * value.
	 */
	public static String getTimestamp() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	public static String getSystemTimes() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	public static int getRandomMessageId() {
		Date now = new Date();
		String time = new SimpleDateFormat("").format(now);
		// Parsed leniently, so a formatted value that is not a valid int yields 0.
		return NumberParser.parseIntSafe(time);
	}

	/**
	 * 获取随机字符串
	 */
	public static String getRandomString(int length) {
		// Each of the length characters is drawn uniformly from the 36 lowercase letters and
		// digits; a length of 0 or less gives an empty string.
		String base = "abcdefghijklmnopqrstuvwxyz0123456789";
		Random random = new Random();
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < length; i++) {
			int number = random.nextInt(base.length());
			sb.append(base.charAt(number));
		}
		return sb.toString();
	}

	/**
	 * 计算两个时间戳相差的年份
	 */
	public static int YearOfNum(long time1, long time2) {
		// Only calendar years are compared, ignoring month and day: Dec 31 and the next Jan 1
		// differ by 1. The sign is time1 minus time2.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
		String year1 = sdf.format(new Date(time1));
		String year2 = sdf.format(new Date(time2));
		return NumberParser.parseIntSafe(year1)
				- NumberParser.parseIntSafe(year2);
	}

	/**
	 * 两地之间距离对应的文案
	 * 
	 * @param distance
	 *            单位米
	 */
	public static String getDistanceToformat(String distance) {
		// Float.parseFloat throws on null or non-numeric text, and nothing here catches it.
		float dis = Float.parseFloat(distance);
		if (dis >= 1000) {
			// From 1000 m upward the value is shown in kilometres rounded to one decimal: 1549
			// gives 1.5 and 12345 gives 12.3. Shorter distances keep the metre float, so 850 gives
			// 850.0.
			float tmp = dis / 1000.0f;
			tmp = Math.round(tmp * 10) / 10.0f;
			return tmp + "";
		} else {
			return dis + "";
		}
	}

}
