package com.raldanix.beftn.bean;

import java.util.Date;
import java.util.Set;

/**
 * A sender batch, stored with its instruments.
 */
public class SenderInfoBean {

	private long id;
	private String senderId;
	private String senderName;
	private String companyEntryDesc;
	private String companyDiscretionaryData;
	private Date effectiveEntryDate;
	private Date companyDescDate;
	private int appType;
	private String originIBCode;
	private OBBean originBank;
	private Set<InstrBean> instrBeans;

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
	 * @return the senderId
	 */
	public String getSenderId() {
		return senderId;
	}
	/**
	 * @param senderId the senderId to set
	 */
	public void setSenderId(String senderId) {
		this.senderId = senderId;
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
	 * @return the companyEntryDesc
	 */
	public String getCompanyEntryDesc() {
		return companyEntryDesc;
	}
	/**
	 * @param companyEntryDesc the companyEntryDesc to set
	 */
	public void setCompanyEntryDesc(String companyEntryDesc) {
		this.companyEntryDesc = companyEntryDesc;
	}
	/**
	 * @return the companyDiscretionaryData
	 */
	public String getCompanyDiscretionaryData() {
		return companyDiscretionaryData;
	}
	/**
	 * @param companyDiscretionaryData the companyDiscretionaryData to set
	 */
	public void setCompanyDiscretionaryData(String companyDiscretionaryData) {
		this.companyDiscretionaryData = companyDiscretionaryData;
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
	 * @return the companyDescDate
	 */
	public Date getCompanyDescDate() {
		return companyDescDate;
	}
	/**
	 * @param companyDescDate the companyDescDate to set
	 */
	public void setCompanyDescDate(Date companyDescDate) {
		this.companyDescDate = companyDescDate;
	}
	/**
	 * @return the appType
	 */
	public int getAppType() {
		return appType;
	}
	/**
	 * @param appType the appType to set
	 */
	public void setAppType(int appType) {
		this.appType = appType;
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
	 * @return the originBank
	 */
	public OBBean getOriginBank() {
		return originBank;
	}
	/**
	 * @param originBank the originBank to set
	 */
	public void setOriginBank(OBBean originBank) {
		this.originBank = originBank;
	}
	/**
	 * @return the instrBeans
	 */
	public Set<InstrBean> getInstrBeans() {
		return instrBeans;
	}
	/**
	 * @param instrBeans the instrBeans to set
	 */
	public void setInstrBeans(Set<InstrBean> instrBeans) {
		this.instrBeans = instrBeans;
	}
}
