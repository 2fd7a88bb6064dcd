/*
 * Tests the step that turns stored INF items into instruments: each test imports one file A.xml
 * with the read step, runs the make step with payment type 1, and checks bundle, item, sender and
 * instrument rows. Cases cover the states given to good and bad bundles and items, the sender's
 * origin routing number, the ADR fields, a failed save and the run flag that refuses a second run.
 */
package com.raldanix.inf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.raldanix.beftn.bean.BatchResultBean;
import com.raldanix.beftn.util.ConfigUtil;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.inf.bl.co.MakeEFTInstrsFromINFItemsBLCO;
import com.raldanix.inf.bl.co.ReadINFFileBLCO;

import java.util.List;

import org.junit.jupiter.api.Test;

class MakeEFTInstrsTest extends InfTestSupport {

	static void importFile(String xml) throws Exception {
		writeInfFile("A.xml", xml);
		run(new ReadINFFileBLCO(), 6001, request(DATE, 0, 0, 0));
	}

	static BatchResultBean makeInstrs() throws Exception {
		return run(new MakeEFTInstrsFromINFItemsBLCO(), 6002, request(DATE, 1, 0, 0));
	}

	@Test
	void makesASenderWithAnInstrumentPerItemAndMarksTheBundle50() throws Exception {
		importFile(envelope(101, "101", bundle("101", "S1", "ACME", "SALARY",
				item("IN1", "125270201", "R1", ""), item("IN2", "135270301", "R2", ""))));

		assertEquals(1, makeInstrs().getSuccessCount());

		assertEquals(List.of("50"), query("select STATE from T_EFT_INF_BATCH"));
		// The origin routing number comes from the ibcode.rn.101 setting for IB code 101.
		assertEquals(List.of("S1-125270101"), query("select SENDER_ID || '-' || ORIGIN_BANK_RN from T_EFT_SENDER_INFO"));
		// An item to a routing number with bank code 125 gets item and instrument state 7; one to
		// another bank gets item state 9 and instrument state 27.
		assertEquals(List.of("IN1-7-7", "IN2-9-27"), query("select i.ITEM_IN || '-' || i.ITEM_STATE || '-' || s.STATE"
				+ " from T_EFT_INF_ITEM i, T_EFT_INSTR s where s.INSTR_ID = i.INSTR_ID order by i.ITEM_IN"));
		// A second run makes nothing more: still two instruments, and the run flag is back to 0.
		assertEquals(0, makeInstrs().getSuccessCount());
		assertEquals("2", query("select count(*) from T_EFT_INSTR").get(0));
		assertEquals(0, ConfigUtil.getMakeOutwardEFTStatus());
	}

	@Test
	void rejectsABundleWithABlankOrTooLongSenderFieldAndTakesTheFallbackRoutingNumber() throws Exception {
		// S1 has no sender name, S2's description is longer than accepted, and S3 comes from IB
		// code 999, which has no ibcode.rn setting.
		importFile(envelope(101, "101",
				bundle("101", "S1", null, "SALARY", item("IN1", "125270201", "R1", "")),
				bundle("101", "S2", "ACME", "SALARY IN DECEMBER", item("IN2", "125270201", "R2", "")),
				bundle("999", "S3", "ACME", "SALARY", item("IN3", "125270201", "R3", ""))));

		assertEquals(1, makeInstrs().getSuccessCount());

		// Rejected bundles get 10; only S3's bundle is made, with the transaction.rn fallback.
		assertEquals(List.of("S1-10", "S2-10", "S3-50"), query("select SENDER_ID || '-' || STATE from T_EFT_INF_BATCH order by SENDER_ID"));
		assertEquals(List.of("S3-125270001"), query("select SENDER_ID || '-' || ORIGIN_BANK_RN from T_EFT_SENDER_INFO"));
	}

	@Test
	void setsAnItemWithABadReceiverOrRoutingNumberTo10AndABundleWithNoInstrumentTo52() throws Exception {
		// IN1 lacks a receiver ID, IN2's has 18 characters, IN3's routing number has 8 digits and
		// IN5's starts with a letter; only IN4 is valid.
		importFile(envelope(101, "101",
				bundle("101", "S1", "ACME", "SALARY", item("IN1", "125270201", null, ""),
						item("IN2", "125270201", "R23456789012345678", ""), item("IN3", "12527020", "R3", ""),
						item("IN4", "125270201", "R4", "")),
				bundle("101", "S2", "ACME", "SALARY", item("IN5", "X25270201", "R5", ""))));

		makeInstrs();

		assertEquals(List.of("IN1-10", "IN2-10", "IN3-10", "IN4-7", "IN5-10"), query("select ITEM_IN || '-' || ITEM_STATE from T_EFT_INF_ITEM order by ITEM_IN"));
		// S1 keeps one valid item and becomes 50; S2 has none left and becomes 52.
		assertEquals(List.of("S1-50", "S2-52"), query("select SENDER_ID || '-' || STATE from T_EFT_INF_BATCH order by SENDER_ID"));
		assertEquals("1", query("select count(*) from T_EFT_INSTR").get(0));
	}

	@Test
	void setsTheADRIndicatorForPaymentInfoOrAddenda() throws Exception {
		importFile(envelope(101, "101", bundle("101", "S1", "ACME", "SALARY",
				item("IN1", "125270201", "R1", "<paymentInfo>INVOICE 42</paymentInfo>"),
				item("IN2", "125270201", "R2", "<addendaInfo><InfItemAddenda><invoiceNumber>42</invoiceNumber><invoiceDate>20261201</invoiceDate><adjustmentAmount>9.85</adjustmentAmount></InfItemAddenda></addendaInfo>"),
				item("IN3", "125270201", "R3", ""))));

		makeInstrs();

		// The ADR indicator is 1 for payment info or addenda; in Oracle mode a null in || counts
		// as empty, so the last part shows whichever of payment info and invoice number is set.
		assertEquals(List.of("IN1-1-INVOICE 42", "IN2-1-42", "IN3-0-"), query("select i.ITEM_IN || '-' || s.ADR_INDICATOR || '-' || s.PAYMENT_INFO || s.INVOICE_NO"
				+ " from T_EFT_INF_ITEM i, T_EFT_INSTR s where s.INSTR_ID = i.INSTR_ID order by i.ITEM_IN"));
		assertEquals(List.of("9.85"), query("select ADJUSTMENT_AMOUNT from T_EFT_INSTR where INVOICE_NO = '42'"));
	}

	@Test
	void reportsAFailedSaveAsAFailureAndEndsTheSessionOfARunWithNothingToDo() throws Exception {
		// Repeats a run with nothing to do 51 times; each must end its session and report no
		// failure.
		for (int i = 0; i < 51; i++) {
			assertEquals(0, makeInstrs().getFailureCount());
		}
		importFile(envelope(101, "101", bundle("101", "S1", "ACME", "SALARY", item("IN1", "125270201", "R1", ""))));

		// Renaming the sender table makes the save fail; the finally block restores it for later
		// tests.
		execute("ALTER TABLE T_EFT_SENDER_INFO RENAME TO T_EFT_SENDER_INFO_OFF");
		BatchResultBean result;
		try {
			result = makeInstrs();
		} finally {
			execute("ALTER TABLE T_EFT_SENDER_INFO_OFF RENAME TO T_EFT_SENDER_INFO");
		}

		assertEquals(0, result.getSuccessCount());
		assertEquals(1, result.getFailureCount());
		// The failed save leaves the item at 0 and clears the run flag.
		assertEquals(List.of("0"), query("select ITEM_STATE from T_EFT_INF_ITEM"));
		assertEquals(0, ConfigUtil.getMakeOutwardEFTStatus());
	}

	@Test
	void clearsTheRunFlagAfterAFailedOrRefusedRunAndRefusesWhileItIsSet() throws Exception {
		assertEquals(0, makeInstrs().getSuccessCount());
		assertEquals(0, ConfigUtil.getMakeOutwardEFTStatus());

		// Without a business date the run is refused with errors.required, and the flag is still
		// cleared.
		BusinessException noDate = assertThrows(BusinessException.class,
				() -> run(new MakeEFTInstrsFromINFItemsBLCO(), 6002, request(null, 1, 0, 0)));
		assertEquals("errors.required", noDate.getMessage());
		assertEquals(0, ConfigUtil.getMakeOutwardEFTStatus());

		// With the flag set the run is refused; the hook resets the flag for the next test.
		ConfigUtil.setMakeOutwardEFTStatus(1);
		assertEquals("error.run.process", assertThrows(BusinessException.class, MakeEFTInstrsTest::makeInstrs).getMessage());
	}
}
