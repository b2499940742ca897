/*
 * Carries basic profile data as a Thrift struct. Every field except lastName is marked required,
 * and birthday is sent as a Long.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class RequiredProfileInfo implements Serializable {

    @Field(id = 1, name = "firstName", required = true)
    public String firstName;
    @Field(id = 2, name = "lastName", required = false)
    public String lastName;
    @Field(id = 3, name = "email", required = true)
    public String email;
    @Field(id = 4, name = "gender", required = true)
    public Gender gender;
    @Field(id = 5, name = "birthday", required = true)
    public Long birthday;
}
