/*
 * Thrift struct of core profile data with firstName, email, gender and a Long birthday marked
 * required; lastName is the only optional field.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class RequiredProfileInfo implements Serializable {

    @Field(id = 1, required = true, name = "firstName")
    public String firstName;
    @Field(id = 2, required = false, name = "lastName")
    public String lastName;
    @Field(id = 3, required = true, name = "email")
    public String email;
    @Field(id = 4, required = true, name = "gender")
    public Gender gender;
    @Field(id = 5, required = true, name = "birthday")
    public Long birthday;
}
