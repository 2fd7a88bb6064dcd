package com.raldanix.beftn.ee.bean;

import com.raldanix.core.exception.BusinessException;

/**
 * A nine-digit routing number. The first three digits are the bank code.
 */
public class RoutingNoBean {

	private String routingNo;

	private RoutingNoBean() {
	}

	/**
	 * @throws BusinessException when the text is not nine digits
	 */
	public RoutingNoBean(String routingNo) throws BusinessException {
		if (routingNo == null || !routingNo.matches("\\d{9}")) {
			throw new BusinessException("errors.routing.number", new String[] { routingNo });
		}
		this.routingNo = routingNo;
	}

	/**
	 * @return the bank code
	 */
	public String getBankCode() {
		return routingNo.substring(0, 3);
	}
}
