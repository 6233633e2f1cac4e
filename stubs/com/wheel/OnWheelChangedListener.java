/*
 * Stand-in for the outside wheel picker library that FooterClass2 uses: a small working wheel.
 */
package com.wheel;

/**
 * Hears each change of a wheel's current item.
 */
public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
