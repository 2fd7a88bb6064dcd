package com.raldanix.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

	/**
	 * @return the date in the format, or null for null
	 */
	public static String toStringWithFormat(Date date, String format) {
		return date == null ? null : new SimpleDateFormat(format).format(date);
	}

	/**
	 * Reads the text strictly in the format.
	 */
	public static Date toDateWithFormat(String date, String format) throws ParseException {
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		dateFormat.setLenient(false);
		return dateFormat.parse(date);
	}

	/**
	 * @return now, with the time of day
	 */
	public static Date getSystemDate() {
		return new Date();
	}

	/**
	 * @return now, or today at midnight when withTime is false
	 */
	public static Date getSystemDate(boolean withTime) {
		if (withTime) {
			return getSystemDate();
		}
		try {
			return toDateWithFormat(getCurrentDate(), "dd/MM/yyyy");
		} catch (ParseException e) {
			throw new IllegalStateException(e);
		}
	}

	public static boolean isBefore(Date date, Date other) {
		return date.before(other);
	}

	/**
	 * @return today as dd/MM/yyyy
	 */
	public static String getCurrentDate() {
		return toStringWithFormat(getSystemDate(), "dd/MM/yyyy");
	}

	/**
	 * @return the date as the database reads it in a string literal (yyyy-MM-dd)
	 */
	public static String toOracleDateString(Date date) {
		return toStringWithFormat(date, "yyyy-MM-dd");
	}
}
