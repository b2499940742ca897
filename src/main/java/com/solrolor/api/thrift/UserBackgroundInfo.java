/*
 * Serializable Thrift struct describing one background entry of a user, with its id, type, local
 * name, acronym and country code, plus a readable toString.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class UserBackgroundInfo
implements Serializable {

    @Field(id=1, name="backgroundId", required = false)
    public Integer backgroundId;

    @Field(id=2, name="type", required = false)
    public UserBackgroundInfoType type;

    @Field(id=3, name="localName", required = false)
    public String localName;

    @Field(id=4, name="acronym", required = false)
    public String acronym;

    @Field(id=5, name="countryCode", required = false)
    public String countryCode;

    @Override
    public String toString() {
        // The string fields are wrapped in single quotes, so a null one prints as 'null' with
        // quotes while type and backgroundId print bare.
        return "UserBackgroundInfo{" +
                "backgroundId=" + backgroundId +
                ", type=" + type +
                ", localName='" + localName + '\'' +
                ", acronym='" + acronym + '\'' +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
