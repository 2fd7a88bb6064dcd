package com.raldanix.core.exception;

/**
 * A failure of the system (files, data, parameters). The message is the message or its key.
 */
public class SystemException extends Exception {

	public SystemException(String message, Throwable cause) {
		super(message, cause);
	}

	public SystemException(String key, String[] args) {
		super(key);
	}
}
