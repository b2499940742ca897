/*
 * Pairs a required full user profile with an optional Long giving when the reference to it was
 * created.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class ReferencedProfile implements Serializable {

    @Field(id = 1, name = "profile", required = true)
    public FullUserProfile profile;
    @Field(id = 2, name = "referenceCreated", required = false)
    public Long referenceCreated;
}
