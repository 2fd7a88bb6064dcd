package com.raldanix.common;

public class StringUtil {

	/**
	 * @return true for null, empty or white space only
	 */
	public static boolean isBlankOrNull(String value) {
		return value == null || value.trim().isEmpty();
	}
}
