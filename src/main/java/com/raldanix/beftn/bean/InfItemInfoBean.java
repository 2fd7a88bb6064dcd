package com.raldanix.beftn.bean;

import java.util.Date;
import java.util.Set;

/**
 * One item of a bundle, stored in t_eft_inf_item with its addenda.
 */
public class InfItemInfoBean {

	private int infItemId;
	private String itemIN;
	private String itemRef;
	private int itemState;
	private String receivingBankRN;
	private double amount;
	private String receiverID;
	private String receiverName;
	private int receivingAccType;
	private String receiverAccNo;
	private String itemReturnRefID;
	private String returnCode;
	private Date itemReturnDate;
	private String paymentInfo;
	private Set<InfItemAddendaInfoBean> addendaInfo;
	private int feedbackState;
	private Date businessDate;
	private String instrID;

	/**
	 * @return the infItemId
	 */
	public int getInfItemId() {
		return infItemId;
	}
	/**
	 * @param infItemId the infItemId to set
	 */
	public void setInfItemId(int infItemId) {
		this.infItemId = infItemId;
	}
	/**
	 * @return the itemIN
	 */
	public String getItemIN() {
		return itemIN;
	}
	/**
	 * @param itemIN the itemIN to set
	 */
	public void setItemIN(String itemIN) {
		this.itemIN = itemIN;
	}
	/**
	 * @return the itemRef
	 */
	public String getItemRef() {
		return itemRef;
	}
	/**
	 * @param itemRef the itemRef to set
	 */
	public void setItemRef(String itemRef) {
		this.itemRef = itemRef;
	}
	/**
	 * @return the itemState
	 */
	public int getItemState() {
		return itemState;
	}
	/**
	 * @param itemState the itemState to set
	 */
	public void setItemState(int itemState) {
		this.itemState = itemState;
	}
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
	 * @return the amount
	 */
	public double getAmount() {
		return amount;
	}
	/**
	 * @param amount the amount to set
	 */
	public void setAmount(double amount) {
		this.amount = amount;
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
	/**
	 * @return the itemReturnRefID
	 */
	public String getItemReturnRefID() {
		return itemReturnRefID;
	}
	/**
	 * @param itemReturnRefID the itemReturnRefID to set
	 */
	public void setItemReturnRefID(String itemReturnRefID) {
		this.itemReturnRefID = itemReturnRefID;
	}
	/**
	 * @return the returnCode
	 */
	public String getReturnCode() {
		return returnCode;
	}
	/**
	 * @param returnCode the returnCode to set
	 */
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}
	/**
	 * @return the itemReturnDate
	 */
	public Date getItemReturnDate() {
		return itemReturnDate;
	}
	/**
	 * @param itemReturnDate the itemReturnDate to set
	 */
	public void setItemReturnDate(Date itemReturnDate) {
		this.itemReturnDate = itemReturnDate;
	}
	/**
	 * @return the paymentInfo
	 */
	public String getPaymentInfo() {
		return paymentInfo;
	}
	/**
	 * @param paymentInfo the paymentInfo to set
	 */
	public void setPaymentInfo(String paymentInfo) {
		this.paymentInfo = paymentInfo;
	}
	/**
	 * @return the addendaInfo
	 */
	public Set<InfItemAddendaInfoBean> getAddendaInfo() {
		return addendaInfo;
	}
	/**
	 * @param addendaInfo the addendaInfo to set
	 */
	public void setAddendaInfo(Set<InfItemAddendaInfoBean> addendaInfo) {
		this.addendaInfo = addendaInfo;
	}
	/**
	 * @return the feedbackState
	 */
	public int getFeedbackState() {
		return feedbackState;
	}
	/**
	 * @param feedbackState the feedbackState to set
	 */
	public void setFeedbackState(int feedbackState) {
		this.feedbackState = feedbackState;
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
	 * @return the instrID
	 */
	public String getInstrID() {
		return instrID;
	}
	/**
	 * @param instrID the instrID to set
	 */
	public void setInstrID(String instrID) {
		this.instrID = instrID;
	}
}
