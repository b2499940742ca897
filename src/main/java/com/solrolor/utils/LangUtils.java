/*
 * Maps a language tag to the SDK's Language enum, with English for null or unmatched input. Checks
 * run in order and most use prefix matching, so a tag like "en-US" or "pt-BR" maps to its base
 * language.
 */
package com.solrolor.utils;

import com.solrolor.sdk.v2.Language;

public class LangUtils {

    public static Language stringToLang(String language) {
        if (language == null) {
            return Language.en;
        }
        if (language.startsWith("en")) {
            return Language.en;
        }
        // A "tl" (Tagalog) prefix maps to the Philippine variant of English.
        if (language.startsWith("tl")) {
            return Language.en_PH;
        }
        if (language.startsWith("ms")) {
            return Language.ms_MY;
        }
        // Only the "in" prefix matches Indonesian here; an "id" tag falls through to English.
        if (language.startsWith("in")) {
            return Language.in_ID;
        }
        if (language.startsWith("th")) {
            return Language.th_TH;
        }
        if (language.startsWith("ja")) {
            return Language.ja_JP;
        }
        // Chinese is matched exactly: plain "zh" and "zh-CN" give simplified Chinese, while any
        // other form such as "zh-SG" returns English.
        if (language.equals("zh")) {
            return Language.zh_CN;
        }
        if (language.equals("zh-CN")) {
            return Language.zh_CN;
        }
        if (language.equals("zh-HK")) {
            return Language.zh_HK;
        }
        if (language.equals("zh-TW")) {
            return Language.zh_TW;
        }
        if (language.startsWith("ko")) {
            return Language.ko_KR;
        }
        if (language.startsWith("vi")) {
            return Language.vi_VN;
        }
        if (language.startsWith("de")) {
            return Language.de;
        }
        if (language.startsWith("it")) {
            return Language.it;
        }
        if (language.startsWith("pt")) {
            return Language.pt;
        }
        return Language.en;
    }

}
