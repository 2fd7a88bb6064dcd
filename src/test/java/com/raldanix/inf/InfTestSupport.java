/*
 * Shared set-up for the INF tests: a static block starts an H2 server and a temporary INF folder
 * and points the program's settings at them through system properties, and a per-test hook empties
 * tables, files and run flags. Helpers run a CO the way the launcher does, read query results as
 * text, and build the INF XML that tests write into the Outward folder. The builders nest: item
 * text goes into a bundle, bundle text into an envelope.
 */
package com.raldanix.inf;

import com.raldanix.beftn.bean.BatchResultBean;
import com.raldanix.beftn.bean.RequestBean;
import com.raldanix.beftn.bl.BLDataList;
import com.raldanix.beftn.bl.co.SecurityGateCO;
import com.raldanix.beftn.util.ConfigUtil;
import com.raldanix.common.DateUtil;
import com.raldanix.core.common.DataCarrier;
import com.raldanix.tx.TxController;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.h2.tools.Server;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts one H2 TCP server on a free loopback port and one temporary INF folder for all tests, set
 * through the settings' overrides, and empties both before each test.
 */
public abstract class InfTestSupport {

	/**
	 * Business date in yyyyMMdd form used for every request, dated folder and envelope.
	 */
	protected static final String DATE = "20261217";
	protected static final Path INF_DIR;

	static {
		try {
			INF_DIR = Files.createTempDirectory("inf");
			int port;
			// Port 0 makes the OS pick a free port; the socket is closed again so H2 can bind it.
			try (ServerSocket socket = new ServerSocket(0)) {
				port = socket.getLocalPort();
			}
			// -ifNotExists lets a remote connection create the database on first use.
			Server.createTcpServer("-tcpPort", String.valueOf(port), "-ifNotExists").start();
			// In-memory database in Oracle mode; DB_CLOSE_DELAY=-1 keeps its contents after the
			// last connection closes, so data outlives each short test connection.
			System.setProperty("db.url", "jdbc:h2:tcp://127.0.0.1:" + port + "/mem:inf;MODE=Oracle;DB_CLOSE_DELAY=-1");
			System.setProperty("inf.file.path", INF_DIR.toString());
			// The tests' routing numbers 1252702xx share bank code 125; ibcode.rn.101 gives IB
			// code 101 the origin routing number 125270101, and transaction.rn is the one an
			// unmapped IB code such as 999 gets, as the make-instrument tests check.
			System.setProperty("bank.code", "125");
			System.setProperty("transaction.rn", "125270001");
			System.setProperty("ibcode.rn.101", "125270101");
			// Touched only after the properties are set, so the controller's first use comes after
			// the overrides are in place.
			TxController.getInstance();
		} catch (Exception e) {
			// A set-up failure aborts loading the class, so every subclass test fails rather than
			// running half set up.
			throw new ExceptionInInitializerError(e);
		}
	}

	@BeforeEach
	void emptyDatabaseAndFolder() throws Exception {
		try (Connection connection = connect(); Statement stmt = connection.createStatement()) {
			// Names are collected first because running another statement on the same Statement
			// closes its open ResultSet.
			List<String> tables = new ArrayList<String>();
			ResultSet rs = stmt.executeQuery("select TABLE_NAME from INFORMATION_SCHEMA.TABLES where TABLE_SCHEMA = 'PUBLIC'");
			while (rs.next()) {
				tables.add(rs.getString(1));
			}
			// Integrity checks are off during truncation so tables with foreign keys can be
			// emptied in any order, then turned on again.
			stmt.execute("SET REFERENTIAL_INTEGRITY FALSE");
			for (String table : tables) {
				stmt.execute("TRUNCATE TABLE " + table);
			}
			stmt.execute("SET REFERENTIAL_INTEGRITY TRUE");
		}
		try (Stream<Path> paths = Files.walk(INF_DIR)) {
			// Reverse order puts children before their folders, so each folder is empty when
			// deleted; INF_DIR itself stays.
			paths.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(INF_DIR)).map(Path::toFile).forEach(File::delete);
		}
		// Both run flags go back to 0, since tests set them to 1 and rely on refused runs clearing
		// them.
		ConfigUtil.setReadINFFileReadStatus(0);
		ConfigUtil.setMakeOutwardEFTStatus(0);
	}

	protected static Connection connect() throws Exception {
		// Each call opens a new connection to the shared server as sa.
		return DriverManager.getConnection(System.getProperty("db.url"), "sa", "");
	}

	/**
	 * @return the first column of each row of the query, as text
	 */
	protected static List<String> query(String sql) throws Exception {
		List<String> values = new ArrayList<String>();
		try (Connection connection = connect(); Statement stmt = connection.createStatement()) {
			ResultSet rs = stmt.executeQuery(sql);
			while (rs.next()) {
				// getString returns numbers as text too, so a count compares as "2".
				values.add(rs.getString(1));
			}
		}
		return values;
	}

	protected static void execute(String sql) throws Exception {
		try (Connection connection = connect(); Statement stmt = connection.createStatement()) {
			stmt.execute(sql);
		}
	}

	/**
	 * Hands a request to the CO as InfMain does and gives back its result.
	 */
	protected static BatchResultBean run(SecurityGateCO co, int actionKey, RequestBean reqBean) throws Exception {
		// The action key goes into the carrier unchanged, the request under DATA_REQUEST and the
		// result out under DATA_RESPONSE; exceptions from the CO reach the test as thrown.
		DataCarrier reqCarrier = new DataCarrier(actionKey);
		reqCarrier.addData(BLDataList.DATA_REQUEST, reqBean);
		return (BatchResultBean) co.execute(reqCarrier).retrieveData(BLDataList.DATA_RESPONSE);
	}

	protected static RequestBean request(String date, int paymentType, int state, int envType) throws Exception {
		RequestBean reqBean = new RequestBean();
		// A null date stays null so tests can check that a run without a business date is refused.
		reqBean.setBusinessDate(date == null ? null : DateUtil.toDateWithFormat(date, "yyyyMMdd"));
		reqBean.setPaymentType(paymentType);
		reqBean.setState(state);
		reqBean.setEnvType(envType);
		return reqBean;
	}

	protected static Path outward() {
		return INF_DIR.resolve(DATE).resolve("Outward");
	}

	protected static Path writeInfFile(String name, String xml) throws IOException {
		// Creates the dated Outward folder on demand, since the hook deletes it before each test.
		Files.createDirectories(outward());
		return Files.writeString(outward().resolve(name), xml);
	}

	/**
	 * An envelope of the business date DATE from an app and a creator IB code.
	 */
	protected static String envelope(int appID, String ibCode, String... bundles) {
		// Envelope ID is E plus the app ID; the control's bundle count is the number of bundles
		// passed, while its item count and total are always 0.
		return "<Envelope><header><appID>" + appID + "</appID><appName>APP" + appID + "</appName><envelopeID>E" + appID
				+ "</envelopeID><itemStateIndicator>1</itemStateIndicator><businessDate>" + DATE
				+ "</businessDate><effectiveEntryDate>" + DATE + "</effectiveEntryDate><creationDate>" + DATE
				+ "</creationDate><creatorIBCode>" + ibCode + "</creatorIBCode></header><bundles>" + String.join("", bundles)
				+ "</bundles><control><noOFBundle>" + bundles.length + "</noOFBundle><noOfItems>0</noOfItems>"
				+ "<totalAmount>0.00</totalAmount></control></Envelope>";
	}

	/**
	 * A bundle of payment type 1 from a sender (ID, name, description; a null field is left out).
	 */
	protected static String bundle(String ibCode, String senderID, String senderName, String senderDescription, String... items) {
		// bundleID is always B, so tests tell bundles apart by sender ID.
		return "<Bundle><InfBundleHeader><paymentType>1</paymentType><sender>" + element("senderID", senderID)
				+ element("senderName", senderName) + element("senderDescription", senderDescription)
				+ "</sender><transactionType>111</transactionType><bundleID>B</bundleID><originIbCode>" + ibCode
				+ "</originIbCode></InfBundleHeader><items>" + String.join("", items)
				+ "</items><InfBundleControl><noOfItemsInBundle>" + items.length
				+ "</noOfItemsInBundle><totalBundleAmount>0.00</totalBundleAmount></InfBundleControl></Bundle>";
	}

	/**
	 * An item of 10.00 to a receiver at a routing number; extra is put inside the item as it is.
	 */
	protected static String item(String itemIN, String receivingBankRN, String receiverID, String extra) {
		return "<InfItem><itemIN>" + itemIN + "</itemIN><amount>10.00</amount><receiver>"
				+ element("receivingBankRN", receivingBankRN) + element("receiverID", receiverID)
				+ "<receiverName>JOHN DOE</receiverName><receiverAccNo>1010000001</receiverAccNo></receiver>" + extra
				+ "</InfItem>";
	}

	protected static String element(String name, String value) {
		// Null leaves the element out entirely, while an empty string gives an empty element.
		return value == null ? "" : "<" + name + ">" + value + "</" + name + ">";
	}
}
