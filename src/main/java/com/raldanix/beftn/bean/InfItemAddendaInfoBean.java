package com.raldanix.beftn.bean;

import java.util.Date;

/**
 * One addenda of an item.
 */
public class InfItemAddendaInfoBean {

	private long id;
	private String paymentInfo;
	private String invoiceNumber;
	private Date invoiceDate;
	private double invoiceGrossAmt;
	private double amountPaid;
	private String purchaseOrder;
	private double adjustmentAmount;
	private String adjustmentCode;
	private String adjustmentDesc;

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
	 * @return the invoiceNumber
	 */
	public String getInvoiceNumber() {
		return invoiceNumber;
	}
	/**
	 * @param invoiceNumber the invoiceNumber to set
	 */
	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}
	/**
	 * @return the invoiceDate
	 */
	public Date getInvoiceDate() {
		return invoiceDate;
	}
	/**
	 * @param invoiceDate the invoiceDate to set
	 */
	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}
	/**
	 * @return the invoiceGrossAmt
	 */
	public double getInvoiceGrossAmt() {
		return invoiceGrossAmt;
	}
	/**
	 * @param invoiceGrossAmt the invoiceGrossAmt to set
	 */
	public void setInvoiceGrossAmt(double invoiceGrossAmt) {
		this.invoiceGrossAmt = invoiceGrossAmt;
	}
	/**
	 * @return the amountPaid
	 */
	public double getAmountPaid() {
		return amountPaid;
	}
	/**
	 * @param amountPaid the amountPaid to set
	 */
	public void setAmountPaid(double amountPaid) {
		this.amountPaid = amountPaid;
	}
	/**
	 * @return the purchaseOrder
	 */
	public String getPurchaseOrder() {
		return purchaseOrder;
	}
	/**
	 * @param purchaseOrder the purchaseOrder to set
	 */
	public void setPurchaseOrder(String purchaseOrder) {
		this.purchaseOrder = purchaseOrder;
	}
	/**
	 * @return the adjustmentAmount
	 */
	public double getAdjustmentAmount() {
		return adjustmentAmount;
	}
	/**
	 * @param adjustmentAmount the adjustmentAmount to set
	 */
	public void setAdjustmentAmount(double adjustmentAmount) {
		this.adjustmentAmount = adjustmentAmount;
	}
	/**
	 * @return the adjustmentCode
	 */
	public String getAdjustmentCode() {
		return adjustmentCode;
	}
	/**
	 * @param adjustmentCode the adjustmentCode to set
	 */
	public void setAdjustmentCode(String adjustmentCode) {
		this.adjustmentCode = adjustmentCode;
	}
	/**
	 * @return the adjustmentDesc
	 */
	public String getAdjustmentDesc() {
		return adjustmentDesc;
	}
	/**
	 * @param adjustmentDesc the adjustmentDesc to set
	 */
	public void setAdjustmentDesc(String adjustmentDesc) {
		this.adjustmentDesc = adjustmentDesc;
	}
}
