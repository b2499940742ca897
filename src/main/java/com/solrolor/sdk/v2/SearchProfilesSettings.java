/*
 * Thrift struct of profile search filters. Only searchType is marked required; every other filter
 * is optional and may be null, including the lists of country codes, city ids and numeric ids for
 * job, education, race, religion, seeking and background.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class SearchProfilesSettings
implements Serializable {

    @Field(id = 1, required = true, name = "searchType")
    public SearchProfilesType searchType;

    @Field(id = 2, required = false, name = "gender")
    public Gender gender;

    /**
     * fromAge and toAge are Short, unlike the Integer height bounds below, so code handling both
     * ranges must not assume one number type.
     */
    @Field(id = 3, required = false, name = "fromAge")
    public Short fromAge;

    @Field(id = 4, required = false, name = "toAge")
    public Short toAge;

    @Field(id = 5, required = false, name = "distance")
    public Integer distance;

    /**
     * Country codes and city ids travel as String lists, while the other list filters carry
     * Integer ids.
     */
    @Field(id = 6, required = false, name = "countryCodes")
    public List<String> countryCodes;

    @Field(id = 7, required = false, name = "allowFacebookFriendsSeeProfile")
    public Boolean allowFacebookFriendsSeeProfile;

    @Field(id = 8, required = false, name = "jobList")
    public List<Integer> jobList;

    @Field(id = 9, required = false, name = "educationList")
    public List<Integer> educationList;

    @Field(id = 10, required = false, name = "fromHeight")
    public Integer fromHeight;

    @Field(id = 11, required = false, name = "toHeight")
    public Integer toHeight;

    @Field(id = 12, required = false, name = "raceList")
    public List<Integer> raceList;

    @Field(id = 13, required = false, name = "religionList")
    public List<Integer> religionList;

    @Field(id = 14, required = false, name = "seekingList")
    public List<Integer> seekingList;

    @Field(id = 15, required = false, name = "backgroundInfoList")
    public List<Integer> backgroundInfoList;

    @Field(id = 16, required = false, name = "cityIds")
    public List<String> cityIds;
}
