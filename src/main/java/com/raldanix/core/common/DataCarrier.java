package com.raldanix.core.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries a request or a response between the layers: the action key that says what to do, the
 * transaction id whose session the data layer works in, and the data under named keys.
 */
public class DataCarrier {

	private int actionKey;
	private int txID;
	private Map<String, Object> data = new HashMap<String, Object>();

	public DataCarrier(int actionKey) {
		this.actionKey = actionKey;
	}

	/**
	 * @return the actionKey
	 */
	public int getActionKey() {
		return actionKey;
	}
	/**
	 * @return the txID
	 */
	public int getTxID() {
		return txID;
	}
	/**
	 * @param txID the txID to set
	 */
	public void setTxID(int txID) {
		this.txID = txID;
	}

	/**
	 * Puts the value under the key, replacing what the key held.
	 */
	public void addData(String key, Object value) {
		data.put(key, value);
	}

	/**
	 * @return the value under the key, or null
	 */
	public Object retrieveData(String key) {
		return data.get(key);
	}
}
