/*
 * Static helpers for toasts, dialogs, the soft keyboard, time and text formatting, region and
 * locale checks, issue-report email, logout cleanup and UTM parameter parsing. Most methods stand
 * alone. The issue-report path runs handleSendIssueReportEmail, then createReportIssueContent
 * (with getSubscriptionName), then sendEmail. updateNotifyTime is static state shared by the whole
 * app, and clearAllUserData sets it to 0. formatSecondsToString reads resources through
 * Application.getContext() instead of a passed context.
 */
package com.solrolor.utils;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.facebook.AccessToken;
import com.solrolor.Application;
import com.solrolor.R;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.ChatClient;
import com.solrolor.data.managers.FirebaseAnalyticsManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.data.managers.model.SocialProfile;
import com.solrolor.objects.UtmData;
import com.solrolor.room.CommonOrmService;
import com.solrolor.sdk.v2.Account;
import com.solrolor.sdk.v2.AccountType;
import com.solrolor.views.stackview.ScreenUtil;
import com.solrolor.views.toastview.ToastView;

import io.branch.referral.Branch;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class Utils {

    public static String currentPhotoPath;
    public static String fileNameCrop = "";
    /**
     * Shared across the app; clearAllUserData resets it to 0.
     */
    public static long updateNotifyTime;
    public static boolean checkResult;

    public static void showErrDialog(Context context, String message) {
        // The OK listener is empty, so tapping it only dismisses the dialog.
        AlertDialogBuilderUtils.providesThemedBuilder(context).setMessage(message).setTitle(R.string.warning)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        }).show();
    }

    public static ProgressDialog showProgressDialog(Context context, String message) {
        try {
            ProgressDialog progressBar = new ProgressDialog(context);
            progressBar.setMessage(message);
            progressBar.setCancelable(false);
            progressBar.show();
            return progressBar;
        } catch (Exception e) {
            // Null when building or showing the dialog throws, so callers must handle a null
            // result.
            return null;
        }
    }

    public static void showToast(Context context, String text, int duration) {
        // Only an Activity context shows the toast; any other context is ignored without notice.
        if (context instanceof Activity) {
            ToastView toast = ToastView.create(context, text);
            toast.setDuration(duration);
            toast.setClosable(true);
            toast.show();
        }
    }

    public static void showToast(Context context, String text) {
        if (context instanceof Activity) {
            ToastView toast = ToastView.create(context, text);
            toast.setDuration(ToastView.Duration.LONG);
            toast.setClosable(true);
            toast.show();
        }
    }

    /**
     * Same as the long toast but anchored to the top of the screen.
     */
    public static void showTopToast(Context context, String text) {
        if (context instanceof Activity) {
            ToastView toast = ToastView.create(context, text);
            toast.setDuration(ToastView.Duration.LONG);
            toast.setGravity(ToastView.ToastViewGravity.TOP);
            toast.setClosable(true);
            toast.show();
        }
    }

    public static void showShortToast(Context context, String msg) {
        if (context instanceof Activity) {
            ToastView toast = ToastView.create(context, msg);
            toast.setDuration(ToastView.Duration.SHORT);
            toast.setClosable(true);
            toast.show();
        }
    }

    public static boolean isBlank(String str) {
        // The literal text "null" also counts as blank, so " null " and "   " both give true.
        return str == null || str.trim().equals("null") || str.trim().equals("");
    }

    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides only when the manager is active and a focused view has a window token; any
            // exception is logged, not thrown.
            if (imm.isActive() && activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static boolean hideKeyboard(Context context, View v) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Returns whatever the manager reports; false when anything throws, e.g. a null view
            // or service.
            return inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void showKeyboard(Context context, View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Focus is requested first so the keyboard attaches to this view.
        v.requestFocus();
        inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * True when countryCode is among the comma-separated codes of regions, case ignored.
     */
    public static boolean isRegionSupported(String countryCode, String regions) {
        if (isBlank(countryCode) || regions == null) {
            return false;
        }
        // Example: "us" against "US, kr" splits into "US" and " kr"; after trimming, "US" matches
        // case-insensitively, so the result is true.
        for (String region : regions.split(",")) {
            if (region.trim().equalsIgnoreCase(countryCode.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two users' regions are compatible when their country codes are the same.
     */
    public static boolean areRegionCompatible(String countryCode, String otherCountryCode) {
        // False when either code is blank (including the text "null"), so two blank codes are
        // never compatible.
        return !isBlank(countryCode) && !isBlank(otherCountryCode)
                && countryCode.trim().equalsIgnoreCase(otherCountryCode.trim());
    }

    public static void handleSendIssueReportEmail(Context context,
                                                  ProfileManager profileManager,
                                                  LocationTrackingManager locationTrackingManager,
                                                  SubscriptionManager subscriptionManager,
                                                  String emailAddress,
                                                  String subject,
                                                  String additionalContent) {
        String content = createReportIssueContent(context,
                profileManager,
                locationTrackingManager,
                subscriptionManager, additionalContent);

        // The platform tag is appended to the caller's subject before sending.
        subject += " (Android)";
        sendEmail(context, emailAddress, subject, content);
    }

    /**
     * Builds a fixed text block followed by additionalContent, which may be null. The profile
     * manager must return a non-null SolrolorProfile because getUserId is called on it directly.
     */
    public static String createReportIssueContent(Context context,
                                                  ProfileManager profileManager,
                                                  LocationTrackingManager locationTrackingManager,
                                                  SubscriptionManager subscriptionManager,
                                                  String additionalContent) {

        String reportContent = "";

        String osVersion = Build.VERSION.RELEASE;
        String appVersion = "";
        try {
            // appVersion stays "" when the package lookup fails.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.v(e);
        }

        String reportEmail;
        String reportSocialId;

        SolrolorProfile solrolorProfile = profileManager.getSolrolorProfile();
        SocialProfile fbProfile = profileManager.getSocialProfile();

        // for report email and social id
        if (fbProfile != null) {
            reportEmail = fbProfile.getEmail();
            reportSocialId = fbProfile.getSocialId();
        } else {
            reportEmail = "N/A";
            reportSocialId = "N/A";
        }

        // The SolrolorProfile is dereferenced here without a null check.
        long solrolorID = solrolorProfile.getUserId();
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        int width = ScreenUtil.getWidthScreen(context);
        int height = ScreenUtil.getScreenHeight(context);
        String userLanguage = SharedPreferenceUtils.getLanguage(context);

        boolean isGpsEnabled = locationTrackingManager.isGpsProviderEnabled();
        boolean isNetworkEnabled = locationTrackingManager.isNetWorkProviderEnabled();
        StringBuilder locationSetting = new StringBuilder();

        // location (LBS)
        if (!isGpsEnabled && !isNetworkEnabled) {
            locationSetting.append("OFF");
        }
        if (isGpsEnabled) {
            locationSetting.append("GPS");
        }
        if (isNetworkEnabled) {
            locationSetting.append(" Network");
        }

        // Screen size is written height first, e.g. 1920x1080; Location says "Yes" only when a
        // last known location exists.
        reportContent += "-------------------"
                + "\n"
                + "* OS/App Info:      " + osVersion + "/" + appVersion + "/" + userLanguage
                + "\n"
                + "* Device Name:      " + deviceName + "/" + height + "x" + width
                + "\n"
                + "* User Email/ID:    " + reportEmail + "/" + solrolorID + "/" + reportSocialId
                + "\n"
                + "* Location:         " + (locationTrackingManager.getLastLocation() != null ? "Yes" : "No") + "/" + locationSetting.toString()
                + "\n"
                + "* Membership:       " + getSubscriptionName(context, subscriptionManager)
                + "\n-------------------\n\n";

        // Null additionalContent leaves just the header block.
        if (additionalContent != null) {
            reportContent += additionalContent;
        }

        return reportContent;
    }

    private static String getSubscriptionName(Context context, SubscriptionManager subscriptionManager) {
        String subName;
        // Only two outcomes: the premium label or the none label, both from resources.
        if (subscriptionManager.hasValidPremiumSubscription()) {
            subName = context.getString(R.string.literal_premium);
        } else {
            subName = context.getString(R.string.literal_none);
        }

        return subName;
    }

    public static void sendEmail(Context context, String to, String subject, String content) {
        Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content);
        // The new-task flag lets the activity start from a non-Activity context.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The rfc822 type limits the handlers the query below returns to email clients.
        sendIntent.setType("message/rfc822");

        // prefer the Gmail app when it is installed
        List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(sendIntent, 0);
        ResolveInfo best = null;
        // The last handler in the list that looks like Gmail wins; with none, the class isn't
        // pinned and the system resolves the intent.
        for (ResolveInfo info : matches) {
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
            }
        }

        if (best != null) {
            sendIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }

        context.startActivity(sendIntent);
    }

    public static void clearAllNotifications(Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Cancels every notification this app has posted; failures are logged.
            notificationManager.cancelAll();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public static String getSaveDirectory(Context context) {
        // External storage root when it is mounted, otherwise the app's internal cache directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        } else {
            return context.getCacheDir().getAbsolutePath();
        }
    }

    public static String formatSecondsToString(int totalSecond) {
        Resources resources = Application.getContext().getResources();
        String result;
        // Picks the largest whole unit and truncates: 45 gives 45 seconds, 119 gives 1 minute,
        // 7200 gives 2 hours, 90000 gives 1 day; 0 gives the "now" string.
        if (totalSecond == 0) {
            result = resources.getString(R.string.time_now);
        } else if (totalSecond < 60) {
            // 1 takes the singular form; larger counts take the plural.
            if (totalSecond > 1) {
                result = String.format("%d %s", totalSecond, resources.getString(R.string.time_seconds));
            } else {
                result = String.format("%d %s", totalSecond, resources.getString(R.string.time_second));
            }
        } else {
            int minutes = totalSecond / 60;
            if (minutes < 60) {
                if (minutes > 1) {
                    result = String.format("%d %s", minutes, resources.getString(R.string.time_minutes));
                } else {
                    result = String.format("%d %s", minutes, resources.getString(R.string.time_minute));
                }
            } else {
                int hours = totalSecond / 3600;
                if (hours < 24) {
                    if (hours > 1) {
                        result = String.format("%d %s", hours, resources.getString(R.string.time_hours));
                    } else {
                        result = String.format("%d %s", hours, resources.getString(R.string.time_hour));
                    }
                } else {
                    // Days have no upper unit, so very large inputs stay in days.
                    int days = totalSecond / (3600 * 24);
                    if (days > 1) {
                        result = String.format("%d %s", days, resources.getString(R.string.time_days));
                    } else {
                        result = String.format("%d %s", days, resources.getString(R.string.time_day));
                    }
                }
            }
        }
        return result;
    }

    public static String getDateFromTimeMatch(long matchTime) {
        // A day/month pattern in the device's default time zone; the long is formatted as epoch
        // milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
        return sdf.format((matchTime));
    }

    public static String getTimeString(long milliseconds) {
        return getTimeString(milliseconds, false);
    }

    /**
     * may return milliseconds in HH:mm:ss format like 02:35:22 or 16:24:15 or mm:ss format 06:35 or
     * 12:24
     *
     * @param milliseconds
     * @param isShort      should return in mm:ss format
     */
    public static String getTimeString(long milliseconds, boolean isShort) {

        // Zero or negative input yields an all-zero string in the requested form.
        if (milliseconds <= 0) return isShort ? "00:00" : "00:00:00";

        long seconds = (milliseconds / 1000) % 60;
        long minutes = (milliseconds / (60 * 1000)) % 60;
        // Hours wrap at 24, and the short form drops them. Example: 3,723,000 ms gives "01:02:03"
        // or, short, "02:03".
        long hours = (milliseconds / (60 * 60 * 1000)) % 24;

        return isShort ? String.format("%02d:%02d", minutes, seconds) : String.format("%02d:%02d:%02d", hours, minutes, seconds);

    }

    public static void clearAllUserData(Context context, ChatClient chatClient, CommonOrmService commonOrmService) {
        // clear facebook login session
        boolean hasFbSession = AccessToken.getCurrentAccessToken() != null;
        if (hasFbSession) {
            AccessToken.setCurrentAccessToken(null);
        }

        FirebaseAnalyticsManager.reset();

        // clear shared preferences for matching result
        SharedPreferenceUtils.clearPrefeMatching(context);
        SharedPreferenceUtils.clearAllDefaultPreferences(context);
        // Re-stores the version preference through setVersionPref after the default preferences
        // were cleared.
        SharedPreferenceUtils.setVersionPref(context, SharedPreferenceUtils.getVersionPref(context), "");

        updateNotifyTime = 0;

        Application application = Application.get(context);
        application.logout();
        QuestionsAndGuessesManager.clear(context);

        // chatClient must be non-null here.
        chatClient.logout();

        // log out from Branch
        Branch branch = Branch.getInstance(context.getApplicationContext());
        // The Branch instance comes from the application context, not the passed context.
        branch.logout();

    }

    public static Locale stringToLocale(String locale) {
        // Example: "zh-TW" gives language zh and region TW; "en" or any string without exactly one
        // hyphen becomes a language-only Locale of the whole string.
        String[] parts = locale.split("-");
        if (parts.length == 2) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(locale);
    }

    /**
     * The SIM's ISO country code as the phone service gives it (lower case, "" without a SIM), or
     * null on a device without telephony.
     */
    public static String getSimCountryIso(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager != null ? telephonyManager.getSimCountryIso() : null;
    }

    public static boolean isSameDay(long firstDayMillis, long secondDayMillis) {
        // Compares whole UTC days since the epoch, not local calendar days. Example: 86,399,999
        // and 86,400,000 fall on different days.
        return firstDayMillis / (24 * 60 * 60 * 1000) == secondDayMillis / (24 * 60 * 60 * 1000);
    }


    // Check if the device has a camera
    public static boolean hasCamera() {
        return Camera.getNumberOfCameras() > 0;
    }

    public static long getMidnightInMillis() {
        // A new GregorianCalendar starts at the current local time.
        Calendar date = new GregorianCalendar();
        // reset hour, minutes, seconds and millis
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        // Moving one day ahead gives the start of tomorrow; Calendar handles month and year
        // rollover.
        date.add(Calendar.DATE, 1);
        return date.getTimeInMillis();
    }

    public static void addDeeplinkDataToIntentIfAny(Context context, Intent intent) {
        // Check if there is a profile id which was a result of a deep link
        if (!isBlank(SharedPreferenceUtils.getStringValue(context, SharedPreferenceUtils.EXTRA_SP_DEEPLINK_USER_ID))) {
            // The stored deep-link user id becomes the id query value of the intent's data URI.
            intent.setData(Uri.parse("solrolor://screen?action=profileCardOnTopOfHomeScreen&id=" + SharedPreferenceUtils.getStringValue(context, SharedPreferenceUtils.EXTRA_SP_DEEPLINK_USER_ID)));
        }
    }

    public static void clearFrescoBitmapCache(BusProvider busProvider) {

    }

    public static boolean isUserKorean(String country){
        // Null or empty is false; otherwise "kr" in any case matches.
        if(TextUtils.isEmpty(country)){
            return false;
        }

        return country.equalsIgnoreCase("kr");
    }

    public static boolean isKoreanAgeManipulation(String currentCountryISO, long currentTimeStamp, String oldCountryISO, long oldTimeStamp) {
        if (currentCountryISO == null || oldCountryISO == null) {
            return false;
        }
        else {
            // True only when the current country is Korea and either both timestamps are equal or
            // the old country was also Korea. Example: current "KR", old "US" with different
            // timestamps gives false.
            if(currentCountryISO.equalsIgnoreCase("kr")) {
                if (currentTimeStamp == oldTimeStamp) {
                    return true;
                } else {
                    return oldCountryISO.equalsIgnoreCase("kr");
                }

            } else{
                return false;
            }
        }
    }

    public static int getKoreanManipulatedAge(long timestamp) {

        Calendar now = Calendar.getInstance();
        int spoofedAge = now.get(Calendar.YEAR);
        now.setTimeInMillis(timestamp);
        spoofedAge -= now.get(Calendar.YEAR);
        // Counts calendar years plus one, ignoring month and day: a timestamp from last December
        // gives 2 in January.
        spoofedAge++;

        return spoofedAge;
    }


    public static void applyDefaultLanguage(Context ctx) {
        String lang = SharedPreferenceUtils.getLanguage(ctx);
        if (Utils.isBlank(lang)) {
            // if no language, then save with default language set
            String defaultLocale = Locale.getDefault().getLanguage();
            // The saved value is language plus country, e.g. "en" and "US" give "en-US".
            if (!defaultLocale.contains("-")) {
                defaultLocale += "-" + Locale.getDefault().getCountry();
            }

            lang = defaultLocale;

            SharedPreferenceUtils.saveLanguege(ctx, defaultLocale);
        } else {
            // A saved bare "zh" is rewritten and stored as "zh-TW" before the locale is applied.
            if (lang.equals("zh")) {// plain zh defaults to zh-TW
                lang = "zh-TW";
                SharedPreferenceUtils.saveLanguege(ctx, lang);
            }
        }

        Locale l = Utils.stringToLocale(lang);
        LocaleUtils.updateLocale(ctx, l);
    }

    public static String getMaskedTagLine(String content, int containerCharLimit){
        // A limit of -1 or 0 leaves the text untouched, as does null text.
        if (content != null && containerCharLimit != -1 && containerCharLimit != 0) {
            // if limit is not set then don't apply limit
            content = content.replaceAll("\n", " ");
            if (content.length() > containerCharLimit) {
                // The cut keeps limit minus 3 characters plus "...", so the result has exactly the
                // limit's length. Example: "abcdefghij" with limit 8 gives "abcde...".
                content = content.substring(0, containerCharLimit - 3) + "...";
            }
        }

        return content;
    }

    public static UtmData buildUtmData(String url) {
        try {

            UtmData utmData = new UtmData();

            // The whole URL is decoded before splitting, then each key and value again.
            url = URLDecoder.decode(url, "UTF-8");

            Map<String, String> queryPairs = new HashMap<>();
            String[] pairs = url.split("&");
            for (String pair : pairs) {
                String[] searchParams = pair.split("=");
                // Pairs without both a key and a value are skipped; a repeated key keeps its last
                // value.
                if (searchParams.length > 1) {
                    queryPairs.put(URLDecoder.decode(searchParams[0], "UTF-8"), URLDecoder.decode(searchParams[1], "UTF-8"));
                }
            }

            utmData.source = queryPairs.get("utm_source");
            utmData.campaign = queryPairs.get("utm_campaign");
            utmData.medium = queryPairs.get("utm_medium");
            utmData.content = queryPairs.get("utm_content");
            // Any utm key not found stays null in the result.
            utmData.term = queryPairs.get("utm_term");


            return utmData;

        } catch (Exception e) {
            e.printStackTrace();
            // Null on any failure, e.g. a null url or a decoding error.
            return null;
        }
     }

    public static ThriftConnector.AccountInfoResponse createAccountInfoResponse(long id, long balance) {
        Map<AccountType, Account> accounts = new HashMap<>();
        Account acc = new Account();
        acc.balance = balance;
        acc.accountId = id;
        acc.type = AccountType.CURRENT;
        // The map holds one account, keyed by CURRENT, carrying the given id and balance.
        accounts.put(acc.type, acc);
        return new ThriftConnector.AccountInfoResponse(accounts);
    }

}
