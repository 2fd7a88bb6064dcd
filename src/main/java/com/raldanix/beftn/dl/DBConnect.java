/*
 * Opens a JDBC connection on construction, using the db.url, db.user and db.password settings;
 * callers use the public field and call closeConnection when they are done.
 */
package com.raldanix.beftn.dl;

import com.raldanix.beftn.util.ConfigUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * A plain JDBC connection, in auto-commit, to the database that the settings name.
 */
public class DBConnect {

	public Connection connection;

	public DBConnect() {
		try {
			connection = DriverManager.getConnection(ConfigUtil.getSetting("db.url"),
					ConfigUtil.getSetting("db.user"), ConfigUtil.getSetting("db.password"));
		} catch (SQLException e) {
			// A failed connect becomes an unchecked exception, so callers need not declare
			// SQLException.
			throw new IllegalStateException("Cannot connect to the database", e);
		}
	}

	public void closeConnection() {
		try {
			connection.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
