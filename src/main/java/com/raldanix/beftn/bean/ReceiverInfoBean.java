package com.raldanix.beftn.bean;

/**
 * The receiver of an instrument.
 */
public class ReceiverInfoBean {

	private String individualName;
	private String individualID;
	private String receiverAccNumber;
	private int accType;
	private RBBean receiverBank;
	private String receivingCompanyID;

	/**
	 * @return the individualName
	 */
	public String getIndividualName() {
		return individualName;
	}
	/**
	 * @param individualName the individualName to set
	 */
	public void setIndividualName(String individualName) {
		this.individualName = individualName;
	}
	/**
	 * @return the individualID
	 */
	public String getIndividualID() {
		return individualID;
	}
	/**
	 * @param individualID the individualID to set
	 */
	public void setIndividualID(String individualID) {
		this.individualID = individualID;
	}
	/**
	 * @return the receiverAccNumber
	 */
	public String getReceiverAccNumber() {
		return receiverAccNumber;
	}
	/**
	 * @param receiverAccNumber the receiverAccNumber to set
	 */
	public void setReceiverAccNumber(String receiverAccNumber) {
		this.receiverAccNumber = receiverAccNumber;
	}
	/**
	 * @return the accType
	 */
	public int getAccType() {
		return accType;
	}
	/**
	 * @param accType the accType to set
	 */
	public void setAccType(int accType) {
		this.accType = accType;
	}
	/**
	 * @return the receiverBank
	 */
	public RBBean getReceiverBank() {
		return receiverBank;
	}
	/**
	 * @param receiverBank the receiverBank to set
	 */
	public void setReceiverBank(RBBean receiverBank) {
		this.receiverBank = receiverBank;
	}
	/**
	 * @return the receivingCompanyID
	 */
	public String getReceivingCompanyID() {
		return receivingCompanyID;
	}
	/**
	 * @param receivingCompanyID the receivingCompanyID to set
	 */
	public void setReceivingCompanyID(String receivingCompanyID) {
		this.receivingCompanyID = receivingCompanyID;
	}
}
