package com.solrolor.utils;

import java.util.Arrays;
import java.util.List;

public class Constants {
    /**
     * These read permissions are requested at Facebook login in
     * FacebookUtil.requestFacebookSession.
     */
    public static final List FB_PERMISSIONS = Arrays.asList("email", "user_photos", "user_birthday", "user_likes", "user_gender");
}
