/*
 * Stand-in for the outside wheel picker library that FooterClass2 uses: a small working wheel.
 */
package com.wheel;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the item before the current one, the current one (highlighted) and the one after it.
 * Dragging moves the wheel one item per row height; a tap on the upper or lower row moves it one
 * item that way.
 */
public class WheelView extends LinearLayout {

	private AbstractWheelTextAdapter adapter;
	private int currentItem;
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private float lastY;
	private boolean dragged;

	public WheelView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		this.adapter = adapter;
		showItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * The animated flag is ignored and the change is immediate; the library scrolls there.
	 */
	public void setCurrentItem(int index, boolean animated) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// An index out of range is clamped here; the library's non-cyclic wheel ignores it.
		index = Math.max(0, Math.min(adapter.getItemsCount() - 1, index));
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		showItems();
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, currentItem);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private void showItems() {
		removeAllViews();
		for (int i = currentItem - 1; i <= currentItem + 1; i++) {
			View item = adapter.getItem(i, null, this);
			item.setBackgroundColor(i == currentItem ? Color.LTGRAY : Color.WHITE);
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int rowHeight = Math.max(1, getHeight() / 3);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragged = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			int steps = (int) ((lastY - event.getY()) / rowHeight);
			if (steps != 0) {
				dragged = true;
				lastY -= steps * rowHeight;
				setCurrentItem(currentItem + steps);
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragged) {
				if (event.getY() < rowHeight) {
					setCurrentItem(currentItem - 1);
				} else if (event.getY() > 2 * rowHeight) {
					setCurrentItem(currentItem + 1);
				}
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
