/*
 * Wheel adapter for a run of consecutive integers that labels each row with its value, passed
 * through String.format when a pattern is given.
 */
package com.welvivex.views.wheelview.adapter;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {
	
	//min value
	private int minValue;
	//max value
	private int maxValue;
	
	
	private String format;
	
	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			return format != null ? String.format(format, value) : Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		// The range is inclusive: with min 1 and max 12 there are 12 rows, and index 3 shows 4.
		return maxValue - minValue + 1;
	}

}
