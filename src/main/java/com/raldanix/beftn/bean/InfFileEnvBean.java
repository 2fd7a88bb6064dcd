package com.raldanix.beftn.bean;

import java.util.Date;
import java.util.Set;

/**
 * One envelope of an INF file, stored in t_eft_inf_env_info with its bundles.
 */
public class InfFileEnvBean {

	private long id;
	private int appID;
	private String appName;
	private String envelopeID;
	private int itemStateIndicator;
	private Date effectiveEntryDate;
	private Date businessDate;
	private Date creationDate;
	private String creationTime;
	private String userID;
	private String creatorIBCode;
	private int noOFBundle;
	private int noOfItems;
	private double totalAmount;
	private Set<InfBundleInfoBean> infBundleList;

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
	 * @return the effectiveEntryDate
	 */
	public Date getEffectiveEntryDate() {
		return effectiveEntryDate;
	}
	/**
	 * @param effectiveEntryDate the effectiveEntryDate to set
	 */
	public void setEffectiveEntryDate(Date effectiveEntryDate) {
		this.effectiveEntryDate = effectiveEntryDate;
	}
	/**
	 * @return the businessDate
	 */
	public Date getBusinessDate() {
		return businessDate;
	}
	/**
	 * @param businessDate the businessDate to set
	 */
	public void setBusinessDate(Date businessDate) {
		this.businessDate = businessDate;
	}
	/**
	 * @return the creationDate
	 */
	public Date getCreationDate() {
		return creationDate;
	}
	/**
	 * @param creationDate the creationDate to set
	 */
	public void setCreationDate(Date creationDate) {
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
	/**
	 * @return the noOFBundle
	 */
	public int getNoOFBundle() {
		return noOFBundle;
	}
	/**
	 * @param noOFBundle the noOFBundle to set
	 */
	public void setNoOFBundle(int noOFBundle) {
		this.noOFBundle = noOFBundle;
	}
	/**
	 * @return the noOfItems
	 */
	public int getNoOfItems() {
		return noOfItems;
	}
	/**
	 * @param noOfItems the noOfItems to set
	 */
	public void setNoOfItems(int noOfItems) {
		this.noOfItems = noOfItems;
	}
	/**
	 * @return the totalAmount
	 */
	public double getTotalAmount() {
		return totalAmount;
	}
	/**
	 * @param totalAmount the totalAmount to set
	 */
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	/**
	 * @return the infBundleList
	 */
	public Set<InfBundleInfoBean> getInfBundleList() {
		return infBundleList;
	}
	/**
	 * @param infBundleList the infBundleList to set
	 */
	public void setInfBundleList(Set<InfBundleInfoBean> infBundleList) {
		this.infBundleList = infBundleList;
	}
}
