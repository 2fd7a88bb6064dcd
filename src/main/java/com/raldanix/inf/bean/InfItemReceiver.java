package com.raldanix.inf.bean;

public class InfItemReceiver {

	private String receivingBankRN;
	private String receiverID;
	private String receiverName;
	private int receivingAccType;
	private String receiverAccNo;

	/**
	 * @return the receivingBankRN
	 */
	public String getReceivingBankRN() {
		return receivingBankRN;
	}
	/**
	 * @param receivingBankRN the receivingBankRN to set
	 */
	public void setReceivingBankRN(String receivingBankRN) {
		this.receivingBankRN = receivingBankRN;
	}
	/**
	 * @return the receiverID
	 */
	public String getReceiverID() {
		return receiverID;
	}
	/**
	 * @param receiverID the receiverID to set
	 */
	public void setReceiverID(String receiverID) {
		this.receiverID = receiverID;
	}
	/**
	 * @return the receiverName
	 */
	public String getReceiverName() {
		return receiverName;
	}
	/**
	 * @param receiverName the receiverName to set
	 */
	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}
	/**
	 * @return the receivingAccType
	 */
	public int getReceivingAccType() {
		return receivingAccType;
	}
	/**
	 * @param receivingAccType the receivingAccType to set
	 */
	public void setReceivingAccType(int receivingAccType) {
		this.receivingAccType = receivingAccType;
	}
	/**
	 * @return the receiverAccNo
	 */
	public String getReceiverAccNo() {
		return receiverAccNo;
	}
	/**
	 * @param receiverAccNo the receiverAccNo to set
	 */
	public void setReceiverAccNo(String receiverAccNo) {
		this.receiverAccNo = receiverAccNo;
	}
}
