package com.raldanix.inf.bean;

/**
 * Envelope header. Dates are yyyyMMdd text, as in the file.
 */
public class InfEnvelopeHeader {

	private int appID;
	private String appName;
	private String envelopeID;
	private int itemStateIndicator;
	private String businessDate;
	private String effectiveEntryDate;
	private String creationDate;
	private String creationTime;
	private String userID;
	private String creatorIBCode;

	/**
	 * @return the appID
	 */
	public int getAppID() {
		return appID;
	}
	/**
	 * @param appID the appID to set
	 */
	public void setAppID(int appID) {
		this.appID = appID;
	}
	/**
	 * @return the appName
	 */
	public String getAppName() {
		return appName;
	}
	/**
	 * @param appName the appName to set
	 */
	public void setAppName(String appName) {
		this.appName = appName;
	}
	/**
	 * @return the envelopeID
	 */
	public String getEnvelopeID() {
		return envelopeID;
	}
	/**
	 * @param envelopeID the envelopeID to set
	 */
	public void setEnvelopeID(String envelopeID) {
		this.envelopeID = envelopeID;
	}
	/**
	 * @return the itemStateIndicator
	 */
	public int getItemStateIndicator() {
		return itemStateIndicator;
	}
	/**
	 * @param itemStateIndicator the itemStateIndicator to set
	 */
	public void setItemStateIndicator(int itemStateIndicator) {
		this.itemStateIndicator = itemStateIndicator;
	}
	/**
	 * @return the businessDate
	 */
	public String getBusinessDate() {
		return businessDate;
	}
	/**
	 * @param businessDate the businessDate to set
	 */
	public void setBusinessDate(String businessDate) {
		this.businessDate = businessDate;
	}
	/**
	 * @return the effectiveEntryDate
	 */
	public String getEffectiveEntryDate() {
		return effectiveEntryDate;
	}
	/**
	 * @param effectiveEntryDate the effectiveEntryDate to set
	 */
	public void setEffectiveEntryDate(String effectiveEntryDate) {
		this.effectiveEntryDate = effectiveEntryDate;
	}
	/**
	 * @return the creationDate
	 */
	public String getCreationDate() {
		return creationDate;
	}
	/**
	 * @param creationDate the creationDate to set
	 */
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	/**
	 * @return the creationTime
	 */
	public String getCreationTime() {
		return creationTime;
	}
	/**
	 * @param creationTime the creationTime to set
	 */
	public void setCreationTime(String creationTime) {
		this.creationTime = creationTime;
	}
	/**
	 * @return the userID
	 */
	public String getUserID() {
		return userID;
	}
	/**
	 * @param userID the userID to set
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}
	/**
	 * @return the creatorIBCode
	 */
	public String getCreatorIBCode() {
		return creatorIBCode;
	}
	/**
	 * @param creatorIBCode the creatorIBCode to set
	 */
	public void setCreatorIBCode(String creatorIBCode) {
		this.creatorIBCode = creatorIBCode;
	}
}
