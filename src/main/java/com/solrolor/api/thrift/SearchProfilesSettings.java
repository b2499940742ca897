/*
 * Serializable Thrift struct holding a profile-search filter: a required search type plus optional
 * gender, age, height and distance bounds, country codes, and lists of integer codes for job,
 * education, race, religion, seeking and background info. It is the struct that the search
 * service's getSearchProfilesSettings returns and updateSearchProfilesSettings accepts.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class SearchProfilesSettings
implements Serializable {

    /**
     * The only field marked required; every other field is a boxed type or a collection, so an
     * unset value stays null.
     */
    @Field(id = 1, name = "searchType", required = true)
    public SearchProfilesType searchType;

    @Field(id = 2, name = "gender", required = false)
    public Gender gender;

    @Field(id = 3, name = "fromAge", required = false)
    public Short fromAge;

    @Field(id = 4, name = "toAge", required = false)
    public Short toAge;

    @Field(id = 5, name = "distance", required = false)
    public Integer distance;

    @Field(id = 6, name = "countryCodes", required = false)
    public List<String> countryCodes;

    @Field(id = 7, name = "allowFacebookFriendsSeeProfile", required = false)
    public Boolean allowFacebookFriendsSeeProfile;

    @Field(id = 8, name = "jobList", required = false)
    public List<Integer> jobList;

    @Field(id = 9, name = "educationList", required = false)
    public List<Integer> educationList;

    /**
     * Height bounds are Integer while the age bounds above are Short; the Java types must stay
     * matched to the peer's field types for the same ids.
     */
    @Field(id = 10, name = "fromHeight", required = false)
    public Integer fromHeight;

    @Field(id = 11, name = "toHeight", required = false)
    public Integer toHeight;

    @Field(id = 12, name = "raceList", required = false)
    public List<Integer> raceList;

    @Field(id = 13, name = "religionList", required = false)
    public List<Integer> religionList;

    @Field(id = 14, name = "seekingList", required = false)
    public List<Integer> seekingList;

    @Field(id = 15, name = "backgroundInfoList", required = false)
    public List<Integer> backgroundInfoList;
}
