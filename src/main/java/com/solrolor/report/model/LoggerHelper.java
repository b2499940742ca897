/*
 * Holds process-wide static values that reporting code reads: profile id, tokens, email, phone
 * number and top screen name. It also supplies per-call helpers for a timestamp, a random event id
 * and a device description. Every field starts null and stays null until its setter runs; nothing
 * is kept per instance.
 */
package com.solrolor.report.model;

import android.os.Build;

import com.solrolor.report.TimestampManager;

import java.util.UUID;

public class LoggerHelper {
    private static String phoneNumber;
    private static String userEmail;
    private static String topScreenName;
    private static Long profileId;
    private static String profileFacebookToken;
    private static String profilePhoneToken;

    public static void setTopScreenName(String topScreenName) {
        LoggerHelper.topScreenName = topScreenName;
    }

    public static String getTopScreenName() {
        return topScreenName;
    }

    /**
     * Returns the NTP time, or the device clock in milliseconds when no NTP time is available.
     */
    public static Long getTimestamp() {
        // Only exactly -1 triggers the device-clock fallback. Any other value, including 0, is
        // returned unchanged as the timestamp.
        long ntpTime = (TimestampManager.getsInstance().getNtpTime());
        return ntpTime == -1 ? System.currentTimeMillis() : ntpTime;
    }

    public static Long getProfileId() {
        return profileId;
    }

    public static String getProfileFacebookToken() {
        return profileFacebookToken;
    }

    public static String getProfilePhoneToken() {
        return profilePhoneToken;
    }

    public static String getAppVersion() {
        return "";
    }

    public static void setProfileId(Long profileId) {
        LoggerHelper.profileId = profileId;
    }

    public static void setProfileFacebookToken(String profileFacebookToken) {
        LoggerHelper.profileFacebookToken = profileFacebookToken;
    }

    public static void setProfilePhoneToken(String profilePhoneToken) {
        LoggerHelper.profilePhoneToken = profilePhoneToken;
    }

    public static String getUserEmail() {
        return userEmail;
    }

    public static String getEventId() {
        // A new random UUID string is made on every call, so repeated calls give distinct ids in
        // practice.
        return UUID.randomUUID().toString();
    }

    public static void setUserEmail(String userEmail) {
        LoggerHelper.userEmail = userEmail;
    }

    public static String getDeviceType() {
        // For example, a manufacturer "Maker" and model "X1" give "Maker; X1".
        return Build.MANUFACTURER + "; " + Build.MODEL;
    }

    public static void setPhoneNumber(String phoneNumber) {
        LoggerHelper.phoneNumber = phoneNumber;
    }

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    public static String getHarwareId() {
        return null;
    }
}
