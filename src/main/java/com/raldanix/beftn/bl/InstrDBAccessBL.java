package com.raldanix.beftn.bl;

import com.raldanix.beftn.bean.SenderInfoBean;
import com.raldanix.beftn.dl.DataAccessImpl;
import com.raldanix.core.exception.SystemException;

import java.util.ArrayList;

/**
 * Stores senders and their instruments in the session of a transaction.
 */
public class InstrDBAccessBL {

	private int txSessionID;

	public InstrDBAccessBL(int txSessionID) {
		this.txSessionID = txSessionID;
	}

	/**
	 * Saves each sender, and with it its instruments.
	 */
	public void addSenderInfos(ArrayList<SenderInfoBean> senderList) throws SystemException {
		DataAccessImpl dataAccess = new DataAccessImpl(txSessionID);
		for (SenderInfoBean sender : senderList) {
			dataAccess.save(sender);
		}
	}
}
