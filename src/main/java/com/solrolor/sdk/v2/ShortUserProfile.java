/*
 * Thrift struct of a compact user profile. Only userId is marked required; everything else, from
 * name, age and avatar to the reference expiry and fade times and the visibility data, is optional
 * and may be null. Field ids jump from 14 to 17, so 15 and 16 are unused here.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.Set;

public class ShortUserProfile
implements Serializable {

    @Field(id = 1, required = true, name = "userId")
    public Integer userId;

    @Field(id = 2, required = false, name = "firstName")
    public String firstName;

    @Field(id = 3, required = false, name = "lastName")
    public String lastName;

    /**
     * A Short, like the age bounds in SearchProfilesSettings.
     */
    @Field(id = 4, required = false, name = "age")
    public Short age;

    @Field(id = 5, required = false, name = "gender")
    public Gender gender;

    @Field(id = 6, required = false, name = "avatar")
    public String avatar;

    @Field(id = 7, required = false, name = "thumbnail")
    public String thumbnail;

    @Field(id = 8, required = false, name = "lastActive")
    public Long lastActive;

    @Field(id = 9, required = false, name = "referenceCreated")
    public Long referenceCreated;

    @Field(id = 10, required = false, name = "avatarId")
    public Integer avatarId;

    @Field(id = 11, required = false, name = "joinedTime")
    public Long joinedTime;

    @Field(id = 12, required = false, name = "giftsInfo")
    public UserGiftsInfo giftsInfo;

    @Field(id = 13, required = false, name = "referenceExpire")
    public Long referenceExpire;

    @Field(id = 14, required = false, name = "oppositeReferenceExpire")
    public Long oppositeReferenceExpire;

    /**
     * When the reference between the two users starts to fade, and the same seen from the other
     * user.
     */
    @Field(id = 17, required = false, name = "referenceFade")
    public Long referenceFade;

    @Field(id = 18, required = false, name = "oppositeReferenceFade")
    public Long oppositeReferenceFade;

    @Field(id = 19, required = false, name = "pubnubChannel")
    public String pubnubChannel;

    /**
     * A Set, so each reason appears at most once; being optional, it may also be null.
     */
    @Field(id = 20, required = false, name = "invisibilityReasons")
    public Set<InvisibilityReason> invisibilityReasons;

    /** False when the profile is hidden from everyone. */
    @Field(id = 21, required = false, name = "visibleAnywhere")
    public Boolean visibleAnywhere;

    /**
     * Plain getters that return null when the field is unset, so callers must check before loading
     * an image.
     */
    public String getAvatar() {
        return avatar;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
