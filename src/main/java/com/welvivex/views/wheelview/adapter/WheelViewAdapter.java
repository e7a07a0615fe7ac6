/*
 * Contract a wheel view uses to get item and empty views, read the item count, and register or
 * remove data set observers.
 */
package com.welvivex.views.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
	
	
	public View getItemView(int index, View convertView, ViewGroup parent);
	

	public View getEmptyView(View convertView, ViewGroup parent);
	
	
	public int getItemsCount();
	
	
	public void registerDataSetObserver(DataSetObserver observer);
	
	
	public void unregisterDataSetObserver(DataSetObserver observer);
}
