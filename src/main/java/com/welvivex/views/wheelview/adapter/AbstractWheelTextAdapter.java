/*
 * Builds wheel item views that each show one line of text. getItemView reuses or creates a view,
 * finds its TextView, fills it from the subclass's getItemText and styles it only when the adapter
 * built a bare TextView itself. The resource IDs chosen in the constructors decide how views are
 * made: TEXT_VIEW_ITEM_RESOURCE builds a TextView in code, NO_RESOURCE builds nothing, and any
 * other value is inflated as a layout.
 */
package com.welvivex.views.wheelview.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {
	
	
	/**
	 * Sentinel for building a TextView in code instead of inflating a layout, and the default when
	 * a constructor omits itemResource.
	 */
	protected static final int TEXT_VIEW_ITEM_RESOURCE = -1;
	
	
	protected static final int NO_RESOURCE = 0;
	
	
	protected int itemResource;
	
	protected int itemTextResource;
	
	
	/**
	 * Never assigned here, so it stays NO_RESOURCE unless a subclass sets it.
	 */
	protected int emptyItemResource;
	
	
	protected Context context;
	
	protected LayoutInflater inflater;
	
	private int textColor = 0xFF585858;
	
	/**
	 * setTextSize reads this as scaled pixels.
	 */
	private int textSize = 18;
	
	
	protected AbstractWheelTextAdapter(Context context) {
		this(context, TEXT_VIEW_ITEM_RESOURCE);
	}
	
	
	protected AbstractWheelTextAdapter(Context context, int itemResource) {
		this(context, itemResource, NO_RESOURCE);
	}
	

	protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getItemView(int index, View convertView, ViewGroup parent) {
		// Indexes outside 0 to getItemsCount() - 1 get null instead of a view.
		if (index >= 0 && index < getItemsCount()) {
			if (convertView == null) {
				convertView = createItemView(itemResource, parent);
			}
			TextView textView = getTextView(convertView, itemTextResource);
			if (textView != null) {
				CharSequence text = getItemText(index);
				textView.setText(text == null ? "" : text);
				
				// Only code-built TextViews are styled, so inflated layouts keep their own look.
				if (itemResource == TEXT_VIEW_ITEM_RESOURCE) {
					configureTextView(textView);
				}
			}
			return convertView;
		}
		return null;
	}
	
	protected abstract CharSequence getItemText(int index);

	@Override
	public View getEmptyView(View convertView, ViewGroup parent) {

		if (convertView == null) {
			// With NO_RESOURCE, createItemView returns null, so this returns null unless a view
			// was passed in.
			convertView = createItemView(emptyItemResource, parent);
		}
		
		if (emptyItemResource == TEXT_VIEW_ITEM_RESOURCE && convertView instanceof TextView) {
			configureTextView((TextView)convertView);
		}
		
		return convertView;
	}
	
	protected void configureTextView(TextView view) {
		view.setTextColor(textColor);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(textSize);
		view.setEllipsize(TextUtils.TruncateAt.END);
		view.setLines(1);
		view.setPadding(0, 10, 0, 10);
	}
	

	private TextView getTextView(View view, int textResource) {
		TextView text = null;
		try {
			// With no text ID, the whole view must itself be a TextView, otherwise text stays null
			// and the item is left unfilled.
			if (textResource == NO_RESOURCE && view instanceof TextView) {
				text = (TextView) view;
			} else if (textResource != NO_RESOURCE) {
				text = (TextView) view.findViewById(textResource);
			}
		} catch (ClassCastException e) {
			throw new IllegalStateException(
					"AbstractWheelAdapter requires the resource ID to be a TextView", e);
		}
		
		return text;
	}

	private View createItemView(int itemResource, ViewGroup parent) {
		if (itemResource == TEXT_VIEW_ITEM_RESOURCE) {
			return new TextView(context);
		} else if (itemResource != NO_RESOURCE) {
			return inflater.inflate(itemResource, parent, false);
		} else {
			return null;
		}
	}
}
