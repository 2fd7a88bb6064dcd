package com.raldanix.core.exception;

/**
 * A request refused by a business rule. The message is the message key.
 */
public class BusinessException extends Exception {

	public BusinessException(String key) {
		super(key);
	}

	public BusinessException(String key, String[] args) {
		super(key);
	}
}
