/*
 * Base for wheel adapters that keeps a list of data set observers and supplies no empty view,
 * leaving item views and counts to subclasses.
 */
package com.welvivex.views.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class AbstractWheelAdapter implements WheelViewAdapter {
	
	/**
	 * Created on the first registration, so it stays null until an observer is added, and
	 * unregistering checks for that.
	 */
	private List<DataSetObserver> observers;

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		if (observers == null) {
			observers = new LinkedList<DataSetObserver>();
		}
		observers.add(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		if (observers != null) {
			observers.remove(observer);
		}
	}

	@Override
	public View getEmptyView(View convertView, ViewGroup parent) {
		return null;
	}

}
