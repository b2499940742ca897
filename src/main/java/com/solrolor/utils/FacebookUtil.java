/*
 * Starts a Facebook login with the permission list from Constants and reports purchases to the app
 * events logger. Both logPurchase overloads send the same parameters: the SKU as content id,
 * "Subscription" or "Credit" as content type, and the price converted from micros to a two-decimal
 * amount in the SKU's currency.
 */
package com.solrolor.utils;

import android.app.Activity;
import android.os.Bundle;

import com.android.vending.billing.util.SkuDetails;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.solrolor.billing.SolrolorSkuDetails;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

import timber.log.Timber;

public class FacebookUtil {

	public static void requestFacebookSession(final Activity activity) {
		LoginManager.getInstance().logInWithReadPermissions(activity, Constants.FB_PERMISSIONS);
	}

	public static void logPurchase(AppEventsLogger logger, SolrolorSkuDetails skuDetails, boolean isSubscription) {
		try {
			Bundle parameters = new Bundle();
			parameters.putString("fb_content_id", skuDetails.getSku());

			if (isSubscription) {
				parameters.putString("fb_content_type", "Subscription");
			} else {
				parameters.putString("fb_content_type", "Credit");
			}

			Long microAmount = skuDetails.getPriceAmountMicros();
			// No purchase is logged when the micro price is missing.
			if (microAmount != null) {
				// For example, 4990000 micros gives 4.99, formatted as "4.99" before parsing; the
				// format rounds the amount to cents.
				double amount = (double) microAmount / 1000000;

				// BigDecimal only parses '.' as decimal separator
				BigDecimal bigDecimal = new BigDecimal(String.format(Locale.US, "%.2f", amount));
				Currency currency = Currency.getInstance(skuDetails.getPriceCurrencyCode());

				logger.logPurchase(bigDecimal, currency, parameters);
			}
		} catch (Exception e) {
			// Any failure, such as an unknown currency code, is only logged at debug level and not
			// rethrown.
			Timber.d("Reporting purchase to Facebook SDK failed");
		}
	}

	/**
	 * The same report for the In-app Billing v3 details that billing.BillingService keeps.
	 */
	public static void logPurchase(AppEventsLogger logger, SkuDetails skuDetails, boolean isSubscription) {
		try {
			Bundle parameters = new Bundle();
			parameters.putString("fb_content_id", skuDetails.getSku());
			parameters.putString("fb_content_type", isSubscription ? "Subscription" : "Credit");
			BigDecimal amount = new BigDecimal(String.format(Locale.US, "%.2f", skuDetails.getPriceAmount() / 1000000d));
			logger.logPurchase(amount, Currency.getInstance(skuDetails.getCurrency()), parameters);
		} catch (Exception e) {
			Timber.d("Reporting purchase to Facebook SDK failed");
		}
	}
}
