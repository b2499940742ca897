/*
 * Per-user record keyed by the required userId. Its three Boolean fields are optional, so each can
 * be null, true or false.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PrivateProfileInformation implements Serializable
{
    @Field(name="userId", required=true, id=1)
    public Integer userId;

    @Field(name="guaranteeSigned", required=false, id=2)
    public Boolean guaranteeSigned;

    @Field(name="megaflirtRequested", required=false, id=3)
    public Boolean megaflirtRequested;

    @Field(name="allowCreateAdventure", required=false, id=4)
    public Boolean allowCreateAdventure;
}
