package com.raldanix.beftn.bean;

import java.util.Date;

/**
 * The additional (ADR) information of an instrument.
 */
public class InstrAddInfo {

	private int envType;
	private String paymentInfo;
	private String invoiceNo;
	private Date invoiceDate;
	private double invoiceGrossAmount;
	private double amountPaid;
	private double adjustmentAmount;
	private String purchaseOrder;
	private String adjustmentCode;
	private String adjustmentDesc;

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
	 * @return the invoiceNo
	 */
	public String getInvoiceNo() {
		return invoiceNo;
	}
	/**
	 * @param invoiceNo the invoiceNo to set
	 */
	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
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
	 * @return the invoiceGrossAmount
	 */
	public double getInvoiceGrossAmount() {
		return invoiceGrossAmount;
	}
	/**
	 * @param invoiceGrossAmount the invoiceGrossAmount to set
	 */
	public void setInvoiceGrossAmount(double invoiceGrossAmount) {
		this.invoiceGrossAmount = invoiceGrossAmount;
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
