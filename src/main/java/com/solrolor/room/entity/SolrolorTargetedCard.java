/*
 * Holds a flattened copy of a server Card as a Room row. The converting constructor copies the
 * plain fields, turns each absent boxed number into 0, and keeps only the URL of the main photo
 * and of each extra photo, in list order. Room itself builds rows through the no-argument
 * constructor and the public fields.
 */
package com.solrolor.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.solrolor.sdk.v2.Card;
import com.solrolor.sdk.v2.CardType;
import com.solrolor.sdk.v2.Photo;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Local copy of a server Card, with the photos reduced to their URLs.
 */
@Entity
public class SolrolorTargetedCard implements Serializable {

    @PrimaryKey
    public int id;
    public int authorId;
    public CardType type;
    public String title;
    public String desc;
    public String tags;
    public long updated;
    public String mainImage;
    public String[] extraImages;
    public String userObject;
    public String layoutUrl;
    public int frequencyDisplayOnClient;
    /**
     * 0 when the card has no parent.
     */
    public int parentId;

    public SolrolorTargetedCard() {
    }

    @Ignore
    public SolrolorTargetedCard(final Card c) {
        id = c.id;
        // An absent value becomes 0, so a stored 0 also stands for a missing author.
        authorId = c.authorId == null ? 0 : c.authorId;
        type = c.type;
        title = c.title;
        desc = c.desc;
        tags = c.tags;
        updated = c.updated == null ? 0 : c.updated;
        // With no main photo, mainImage stays null.
        if (c.mainImage != null) {
            mainImage = c.mainImage.url;
        }
        if (c.extraImages != null) {
            // The array is sized to the list, so an empty list gives an empty array, while a null
            // list leaves the field null.
            extraImages = new String[c.extraImages.size()];
            int index = 0;
            for (final Photo photo : c.extraImages) {
                extraImages[index++] = photo.url;
            }
        }
        userObject = c.userObject;
        layoutUrl = c.layoutUrl;
        frequencyDisplayOnClient = c.frequencyDisplayOnClient == null ? 0 : c.frequencyDisplayOnClient;
        parentId = c.parentId == null ? 0 : c.parentId;
    }

    @Override
    public String toString() {
        return "SolrolorTargetedCard{id=" + id + ", authorId=" + authorId + ", type=" + type
                + ", title='" + title + "', desc='" + desc + "', tags='" + tags + "', updated=" + updated
                + ", mainImage='" + mainImage + "', extraImages=" + Arrays.toString(extraImages)
                + ", userObject='" + userObject + "', layoutUrl='" + layoutUrl
                + "', frequencyDisplayOnClient=" + frequencyDisplayOnClient + ", parentId=" + parentId + '}';
    }
}
