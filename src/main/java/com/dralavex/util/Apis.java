package com.dralavex.util;

/**
 * Addresses of the sync server. The base comes from the system property dralavex.server and
 * defaults to this machine's loopback.
 */
public class Apis {

	/**
	 * Read once when the class loads. The trailing slash is needed because paths are appended
	 * directly.
	 */
	public static final String base_url = System.getProperty("dralavex.server", "http://127.0.0.1:8086/");

	public static final String login = base_url + "login";

	public static final String vehicle_update = base_url + "vehicle_update";
}
