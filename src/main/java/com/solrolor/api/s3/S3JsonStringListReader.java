/*
 * Downloads a JSON object whose keys are item ids and whose values map language codes to names,
 * and turns it into NameItem objects. getList fetches the text through NetworkUtils and walks the
 * top-level keys with getNames. For each id it collects the language entries, renaming codes
 * through langCodeTranslate so they match the app's locale codes.
 */
package com.solrolor.api.s3;

import com.solrolor.common.utils.NetworkUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class S3JsonStringListReader {
    private static final String S3_PH = "fil-PH";
    private static final String S3_INDONESIA = "id";
    private static final String S3_VI = "vi-VN";
    private static final String S3_ZH_SIMPLIFIED = "zh-Hans";
    private static final String S3_ZH_TRADITIONAL_HK = "zh-Hant";
    private static final String S3_ZH_TRADITIONAL_TW = "zh-Hant-TW";

    private final String mUrl;

    public S3JsonStringListReader(String url) {
       mUrl = url;
    }

    // Maps S3 language codes to the app's locale codes
    private String langCodeTranslate(String s3LangCode) {
        // Matching is exact and case-sensitive, and codes not listed pass through unchanged: "en"
        // stays "en", while "zh-Hant-TW" becomes "zh-TW".
        if (s3LangCode.equals(S3_ZH_SIMPLIFIED)) {
            s3LangCode = "zh-CN";
        } else if (s3LangCode.equals(S3_ZH_TRADITIONAL_HK)) {
            s3LangCode = "zh-HK";
        } else if (s3LangCode.equals(S3_ZH_TRADITIONAL_TW)) {
            s3LangCode = "zh-TW";
        } else if (s3LangCode.equals(S3_VI)) {
            s3LangCode = "vi";
        } else if (s3LangCode.equals(S3_PH)) {
            s3LangCode = "tl";
        } else if (s3LangCode.equals(S3_INDONESIA)) {
            s3LangCode = "in";
        }

        return s3LangCode;
    }

    /**
     * Returns null when the top-level object has no keys; values must be objects of strings, or
     * getJSONObject and getString throw JSONException. Example: {"7":{"zh-Hans":"A","en":"B"}}
     * yields one NameItem with id "7" and map {zh-CN=A, en=B}. If two source codes translate to
     * one key, the one read later replaces the earlier.
     */
    public ArrayList<NameItem> getList() throws IOException, JSONException {
        String jsonString = NetworkUtils.getStringFromInputStream(mUrl);

        JSONObject jsonObject = new JSONObject(jsonString);
        String[] ids = getNames(jsonObject);

        ArrayList<NameItem> list = null;
        if (ids != null && ids.length != 0) {
            list = new ArrayList<>();
            for (String id : ids) {
                JSONObject jo = jsonObject.getJSONObject(id);
                String[] langCodes = getNames(jo);
                HashMap<String, String> map = new HashMap<>();
                // An id whose object is empty gets null from getNames, so the loop is skipped and
                // the item keeps an empty map.
                for (int i = 0; langCodes != null && i < langCodes.length; i++) {
                    String langCode = langCodeTranslate(langCodes[i]);
                    map.put(langCode,jo.getString(langCodes[i]));
                }
                list.add(new NameItem(id,map));
            }
        }

        return list;
    }

    /**
     * Sizes the array from length() and fills it in key iteration order; returns null, not an
     * empty array, for an object with no keys.
     */
    private String[] getNames(JSONObject jo) {
        int length = jo.length();
        if (length != 0) {
            Iterator<String> i = jo.keys();
            String[] names = new String[length];
            int j = 0;
            while (i.hasNext()) {
                names[j] = i.next();
                j++;
            }
            return names;
        } else {
            return null;
        }
    }
}
