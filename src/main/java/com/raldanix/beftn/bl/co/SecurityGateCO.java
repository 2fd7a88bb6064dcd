package com.raldanix.beftn.bl.co;

import com.raldanix.core.common.DataCarrier;
import com.raldanix.core.exception.BusinessException;
import com.raldanix.core.exception.SystemException;

/**
 * The base of the BL command objects.
 *
 * Stand-in: the access check belongs to the sign-in service of the larger program, which is not
 * part of this module. verifyAccess here lets every request through.
 */
public abstract class SecurityGateCO {

	public abstract DataCarrier execute(DataCarrier reqCarrier) throws SystemException, BusinessException;

	protected void verifyAccess(DataCarrier reqCarrier) {
	}
}
