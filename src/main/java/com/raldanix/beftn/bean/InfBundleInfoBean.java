package com.raldanix.beftn.bean;

import java.util.HashSet;
import java.util.Set;

/**
 * One bundle of an envelope, stored in T_EFT_INF_BATCH with its items. It starts with an empty
 * item set.
 */
public class InfBundleInfoBean {

	private long id;
	private String senderID;
	private String senderName;
	private String senderDescription;
	private String senderDiscretionaryData;
	private int transactionType;
	private String bundleId;
	private int drExecuted;
	private int numberOfItems;
	private String originIBCode;
	private int paymentType;
	private int state;
	private double total_amount;
	private Set<InfItemInfoBean> infItemInfoBeanSet = new HashSet<InfItemInfoBean>();

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public void setId(long id) {
		this.id = id;
	}
	/**
	 * @return the senderID
	 */
	public String getSenderID() {
		return senderID;
	}
	/**
	 * @param senderID the senderID to set
	 */
	public void setSenderID(String senderID) {
		this.senderID = senderID;
	}
	/**
	 * @return the senderName
	 */
	public String getSenderName() {
		return senderName;
	}
	/**
	 * @param senderName the senderName to set
	 */
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
	/**
	 * @return the senderDescription
	 */
	public String getSenderDescription() {
		return senderDescription;
	}
	/**
	 * @param senderDescription the senderDescription to set
	 */
	public void setSenderDescription(String senderDescription) {
		this.senderDescription = senderDescription;
	}
	/**
	 * @return the senderDiscretionaryData
	 */
	public String getSenderDiscretionaryData() {
		return senderDiscretionaryData;
	}
	/**
	 * @param senderDiscretionaryData the senderDiscretionaryData to set
	 */
	public void setSenderDiscretionaryData(String senderDiscretionaryData) {
		this.senderDiscretionaryData = senderDiscretionaryData;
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
	/**
	 * @return the bundleId
	 */
	public String getBundleId() {
		return bundleId;
	}
	/**
	 * @param bundleId the bundleId to set
	 */
	public void setBundleId(String bundleId) {
		this.bundleId = bundleId;
	}
	/**
	 * @return the drExecuted
	 */
	public int getDrExecuted() {
		return drExecuted;
	}
	/**
	 * @param drExecuted the drExecuted to set
	 */
	public void setDrExecuted(int drExecuted) {
		this.drExecuted = drExecuted;
	}
	/**
	 * @return the numberOfItems
	 */
	public int getNumberOfItems() {
		return numberOfItems;
	}
	/**
	 * @param numberOfItems the numberOfItems to set
	 */
	public void setNumberOfItems(int numberOfItems) {
		this.numberOfItems = numberOfItems;
	}
	/**
	 * @return the originIBCode
	 */
	public String getOriginIBCode() {
		return originIBCode;
	}
	/**
	 * @param originIBCode the originIBCode to set
	 */
	public void setOriginIBCode(String originIBCode) {
		this.originIBCode = originIBCode;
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
	 * @return the total_amount
	 */
	public double getTotal_amount() {
		return total_amount;
	}
	/**
	 * @param total_amount the total_amount to set
	 */
	public void setTotal_amount(double total_amount) {
		this.total_amount = total_amount;
	}
	/**
	 * @return the infItemInfoBeanSet
	 */
	public Set<InfItemInfoBean> getInfItemInfoBeanSet() {
		return infItemInfoBeanSet;
	}
	/**
	 * @param infItemInfoBeanSet the infItemInfoBeanSet to set
	 */
	public void setInfItemInfoBeanSet(Set<InfItemInfoBean> infItemInfoBeanSet) {
		this.infItemInfoBeanSet = infItemInfoBeanSet;
	}
}
