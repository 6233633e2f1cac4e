/*
 * Stand-in for the outside wheel picker library that FooterClass2 uses: a small working wheel.
 */
package com.wheel;

import android.content.Context;

/**
 * Wheel items for the whole numbers from minValue to maxValue.
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

	private int minValue;
	private int maxValue;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return Integer.toString(minValue + index);
	}
}
