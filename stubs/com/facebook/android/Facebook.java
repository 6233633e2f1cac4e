/*
 * Sign-in stand-in: the outside sign-in service behind LoginScreen.facebook is not rebuilt here.
 * Nobody is signed in through it, so logging out has nothing to end.
 */
package com.facebook.android;

import android.content.Context;

public class Facebook {

	public String logout(Context context) {
		// Always "true" with no request, unlike the SDK, which asks the service to end the
		// session.
		return "true";
	}
}
