/*
 * Keeps the app's small persisted settings, counters, flags and timestamps in Android
 * SharedPreferences. Every public accessor passes a fixed key, and sometimes a named preference
 * file, to a small set of private typed helpers. Those helpers resolve the file through
 * getSharedPreferences, where a null file name means the app's default preference file. Writes go
 * through one Editor per call and are committed with apply(). Reads fall back to a per-accessor
 * default when the key is absent or when no Context is given. Sets of strings and a
 * JSON-serialized ActivePurchase are also stored.
 */
package com.solrolor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.solrolor.sdk.v2.payments.ActivePurchase;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * All members are static, so callers must supply a Context on every call. Accessors that pass a
 * null file share the default preference file, so their keys must stay distinct from one another.
 */
public class SharedPreferenceUtils {

	/**
	 * These strings are key or file names. Changing a value makes earlier stored data unreachable
	 * under the new name.
	 */
	public static String TOKEN_SECURE = "user_token";
	public static String PREFERENCE_USER = "preference_user";
	public static String PREFERENCE_VIBRATATION = "preference_vibratation";
	public static String KEY_ENABLE_VIBRATION = "key_enable_vibration";
	public static String PREFERENCE_LANGUAGE = "preference_language";
	public static String VALUE_PREFERENCE_LANGUAGE = "value_preference_language";
	/**
	 * Private keys are reached only through the accessors in this class. Public ones may also be
	 * used directly by other code.
	 */
	private static String EXTRA_SP_SWIPE_COUNT = "EXTRA_SP_SWIPE_COUNT";
	public static String EXTRA_SP_DEEPLINK_USER_ID = "EXTRA_SP_DEEPLINK_USER_ID";
	public static String EXTRA_SP_OPT_IN_TO_FLIRT_DIALOG_SHOWN_TIME = "EXTRA_SP_OPT_IN_TO_FLIRT_DIALOG_SHOWN_TIME";
	public static String EXTRA_SP_OPT_IN_TO_FLIRT_DIALOG_SHOWN = "EXTRA_SP_OPT_IN_TO_FLIRT_DIALOG_SHOWN";
	public static String EXTRA_SP_CUSTOM_FLIRT_MESSAGE = "EXTRA_SP_CUSTOM_FLIRT_MESSAGE";
	public static String EXTRA_SP_STARTED_TO_FLIRT = "EXTRA_SP_STARTED_TO_FLIRT";
	private static String EXTRA_SP_POPUP_UPDATE_APP_PREIVOUS_TIMESTAMP = "EXTRA_SP_POPUP_UPDATE_APP_PREIVOUS_TIMESTAMP";
	public static String EXTRA_SP_ATTRIBUTION_QUERY = "EXTRA_SP_ATTRIBUTION_QUERY";
	public static String EXTRA_SP_IS_UTM_DATA_REPORTED = "EXTRA_SP_IS_UTM_DATA_REPORTED";
	private static String EXTRA_SP_POINTS = "EXTRA_SP_POINTS";
	private static String EXTRA_SP_SACRIFICE_REWARD = "EXTRA_SP_SACRIFICE_REWARD";
	private static String EXTRA_SP_LIKES_COUNT = "EXTRA_SP_LIKES_COUNT";
	private static String EXTRA_SP_DISLIKES_COUNT = "EXTRA_SP_DISLIKES_COUNT";
	private static String EXTRA_SP_SUBSCRIPTION_ADDON_DISLIKES_TIMESTAMP = "EXTRA_SP_SUBSCRIPTION_ADDON_DISLIKES_TIMESTAMP";

	private static String EXTRA_SP_CURRENCY_CODE = "EXTRA_SP_CURRENCY_CODE";
	private static String EXTRA_SP_COUNTRY_CODE = "EXTRA_SP_COUNTRY_CODE";
	public static String EXTRA_SP_FLIRT_MESSAGE_IDS = "EXTRA_SP_FLIRT_MESSAGE_IDS";
	public static String EXTRA_SP_FLIRT_SENT_TIMESTAMP = "EXTRA_SP_FLIRT_SENT_TIMESTAMP";
	public static String EXTRA_SP_FLIRT_MESSAGES = "EXTRA_SP_FLIRT_MESSAGES";


	/**
	 * Stores a single scalar, choosing the Editor method from the runtime type. Example: an int
	 * argument is autoboxed to Integer and goes to putInt. A null value removes the key, so the
	 * next read returns the caller's default.
	 */
	private static void saveValue(Context context, String sharePreferenceFile,
	                              String key, Object value) {
		if (context == null) {
			return;
		}

		// Each call opens its own Editor. Two saves in a row, as in setVersionPref, are therefore
		// two separate apply() commits.
		SharedPreferences.Editor editor = getSharedPreferences(context, sharePreferenceFile).edit();

		if (value == null) {
			editor.remove(key);
		} else if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			// Float, Double, or any other type reaches this branch and throws. A Set passed with
			// static type Set binds to the overload below instead, because Java picks the more
			// specific overload at compile time.
			throw new UnsupportedOperationException("This type is not supported " + value.getClass().getSimpleName());
		}

		// apply() updates the in-memory map at once and writes to disk asynchronously, so a read
		// right after this sees the new value.
		editor.apply();
	}

	/**
	 * The overload for string sets. Unlike the scalar version, a null value is handed straight to
	 * putStringSet rather than going through editor.remove.
	 */
	private static void saveValue(Context context, String sharePreferenceFile,
	                              String key, Set<String> value) {
		if (context == null) {
			return;
		}

		SharedPreferences.Editor editor = getSharedPreferences(context, sharePreferenceFile).edit();
		editor.putStringSet(key, value);
		editor.apply();
	}

	/**
	 * Each typed getter returns defvalue when context is null. Otherwise the preference store
	 * returns defvalue when the key is absent.
	 */
	private static String getStringValue(Context context,
	                                     String sharePreferenceFile, String key, String defvalue) {
		return (context == null) ? defvalue : getSharedPreferences(context, sharePreferenceFile).getString(key, defvalue);
	}

	private static int getIntValue(Context context,
	                               String sharePreferenceFile, String key, int defvalue) {
		return (context == null) ? defvalue : getSharedPreferences(context, sharePreferenceFile).getInt(key, defvalue);
	}

	private static long getLongValue(Context context,
	                                 String sharePreferenceFile, String key, long defvalue) {
		return (context == null) ? defvalue : getSharedPreferences(context, sharePreferenceFile).getLong(key, defvalue);
	}

	private static boolean getBooleanValue(Context context,
	                                       String sharePreferenceFile, String key, boolean defvalue) {
		return (context == null) ? defvalue : getSharedPreferences(context, sharePreferenceFile).getBoolean(key, defvalue);
	}

	/**
	 * The set returned by getStringSet must not be modified by callers. Callers that add entries
	 * copy it into a new HashSet first.
	 */
	private static Set<String> getStringSetValue(Context context, String sharePreferenceFile, String key, Set<String> defaultValue) {
		return (context == null) ? defaultValue : getSharedPreferences(context, sharePreferenceFile).getStringSet(key, defaultValue);
	}

	private static void clearPreferences(Context context, String sharePreferenceFile) {
		if (context == null) {
			return;
		}

		// clear() drops every key in the chosen file, not just the keys named in this class.
		getSharedPreferences(context, sharePreferenceFile).edit().clear().apply();
	}

	/**
	 * A null name selects the app-wide default preferences. Any other name opens a separate
	 * private file, so equal keys in different files do not collide.
	 */
	private static SharedPreferences getSharedPreferences(Context context, String sharePreferenceFile) {
		return sharePreferenceFile == null ? PreferenceManager.getDefaultSharedPreferences(context)
				: context.getSharedPreferences(sharePreferenceFile, Context.MODE_PRIVATE);
	}

	/**
	 * These public generic accessors always use the default file. Their getters default to 0, 0L,
	 * false and null respectively.
	 */
	public static void saveLongValue(Context context, String sharePreferenceKey, long value) {
		saveValue(context, null, sharePreferenceKey, value);
	}

	public static long getLongValue(Context context, String sharePreferenceKey) {
		return getLongValue(context, null, sharePreferenceKey, 0L);
	}

	public static void saveIntValue(Context context, String sharePreferenceKey, int value) {
		saveValue(context, null, sharePreferenceKey, value);
	}

	public static int getIntValue(Context context, String sharePreferenceKey) {
		return getIntValue(context, null, sharePreferenceKey, 0);
	}

	public static void saveBooleanValue(Context context, String sharePreferenceKey, boolean value) {
		saveValue(context, null, sharePreferenceKey, value);
	}

	public static boolean getBooleanValue(Context context, String sharePreferenceKey) {
		return getBooleanValue(context, null, sharePreferenceKey, false);
	}

	public static void saveStringValue(Context context, String sharePreferenceKey, String value) {
		saveValue(context, null, sharePreferenceKey, value);
	}

	public static String getStringValue(Context context, String sharePreferenceKey) {
		return getStringValue(context, null, sharePreferenceKey, null);
	}

	/**
	 * Reads from the PREFERENCE_USER file rather than the default one. Returns null when no token
	 * is stored.
	 */
	public static String getToken(Context context) {
		return getStringValue(context, PREFERENCE_USER, TOKEN_SECURE, null);
	}

	public static void setEnableVibration(Context context, boolean enable) {
		saveValue(context, PREFERENCE_VIBRATATION, KEY_ENABLE_VIBRATION, enable);
	}

	/**
	 * Vibration counts as enabled until false has been saved explicitly.
	 */
	public static boolean getEnableVibration(Context context) {
		return getBooleanValue(context, PREFERENCE_VIBRATATION, KEY_ENABLE_VIBRATION, true);
	}

	public static void saveLanguege(Context context, String value) {
		saveValue(context, PREFERENCE_LANGUAGE, VALUE_PREFERENCE_LANGUAGE, value);
	}

	public static String getLanguage(Context context) {
		return getStringValue(context, PREFERENCE_LANGUAGE, VALUE_PREFERENCE_LANGUAGE, null);
	}

	public static void clearPrefeMatching(Context context) {
		clearPreferences(context, "preferences_matching");
	}

	/**
	 * Two separate apply() calls. A null argument removes that entry instead of storing it.
	 */
	public static void setVersionPref(Context context, String version, String fbToken) {
		saveValue(context, "preference_version", "version", version);
		saveValue(context, "preference_version", "fb_token", fbToken);
	}

	public static String getVersionPref(Context context) {
		// Both version getters default to an empty string rather than null, so callers can compare
		// them without a null check.
		return getStringValue(context, "preference_version", "version", "");
	}

	public static String getFbTokenPref(Context context) {
		return getStringValue(context, "preference_version", "fb_token", "");
	}

	public static void saveAttributionQueryParameter(Context context, String queryParameter) {
		saveValue(context, null, EXTRA_SP_ATTRIBUTION_QUERY, queryParameter);
	}

	public static String getAttributionQueryParameter(Context context) {
		return getStringValue(context, null, EXTRA_SP_ATTRIBUTION_QUERY, null);
	}

	public static void saveUpdateAppDialogLastShownTime(Context context, long previousTimestamp) {
		saveValue(context, null, EXTRA_SP_POPUP_UPDATE_APP_PREIVOUS_TIMESTAMP, previousTimestamp);
	}

	public static long getUpdateAppDialogLastShownTime(Context context) {
		// A return of 0 means the dialog time was never saved.
		return getLongValue(context, null, EXTRA_SP_POPUP_UPDATE_APP_PREIVOUS_TIMESTAMP, 0);
	}

	public static void savePoints(Context context, int points) {
		saveValue(context, null, EXTRA_SP_POINTS, points);
	}

	public static int getPoints(Context context) {
		return getIntValue(context, null, EXTRA_SP_POINTS, 0);
	}

	public static void saveSacrificeCost(Context context, int cost) {
		saveValue(context, null, EXTRA_SP_SACRIFICE_REWARD, cost);
	}

	public static int getSacrificeCost(Context context) {
		return getIntValue(context, null, EXTRA_SP_SACRIFICE_REWARD, 0);
	}

	/**
	 * Always bumps the total, then exactly one of likes or dislikes. Example: after three likes
	 * and two dislikes the counts are 5, 3 and 2. Each step reads the old value and writes value +
	 * 1, so a count at Integer.MAX_VALUE wraps to a negative number.
	 */
	public static void increaseSwipeCount(Context context, boolean isLike) {
		saveValue(context, null, EXTRA_SP_SWIPE_COUNT, getSwipeCount(context) + 1);
		if (isLike) {
			saveValue(context, null, EXTRA_SP_LIKES_COUNT, getLikesCount(context) + 1);
		} else {
			saveValue(context, null, EXTRA_SP_DISLIKES_COUNT, getDislikesCount(context) + 1);
		}
	}

	public static int getSwipeCount(Context context) {
		return getIntValue(context, null, EXTRA_SP_SWIPE_COUNT, 0);
	}

	public static int getLikesCount(Context context) {
		return getIntValue(context, null, EXTRA_SP_LIKES_COUNT, 0);
	}

	public static int getDislikesCount(Context context) {
		return getIntValue(context, null, EXTRA_SP_DISLIKES_COUNT, 0);
	}

	public static int getDailyLikeCards(Context ctx) {
		return getIntValue(ctx, null, "num_daily_liked_card", 0);
	}

	public static long getDateDailyLikeCards(Context ctx) {
		return getLongValue(ctx, null, "date_daily_liked_card", 0);
	}

	/**
	 * Only the likes counter goes back to 0. The total in EXTRA_SP_SWIPE_COUNT keeps its value, so
	 * afterwards the total no longer equals likes plus dislikes.
	 */
	public static void resetLikesCount(Context context) {
		saveValue(context, null, EXTRA_SP_LIKES_COUNT, 0);
	}

	public static void resetDislikesCount(Context context) {
		saveValue(context, null, EXTRA_SP_DISLIKES_COUNT, 0);
	}

	public static void saveSubscriptionAddonDislikesTime(Context context, long timestamp) {
		saveValue(context, null, EXTRA_SP_SUBSCRIPTION_ADDON_DISLIKES_TIMESTAMP, timestamp);
	}

	public static long getSubscriptionAddonDislikesTime(Context context) {
		return getLongValue(context, null, EXTRA_SP_SUBSCRIPTION_ADDON_DISLIKES_TIMESTAMP, 0);
	}

	public static String getCurrencyCode(Context context) {
		return getStringValue(context, null, EXTRA_SP_CURRENCY_CODE, null);
	}

	public static void saveCountryCode(Context context, String countryCode) {
		saveValue(context, null, EXTRA_SP_COUNTRY_CODE, countryCode);
	}

	public static String getCountryCode(Context context) {
		return getStringValue(context, null, EXTRA_SP_COUNTRY_CODE, null);
	}

	public static void saveFlirtSentTime(Context context, long time) {
		saveValue(context, null, EXTRA_SP_FLIRT_SENT_TIMESTAMP, time);
	}

	public static long getFlirtSentTime(Context context) {
		return getLongValue(context, null, EXTRA_SP_FLIRT_SENT_TIMESTAMP, 0L);
	}

	/**
	 * Writes 0L instead of removing the key. getFlirtSentTime returns 0 either way.
	 */
	public static void resetFlirtSentTime(Context context) {
		saveValue(context, null, EXTRA_SP_FLIRT_SENT_TIMESTAMP, 0L);
	}

	public static long getLocationCheckTime(Context context) {
		return getLongValue(context, null, "location_check_time", 0L);
	}

	public static void setLocationCheckTime(Context context, long time) {
		saveValue(context, null, "location_check_time", time);
	}

	/**
	 * The stored key is the fixed prefix joined with the argument. Example: "abc" becomes
	 * "PHONE_REGISTRATION_TOKENabc". getPhoneToken must receive the same string to find the entry.
	 */
	public static void savePhoneToken(Context context, String sharePreferenceKey, String value) {
		saveValue(context, "PREFERENCE_FILE_PHONE_TOKEN", "PHONE_REGISTRATION_TOKEN" + sharePreferenceKey, value);
	}

	public static String getPhoneToken(Context context, String userImei) {
		return getStringValue(context, "PREFERENCE_FILE_PHONE_TOKEN", "PHONE_REGISTRATION_TOKEN" + userImei, null);
	}

	/**
	 * Clears the whole phone-token file, removing the tokens for every suffix at once.
	 */
	public static void clearAllPhoneTokens(Context context) {
		clearPreferences(context, "PREFERENCE_FILE_PHONE_TOKEN");
	}

	/**
	 * Converts the stored string set to integers. Returns null, not an empty set, when nothing is
	 * stored or the context is null.
	 */
	public static Set<Integer> getFlirtMessageIds(Context context) {
		Set<String> intermediateSet = SharedPreferenceUtils.getStringSetValue(context, null, SharedPreferenceUtils.EXTRA_SP_FLIRT_MESSAGE_IDS, null);
		Set<Integer> result = null;

		if (intermediateSet != null) {
			result = new LinkedHashSet<>();

			for (String s : intermediateSet) {
				// Integer.parseInt throws NumberFormatException for any entry that is not a
				// decimal integer. Such an entry aborts the whole read.
				result.add(Integer.parseInt(s));
			}
		}

		return result;
	}

	/**
	 * A null set is ignored, so this method cannot remove the stored messages.
	 */
	public static void saveFlirtMessages(Context context, Set<String> value) {
		if (value == null)
			return;

		saveValue(context, null, EXTRA_SP_FLIRT_MESSAGES, value);
	}

	public static Set<String> getFlirtMessages(Context context) {
		return getStringSetValue(context, null, EXTRA_SP_FLIRT_MESSAGES, null);
	}

	/**
	 * Wipes every value kept in the default file through the accessors that pass null: counters,
	 * points, subscription status, flags and timestamps. Named files such as the user, language,
	 * remote-config and phone-token files are left alone.
	 */
	public static void clearAllDefaultPreferences(Context context) {
		clearPreferences(context, null);
	}

	private static final String DO_NOT_SHOW_DECLINE_CHAT_REQUEST_DIALOG = "DO_NOT_SHOW_DECLINE_CHAT_REQUEST_DIALOG";

	public static void setDoNotShowDeclineChatRequestDialog(Context context, boolean isChecked) {
		saveValue(context, null, DO_NOT_SHOW_DECLINE_CHAT_REQUEST_DIALOG, isChecked);
	}

	/**
	 * The stored flag means "do not show", so the result is inverted. With nothing stored, the
	 * dialog is shown.
	 */
	public static boolean shouldShowDeclineChatRequestDialog(Context context) {
		return !getBooleanValue(context, null, DO_NOT_SHOW_DECLINE_CHAT_REQUEST_DIALOG, false);
	}

	public static void addToReportedMatchesList(@NonNull Context context, @NonNull String matchId) {
		if (matchId == null) {
			return;
		}

		Set<String> currentReportedMatches = getReportedMatchesList(context);

		Set<String> updatedReportedMatches;
		// getReportedMatchesList falls back to an empty set, so this branch only runs if the store
		// itself yields null.
		if (currentReportedMatches == null) {
			updatedReportedMatches = new HashSet<>();
		} else {
			// The set from the store is copied before adding, because it must not be changed in
			// place. Adding a duplicate id leaves the set unchanged but still writes it.
			updatedReportedMatches = new HashSet<>(currentReportedMatches);
		}

		updatedReportedMatches.add(matchId);
		saveValue(context, "PREFERENCE_MATCH_REPORT", "REPORTED_MATCHES_LIST", updatedReportedMatches);
	}

	public static Set<String> getReportedMatchesList(@NonNull Context context) {
		// Uses its own file, so clearAllDefaultPreferences does not forget reported matches.
		return getStringSetValue(context, "PREFERENCE_MATCH_REPORT", "REPORTED_MATCHES_LIST", new HashSet<String>());
	}

	public static boolean isMatchReported(@NonNull Context context, @NonNull String matchId) {
		// Null, empty or whitespace-only ids are never reported.
		if (matchId == null || matchId.trim().equals("")) {
			return false;
		}

		Set<String> currentReportedMatches = getReportedMatchesList(context);

		// The loop compares with equals, so it gives the same answer as contains on the stored
		// set.
		if (currentReportedMatches != null) { //compare each item in set
			for (String match : currentReportedMatches) {
				if (matchId.equals(match)) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * A null purchase, or a Gson failure while serializing, leaves activePurchaseGson null. The
	 * save below then removes the stored status.
	 */
	public static void saveSubscriptionStatus(@NonNull Context context, ActivePurchase activePurchase) {
		String activePurchaseGson = null;
		try {
			if (activePurchase != null) {
				activePurchaseGson = new Gson().toJson(activePurchase);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		saveValue(context, null, "SUBSCRIPTION_STATUS", activePurchaseGson);
	}

	/**
	 * Returns null when nothing is stored, when context is null, or when the stored text fails to
	 * parse as an ActivePurchase.
	 */
	public static ActivePurchase getSubscriptionStatus(@NonNull Context context) {
		String activePurchaseGson = getStringValue(context, null, "SUBSCRIPTION_STATUS", null);
		if (activePurchaseGson != null) {
			try {
				return new Gson().fromJson(activePurchaseGson, ActivePurchase.class);
			} catch (Exception e) {
				//no need to log
			}
		}
		return null;
	}

	private static final String PREFERENCE_FILE_REMOTE_CONFIG = "PREFERENCE_REMOTE_CONFIG";

	public static void saveRemoteConfigValue(@NonNull Context context, @NonNull String key, boolean value) {
		saveValue(context, PREFERENCE_FILE_REMOTE_CONFIG, key, value);
	}

	/**
	 * A missing key and a stored false both read as false. Use hasRemoteConfigValue to tell them
	 * apart.
	 */
	public static boolean getRemoteConfigValue(@NonNull Context context, @NonNull String key) {
		return getBooleanValue(context, PREFERENCE_FILE_REMOTE_CONFIG, key, false);
	}

	public static boolean hasRemoteConfigValue(@NonNull Context context, @NonNull String key) {
		// Unlike the other readers, this one has no null-context guard. A null context fails
		// inside getSharedPreferences.
		return getSharedPreferences(context, PREFERENCE_FILE_REMOTE_CONFIG).contains(key);
	}

	private static final String PREFERENCE_FILE_CONFIG_FILES = "PREFERENCE_CONFIG_FILES";

	/**
	 * The last downloaded text of a config file (ConfigFileManager), kept under the file's name in
	 * its own file; null until one is saved.
	 */
	public static void saveConfigFile(@NonNull Context context, @NonNull String fileName, String json) {
		// Saving a null json removes the entry, so loadConfigFile returns null again afterwards.
		saveValue(context, PREFERENCE_FILE_CONFIG_FILES, fileName, json);
	}

	public static String loadConfigFile(@NonNull Context context, @NonNull String fileName) {
		return getStringValue(context, PREFERENCE_FILE_CONFIG_FILES, fileName, null);
	}

	private static final String PREFERENCE_FILE_USER_SETTINGS = "PREFERENCE_USER_SETTINGS";

	/**
	 * Notification toggles live in their own user-settings file. Each one reads as enabled until
	 * false is saved.
	 */
	public static void setShowNotificationWinks(@NonNull Context context, boolean enable) {
		saveValue(context, PREFERENCE_FILE_USER_SETTINGS, "notification_winks", enable);
	}

	public static void setShowNotificationLikedYou(@NonNull Context context, boolean enable) {
		saveValue(context, PREFERENCE_FILE_USER_SETTINGS, "notification_liked", enable);
	}

	public static void setShowNotificationMatchReceivedGift(@NonNull Context context, boolean enable) {
		saveValue(context, PREFERENCE_FILE_USER_SETTINGS, "notification_gift", enable);
	}

	public static boolean getShowNotificationWinks(@NonNull Context context) {
		return getBooleanValue(context, PREFERENCE_FILE_USER_SETTINGS, "notification_winks", true);
	}

	public static boolean getShowNotificationLikedYou(@NonNull Context context) {
		return getBooleanValue(context, PREFERENCE_FILE_USER_SETTINGS, "notification_liked", true);
	}

	public static boolean getShowNotificationMatchedReceivedGift(@NonNull Context context) {
		return getBooleanValue(context, PREFERENCE_FILE_USER_SETTINGS, "notification_gift", true);
	}

	/**
	 * Shares the user-settings file with the notification toggles. This class has no getter for
	 * it.
	 */
	public static void setpubnubSupport(@NonNull Context context, boolean pubnubSupport) {
		saveValue(context, PREFERENCE_FILE_USER_SETTINGS, "pubnub_support", pubnubSupport);
	}



	/**
	 * Uses a separate key from EXTRA_SP_SWIPE_COUNT, so this count and the one from
	 * increaseSwipeCount change independently.
	 */
	public static void incrementNumberOfSwipedProfile(Context context) {
		saveValue(context, null, "number_of_swiped_profiles", getIntValue(context, null, "number_of_swiped_profiles", 0) + 1);
	}

	/**
	 * Read-then-write increment, starting from 0 when the key is absent.
	 */
	public static void incrementNumberTimesAskedForRatings(Context context) {
		saveValue(context, null, "number_of_times_asked_user", getIntValue(context, null, "number_of_times_asked_user", 0) + 1);

	}

	public static int getNumberTimesAskedForRatings(Context context) {
		return getIntValue(context, null, "number_of_times_asked_user", 0);

	}

	public static long lastRateUsTimestamp(Context context) {
		return getLongValue(context, null, "last_rate_us_timestamp", 0);
	}

	public static boolean alreadyGotRated(Context context) {
		return getBooleanValue(context, null, "already_got_rated", false);
	}

	public static boolean gotFirstMatch(Context context) {
		return getBooleanValue(context, null, "got_first_match", false);
	}

	public static boolean askedAfterFirstMatch(Context context) {
		return getBooleanValue(context, null, "asked_after_first_match", false);

	}

	/**
	 * Only ever stores true. askedAfterFirstMatch reads false until this has been called.
	 */
	public static void setAskedAfterFirstMatch(Context context) {
		saveBooleanValue(context, "asked_after_first_match", true);
	}

	/**
	 * Keeps at most two urls. Once two are stored, any further url is dropped without a write.
	 */
	public static void addUnlockedPhotoRatingUrl(@NonNull Context context, String url) {
		if (url == null) {
			return;
		}

		Set<String> substrings = getStringSetValue(context, null, "key_unlocked_rated_photos", null);
		// Example: with {"a","b"} already stored, adding "c" returns here and the set stays at two
		// entries.
		if (substrings != null && substrings.size() == 2) {
			return;
		}

		if (substrings == null) {
			substrings = new HashSet<>();
		} else {
			// the set returned by SharedPreferences must not be modified in place
			substrings = new HashSet<>(substrings);
		}

		// A url that is already present causes no write. A new one is saved as a fresh copy of the
		// set.
		if (!substrings.contains(url)) {
			substrings.add(url);
			saveValue(context, null, "key_unlocked_rated_photos", substrings);
		}
	}

	private static final String PREFERENCE_FILE_ROOM_DB_MIGRATION = "PREFERENCE_DB_MIGRATION_TO_ROOM";
	private static final String IS_DB_MIGRATED = "IS_DB_MIGRATED_TO_ROOM";

	/**
	 * Kept in its own file, so clearing the default preferences does not reset the migration flag.
	 */
	public static boolean isDbMigrated(@NonNull Context context) {
		return getBooleanValue(context, PREFERENCE_FILE_ROOM_DB_MIGRATION, IS_DB_MIGRATED, false);
	}

	public static void saveDbMigrated(@NonNull Context context) {
		saveValue(context, PREFERENCE_FILE_ROOM_DB_MIGRATION, IS_DB_MIGRATED, true);
	}

	private static final String PREFERENCE_FILE_APP_DATA = "PREFERENCE_APP_DATA";

	/**
	 * Reads false until saveFirstAppLaunchTraced has stored true. There is no call that sets it
	 * back.
	 */
	public static boolean isFirstAppLaunchTraced(Context context) {
		return getBooleanValue(context, PREFERENCE_FILE_APP_DATA, "is_first_app_launch_traced", false);
	}

	public static void saveFirstAppLaunchTraced(Context context) {
		saveValue(context, PREFERENCE_FILE_APP_DATA, "is_first_app_launch_traced", true);
	}

	private static final String PREFERENCE_SLOT_MACHINE_LAST_SHOWN = "PREFERENCE_SLOT_MACHINE_LAST_SHOWN";

	/**
	 * Goes through the public default-file helpers, so an unsaved value reads as 0.
	 */
	public static long getSlotMachineLastShown(@NonNull Context context) {
		return getLongValue(context, PREFERENCE_SLOT_MACHINE_LAST_SHOWN);
	}

	public static void saveSlotMachineLastShown(@NonNull Context context, long timestamp) {
		saveLongValue(context, PREFERENCE_SLOT_MACHINE_LAST_SHOWN, timestamp);
	}

	private static final String PREFERENCE_SLOT_MACHINE_LAST_COLLECTED = "PREFERENCE_SLOT_MACHINE_LAST_COLLECTED";

	public static long getSlotMachineLastCollected(@NonNull Context context) {
		return getLongValue(context, PREFERENCE_SLOT_MACHINE_LAST_COLLECTED);
	}

	public static void saveSlotMachineLastCollected(@NonNull Context context, long timestamp) {
		saveLongValue(context, PREFERENCE_SLOT_MACHINE_LAST_COLLECTED, timestamp);
	}

	private static final String PREFERENCE_INSTAGRAM = "PREFERENCE_INSTAGRAM";

	/**
	 * Tokens are keyed directly by user id inside the Instagram file. A missing token reads as an
	 * empty string.
	 */
	public static String getInstagramAccessToken(@NonNull Context context, @NonNull String userId) {
		return getStringValue(context, PREFERENCE_INSTAGRAM, userId, "");
	}

	/**
	 * A null accessToken removes the entry for that user.
	 */
	public static void saveInstagramAccessToken(@NonNull Context context, @NonNull String userId, String accessToken) {
		saveValue(context, PREFERENCE_INSTAGRAM, userId, accessToken);
	}

	public static void setPopupSubscriptionFreeBoostV2Shown(@NonNull Context context) {
		saveBooleanValue(context, "popup_subscription_free_boost_v2_shown", true);
	}

	public static boolean getPopupSubscriptionFreeBoostV2Shown(@NonNull Context context) {
		return getBooleanValue(context, null, "popup_subscription_free_boost_v2_shown", false);
	}

	public static boolean getConnectScreenResponsiveTipDismissed(@NonNull Context context) {
		return getBooleanValue(context, null, "connect_screen_responsive_tip_dismissed", false);
	}

	public static void setConnectScreenResponsiveTipDismissed(@NonNull Context context) {
		saveBooleanValue(context, "connect_screen_responsive_tip_dismissed", true);
	}

	public static int getNPSSwipesCount(@NonNull Context context) {
		return getIntValue(context, null, "nps_swipes_count", 0);
	}

	public static void increaseNPSSwipesCount(@NonNull Context context) {
		saveIntValue(context, "nps_swipes_count", getNPSSwipesCount(context) + 1);
	}

	/**
	 * Defaults to -1 rather than 0, so "never restored" stays distinct from a saved timestamp of
	 * 0.
	 */
	public static long getLastChatRestoreTimestamp(@NonNull Context context) {
		return getLongValue(context, null, "last_chat_restore_timestamp", -1);
	}

	public static void setLastChatRestoreTimestamp(@NonNull Context context, long timestamp) {
		saveLongValue(context, "last_chat_restore_timestamp", timestamp);
	}

	public static void setMatchmakerPopupShown(@NonNull Context context, String matchmakerPopupUid) {
		saveStringValue(context, "matchmaker_popup_shown", matchmakerPopupUid);
	}

	/**
	 * Reads an empty string when no popup id has been saved. Saving null through
	 * setMatchmakerPopupShown removes the key.
	 */
	public static String matchmakerPopupShown(@NonNull Context context) {
		return getStringValue(context, null, "matchmaker_popup_shown", "");
	}

	/**
	 * Like the chat-restore timestamp, this uses -1 to mean the popup has never been recorded.
	 */
	public static long getLastLocationPermissionPopupTimestamp(@NonNull Context context) {
		return getLongValue(context, null, "last_location_permission_popup_timestamp", -1);
	}

	public static void setLastLocationPermissionPopupTimestamp(@NonNull Context context, long timestamp) {
		saveLongValue(context, "last_location_permission_popup_timestamp", timestamp);
	}

	public static boolean getFirstLocationRequestAsked(@NonNull Context context) {
		return getBooleanValue(context, null, "first_location_request_asked", false);
	}

	public static void setFirstLocationRequestAsked(@NonNull Context context) {
		saveBooleanValue(context, "first_location_request_asked", true);
	}

	public static boolean getRegistrationCompleted(@NonNull Context context) {
		return getBooleanValue(context, null, "registration_completed", false);
	}

	public static void setRegistrationCompleted(@NonNull Context context) {
		saveBooleanValue(context, "registration_completed", true);
	}

	public static String getVideoChatFilterGender(@NonNull Context context) {
		return getStringValue(context, null, "video_chat_filter_gender", "");
	}

	public static void setVideoChatFilterGender(@NonNull Context context, String gender) {
		saveStringValue(context, "video_chat_filter_gender", gender);
	}

	public static String getVideoChatFilterRegion(@NonNull Context context) {
		return getStringValue(context, null, "video_chat_filter_region", "");
	}

	public static void setVideoChatFilterRegion(@NonNull Context context, String region) {
		saveStringValue(context, "video_chat_filter_region", region);
	}

	public static boolean getVideoChatChatSwipeTutorialViewed(@NonNull Context context) {
		return getBooleanValue(context, null, "video_chat_chat_swipe_tutorial_viewed", false);
	}

	public static void setVideoChatChatSwipeTutorialViewed(@NonNull Context context) {
		saveBooleanValue(context, "video_chat_chat_swipe_tutorial_viewed", true);
	}

	public static boolean getDoNotRemindMeSendLike(@NonNull Context context) {
		return getBooleanValue(context, null, "video_chat_do_not_remind_me_send_like", false);
	}

	public static void setDoNotRemindMeSendLike(@NonNull Context context) {
		saveBooleanValue(context, "video_chat_do_not_remind_me_send_like", true);
	}

	/**
	 * The Boolean argument is unboxed to boolean for saveBooleanValue. Passing null therefore
	 * throws NullPointerException before anything is written.
	 */
	public static void setLikeAvailableNotificationSet(@NonNull Context context, Boolean isSet) {
		saveBooleanValue(context, "like_available_notification_set", isSet);
	}

	public static boolean getLikeAvailableNotificationSet(@NonNull Context context) {
		return getBooleanValue(context, null, "like_available_notification_set", false);
	}
}
