/*
 * An enum of seven message keys. asKey() gives each name lowercased under Locale.ROOT; for
 * example, CUSTOM_DATA_TYPE gives custom_data_type.
 */
package com.solrolor.chat.pubnub.model;

import java.util.Locale;

public enum MessageKey {
    TEXT,
    MATCH,
    BLOCK,
    CUSTOM_DATA,
    CUSTOM_DATA_TYPE,
    TYPING,
    DELIVERED;

    public String asKey() {
        return name().toLowerCase(Locale.ROOT);
    }
}
