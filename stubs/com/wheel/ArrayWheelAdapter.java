/*
 * Stand-in for the outside wheel picker library that FooterClass2 uses: a small working wheel.
 */
package com.wheel;

import android.content.Context;

/**
 * Wheel items from an array.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return String.valueOf(items[index]);
	}
}
