/*
 * Thrift struct of optional profile details, so any field may be null. Free-text values such as
 * tagline, employer and school are strings, while height, education, job, race, religion and
 * seeking are integers. Two deprecated string fields sit beside the integer education and job
 * fields, and backgroundInfos holds a list of UserBackgroundInfo.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class AdditionalProfileInfo implements Serializable {
    @Field(id = 1, name = "tagline", required = false)
    public java.lang.String tagline;

    @Field(id = 2, name = "deprecatedEducation", required = false)
    public java.lang.String deprecatedEducation;

    @Field(id = 3, name = "deprecatedJob", required = false)
    public java.lang.String deprecatedJob;

    @Field(id = 4, name = "height", required = false)
    public java.lang.Integer height;

    @Field(id = 5, name = "education", required = false)
    public java.lang.Integer education;

    @Field(id = 6, name = "job", required = false)
    public java.lang.Integer job;

    @Field(id = 7, name = "race", required = false)
    public java.lang.Integer race;

    @Field(id = 8, name = "religion", required = false)
    public java.lang.Integer religion;

    @Field(id = 9, name = "seeking", required = false)
    public java.lang.Integer seeking;

    @Field(id = 10, name = "employer", required = false)
    public java.lang.String employer;

    @Field(id = 11, name = "school", required = false)
    public java.lang.String school;

    @Field(id = 12, name = "backgroundInfos", required = false)
    public java.util.List<UserBackgroundInfo> backgroundInfos;
}
