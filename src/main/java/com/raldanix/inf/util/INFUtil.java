package com.raldanix.inf.util;

import com.raldanix.inf.InfDictionary;

public class INFUtil {

	/**
	 * @return the sender's debit or credit type: debit for corporate debit, credit otherwise
	 */
	public static int appType(int transactionType) {
		if (transactionType == InfDictionary.TR_TYPE_CORPORATE_DEBIT) {
			return InfDictionary.ITEM_INSTRUCTION_DEBIT;
		}
		return InfDictionary.ITEM_INSTRUCTION_CREDIT;
	}
}
