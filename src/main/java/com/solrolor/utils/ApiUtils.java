package com.solrolor.utils;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiUtils {

    private ApiUtils() {
    }

    /**
     * Splits a URL query such as "a=1&b=x%20y" into its decoded pairs, in order. A key without "="
     * gets an empty value.
     */
    public static Map<String, String> getQueryMap(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int separator = pair.indexOf('=');
            String key = separator >= 0 ? pair.substring(0, separator) : pair;
            String value = separator >= 0 ? pair.substring(separator + 1) : "";
            map.put(Uri.decode(key), Uri.decode(value));
        }
        return map;
    }
}
