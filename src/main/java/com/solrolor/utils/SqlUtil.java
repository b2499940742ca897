/*
 * Returns data after a single-quote String.replace; null data throws.
 */
package com.solrolor.utils;

public class SqlUtil {

	public static String formatData(String data) {
	    return data.replace("\'", "'");
	}

}
