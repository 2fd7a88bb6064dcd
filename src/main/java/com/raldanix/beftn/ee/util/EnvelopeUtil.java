package com.raldanix.beftn.ee.util;

import com.raldanix.common.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Converts amounts between their text in an envelope ("350.50") and numbers.
 */
public class EnvelopeUtil {

	/**
	 * @return the amount of the text, 0 when it is blank
	 */
	public static double fromGenericAmt(String amount) {
		if (StringUtil.isBlankOrNull(amount)) {
			return 0;
		}
		return Double.parseDouble(amount.trim());
	}

	/**
	 * @return the amount with two decimals
	 */
	public static String toGenericAmt(double amount) {
		return BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
