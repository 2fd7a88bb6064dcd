/*
 * Tests the read step that imports INF XML files from the dated Outward folder: each test writes
 * files with the base-class builders, runs the read CO, then checks the stored file, envelope,
 * bundle, item and addenda rows, where the files ended up and that the read flag is back to 0.
 * Cases cover a plain import, skipping files read before, duplicate item numbers, files that fail
 * to read or store, and refused runs.
 */
package com.raldanix.inf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.raldanix.beftn.bean.BatchResultBean;
import com.raldanix.beftn.util.ConfigUtil;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.core.exception.SystemException;
import com.raldanix.inf.bl.co.ReadINFFileBLCO;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReadINFFileTest extends InfTestSupport {

	/**
	 * Addenda for one item; the assertions look for its invoice number 42 and adjustment 9.85.
	 */
	private static final String ADDENDA = "<addendaInfo><InfItemAddenda><invoiceNumber>42</invoiceNumber>"
			+ "<invoiceDate>20261201</invoiceDate><amountPaid>10.00</amountPaid><adjustmentAmount>9.85</adjustmentAmount></InfItemAddenda></addendaInfo>";

	private BatchResultBean importFiles() throws Exception {
		return run(new ReadINFFileBLCO(), 6001, request(DATE, 0, 0, 0));
	}

	@Test
	void importsFilesWithTheirEnvelopesBundlesItemsAndAddendaAndMovesThem() throws Exception {
		writeInfFile("A.xml", envelope(101, "101",
				bundle("101", "S1", "ACME", "SALARY", item("IN1", "125270201", "R1", ""), item("IN2", "135270301", "R2", ADDENDA)),
				bundle("101", "S2", "GLOBEX", "REFUND", item("IN3", "135270301", "R3", ""))));
		// A file with an upper-case .XML extension is read as well.
		writeInfFile("B.XML", envelope(102, "102", bundle("102", "S3", "INITECH", "REMIT", item("IN4", "125270201", "R4", ""))));

		BatchResultBean result = importFiles();

		// One success per file.
		assertEquals(2, result.getSuccessCount());
		assertEquals(List.of("A.xml", "B.XML"), query("select FILENAME from T_EFT_INF_FILE_INFO order by FILENAME"));
		assertEquals(List.of("101", "102"), query("select APP_ID from T_EFT_INF_ENV_INFO order by APP_ID"));
		assertEquals("3", query("select count(*) from T_EFT_INF_BATCH").get(0));
		// Imported items start in state 0.
		assertEquals(List.of("IN1", "IN2", "IN3", "IN4"), query("select ITEM_IN from T_EFT_INF_ITEM where ITEM_STATE = 0 order by ITEM_IN"));
		assertEquals(List.of("IN2"), query("select i.ITEM_IN from T_EFT_INF_ITEM i, T_EFT_INF_ITEM_ADDENDA a where a.ITEM_ID = i.ITEM_ID and a.INVOICE_NUMBER = '42'"));
		// The invoice date is stored as a date; as yyyy-MM-dd it reads back the 20261201 text.
		assertEquals(List.of("9.85-2026-12-01"), query("select ADJUSTMENT_AMOUNT || '-' || to_char(INVOICE_DATE, 'yyyy-MM-dd') from T_EFT_INF_ITEM_ADDENDA"));
		// Each imported file is moved into the complete subfolder.
		assertTrue(Files.exists(outward().resolve("complete/A.xml")));
		assertTrue(Files.exists(outward().resolve("complete/B.XML")));
		assertEquals(0, ConfigUtil.getReadINFFileReadStatus());
	}

	@Test
	void skipsAFileReadBeforeAndLeavesItInPlace() throws Exception {
		writeInfFile("A.xml", envelope(101, "101", bundle("101", "S1", "ACME", "SALARY", item("IN1", "125270201", "R1", ""))));
		importFiles();
		writeInfFile("A.xml", envelope(101, "101", bundle("101", "S1", "ACME", "SALARY", item("IN9", "125270201", "R1", ""))));

		BatchResultBean result = importFiles();

		// A file whose name was read before counts as neither success nor failure, stays in
		// Outward and adds no items, so IN9 is absent.
		assertEquals(0, result.getSuccessCount());
		assertEquals(0, result.getFailureCount());
		assertTrue(Files.exists(outward().resolve("A.xml")));
		assertEquals(List.of("IN1"), query("select ITEM_IN from T_EFT_INF_ITEM"));
		assertEquals(0, ConfigUtil.getReadINFFileReadStatus());
	}

	@Test
	void skipsMoreFilesReadBeforeThanTheSessionPoolHolds() throws Exception {
		// Imports 55 files, moves them back out of complete and reads them again; every one must
		// be skipped without a failure.
		for (int i = 0; i < 55; i++) {
			writeInfFile("F" + i + ".xml", envelope(101, "101", bundle("101", "S1", "ACME", "SALARY", item("IN" + i, "125270201", "R1", ""))));
		}
		assertEquals(55, importFiles().getSuccessCount());
		for (int i = 0; i < 55; i++) {
			Files.move(outward().resolve("complete/F" + i + ".xml"), outward().resolve("F" + i + ".xml"));
		}

		BatchResultBean result = importFiles();

		assertEquals(0, result.getSuccessCount());
		assertEquals(0, result.getFailureCount());
	}

	@Test
	void marksAnItemAlreadyImportedForTheSameIBCodeAndAppAs13() throws Exception {
		writeInfFile("A.xml", envelope(101, "101", bundle("101", "S1", "ACME", "SALARY", item("IN1", "125270201", "R1", ""))));
		importFiles();
		// B repeats IN1 for the same app and IB code as A; C changes only the app ID and D only
		// the IB code.
		writeInfFile("B.xml", envelope(101, "101", bundle("101", "S1", "ACME", "SALARY", item("IN1", "125270201", "R1", ""))));
		writeInfFile("C.xml", envelope(102, "101", bundle("101", "S1", "ACME", "SALARY", item("IN1", "125270201", "R1", ""))));
		writeInfFile("D.xml", envelope(101, "102", bundle("102", "S1", "ACME", "SALARY", item("IN1", "125270201", "R1", ""))));

		importFiles();

		// Only B's item gets 13; the joins walk from file to envelope, bundle and item.
		assertEquals(List.of("A.xml-0", "B.xml-13", "C.xml-0", "D.xml-0"), query("select f.FILENAME || '-' || i.ITEM_STATE"
				+ " from T_EFT_INF_FILE_INFO f, T_EFT_INF_ENV_INFO e, T_EFT_INF_BATCH b, T_EFT_INF_ITEM i"
				+ " where e.INFO_ID = f.INFO_ID and b.FILE_ID = e.FILE_ID and i.BATCH_ID = b.BATCH_ID order by f.FILENAME"));
	}

	@Test
	void endsTheRunOnAFileThatFailsToReadAndStoresNothingOfIt() throws Exception {
		// Truncated XML makes the run throw and clears the read flag.
		writeInfFile("A.xml", "<Envelope><header>");
		SystemException badXml = assertThrows(SystemException.class, this::importFiles);
		assertEquals("XML file read error", badXml.getMessage());
		assertEquals(0, ConfigUtil.getReadINFFileReadStatus());

		// Removed so the next run reaches B.
		Files.delete(outward().resolve("A.xml"));
		// The business date is rewritten in yyyy-MM-dd form, which the read step rejects.
		writeInfFile("B.xml", envelope(101, "101", bundle("101", "S1", "ACME", "SALARY", item("IN1", "125270201", "R1", "")))
				.replace("<businessDate>" + DATE, "<businessDate>2026-12-17"));
		BusinessException badDate = assertThrows(BusinessException.class, this::importFiles);
		assertEquals("error parsing date", badDate.getMessage());
		assertEquals(0, ConfigUtil.getReadINFFileReadStatus());

		// Neither failed file left rows, and B stays in Outward.
		assertEquals("0", query("select count(*) from T_EFT_INF_FILE_INFO").get(0));
		assertEquals("0", query("select count(*) from T_EFT_INF_ITEM").get(0));
		assertTrue(Files.exists(outward().resolve("B.xml")));

		// With the file-info table renamed the run throws a SystemException instead of the date
		// error; the finally block restores the table.
		execute("ALTER TABLE T_EFT_INF_FILE_INFO RENAME TO T_EFT_INF_FILE_INFO_OFF");
		try {
			assertThrows(SystemException.class, this::importFiles);
		} finally {
			execute("ALTER TABLE T_EFT_INF_FILE_INFO_OFF RENAME TO T_EFT_INF_FILE_INFO");
		}
		assertEquals(0, ConfigUtil.getReadINFFileReadStatus());
		assertTrue(Files.exists(outward().resolve("B.xml")));
	}

	@Test
	void refusesARunWithoutABusinessDateOrWhileAnotherRuns() throws Exception {
		// Without a business date the run is refused and the flag stays 0.
		BusinessException noDate = assertThrows(BusinessException.class,
				() -> run(new ReadINFFileBLCO(), 6001, request(null, 0, 0, 0)));
		assertEquals("errors.required", noDate.getMessage());
		assertEquals(0, ConfigUtil.getReadINFFileReadStatus());

		// With the flag set a run is refused; the hook resets it for the next test.
		ConfigUtil.setReadINFFileReadStatus(1);
		BusinessException running = assertThrows(BusinessException.class, this::importFiles);
		assertEquals("error.run.process", running.getMessage());
	}
}
