package com.raldanix.beftn.util;

/**
 * Rules on EFT texts.
 */
public class EFTBusinessUtil {

	/**
	 * @return the name with '.' and '-' taken out of its last word only, or null for null
	 */
	public static String removeDotsHyphensFromLastWord(String name) {
		if (name == null) {
			return null;
		}
		int lastWordStart = name.lastIndexOf(' ') + 1;
		return name.substring(0, lastWordStart) + name.substring(lastWordStart).replace(".", "").replace("-", "");
	}
}
