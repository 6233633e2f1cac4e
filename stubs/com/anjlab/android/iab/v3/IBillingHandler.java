/*
 * Billing stand-in: the in-app billing library that the screens call is not rebuilt here.
 */
package com.anjlab.android.iab.v3;

public interface IBillingHandler {

	/**
	 * Gets no transaction details, unlike the library's callback, which passes them too.
	 */
	void onProductPurchased(String productId);

	void onPurchaseHistoryRestored();

	void onBillingError(int errorCode, Throwable error);

	void onBillingInitialized();
}
