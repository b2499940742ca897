/*
 * Stores a profile card as an OrmLite row keyed by the user id as text, built either empty for
 * OrmLite or from a Thrift FullUserProfile. The profile constructor copies the card fields, turns
 * a null age or birthday into 0, keeps the boost times as nullable Longs and stamps loadedTime
 * with the current wall time. Gift transactions and grouped gift items are not database fields and
 * are attached afterwards through their setters.
 */
package com.solrolor.ormlite.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.solrolor.api.thrift.FullUserProfile;
import com.solrolor.api.thrift.RegionRatingBadge;
import com.solrolor.ormlite.dao.MatchItemDao;

import java.util.List;

/**
 * A profile card kept between sessions, keyed by its user id.
 */
@DatabaseTable(daoClass = MatchItemDao.class)
public class SolrolorMatchItem {

    @DatabaseField(id = true)
    private String userId;

    @DatabaseField
    private String firstName;

    @DatabaseField
    private String avatar;

    @DatabaseField
    private String avatarThumbnail;

    @DatabaseField
    private int age;

    @DatabaseField
    private String location;

    @DatabaseField
    private int totalGifts;

    @DatabaseField
    private long loadedTime;

    @DatabaseField
    private String countryCode;

    @DatabaseField
    private long birthday;

    @DatabaseField
    private Long boostFromTime;

    @DatabaseField
    private Long boostTillTime;

    /**
     * ENUM_INTEGER stores the badge by its ordinal, so reordering the RegionRatingBadge constants
     * would change how existing rows read back.
     */
    @DatabaseField(dataType = DataType.ENUM_INTEGER)
    private RegionRatingBadge regionRatingBadge;

    private List<SolrolorGiftTransaction> giftTransactions;

    public List<SolrolorGroupedGiftItem> groupedGiftItems;

    public SolrolorMatchItem() {
    }

    public SolrolorMatchItem(FullUserProfile profile) {
        // The numeric user id becomes the string primary key, for example 12345 becomes "12345".
        userId = String.valueOf(profile.userId);
        firstName = profile.firstName;
        avatar = profile.avatar;
        avatarThumbnail = profile.thumbnail;
        age = profile.age == null ? 0 : profile.age;
        location = profile.location;
        countryCode = profile.countryCode;
        birthday = profile.birthday == null ? 0 : profile.birthday;
        boostFromTime = profile.boostFromTime;
        boostTillTime = profile.boostTillTime;
        regionRatingBadge = profile.regionRatingBadge;
        // loadedTime records when this copy was built, in System.currentTimeMillis units.
        loadedTime = System.currentTimeMillis();
    }

    public String getUserId() {
        return userId;
    }

    public List<SolrolorGiftTransaction> getGiftTransactions() {
        return giftTransactions;
    }

    public void setGiftTransactions(List<SolrolorGiftTransaction> giftTransactions) {
        this.giftTransactions = giftTransactions;
    }

    public void setGroupedGiftItems(List<SolrolorGroupedGiftItem> groupedGiftItems) {
        this.groupedGiftItems = groupedGiftItems;
    }
}
