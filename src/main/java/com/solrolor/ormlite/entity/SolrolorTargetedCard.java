/*
 * Stores a Card received through the Thrift API as an ORMLite row handled by TargetedCardDao. The
 * Card constructor copies the card's fields, reducing each Photo to its URL string and turning a
 * null parentId into 0. After that the row holds only primitives, strings, an enum and a
 * serialized string array. The empty constructor leaves every field at its default so the row can
 * be filled from the table.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.api.thrift.Card;
import com.solrolor.api.thrift.CardType;
import com.solrolor.api.thrift.Photo;
import com.solrolor.ormlite.dao.TargetedCardDao;

import java.io.Serializable;
import java.util.Arrays;

@DatabaseTable(daoClass = TargetedCardDao.class)
public class SolrolorTargetedCard implements Serializable {

    public static final String ID = "id";
    public static final String AUTHOR_ID = "authorId";
    public static final String TYPE = "type";
    public static final String TITLE = "title";
    public static final String DESC = "desc";
    public static final String TAGS = "tags";
    public static final String UPDATED = "updated";
    public static final String MAIN_IMAGE = "mainImage";
    public static final String EXTRA_IMAGES = "extraImages";
    public static final String USER_OBJECT = "userObject";
    public static final String LAYOUT_URL = "layoutUrl";
    public static final String FREQUENCY_DISPLAY_ON_CLIENT = "frequencyDisplayOnClient";
    public static final String PARENT_ID = "parentId";

    /**
     * The card's own id is the primary key and is copied from the Card, so each card id maps to at
     * most one row.
     */
    @DatabaseField(columnName = ID, id = true)
    public int id;
    @DatabaseField(columnName = AUTHOR_ID)
    public int authorId;
    /**
     * Stored as the CardType ordinal and marked not null, so the order of the CardType constants
     * must stay fixed for stored rows to read back as the same type.
     */
    @DatabaseField(columnName = TYPE, dataType = DataType.ENUM_INTEGER, canBeNull = false)
    public CardType type;
    @DatabaseField(columnName = TITLE)
    public String title;
    @DatabaseField(columnName = DESC)
    public String desc;
    @DatabaseField(columnName = TAGS)
    public String tags;
    @DatabaseField(columnName = UPDATED)
    public long updated;
    @DatabaseField(columnName = MAIN_IMAGE)
    public String mainImage;
    /**
     * SERIALIZABLE writes the whole array as one serialized value, so single image URLs cannot be
     * queried by column.
     */
    @DatabaseField(columnName = EXTRA_IMAGES, dataType = DataType.SERIALIZABLE)
    public String[] extraImages;
    @DatabaseField(columnName = USER_OBJECT)
    public String userObject;
    @DatabaseField(columnName = LAYOUT_URL)
    public String layoutUrl;
    @DatabaseField(columnName = FREQUENCY_DISPLAY_ON_CLIENT)
    public int frequencyDisplayOnClient;
    @DatabaseField(columnName = PARENT_ID)
    public int parentId;

    public SolrolorTargetedCard() {
    }

    public SolrolorTargetedCard(final Card c) {
        id = c.id;
        authorId = c.authorId;
        type = c.type;
        title = c.title;
        desc = c.desc;
        tags = c.tags;
        updated = c.updated;
        // Only the URL of the main image is kept; without a main image the field stays null.
        if (c.mainImage != null)
            mainImage = c.mainImage.url;
        // Each Photo becomes its URL at the same position. For example, a list of three photos
        // gives a String array of length 3 in the list's iteration order. A null list leaves
        // extraImages null, and an empty list gives an empty array.
        if (c.extraImages != null) {
            int index = 0;
            extraImages = new String[c.extraImages.size()];
            for (final Photo photo : c.extraImages) {
                extraImages[index] = photo.url;
                index = index + 1;
            }
        }
        userObject = c.userObject;
        layoutUrl = c.layoutUrl;
        frequencyDisplayOnClient = c.frequencyDisplayOnClient;
        // parentId on Card is compared with null, so it is a boxed value there; null is stored as
        // 0, so in this row 0 stands for no parent.
        parentId = (c.parentId == null) ? 0 : c.parentId;

    }

    @Override
    public String toString() {
        return "SolrolorTargetedCard{" +
                "id=" + id +
                ", authorId=" + authorId +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", tags='" + tags + '\'' +
                ", updated=" + updated +
                "', mainImage='" + mainImage +
                "', extraImages=" + Arrays.toString(extraImages) +
                ", userObject='" + userObject + '\'' +
                ", layoutUrl='" + layoutUrl + '\'' +
                ", frequencyDisplayOnClient='" + frequencyDisplayOnClient + '\'' +
                ", parentId='" + parentId + '\'' +
                '}';
    }
}
