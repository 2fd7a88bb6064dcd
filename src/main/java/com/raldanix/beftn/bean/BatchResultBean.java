package com.raldanix.beftn.bean;

import java.util.ArrayList;

/**
 * The outcome of a batch run: success and failure counts and a message per failure.
 */
public class BatchResultBean {

	private int successCount;
	private int failureCount;
	private ArrayList<String> messages = new ArrayList<String>();

	/**
	 * @return the successCount
	 */
	public int getSuccessCount() {
		return successCount;
	}
	/**
	 * @param successCount the successCount to set
	 */
	public void setSuccessCount(int successCount) {
		this.successCount = successCount;
	}
	/**
	 * @return the failureCount
	 */
	public int getFailureCount() {
		return failureCount;
	}
	/**
	 * @param failureCount the failureCount to set
	 */
	public void setFailureCount(int failureCount) {
		this.failureCount = failureCount;
	}
	/**
	 * @return the messages
	 */
	public ArrayList<String> getMessages() {
		return messages;
	}

	public void incrementSuccess() {
		successCount++;
	}

	public void incrementFailure() {
		failureCount++;
	}

	public void add(String message) {
		messages.add(message);
	}
}
