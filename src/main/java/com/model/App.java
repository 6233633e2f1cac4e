package com.model;

import com.dralavex.Add_Category_Dialog;

public class App {
	
	/**
	 * Holds the open dialog so other screens can close it. The cross button and back press set it
	 * to null.
	 */
	public static Add_Category_Dialog addCategoryDialog = null;

	/* Closes the open Add_Category_Dialog, if any */
	public static void close() {
		if (addCategoryDialog != null) {
			addCategoryDialog.finish();
		}
	}

}
