/*
 * Thrift struct of a user's private flags under a required userId; each Boolean flag is optional
 * and may be null, so test it with Boolean.TRUE.equals rather than unboxing.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class PrivateProfileInformation implements Serializable
{
    @Field(id = 1, required = true, name = "userId")
    public Integer userId;

    @Field(id = 2, required = false, name = "guaranteeSigned")
    public Boolean guaranteeSigned;

    @Field(id = 3, required = false, name = "megaflirtRequested")
    public Boolean megaflirtRequested;

    @Field(id = 4, required = false, name = "allowCreateAdventure")
    public Boolean allowCreateAdventure;
}
