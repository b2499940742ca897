package com.solrolor.utils;

import java.util.Arrays;
import java.util.List;

public class Constants {
    /**
     * These read permissions are requested at Facebook login in
     * FacebookUtil.requestFacebookSession.
     */
    public static final List<String> FB_PERMISSIONS = Arrays.asList("email", "user_photos", "user_birthday", "user_likes", "user_gender");

    /**
     * A message still sending or pending this many milliseconds after its last stage change
     * counts as timed out (MessageDB.getTimeoutMessages).
     */
    public static final long TIMEOUT_SENDING_MESSAGE = 30000;
}
