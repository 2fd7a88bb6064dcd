package com.raldanix.inf.bean;

public class InfItemReturnInfo {

	private String itemReturnRefID;
	private String returnCode;
	private String returnDate;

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
	 * @return the returnDate
	 */
	public String getReturnDate() {
		return returnDate;
	}
	/**
	 * @param returnDate the returnDate to set
	 */
	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}
}
