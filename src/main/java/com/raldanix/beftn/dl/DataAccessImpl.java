/*
 * Runs save, update and delete on the session that TxController keeps under a transaction id, so
 * the changes take effect when that id is committed.
 */
package com.raldanix.beftn.dl;

import com.raldanix.core.exception.SystemException;
import com.raldanix.tx.TxController;

import org.hibernate.Session;

/**
 * Stores beans through the session of a transaction that TxController opened.
 */
public class DataAccessImpl {

	protected Session session;

	public DataAccessImpl(int txSessionID) throws SystemException {
		// An ended or unknown id gives a null session, and each later call then throws
		// NullPointerException.
		session = TxController.getInstance().getSession(txSessionID);
	}

	public void save(Object beanObject) throws SystemException {
		session.save(beanObject);
	}

	public void update(Object beanObject) throws SystemException {
		session.update(beanObject);
	}

	public void remove(Object beanObject) throws SystemException {
		session.delete(beanObject);
	}
}
