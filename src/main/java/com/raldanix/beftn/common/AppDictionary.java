package com.raldanix.beftn.common;

import com.raldanix.beftn.util.ConfigUtil;

/**
 * Values shared across the EFT system. Those that differ per installation come from the settings.
 */
public class AppDictionary {
	public static final String INF_FILE_PATH			= ConfigUtil.getSetting("inf.file.path");
	public static final String FILE_EXTN_DOT_XML_CAPS	= ".XML";
	/**
	 * This bank's three-digit code.
	 */
	public static final String BANK_CODE				= ConfigUtil.getSetting("bank.code");
	/**
	 * The routing number taken when an origin IB code has none of its own.
	 */
	public static final String TRANCATION_RN			= ConfigUtil.getSetting("transaction.rn");
}
