package com.raldanix.inf.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("InfBundleControl")
public class InfBundleControl {
	
	private int noOfItemsInBundle;
	/**
	 * Kept as a String, so the amount text passes to and from XML unchanged. Nothing here checks
	 * it or the item count against the items.
	 */
	private String totalBundleAmount;

	/**
	 * @return the noOfItemsInBundle
	 */
	public int getNoOfItemsInBundle() {
		return noOfItemsInBundle;
	}
	/**
	 * @param noOfItemsInBundle the noOfItemsInBundle to set
	 */
	public void setNoOfItemsInBundle(int noOfItemsInBundle) {
		this.noOfItemsInBundle = noOfItemsInBundle;
	}
	/**
	 * @return the totalBundleAmount
	 */
	public String getTotalBundleAmount() {
		return totalBundleAmount;
	}
	/**
	 * @param totalBundleAmount the totalBundleAmount to set
	 */
	public void setTotalBundleAmount(String totalBundleAmount) {
		this.totalBundleAmount = totalBundleAmount;
	}
}
