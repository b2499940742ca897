/*
 * Holds optional extra profile details, so every field may be null. Education and job appear
 * twice: as free text under ids 2 and 3, and as integers under ids 5 and 6. The integer fields
 * height, education, job, race, religion and seeking carry bare numbers with no enum attached in
 * this class.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class AdditionalProfileInfo implements Serializable {
    @Field(id = 1, required = false, name = "tagline")
    public java.lang.String tagline;

    @Field(id = 2, required = false, name = "deprecatedEducation")
    public java.lang.String deprecatedEducation;

    @Field(id = 3, required = false, name = "deprecatedJob")
    public java.lang.String deprecatedJob;

    @Field(id = 4, required = false, name = "height")
    public java.lang.Integer height;

    @Field(id = 5, required = false, name = "education")
    public java.lang.Integer education;

    @Field(id = 6, required = false, name = "job")
    public java.lang.Integer job;

    @Field(id = 7, required = false, name = "race")
    public java.lang.Integer race;

    @Field(id = 8, required = false, name = "religion")
    public java.lang.Integer religion;

    @Field(id = 9, required = false, name = "seeking")
    public java.lang.Integer seeking;

    @Field(id = 10, required = false, name = "employer")
    public java.lang.String employer;

    @Field(id = 11, required = false, name = "school")
    public java.lang.String school;
}
