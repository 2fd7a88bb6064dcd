package com.raldanix.beftn.bean;

/**
 * A text, a second text and an int handed to the data layer.
 */
public class DataBean {

	private String textValue;
	private String additionalTextValue;
	private int intValue;

	/**
	 * @return the textValue
	 */
	public String getTextValue() {
		return textValue;
	}
	/**
	 * @param textValue the textValue to set
	 */
	public void setTextValue(String textValue) {
		this.textValue = textValue;
	}
	/**
	 * @return the additionalTextValue
	 */
	public String getAdditionalTextValue() {
		return additionalTextValue;
	}
	/**
	 * @param additionalTextValue the additionalTextValue to set
	 */
	public void setAdditionalTextValue(String additionalTextValue) {
		this.additionalTextValue = additionalTextValue;
	}
	/**
	 * @return the intValue
	 */
	public int getIntValue() {
		return intValue;
	}
	/**
	 * @param intValue the intValue to set
	 */
	public void setIntValue(int intValue) {
		this.intValue = intValue;
	}
}
