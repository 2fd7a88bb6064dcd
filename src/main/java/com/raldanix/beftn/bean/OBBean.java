package com.raldanix.beftn.bean;

import com.raldanix.beftn.ee.bean.RoutingNoBean;

/**
 * The originating bank of a sender.
 */
public class OBBean {

	private int envType;
	private RoutingNoBean origBank;

	/**
	 * @return the envType
	 */
	public int getEnvType() {
		return envType;
	}
	/**
	 * @param envType the envType to set
	 */
	public void setEnvType(int envType) {
		this.envType = envType;
	}
	/**
	 * @return the origBank
	 */
	public RoutingNoBean getOrigBank() {
		return origBank;
	}
	/**
	 * @param origBank the origBank to set
	 */
	public void setOrigBank(RoutingNoBean origBank) {
		this.origBank = origBank;
	}
}
