/*
 * Thrift struct describing an adventure, passed to createAdventure. It holds name, location and
 * description text, an age range from ageFrom to ageTo, a target gender, an AdventureType, a
 * photo, an AdventureState and an optional rejectReason. Every field is optional, so any may be
 * null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AdventureDescription implements Serializable {
    @Field(id = 1, name = "name", required = false)
    public java.lang.String name;

    @Field(id = 2, name = "location", required = false)
    public java.lang.String location;

    @Field(id = 3, name = "adventureDesc", required = false)
    public java.lang.String adventureDesc;

    @Field(id = 4, name = "ageFrom", required = false)
    public java.lang.Integer ageFrom;

    @Field(id = 5, name = "ageTo", required = false)
    public java.lang.Integer ageTo;

    @Field(id = 6, name = "gender", required = false)
    public Gender gender;

    @Field(id = 7, name = "type", required = false)
    public AdventureType type;

    @Field(id = 8, name = "photo", required = false)
    public Photo photo;

    @Field(id = 9, name = "state", required = false)
    public AdventureState state;

    @Field(id = 10, name = "rejectReason", required = false)
    public java.lang.String rejectReason;
}
