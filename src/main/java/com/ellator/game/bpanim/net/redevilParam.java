package com.ellator.game.bpanim.net;

/**
 * One key/value pair of a request body (NetRwData turns each into a form field).
 */
public class redevilParam {
	private String key;
	private String value;

	public redevilParam(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() { return key; }
	public String getValue() { return value; }
}
