package com.raldanix.inf.bean;

/**
 * Has no class alias. Inside a bundle it takes its element name from InfBundle's field alias.
 */
public class InfBundleHeader {
	
	private int state;
	private int paymentType;	
	/**
	 * The XML element uses this field name, isDrExecuted, even though the accessors say
	 * drExecuted. InfDictionary names 1 as executed and -1 as not executed. The field is 0 when
	 * never set.
	 */
	private int isDrExecuted;	
	private InfItemSender sender;
	
	private int transactionType;
	private String bundleID;
	private String originIbCode;
	
	/**
	 * @return the state
	 */
	public int getState() {
		return state;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(int state) {
		this.state = state;
	}
	/**
	 * @return the paymentType
	 */
	public int getPaymentType() {
		return paymentType;
	}
	/**
	 * @param paymentType the paymentType to set
	 */
	public void setPaymentType(int paymentType) {
		this.paymentType = paymentType;
	}
	/**
	 * @return the drExecuted
	 */
	public int getDrExecuted() {
		return isDrExecuted;
	}
	/**
	 * @param drExecuted the drExecuted to set
	 */
	public void setDrExecuted(int drExecuted) {
		this.isDrExecuted = drExecuted;
	}
	
	/**
	 * @return the bundleID
	 */
	public String getBundleID() {
		return bundleID;
	}
	/**
	 * @param bundleID the bundleID to set
	 */
	public void setBundleID(String bundleID) {
		this.bundleID = bundleID;
	}
	/**
	 * @return the originIbCode
	 */
	public String getOriginIbCode() {
		return originIbCode;
	}
	/**
	 * @param originIbCode the originIbCode to set
	 */
	public void setOriginIbCode(String originIbCode) {
		this.originIbCode = originIbCode;
	}
	/**
	 * @return the sender
	 */
	public InfItemSender getSender() {
		return sender;
	}
	/**
	 * @param sender the sender to set
	 */
	public void setSender(InfItemSender sender) {
		this.sender = sender;
	}
	/**
	 * @return the transactionType
	 */
	public int getTransactionType() {
		return transactionType;
	}
	/**
	 * @param transactionType the transactionType to set
	 */
	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}


}
