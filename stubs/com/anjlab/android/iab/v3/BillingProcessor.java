/*
 * Billing stand-in: the in-app billing library that the screens call is not rebuilt here. It
 * answers unpaid: nothing is owned and a purchase fails with a billing error. Only a test's own
 * call to ownForTest makes a product owned.
 */
package com.anjlab.android.iab.v3;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingProcessor {

	/** The code the handler hears when a purchase cannot be made. */
	public static final int BILLING_UNAVAILABLE = 3;

	private static final Set<String> owned = new HashSet<String>();

	private IBillingHandler handler;
	private boolean initialized;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public BillingProcessor(Context context) {
	}

	/** For tests only: exactly these products are owned from now on (none when called empty). */
	public static void ownForTest(String... productIds) {
		owned.clear();
		for (String id : productIds) {
			owned.add(id);
		}
	}

	public void setBillingHandler(IBillingHandler billingHandler) {
		handler = billingHandler;
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				initialized = true;
				if (handler != null) {
					handler.onBillingInitialized();
				}
			}
		});
	}

	public boolean isInitialized() {
		return initialized;
	}

	/**
	 * Never opens the Google Play purchase screen as the library does; it always returns false and
	 * reports BILLING_UNAVAILABLE.
	 */
	public boolean purchase(String productId) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (handler != null) {
					handler.onBillingError(BILLING_UNAVAILABLE, null);
				}
			}
		});
		return false;
	}

	public boolean isPurchased(String productId) {
		return owned.contains(productId);
	}

	public boolean consumePurchase(String productId) {
		return owned.remove(productId);
	}

	public List<String> listOwnedProducts() {
		return new ArrayList<String>(owned);
	}

	public List<String> listOwnedSubscriptions() {
		return new ArrayList<String>();
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void release() {
		handler = null;
	}
}
