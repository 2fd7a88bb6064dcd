package com.raldanix.beftn.bl;

/**
 * The keys under which the BL command objects take a request and give a response.
 */
public class BLDataList {
	public static final String DATA_REQUEST		= "DATA_REQUEST";
	public static final String DATA_RESPONSE	= "DATA_RESPONSE";
}
