/*
 * Abstract base for currency code finders that keep a Context. It also has a static lookup from
 * eleven ISO codes to display symbols.
 */
package com.solrolor.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public abstract class CurrencyCodeFinder {

	private Context context;

	public abstract void refreshCurrencyCode();

	public abstract String getCurrencyCode();

	public abstract void release();

	protected CurrencyCodeFinder(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	private static final Map<String, String> currencySymbols = new HashMap<String, String>() {{
		put("SGD", "S$");
		put("PHP", "₱");
		put("KRW", "₩");
		put("THB", "฿");
		put("JPY", "¥");
		put("IDR", "Rp");
		put("MYR", "RM");
		put("HKD", "HK$");
		put("TWD", "NT$");
		put("VND", "₫");
		put("EUR", "€");
	}};

	/**
	 * Unknown codes come back unchanged: "USD" returns "USD", while "HKD" returns "HK$". A null
	 * code returns null.
	 */
	public static String getCurrencySymbol(String currencyCode) {
		if (currencySymbols.containsKey(currencyCode)) {
			return currencySymbols.get(currencyCode);
		}
		return currencyCode;
	}
}
