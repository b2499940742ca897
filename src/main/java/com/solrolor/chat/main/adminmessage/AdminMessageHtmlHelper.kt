package com.solrolor.chat.main.adminmessage

import android.text.Spanned

import com.solrolor.utils.SchemeUtil

class AdminMessageHtmlHelper {

    /**
     * Converts the message of an AdminMessage to HTML with promo code links
     */
    fun convertMessageToHtml(adminMessage: AdminMessage): Spanned {
        // Only the message text is converted; no other field affects the result.
        val promoCodeLinkAsHtml = SchemeUtil.getPromoCodeLinkAsHtml(adminMessage.message)
        return promoCodeLinkAsHtml
    }
}
