/*
 * Serializable Thrift struct with a compact user profile: the required user id plus optional
 * names, age, gender, image URLs, activity and join times, gift statistics, and reference expiry
 * times and hidden profile parts, each in a plain and an opposite variant.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.Set;

public class ShortUserProfile
implements Serializable {

    @Field(id = 1, name = "userId", required = true)
    public Integer userId;

    @Field(id = 2, name = "firstName", required = false)
    public String firstName;

    @Field(id = 3, name = "lastName", required = false)
    public String lastName;

    /**
     * Age is a Short, matching the fromAge and toAge bounds in SearchProfilesSettings.
     */
    @Field(id = 4, name = "age", required = false)
    public Short age;

    @Field(id=5, name="gender", required = false)
    public Gender gender;

    @Field(id = 6, name = "avatar", required = false)
    public String avatar;

    @Field(id = 7, name = "thumbnail", required = false)
    public String thumbnail;

    @Field(id = 8, name = "lastActive", required = false)
    public Long lastActive;

    /**
     * Times in this struct are boxed Long, so an absent value stays null rather than zero.
     */
    @Field(id = 9, name = "referenceCreated", required = false)
    public Long referenceCreated;

    @Field(id = 10, name = "avatarId", required = false)
    public Integer avatarId;

    @Field(id = 11, name = "joinedTime", required = false)
    public Long joinedTime;

    @Field(id = 12, name = "giftsInfo", required = false)
    public UserGiftsInfo giftsInfo;

    @Field(id = 13, name = "referenceExpire", required = false)
    public Long referenceExpire;

    @Field(id = 14, name = "oppositeReferenceExpire", required = false)
    public Long oppositeReferenceExpire;

    /**
     * Held as a Set, so each ProfilePart appears at most once.
     */
    @Field(id = 15, name = "hiddenParts", required = false)
    public Set<ProfilePart> hiddenParts;

    @Field(id = 16, name = "oppositeHiddenParts", required = false)
    public Set<ProfilePart> oppositeHiddenParts;
}
