/*
 * Stand-in for the outside wheel picker library that FooterClass2 uses: a small working wheel.
 */
package com.wheel;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Makes one TextView per wheel item from the item's text.
 */
public abstract class AbstractWheelTextAdapter {

	protected Context context;
	private int textSize = 18;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	protected void configureTextView(TextView view) {
		view.setTextColor(Color.BLACK);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(textSize);
	}

	public View getItem(int index, View cachedView, ViewGroup parent) {
		TextView view = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
		// An index out of range gives an empty item here; the library returns null.
		view.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
		configureTextView(view);
		return view;
	}
}
