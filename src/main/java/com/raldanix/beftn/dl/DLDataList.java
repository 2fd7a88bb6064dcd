/*
 * Names the keys that data-layer requests and responses hold their values under; the text of each
 * key equals the name of its constant.
 */
package com.raldanix.beftn.dl;

/**
 * The keys under which the data layer takes and gives its data.
 */
public class DLDataList {
	public static final String DATA_FILE_INFO				= "DATA_FILE_INFO";
	public static final String DATA_FILE_NAME				= "DATA_FILE_NAME";
	/**
	 * Holds the same text as BLDataList.DATA_REQUEST, so either constant reads the same
	 * DataCarrier entry.
	 */
	public static final String DATA_REQUEST					= "DATA_REQUEST";
	public static final String DATA_ITEM_INFO				= "DATA_ITEM_INFO";
	public static final String DATA_INF_ENV_WITH_ITEM_LIST	= "DATA_INF_ENV_WITH_ITEM_LIST";
	public static final String DATA_ITEM_LIST				= "DATA_ITEM_LIST";
	public static final String DATA_INSTRUMENT_LIST			= "DATA_INSTRUMENT_LIST";
	public static final String DATA_INF_FILE_ENV_LIST		= "DATA_INF_FILE_ENV_LIST";
	public static final String DATA_RETURN_ENTRIES			= "DATA_RETURN_ENTRIES";
	public static final String DATA_INF_ITEM_IBCODE_MAP		= "DATA_INF_ITEM_IBCODE_MAP";
}
