/*
 * Holds the outcome of a parse: a status code meant to be PARSING_SUCESS or PARSING_ERROR, plus
 * optional error text.
 */
package com.library.helpers;

public class ParseResultStatus {

	public final static int PARSING_SUCESS = -20001;
	public final static int PARSING_ERROR = -20002;

	/**
	 * Starts at 0, which matches neither constant until setParseStatus is called.
	 */
	private int parseStatus;
	private String parseErrorIfAny;

	public String getParseErrorIfAny() {
		return parseErrorIfAny;
	}

	public int getParseStatus() {
		return parseStatus;
	}

	public void setParseErrorIfAny(String parseErrorIfAny) {
		this.parseErrorIfAny = parseErrorIfAny;
	}

	public void setParseStatus(int parseStatus) {
		this.parseStatus = parseStatus;
	}

}
