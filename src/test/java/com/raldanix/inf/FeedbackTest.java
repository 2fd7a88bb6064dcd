/*
 * Tests the feedback step end to end: each test writes envelopes into the Outward folder, runs the
 * read and make-instrument steps, returns chosen items through the data-access calls, then runs
 * the feedback step and checks the written XML files and the stored states. The helpers need one
 * call order: importAndMakeInstrs first, then returnItem, which needs each item's INSTR_ID, and
 * feedback last. The written files are read back with the same handler that reads inbound
 * envelopes, and the base class empties the database and folder before each test.
 */
package com.raldanix.inf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldanix.beftn.bean.BatchResultBean;
import com.raldanix.beftn.bean.InfItemInfoBean;
import com.raldanix.beftn.bean.InstrBean;
import com.raldanix.beftn.bean.InstrReturnInfoBean;
import com.raldanix.beftn.bl.BeftnDBAccessBL;
import com.raldanix.common.DateUtil;
import com.raldanix.inf.bean.InfBundle;
import com.raldanix.inf.bean.InfBundleHeader;
import com.raldanix.inf.bean.InfEnvelope;
import com.raldanix.inf.bean.InfItem;
import com.raldanix.inf.bl.InfDBAccessBL;
import com.raldanix.inf.bl.InfFileHandler;
import com.raldanix.inf.bl.co.GenerateINFFeedbackBLCO;
import com.raldanix.inf.bl.co.MakeEFTInstrsFromINFItemsBLCO;
import com.raldanix.inf.bl.co.ReadINFFileBLCO;
import com.raldanix.tx.TxController;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class FeedbackTest extends InfTestSupport {

	private static final TxController TX = TxController.getInstance();

	/**
	 * Names the files E0.xml, E1.xml and so on in argument order, then reads them all in one run
	 * before the make step, since instruments are made only from items already stored.
	 */
	private static void importAndMakeInstrs(String... envelopes) throws Exception {
		for (int i = 0; i < envelopes.length; i++) {
			writeInfFile("E" + i + ".xml", envelopes[i]);
		}
		run(new ReadINFFileBLCO(), 6001, request(DATE, 0, 0, 0));
		run(new MakeEFTInstrsFromINFItemsBLCO(), 6002, request(DATE, 1, 0, 0));
	}

	/**
	 * Stores a return info of env type 12 for the item's instrument and sets the instrument
	 * returned, as the return processing of the larger program does, then marks the item returned
	 * through the data calls.
	 */
	private static void returnItem(String itemIN) throws Exception {
		// The item number is pasted into the SQL text, so it must hold no quote.
		String instrID = query("select INSTR_ID from T_EFT_INF_ITEM where ITEM_IN = '" + itemIN + "'").get(0);
		int txSessionID = TX.initPersistance();
		InstrBean instr = new BeftnDBAccessBL(txSessionID).fetchInstrByInstrID(instrID);
		InstrReturnInfoBean returnInfo = new InstrReturnInfoBean();
		returnInfo.setEnvType(12);
		returnInfo.setReturnReason("R03");
		returnInfo.setRetSettlementDate(DateUtil.toDateWithFormat(DATE, "yyyyMMdd"));
		instr.getInstrReturnInfoBeans().add(returnInfo);
		instr.setState(32);
		TX.commitPersistance(txSessionID);

		// A second session re-reads the instrument so it carries the return info and state
		// committed above.
		txSessionID = TX.initPersistance();
		InfDBAccessBL infDBAccessBL = new InfDBAccessBL(txSessionID);
		// An instrument ID that none of the imported items carries is passed along, so the lookup
		// also gets an ID with no items.
		InstrBean unknown = new InstrBean();
		unknown.setInstrID("NONE");
		ArrayList<InstrBean> instrList = new ArrayList<InstrBean>(List.of(new BeftnDBAccessBL(txSessionID).fetchInstrByInstrID(instrID), unknown));
		infDBAccessBL.updateInfItems(infDBAccessBL.fetchInfItemInfoBeansByInstrID(instrList));
		TX.commitPersistance(txSessionID);
	}

	/**
	 * Payment type is 0; the tests pass state and env type as (2, 0) or (1, 0) for envelope files
	 * and (32, 32) for returns files.
	 */
	private static BatchResultBean feedback(int envType, int state) throws Exception {
		return run(new GenerateINFFeedbackBLCO(), 6003, request(DATE, 0, state, envType));
	}

	/**
	 * @return the feedback files, ordered by their folder (IB code, then app id)
	 */
	private static List<Path> feedbackFiles() throws Exception {
		// Gives an empty list instead of letting Files.walk throw when no run has made the folder.
		Path dir = INF_DIR.resolve(DATE).resolve("Feedback");
		if (!Files.exists(dir)) {
			return List.of();
		}
		try (Stream<Path> paths = Files.walk(dir)) {
			// Lexical path sort, so folder names decide the order and tests can pick files by
			// position.
			return paths.filter(Files::isRegularFile).sorted().toList();
		}
	}

	private static List<String> itemsOf(Path file) throws Exception {
		InfEnvelope envelope = new InfFileHandler().readXML(file.toString());
		List<String> items = new ArrayList<String>();
		for (InfBundle bundle : envelope.getBundles()) {
			for (InfItem item : bundle.getItems()) {
				// Encodes each item as number-state, plus return code and date when it has return
				// info, for example IN2-32-R03-20261217; the list is then sorted in natural order
				// so the order inside the file does not matter.
				items.add(item.getItemIN() + "-" + item.getItemState()
						+ (item.getReturnInfo() == null ? "" : "-" + item.getReturnInfo().getReturnCode() + "-" + item.getReturnInfo().getReturnDate()));
			}
		}
		items.sort(null);
		return items;
	}

	@Test
	void writesAFilePerEnvelopeWithTheInstrumentStatesAndMarksTheBundles51() throws Exception {
		// IN1 goes to a routing number with bank code 125, IN2 and IN3 to another bank, so the
		// file shows the states 7 and 27 the make step gives them, with IN2's replaced by 32 after
		// its return.
		importAndMakeInstrs(envelope(101, "101", bundle("101", "S1", "ACME", "SALARY",
				item("IN1", "125270201", "R1", ""), item("IN2", "135270301", "R2", ""))),
				envelope(102, "102", bundle("102", "S2", "GLOBEX", "REMIT", item("IN3", "135270301", "R3", ""))));
		returnItem("IN2");

		// One file per envelope, so two envelopes give two successes.
		assertEquals(2, feedback(2, 0).getSuccessCount());

		List<Path> files = feedbackFiles();
		assertEquals(2, files.size());
		assertTrue(files.get(0).startsWith(INF_DIR.resolve(DATE + "/Feedback/101/101")));
		assertEquals(List.of("IN1-7", "IN2-32-R03-" + DATE), itemsOf(files.get(0)));
		assertEquals(List.of("IN3-27"), itemsOf(files.get(1)));
		assertEquals(List.of("51", "51"), query("select STATE from T_EFT_INF_BATCH"));
		// Once the bundles are 51 a second env type 2 run finds nothing, yet an env type 1 run
		// still reports two.
		assertEquals(0, feedback(2, 0).getSuccessCount());
		assertEquals(2, feedback(1, 0).getSuccessCount());
	}

	@Test
	void writesTheReturnsOfTheDateOnceInAFilePerIBCodeAndApp() throws Exception {
		importAndMakeInstrs(envelope(101, "101", bundle("101", "S1", "ACME", "SALARY",
				item("IN1", "125270201", "R1", ""), item("IN2", "135270301", "R2", ""))));
		returnItem("IN2");

		// The second returns run for the same date reports no file, as the test name says returns
		// are written once.
		assertEquals(1, feedback(32, 32).getSuccessCount());
		assertEquals(0, feedback(32, 32).getSuccessCount());

		List<Path> files = feedbackFiles();
		assertEquals(1, files.size());
		assertEquals(List.of("IN2-32-R03-" + DATE), itemsOf(files.get(0)));
		// Only the returned item gets FEEDBACK_STATE 51; IN1 keeps 0.
		assertEquals(List.of("IN1-0", "IN2-51"), query("select ITEM_IN || '-' || FEEDBACK_STATE from T_EFT_INF_ITEM order by ITEM_IN"));
		// The header's creation time is HHmmss text and must lie within two minutes of the test
		// clock, showing it is taken when the file is written.
		LocalTime created = LocalTime.parse(new InfFileHandler().readXML(files.get(0).toString()).getHeader().getCreationTime(), DateTimeFormatter.ofPattern("HHmmss"));
		assertTrue(Math.abs(Duration.between(created, LocalTime.now()).toMinutes()) < 2, created.toString());
	}

	@Test
	void reportsAFailureWhenTheReturnsFileCannotBeWritten() throws Exception {
		importAndMakeInstrs(envelope(101, "101", bundle("101", "S1", "ACME", "SALARY", item("IN2", "135270301", "R2", ""))));
		returnItem("IN2");
		// An empty regular file takes the place of the Feedback folder, so nothing can be written
		// under it.
		Files.writeString(INF_DIR.resolve(DATE).resolve("Feedback"), "");

		BatchResultBean result = feedback(32, 32);

		assertEquals(0, result.getSuccessCount());
		assertEquals(1, result.getFailureCount());
		// The failed write leaves the item's FEEDBACK_STATE at 0.
		assertEquals(List.of("0"), query("select FEEDBACK_STATE from T_EFT_INF_ITEM"));
	}

	@Test
	void groupsTheReturnsOfTwoIBCodesAndTwoAppsInFourFiles() throws Exception {
		// Apps 101 and 102 cross IB codes 101 and 102; IN1 and IN2 share app 101 and IB code 101,
		// so five returns give four files and the first holds both.
		importAndMakeInstrs(
				envelope(101, "101", bundle("101", "S1", "ACME", "SALARY", item("IN1", "135270301", "R1", ""), item("IN2", "135270301", "R2", ""))),
				envelope(102, "101", bundle("101", "S1", "ACME", "SALARY", item("IN3", "135270301", "R3", ""))),
				envelope(101, "102", bundle("102", "S1", "ACME", "SALARY", item("IN4", "135270301", "R4", ""))),
				envelope(102, "102", bundle("102", "S1", "ACME", "SALARY", item("IN5", "135270301", "R5", ""))));
		for (String itemIN : List.of("IN1", "IN2", "IN3", "IN4", "IN5")) {
			returnItem(itemIN);
		}

		assertEquals(4, feedback(32, 32).getSuccessCount());

		List<Path> files = feedbackFiles();
		assertEquals(4, files.size());
		assertEquals(List.of("IN1-32-R03-" + DATE, "IN2-32-R03-" + DATE), itemsOf(files.get(0)));
		assertTrue(files.get(3).startsWith(INF_DIR.resolve(DATE + "/Feedback/102/102")));
	}

	@Test
	void marksTheItemsOfReturnedInstrumentsAs32AndFindsThemByState() throws Exception {
		importAndMakeInstrs(envelope(101, "101", bundle("101", "S1", "ACME", "SALARY",
				item("IN1", "125270201", "R1", ""), item("IN2", "135270301", "R2", ""))));

		returnItem("IN2");

		// The return date is stored as a date; formatted as yyyy-MM-dd it matches DATE.
		assertEquals(List.of("IN2-32-R03-2026-12-17"), query("select ITEM_IN || '-' || ITEM_STATE || '-' || RETURN_CODE || '-' ||"
				+ " to_char(ITEM_RETURN_DATE, 'yyyy-MM-dd') from T_EFT_INF_ITEM where ITEM_STATE = 32"));
		int txSessionID = TX.initPersistance();
		// Selects by state 32 from the request, and only IN2 was returned.
		ArrayList<InfItemInfoBean> items = new InfDBAccessBL(txSessionID).fetchInfItemInfoBeansByState(request(DATE, 0, 32, 0));
		TX.commitPersistance(txSessionID);
		assertEquals(List.of("IN2"), items.stream().map(InfItemInfoBean::getItemIN).toList());
	}

	@Test
	void writesNothingAndReportsZeroForADateWithNothingToDo() throws Exception {
		// With nothing imported both feedback kinds report zero and no Feedback folder is made.
		assertEquals(0, feedback(2, 0).getSuccessCount());
		assertEquals(0, feedback(32, 32).getSuccessCount());
		assertEquals(List.of(), feedbackFiles());
	}

	@Test
	void writesOneBundleAsTheRootElementOfAFeedbackXML() throws Exception {
		InfBundle bundle = new InfBundle();
		bundle.setBundleHeader(new InfBundleHeader());
		bundle.getBundleHeader().setBundleID("B1");
		InfItem item = new InfItem();
		item.setItemIN("IN1");
		bundle.setItems(new ArrayList<InfItem>(List.of(item)));

		// The path is given without an extension; the handler adds .XML, as the read below shows.
		new InfFileHandler().generateFeedbackXML(bundle, INF_DIR.resolve("feedback").toString());

		String xml = Files.readString(INF_DIR.resolve("feedback.XML"));
		// A carriage return follows the declaration, the bundle itself is the root element, and
		// items are indented by a newline and six spaces.
		assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r<Bundle>"), xml);
		assertTrue(xml.contains("<bundleID>B1</bundleID>") && xml.contains("<InfItem>\n      <itemIN>IN1</itemIN>"), xml);
	}
}
