/*
 * Row contract: the label is what a wheel shows, and the value is what lookups and results use.
 */
package com.welvivex.views.wheelview.model;

public interface WheelData {
	
	/**
	 * 输出的数据
	 */
	public String getLabel();
	
	/**
	 * 输出的数据
	 */
	public String getValue();
}
