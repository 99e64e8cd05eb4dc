package com.ti.education.utils.files;

import java.io.IOException;

/**
 * Exception showing an error
 * 
 * <code >NotEnoughSpaceException<code>
 * 
 */
public class NotEnoughSpaceException extends IOException {
	private static final long serialVersionUID = 9139884878137307923L;

	/***
	 * Constructs a NotEnoughSpace with null as its error detail message
	 */
	public NotEnoughSpaceException() {
		super();
	}

	/**
	 * Constructs a NotEnoughSpace with the specified detail message. The error message string s can later be retrieved by the {@link java.lang.Throwable#getMessage}
	 * method of class <code>java.lang.Throwable</code>.
	 * 
	 * @param s
	 *            the detail message.
	 */
	public NotEnoughSpaceException(String s) {
		super(s);
	}

	/**
	 * Constructs a NotEnoughSpace with the specified detail message and cause.
	 * 
	 * The error message string s can later be retrieved by the {@link java.lang.Throwable#getMessage} method of class <code>java.lang.Throwable</code>.
	 * 
	 * @param s
	 *            the detail message.
	 * @param throwable
	 *            the cause.
	 */
	public NotEnoughSpaceException(String s, Throwable throwable) {
		super(s, throwable);
	}

	/**
	 * Constructs a NotEnoughSpace with the specified cause and a detail message of <code>(throwable==null ? null : throwable.toString())</code> (which typically contains the
	 * class and detail message of cause).
	 * 
	 * @param throwable
	 *            the cause.
	 */
	public NotEnoughSpaceException(Throwable throwable) {
		super(throwable);
	}

}
