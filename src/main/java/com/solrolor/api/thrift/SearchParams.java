/*
 * Serializable Thrift struct of optional search criteria: email, phone and names as strings, and
 * age, education and job as boxed integers, so any of them can stay null when unset.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class SearchParams
implements Serializable {

    @Field(id = 1, name = "email", required = false)
    public String email;

    @Field(id = 2, name = "phone", required = false)
    public String phone;

    @Field(id = 3, name = "firstName", required = false)
    public String firstName;

    @Field(id = 4, name = "lastName", required = false)
    public String lastName;

    @Field(id = 5, name = "age", required = false)
    public Integer age;

    @Field(id = 6, name = "education", required = false)
    public Integer education;

    @Field(id = 7, name = "job", required = false)
    public Integer job;
}
