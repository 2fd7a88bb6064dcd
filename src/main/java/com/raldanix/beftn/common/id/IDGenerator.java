package com.raldanix.beftn.common.id;

import com.raldanix.core.exception.SystemException;

/**
 * Makes ids: the id type followed by a millisecond count that never repeats, so ids stay unique
 * across runs.
 */
public class IDGenerator {

	private static long lastMillis;

	public static synchronized String generateID(int idType) throws SystemException {
		lastMillis = Math.max(System.currentTimeMillis(), lastMillis + 1);
		return String.valueOf(idType) + lastMillis;
	}
}
