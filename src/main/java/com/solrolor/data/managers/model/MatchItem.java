/*
 * Holds one user profile card and converts it from the server FullUserProfile or the stored
 * SolrolorMatchItem, and back to the stored form through toDao. The profile constructor also turns
 * the latest received gifts into GiftTransaction entries and the received-gift counts into
 * GroupedGiftItem entries, and toDao writes both lists as entities. Equality and hashing use only
 * userId. Some fields come from one path only: loadedTime from the stored form, and
 * isPhoneVerified, sendSwipeImmediately and swipeToken from the profile.
 */
package com.solrolor.data.managers.model;

import com.solrolor.common.model.FbLikeModel;
import com.solrolor.ig.model.InstagramModel;
import com.solrolor.model.IBaseAdapterModel;
import com.solrolor.room.entity.SolrolorGiftTransaction;
import com.solrolor.room.entity.SolrolorGroupedGiftItem;
import com.solrolor.room.entity.SolrolorMatchItem;
import com.solrolor.sdk.v2.AuthenticationType;
import com.solrolor.sdk.v2.FullUserProfile;
import com.solrolor.sdk.v2.Gift;
import com.solrolor.sdk.v2.InvisibilityReason;
import com.solrolor.sdk.v2.Photo;
import com.solrolor.sdk.v2.ReceivedGift;
import com.solrolor.sdk.v2.RegionRatingBadge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MatchItem implements Serializable, IBaseAdapterModel {
    public enum Gender {
        MALE, FEMALE
    }

    private String socialId;

    private long userId;
    private String firstName;
    private String lastName;
    private Gender gender;
    private int age;
    private String email;
    private String avatarId;
    private String avatar;
    private String avatarThumbnail;
    /**
     * Parallel arrays: index i of photoIds, photos and photoThumbnails describes the same photo.
     */
    private String[] photoIds;
    private String[] photos;
    private String[] photoThumbnails;
    private String tagline;
    private double distance;
    private int height;
    private String job;
    private String education;

    private long lastActive;

    private String location;
    private int totalGifts;

    /**
     * Set from the stored form or setLoadedTime; the profile constructor leaves it 0.
     */
    private long loadedTime;

    private String countryCode;

    /**
     * Raw list of GroupedGiftItem; toDao casts it, so any other element type throws
     * ClassCastException there. Null when the source has no received-gift data.
     */
    public List groupedGifts;

    public long birthday;

    public RegionRatingBadge regionRatingBadge;
    public Long boostFromTime;
    public Long boostTillTime;
    public String cityName;

    public String source;
    public Double responseRate;
    public Map<String, String> labels;

    /**
     * Raw list of GiftTransaction. Empty but non-null after the profile constructor; null after
     * the stored-form constructor when the stored list is null or empty.
     */
    private List giftTransactions;

    public boolean sendSwipeImmediately;
    public String swipeToken;

    public Set<InvisibilityReason> invisibilityReasons;

    /**
     * Only the profile constructor sets it, to true when PHONE is among the supported auth types;
     * toDao does not write it.
     */
    private boolean isPhoneVerified = false;

    public boolean isDailyPick;
    public List<String> similarities;

    public List dailyPickCommons;

    public boolean isRated;

    public int targetId = -1;
    public boolean isTargetedCard = false;
    public boolean similaritiesAnimationShown;
    public FbLikeModel fbLikes;

    public InstagramModel igModel;
    public String giftId = null;

    public String fbWork;
    public String fbSchool;
    public String externalUrl;

    public MatchItem() {
    }

    // Add new field here! MOST IMPORTANT !!!
    // TODO: Ensure that compiler can complain when developers don't update this function
    public MatchItem(FullUserProfile profile) {
        // profile.age and profile.distance are unboxed and supportedAuth is queried, so each must
        // be non-null or a NullPointerException is thrown.
        this.socialId = profile.facebookId;

        this.userId = profile.userId;
        this.firstName = profile.firstName;
        this.lastName = profile.lastName;

        com.solrolor.sdk.v2.Gender gender = profile.gender;
        // A null gender stays null; "male" in any case gives MALE and every other value FEMALE.
        this.gender = profile.gender == null ? null : gender.toString().equalsIgnoreCase("male") ? MatchItem.Gender.MALE : MatchItem.Gender.FEMALE;

        // The age passes through shortValue, so only values from -32768 to 32767 keep their value.
        this.age = profile.age.shortValue();
        this.email = profile.email;

        this.avatarId = profile.getAvatarId();
        this.avatar = profile.getAvatar();
        this.avatarThumbnail = profile.getThumbnail();

        String photoIds[] = new String[0];
        String photos[] = new String[0];
        String photoThumbnails[] = new String[0];

        if (profile.getPhotos() != null) {
            // All three arrays take the list size so the loop fills each index once; two photos
            // give three arrays of length 2.
            photoIds = new String[profile.getPhotos().size()];
            photos = new String[profile.getPhotos().size()];
            photoThumbnails = new String[profile.getPhotos().size()];

            for (int i = 0; i < photos.length; i++) {
                // ToDo replace by photoIdLong
                photoIds[i] = profile.getPhotos().get(i).getPhotoIdString();
                photos[i] = profile.getPhotos().get(i).url;
                photoThumbnails[i] = profile.getPhotos().get(i).defaultThumbnail;
            }
        }

        // Assigned after the check, so a profile without photos gets empty arrays rather than
        // null.
        this.photoIds = photoIds;
        this.photos = photos;
        this.photoThumbnails = photoThumbnails;

        this.tagline = profile.tagline;

        // intValue drops the fraction, so 3.8 is stored as 3.0.
        this.distance = profile.distance.intValue();
        this.height = profile.height;
        this.job = profile.deprecatedJob;
        this.education = profile.deprecatedEducation;

        this.lastActive = profile.lastActive;

        this.location = profile.location;

        this.countryCode = profile.countryCode;

        List giftTransactions = new ArrayList();

        if (profile.giftsInfo != null) {
            if (profile.giftsInfo.latestGifts != null) {
                // Only entries with a gift become transactions; each is type 3 with the profile's
                // user as receiver, so its getUserId is this card's user.
                for (ReceivedGift receivedGift : profile.giftsInfo.latestGifts) {
                    if (receivedGift.gift != null) {
                        GiftTransaction giftTransaction = new GiftTransaction(receivedGift, profile.userId, 3);
                        giftTransactions.add(giftTransaction);
                    }
                }
            }

            if (profile.giftsInfo.receivedGifts != null) {
                List tempGroupedGiftItems = new ArrayList();
                // One GroupedGiftItem per distinct Gift key, with the map value as the count, in
                // key-set order.
                Set<Gift> giftInfoSet = profile.giftsInfo.receivedGifts.keySet();
                for (Gift gift : giftInfoSet) {
                    GroupedGiftItem groupedGiftItem = new GroupedGiftItem(gift.giftId,
                            gift.price,
                            gift.name,
                            gift.imageUrl,
                            profile.giftsInfo.receivedGifts.get(gift));
                    tempGroupedGiftItems.add(groupedGiftItem);
                }
                this.groupedGifts = tempGroupedGiftItems;
            }
        }

        // 0 when the profile has no gifts info at all.
        this.totalGifts = profile.giftsInfo == null ? 0 : profile.giftsInfo.receivedGiftsTotal;

        this.giftTransactions = giftTransactions;

        this.birthday = profile.birthday;
        this.regionRatingBadge = profile.regionRatingBadge;

        this.boostFromTime = profile.boostFromTime;
        this.boostTillTime = profile.boostTillTime;

        this.cityName = profile.place;

        this.source = profile.source;

        this.responseRate = profile.responseRate;
        this.labels = profile.labels;

        this.sendSwipeImmediately = profile.sendSwipeImmediately;
        this.swipeToken = profile.swipeToken;

        this.invisibilityReasons = profile.invisibilityReasons;

        if (profile.supportedAuth.contains(AuthenticationType.PHONE))
            this.isPhoneVerified = true;
    }

    // Add new field here! MOST IMPORTANT !!!
    // TODO: Ensure that compiler can complain when developers don't update this function
    public MatchItem(SolrolorMatchItem solrolorMatchItem) {
        // Rebuilds the card from the stored form. The stored userId is parsed as a long, so a
        // non-numeric value throws NumberFormatException.
        this.socialId = solrolorMatchItem.getSocialId();

        this.userId = Long.parseLong(solrolorMatchItem.getUserId());
        this.firstName = solrolorMatchItem.getFirstName();
        this.lastName = solrolorMatchItem.getLastName();
        // Null or any value other than "male" gives FEMALE, so a null gender saved by toDao as
        // "female" reads back as FEMALE.
        this.gender = solrolorMatchItem.getGender() != null && solrolorMatchItem.getGender().equalsIgnoreCase("male") ? MatchItem.Gender.MALE : MatchItem.Gender.FEMALE;
        this.age = solrolorMatchItem.getAge();

        this.email = solrolorMatchItem.getEmail();

        this.avatarId = solrolorMatchItem.getAvatarId();
        this.avatar = solrolorMatchItem.getAvatar();
        this.avatarThumbnail = solrolorMatchItem.getAvatarThumbnail();

        this.photoIds = solrolorMatchItem.getPhotoIds();
        this.photos = solrolorMatchItem.getPhotos();
        this.photoThumbnails = solrolorMatchItem.getPhotoThumbnails();

        this.tagline = solrolorMatchItem.getTagline();

        this.distance = solrolorMatchItem.getDistance();
        this.height = solrolorMatchItem.getHeight();
        this.job = solrolorMatchItem.getJob();
        this.education = solrolorMatchItem.getEducation();

        this.lastActive = solrolorMatchItem.getLastActive();

        this.location = solrolorMatchItem.getLocation();
        this.totalGifts = solrolorMatchItem.getTotalGifts();

        this.loadedTime = solrolorMatchItem.getLoadedTime();

        this.countryCode = solrolorMatchItem.getCountryCode();

        // Each list is rebuilt only when the stored list has entries; otherwise the field stays
        // null.
        if (solrolorMatchItem.getGiftTransactions() != null
                && solrolorMatchItem.getGiftTransactions().size() > 0) {
            List giftTransactions = new ArrayList();
            for (SolrolorGiftTransaction solrolorGiftTransaction : solrolorMatchItem.getGiftTransactions()) {
                GiftTransaction giftTransactionDTO = new GiftTransaction(solrolorGiftTransaction);
                giftTransactions.add(giftTransactionDTO);
            }
            this.setGiftTransactions(giftTransactions);
        }

        if (solrolorMatchItem.getGroupedGiftItems() != null
                && solrolorMatchItem.getGroupedGiftItems().size() > 0) {
            List groupedGifts = new ArrayList();

            for (SolrolorGroupedGiftItem solrolorGiftItem : solrolorMatchItem.getGroupedGiftItems()) {
                GroupedGiftItem item = new GroupedGiftItem(solrolorGiftItem);
                groupedGifts.add(item);
            }

            this.groupedGifts = groupedGifts;
        }

        this.birthday = solrolorMatchItem.getBirthday();
        this.regionRatingBadge = solrolorMatchItem.getRegionRatingBadge();

        this.boostFromTime = solrolorMatchItem.boostFromTime;
        this.boostTillTime = solrolorMatchItem.boostTillTime;

        this.cityName = solrolorMatchItem.cityName;

        this.source = solrolorMatchItem.source;

        this.responseRate = solrolorMatchItem.responseRate;
        this.labels = solrolorMatchItem.labels;

        this.invisibilityReasons = solrolorMatchItem.invisibilityReasons;
    }

    // Add new field here! MOST IMPORTANT !!!
    // TODO: Ensure that compiler can complain when developers don't update this function
    public SolrolorMatchItem toDao() {
        // Builds the stored form field by field, mirroring the stored-form constructor, plus
        // sendSwipeImmediately and swipeToken.
        SolrolorMatchItem solrolorMatchItem = new SolrolorMatchItem();
        solrolorMatchItem.setSocialId(this.socialId);
        solrolorMatchItem.setUserId(this.userId + "");
        solrolorMatchItem.setFirstName(this.firstName);
        solrolorMatchItem.setLastName(this.lastName);
        // A null gender is written as "female".
        solrolorMatchItem.setGender(this.gender == Gender.MALE ? "male" : "female");
        solrolorMatchItem.setAge(this.age);
        solrolorMatchItem.setEmail(this.email);
        solrolorMatchItem.setAvatarId(this.avatarId);
        solrolorMatchItem.setAvatar(this.avatar);
        solrolorMatchItem.setAvatarThumbnail(this.avatarThumbnail);
        solrolorMatchItem.setPhotoIds(this.photoIds);
        solrolorMatchItem.setPhotos(this.photos);
        solrolorMatchItem.setPhotoThumbnails(this.photoThumbnails);
        solrolorMatchItem.setTagline(this.tagline);
        solrolorMatchItem.setDistance(this.distance);
        solrolorMatchItem.setHeight(this.height);
        solrolorMatchItem.setJob(this.job);
        solrolorMatchItem.setEducation(this.education);
        solrolorMatchItem.setLastActive(this.lastActive);
        solrolorMatchItem.setLocation(this.location);
        solrolorMatchItem.setTotalGifts(this.totalGifts);
        solrolorMatchItem.setLoadedTime(this.loadedTime);
        solrolorMatchItem.setCountryCode(this.countryCode);

        // Null or empty lists are not written, so the row keeps the SolrolorMatchItem defaults.
        if (this.getGiftTransactions() != null
                && this.getGiftTransactions().size() > 0) {
            List<SolrolorGiftTransaction> giftTransactions = new ArrayList();
            // Each element must be a GiftTransaction; the raw list gives no compile-time check.
            for (GiftTransaction giftTransaction : this.getGiftTransactions()) {

                SolrolorGiftTransaction giftTransactionDTO = giftTransaction.convertToDaoObject();
                giftTransactions.add(giftTransactionDTO);
            }
            solrolorMatchItem.setGiftTransactions(giftTransactions);
        }

        if (this.groupedGifts != null
                && this.groupedGifts.size() > 0) {
            List<SolrolorGroupedGiftItem> groupedGiftItems = new ArrayList<>();
            for (GroupedGiftItem groupedGiftItem : (List<GroupedGiftItem>) this.groupedGifts) {

                SolrolorGroupedGiftItem solrolorGroupedGiftItem = new SolrolorGroupedGiftItem(groupedGiftItem);
                // Reads the userId string set on the entity above, so setUserId must run before
                // this loop.
                solrolorGroupedGiftItem.receiverId = solrolorMatchItem.getUserId();

                groupedGiftItems.add(solrolorGroupedGiftItem);
            }
            solrolorMatchItem.setGroupedGiftItems(groupedGiftItems);
        }

        solrolorMatchItem.setBirthday(this.birthday);
        solrolorMatchItem.setRegionRatingBadge(this.regionRatingBadge);

        solrolorMatchItem.setBoostFromTime(this.boostFromTime);
        solrolorMatchItem.setBoostTillTime(this.boostTillTime);

        solrolorMatchItem.setCityName(this.cityName);

        solrolorMatchItem.setSource(this.source);

        solrolorMatchItem.setResponseRate(this.responseRate);
        solrolorMatchItem.setLabels(this.labels);

        solrolorMatchItem.setSendSwipeImmediately(this.sendSwipeImmediately);
        solrolorMatchItem.setSwipeToken(this.swipeToken);

        solrolorMatchItem.setInvisibilityReasons(this.invisibilityReasons);
        return solrolorMatchItem;
    }

    public String getSocialId() {
        return socialId;
    }

    public long getUserId() {
        return userId;
    }

    public String getFirstName() {
        // Never null: a missing first name reads as an empty string.
        return (firstName == null) ? "" : firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public Gender getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String[] getPhotos() {
        return photos;
    }

    public String getTagline() {
        return tagline;
    }

    public double getDistance() {
        return distance;
    }

    public int getHeight() {
        return height;
    }

    public String getJob() {
        return job;
    }

    public long getLastActive() {
        return lastActive;
    }

    @Override
    public int hashCode() {
        // Hashes only userId, matching equals.
        return Long.valueOf(userId).hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares userId alone; photos, gifts and every other field are ignored.
        return obj != null && obj instanceof MatchItem && userId == ((MatchItem) obj).userId;
    }

    /**
     * Unchecked: returns the stored raw list typed as List<GiftTransaction>, possibly null.
     */
    public List<GiftTransaction> getGiftTransactions() {
        return giftTransactions;
    }

    /**
     * Accepts a raw list; toDao and getGiftTransactions expect GiftTransaction elements.
     */
    public void setGiftTransactions(List giftTransactions) {
        this.giftTransactions = giftTransactions;
    }

    public int getTotalGifts() {
        return totalGifts;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastActive(long lastActive) {
        this.lastActive = lastActive;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * False both for FEMALE and for a null gender.
     */
    public boolean isUserMale() {
        return getGender() == Gender.MALE;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public String getCountryCode() {
        return countryCode;
    }

    // true if the card is targeted
    @Override
    public boolean isTargeted() {
        return isTargetedCard;
    }

    public Long getBoostTillTime() {
        // 0 when no boost end time is set.
        return boostTillTime == null ? 0L : boostTillTime;
    }

    public boolean isPhoneVerified() {
        return isPhoneVerified;
    }

    public boolean isFbAccount(){
        // True only for a non-null, non-empty socialId.
        return socialId != null && !socialId.isEmpty();
    }
}
