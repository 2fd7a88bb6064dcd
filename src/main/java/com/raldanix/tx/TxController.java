package com.raldanix.tx;

import com.raldanix.beftn.util.ConfigUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Keeps the persistence sessions. Each initPersistance opens a session with a transaction under a
 * new id; commitPersistance or rollbackPersistance ends that transaction and closes the session.
 */
public class TxController {

	private static TxController instance;

	private SessionFactory sessionFactory;
	private Map<Integer, Session> sessions = new ConcurrentHashMap<Integer, Session>();
	private AtomicInteger lastID = new AtomicInteger();

	private TxController() {
		// The schema is made and kept up to date from the mapping.
		Configuration configuration = new Configuration().addResource("inf.hbm.xml");
		configuration.setProperty("hibernate.connection.url", ConfigUtil.getSetting("db.url"));
		configuration.setProperty("hibernate.connection.username", ConfigUtil.getSetting("db.user"));
		configuration.setProperty("hibernate.connection.password", ConfigUtil.getSetting("db.password"));
		configuration.setProperty("hibernate.connection.pool_size", "50");
		configuration.setProperty("hibernate.dialect", "org.hibernate.dialect.H2Dialect");
		configuration.setProperty("hibernate.hbm2ddl.auto", "update");
		sessionFactory = configuration.buildSessionFactory();
	}

	public static synchronized TxController getInstance() {
		if (instance == null) {
			instance = new TxController();
		}
		return instance;
	}

	/**
	 * @return the id of a new session whose transaction has begun
	 */
	public int initPersistance() {
		Session session = sessionFactory.openSession();
		session.beginTransaction();
		int txSessionID = lastID.incrementAndGet();
		sessions.put(txSessionID, session);
		return txSessionID;
	}

	/**
	 * @return the open session of that id
	 */
	public Session getSession(int txSessionID) {
		return sessions.get(txSessionID);
	}

	public void commitPersistance(int txSessionID) {
		Session session = sessions.remove(txSessionID);
		try {
			session.getTransaction().commit();
		} finally {
			session.close();
		}
	}

	/**
	 * Rolls back and closes the session of that id. An id already ended is passed over.
	 */
	public void rollbackPersistance(int txSessionID) {
		Session session = sessions.remove(txSessionID);
		if (session != null) {
			try {
				session.getTransaction().rollback();
			} finally {
				session.close();
			}
		}
	}
}
