/*
 * Builds and returns a response carrier tagged with the request's action key; no case in the
 * switch adds data, so the carrier always comes back without any data.
 */
package com.raldanix.inf.bl.co;

import com.raldanix.beftn.bl.co.SecurityGateCO;
import com.raldanix.core.common.DataCarrier;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.core.exception.SystemException;
import com.raldanix.tx.TxController;

public class InfDataHandlerCo extends SecurityGateCO {
	public DataCarrier execute(DataCarrier reqCarrier)
			throws SystemException, BusinessException {
		TxController txController = TxController.getInstance();
		int actionKey = reqCarrier.getActionKey();
		DataCarrier resDataCarrier = new DataCarrier(actionKey);

		switch (actionKey) {

		}
		
		return resDataCarrier;
	}
}
