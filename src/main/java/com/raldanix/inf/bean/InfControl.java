package com.raldanix.inf.bean;

/**
 * Envelope control: bundle and item counts and the total amount text.
 */
public class InfControl {

	private int noOFBundle;
	private int noOfItems;
	private String totalAmount;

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
	public String getTotalAmount() {
		return totalAmount;
	}
	/**
	 * @param totalAmount the totalAmount to set
	 */
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
}
