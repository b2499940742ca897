/*
 * Recognizes and builds app deep links under two custom URL schemes, an Android one and an iOS
 * one. The scheme checks and the promo code methods accept either scheme, but the dynamic overlay
 * and report checks accept only the iOS one, and every builder uses the iOS one. Promo code links
 * are located in free text by getIndexOfPromoCodeLink and cut out by getPromoCodeLink.
 * getPromoCode splits the code from such a link, and getPromoCodeLinkAsHtml turns the text into
 * HTML with a clickable anchor. All methods are static and share only constant strings.
 */
package com.solrolor.utils;

import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

public class SchemeUtil {

    private static final String SOLROLOR_SCHEME_ANDROID = "solrolor-android://";
    private static final String SOLROLOR_SCHEME_IOS = "solrolor://";

    private static final String PROMO_CODE_LINK_PREFIX = "screen?action=promoCode&code=";

    /**
     * True if either scheme appears anywhere in the string, so a link embedded in longer text also
     * matches; null gives false.
     */
    public static boolean contains(final String url) {
        if(url == null) return false;
        boolean result = url.contains(SOLROLOR_SCHEME_ANDROID) ||
                         url.contains(SOLROLOR_SCHEME_IOS);
        return result;

    }

    public static boolean startsWith(final String url) {
        if(url == null) return false;
        boolean result = url.startsWith(SOLROLOR_SCHEME_ANDROID) ||
                         url.startsWith(SOLROLOR_SCHEME_IOS);
        return result;

    }

    public static boolean isAlaCarteDeepLink(String uri) {
        if(uri == null) return false;
        boolean result = uri.startsWith(SOLROLOR_SCHEME_ANDROID + PROMO_CODE_LINK_PREFIX) ||
                         uri.startsWith(SOLROLOR_SCHEME_IOS + PROMO_CODE_LINK_PREFIX);
        return result;
    }



    private static final String DYNAMIC_LAYOUT_PREFIX = SOLROLOR_SCHEME_IOS + "screen?action=dynamicOverlay";
    private static final String QUERY_PARAM_DYNAMIC_LAYOUT_URL = "url";
    private static final String QUERY_PARAM_DYNAMIC_LAYOUT_ACTION_URL = "actionUrl";

    /**
     * Only the iOS scheme prefix is checked, so the same link under the Android scheme returns
     * false.
     */
    public static boolean isDynamicLayoutDeeplink(String uri) {

        if(uri == null) {
            return false;
        }

        return uri.startsWith(DYNAMIC_LAYOUT_PREFIX);
    }

    public static String getDynamicLayoutUrl(String uri) {
        // Non-overlay links return null before parsing; any exception while parsing or reading the
        // query also yields null, as does an absent "url" parameter.
        if (uri == null || !isDynamicLayoutDeeplink(uri)) { return null; }

        try {
            Uri parsedUri = Uri.parse(uri);
            return parsedUri.getQueryParameter(QUERY_PARAM_DYNAMIC_LAYOUT_URL);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getDynamicLayoutActionUrl(String uri) {
        // Works like getDynamicLayoutUrl but reads the "actionUrl" parameter.
        if (uri == null || !isDynamicLayoutDeeplink(uri)) { return null; }

        try {
            Uri parsedUri = Uri.parse(uri);
            return parsedUri.getQueryParameter(QUERY_PARAM_DYNAMIC_LAYOUT_ACTION_URL);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isReportDeeplink(Uri uri) {
        // Delegates to the string overload via toString, so both forms share one prefix rule.
        if(uri == null) return false;
        else return isReportDeeplink(uri.toString());
    }

    public static boolean isReportDeeplink(String url) {
        if(url == null) return false;
        else return url.startsWith("solrolor://report");
    }

    @SuppressWarnings("SameParameterValue")
    public static String getPromoCodeLink(String text) {
        if (text == null) return null;

        final String promoCodeLink;

        int promoCodeIndex = getIndexOfPromoCodeLink(text);

        if (promoCodeIndex >= 0) {
            // the link ends at the first space after it, or at the end of the text
            int spaceIndex = text.substring(promoCodeIndex).indexOf(" ");
            // spaceIndex is relative to promoCodeIndex, so it is added back; only a space ends the
            // link, so a following newline stays inside it.
            if (spaceIndex >= 0) {
                promoCodeLink = text.substring(promoCodeIndex, promoCodeIndex + spaceIndex);
            } else {
                promoCodeLink = text.substring(promoCodeIndex);
            }
        } else {
            promoCodeLink = null;
        }

        return promoCodeLink;
    }

    private static int getIndexOfPromoCodeLink(String text) {
        // The Android form is searched first; the iOS form is tried only when no Android link
        // exists, so with both present the Android one wins even if it comes later.
        int index = text.indexOf(SOLROLOR_SCHEME_ANDROID + PROMO_CODE_LINK_PREFIX);
        if (index < 0) {
            index = text.indexOf(SOLROLOR_SCHEME_IOS + PROMO_CODE_LINK_PREFIX);
        }
        return index;
    }

    public static Spanned getPromoCodeLinkAsHtml(String text) {
        final String promoCodeLink = getPromoCodeLink(text);

        final Spanned html;
        if (promoCodeLink != null) {
            final String href = Html.escapeHtml(promoCodeLink).replace("\"", "&quot;");
            // Text and link are escaped identically so the escaped link can be found in the
            // escaped text; every occurrence becomes an anchor whose visible text is only the
            // code.
            html = Html.fromHtml(escapeHtmlText(text).replace(escapeHtmlText(promoCodeLink), "<a href=" + "\"" + href + "\"" + ">" + escapeHtmlText(getPromoCode(promoCodeLink)) + "</a>"));
        } else {
            html = null;
        }

        return html;
    }

    private static String escapeHtmlText(String s) {
        // Besides the usual escaping, quotes become &quot; and the numeric entities for CRLF and
        // LF become <br>, so line breaks survive Html.fromHtml.
        return Html.escapeHtml(s).replace("\"", "&quot;")
                .replace("&#13;&#10;", "<br>").replace("&#10;", "<br>");
    }

    public static String getPromoCode(String promoCodeLink) {
        if (promoCodeLink == null) return null;

        String promoCode = null;

        // Strips whichever scheme and prefix the link starts with; anything else returns null, and
        // everything after "code=" is kept, including any further parameters.
        if (promoCodeLink.startsWith(SOLROLOR_SCHEME_ANDROID + PROMO_CODE_LINK_PREFIX)) {
            promoCode = promoCodeLink.substring((SOLROLOR_SCHEME_ANDROID + PROMO_CODE_LINK_PREFIX).length());
        } else if (promoCodeLink.startsWith(SOLROLOR_SCHEME_IOS + PROMO_CODE_LINK_PREFIX)) {
            promoCode = promoCodeLink.substring((SOLROLOR_SCHEME_IOS + PROMO_CODE_LINK_PREFIX).length());
        }

        return promoCode;
    }

    public static String buildAcceptDmDeepLink(String pAcceptDmId) {
        // Each builder uses the iOS scheme and appends its arguments as given; a null argument
        // becomes the text "null".
        return SOLROLOR_SCHEME_IOS + "screen?action=acceptDm&dmId=" + pAcceptDmId;
    }

    public static String buildAcceptGiftDeepLink(String senderId, String giftId) {
        return SOLROLOR_SCHEME_IOS + "screen?action=acceptGift&sender=" + senderId + "&giftId=" + giftId;

    }

    public static String buildCollectRewardDeepLink(String rewardPluralName) {
        return SOLROLOR_SCHEME_IOS + "screen?action=collectReward&type=" + rewardPluralName;
    }
    public static String buildClaimPromoCodeDeepLink(String promocode) {
        // The result begins with the iOS scheme and PROMO_CODE_LINK_PREFIX, so getPromoCode on it
        // returns the code.
        return SOLROLOR_SCHEME_IOS + "screen?action=promoCode&code=" + promocode;
    }

    public static String buildPurchasePointsDeeplink(String sku) {
        return SOLROLOR_SCHEME_IOS + "screen?action=purchasePoints&sku=" + sku;
    }
    public static String buildPurchaseSubscriptionDeeplink(String sku) {
        return SOLROLOR_SCHEME_IOS + "screen?action=subscriptions&sku=" + sku;
    }
}
