/*
 * Placeholder row whose label and value are both empty, used to fill lists that have no items.
 */
package com.welvivex.views.wheelview.model;

public class EmptyWheelData implements WheelData {

	@Override
	public String getLabel() {
		return "";
	}

	@Override
	public String getValue() {
		return "";
	}

}
