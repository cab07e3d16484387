// Stand-in for the Igaworks SDK's coupon validation result, which no package registry serves:
// the values the coupon service answered with.
package com.igaworks.coupon.model;

public class ValidationResultModel {
	private final boolean result;
	private final String message, itemKey, itemName;
	private final long quantity;

	public ValidationResultModel(boolean result, String message, String itemKey, String itemName, long quantity) {
		this.result = result;
		this.message = message;
		this.itemKey = itemKey;
		this.itemName = itemName;
		this.quantity = quantity;
	}

	public boolean getResult() { return result; }
	public String getMessage() { return message; }
	public String getItemKey() { return itemKey; }
	public String getItemName() { return itemName; }
	public long getQuantity() { return quantity; }
}
