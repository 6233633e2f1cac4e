/*
 * Holds three mutable static fields that other classes can read and change.
 */
package com.dralavex;

public class ConstantUtil {
	
	public static String subcategory_id_searchActivitypage=null;
	public static int progress=1;
	public static int checkSearchActivityPage = 0;

}
