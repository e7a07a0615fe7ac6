/*
 * Wheel adapter over a String array that shows each element as the row text in a code-built
 * TextView, and gives null for indexes outside the array.
 */
package com.welvivex.views.wheelview.adapter;

import android.content.Context;

public class TimeArrayWheelAdapter extends AbstractWheelTextAdapter {
	
	private String[] items;//items
	
	


	@Override
	public CharSequence getItemText(int index) {
		if (index >= 0 && index < items.length) {
			String item = items[index];
			if (item instanceof String) {
				return (String) item;
			}
			return item.toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	public TimeArrayWheelAdapter(Context context, String[] items) {
		super(context);
		this.items = items;
	}

}
