/*
 * An enum of four background kinds for a chat message: FIRST, MID, LAST and ONLY_ONE.
 */
package com.solrolor.chat.model;

public enum ChatMessageBackgroundType {
    FIRST,
    MID,
    LAST,
    ONLY_ONE
}
