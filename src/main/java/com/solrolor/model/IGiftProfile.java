/*
 * Serializable view of a user shown alongside gifts: id, first name, avatar thumbnail and received
 * gift transactions.
 */
package com.solrolor.model;

import com.solrolor.data.managers.model.GiftTransaction;

import java.io.Serializable;
import java.util.List;

public interface IGiftProfile extends Serializable {
    String getId();

    String getFirstName();

    String getAvatarThumbnail();

    List<GiftTransaction> getReceivedGifts();
}
