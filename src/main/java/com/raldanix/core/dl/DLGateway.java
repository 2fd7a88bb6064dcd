package com.raldanix.core.dl;

import com.raldanix.core.common.DataCarrier;
import com.raldanix.core.exception.SystemException;
import com.raldanix.inf.dl.co.INFDLCO;

/**
 * Hands a BL request to the data layer. INFDLCO serves every data action of this module (21000 to
 * 21006 and 42001 to 42004) and refuses any other key.
 */
public class DLGateway {

	public static DataCarrier forward(DataCarrier carrier) throws SystemException {
		return new INFDLCO().execute(carrier);
	}
}
