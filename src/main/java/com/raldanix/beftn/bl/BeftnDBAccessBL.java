package com.raldanix.beftn.bl;

import com.raldanix.beftn.bean.InstrBean;
import com.raldanix.tx.TxController;

/**
 * Reads stored instruments in the session of a transaction.
 */
public class BeftnDBAccessBL {

	private int txSessionID;

	public BeftnDBAccessBL(int txSessionID) {
		this.txSessionID = txSessionID;
	}

	/**
	 * @return the instrument with this id, its return infos loaded with it, or null
	 */
	public InstrBean fetchInstrByInstrID(String instrID) {
		return TxController.getInstance().getSession(txSessionID).get(InstrBean.class, instrID);
	}
}
