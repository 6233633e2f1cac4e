package com.dralavex.interfaces;

/**
 * Callback of a background task: the task's type and the text it produced.
 */
public interface AsyncResponse {

	/**
	 * table_type lets one receiver tell apart which task finished.
	 */
	void processFinish(int table_type, String output);
}
