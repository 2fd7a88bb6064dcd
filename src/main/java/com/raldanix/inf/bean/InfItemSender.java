package com.raldanix.inf.bean;

public class InfItemSender {

	private String senderID;
	private String senderName;
	private String senderDescription;
	private String senderDiscretionaryData;

	/**
	 * @return the senderID
	 */
	public String getSenderID() {
		return senderID;
	}
	/**
	 * @param senderID the senderID to set
	 */
	public void setSenderID(String senderID) {
		this.senderID = senderID;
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
	 * @return the senderDescription
	 */
	public String getSenderDescription() {
		return senderDescription;
	}
	/**
	 * @param senderDescription the senderDescription to set
	 */
	public void setSenderDescription(String senderDescription) {
		this.senderDescription = senderDescription;
	}
	/**
	 * @return the senderDiscretionaryData
	 */
	public String getSenderDiscretionaryData() {
		return senderDiscretionaryData;
	}
	/**
	 * @param senderDiscretionaryData the senderDiscretionaryData to set
	 */
	public void setSenderDiscretionaryData(String senderDiscretionaryData) {
		this.senderDiscretionaryData = senderDiscretionaryData;
	}
}
