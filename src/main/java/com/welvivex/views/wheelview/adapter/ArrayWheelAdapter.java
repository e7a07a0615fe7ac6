package com.welvivex.views.wheelview.adapter;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
	
	private T items[];//items
	
	protected ArrayWheelAdapter() {
		super(null);
	}

	@Override
	public CharSequence getItemText(int index) {
		// Out-of-range indexes give null. CharSequence items are returned as they are, which keeps
		// any styling.
		if (index >= 0 && index < items.length) {
			T item = items[index];
			if (item instanceof CharSequence) {
				return (CharSequence) item;
			}
			return item.toString();
		}
		return null;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

}
