/*
 * Text adapter over a raw list that labels WheelData items with getLabel and any other object with
 * toString.
 */
package com.welvivex.views.wheelview.adapter;

import android.content.Context;

import com.welvivex.views.wheelview.model.EmptyWheelData;
import com.welvivex.views.wheelview.model.WheelData;

import java.util.List;

public class WheelViewTextAdapter extends AbstractWheelTextAdapter {

	private List items;
	public WheelViewTextAdapter(Context context,List items) {
		super(context);
		this.items=items;
	}

	@Override
	public int getItemsCount() {
		// An empty list gets an EmptyWheelData inserted into the caller's list, so the wheel
		// always shows one blank row. The list must therefore accept add.
		if(items.size()==0)items.add(0,new EmptyWheelData());
		return items.size();
	}

	@Override
	public CharSequence getItemText(int index) {
		Object item=items.get(index);
		if(item instanceof WheelData){
			WheelData data = (WheelData)item;
			return data.getLabel();
		}else{
			return item.toString();
		}
	}


}
