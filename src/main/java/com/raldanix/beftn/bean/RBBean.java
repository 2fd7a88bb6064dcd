package com.raldanix.beftn.bean;

import com.raldanix.beftn.ee.bean.RoutingNoBean;

/**
 * The receiving bank of a receiver.
 */
public class RBBean {

	private int envType;
	private RoutingNoBean receiverBank;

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
	 * @return the receiverBank
	 */
	public RoutingNoBean getReceiverBank() {
		return receiverBank;
	}
	/**
	 * @param receiverBank the receiverBank to set
	 */
	public void setReceiverBank(RoutingNoBean receiverBank) {
		this.receiverBank = receiverBank;
	}
}
