package com.raldanix.inf.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * One addenda of an item. Amounts and the invoice date are kept as text, as in the file.
 */
@XStreamAlias("InfItemAddenda")
public class InfItemAddenda {

	private String paymentInfo;
	private String invoiceNumber;
	private String invoiceDate;
	private String invoiceGrossAmt;
	private String amountPaid;
	private String purchaseOrder;
	private String adjustmentAmount;
	private String adjustmentCode;
	private String adjustmentDesc;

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
	public String getInvoiceDate() {
		return invoiceDate;
	}
	/**
	 * @param invoiceDate the invoiceDate to set
	 */
	public void setInvoiceDate(String invoiceDate) {
		this.invoiceDate = invoiceDate;
	}
	/**
	 * @return the invoiceGrossAmt
	 */
	public String getInvoiceGrossAmt() {
		return invoiceGrossAmt;
	}
	/**
	 * @param invoiceGrossAmt the invoiceGrossAmt to set
	 */
	public void setInvoiceGrossAmt(String invoiceGrossAmt) {
		this.invoiceGrossAmt = invoiceGrossAmt;
	}
	/**
	 * @return the amountPaid
	 */
	public String getAmountPaid() {
		return amountPaid;
	}
	/**
	 * @param amountPaid the amountPaid to set
	 */
	public void setAmountPaid(String amountPaid) {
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
	public String getAdjustmentAmount() {
		return adjustmentAmount;
	}
	/**
	 * @param adjustmentAmount the adjustmentAmount to set
	 */
	public void setAdjustmentAmount(String adjustmentAmount) {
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
