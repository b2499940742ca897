/*
 * Declares the remote search calls as a Thrift service: profile search, reading and writing the
 * search filter, the country filter list, the next suggestion refresh time, and two
 * attractive-user lists. Every call takes a session token as its first argument and declares
 * AuthorizationException and TException. Each @Func lists result field id 1, named e, as the
 * exception field. getSearchProfilesSettings and updateSearchProfilesSettings exchange the same
 * SearchProfilesSettings struct, so a client can read the filter, change it and send it back.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

public interface SearchService {

    /**
     * 1. Search profile endpoint
     */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<FullUserProfile> searchProfiles(
            @Field(id=1, name="token", required = false) String token,
            @Field(id=2, name="maxResults", required = false) Integer maxResults,
            @Field(id=3, name="bucket", required = false) SearchBucket bucket /* @see SearchBucket */
    ) throws AuthorizationException, TException;

    /**
     * 2. Get Updated Filter
     */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    SearchProfilesSettings getSearchProfilesSettings(
            @Field(id=1, name="token", required = false) String token
    ) throws AuthorizationException, TException;

    /**
     * 3. Update Filter
     */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    void updateSearchProfilesSettings(
            @Field(id=1, name="token", required = false) String token,
            @Field(id=2, name="settings", required = false) SearchProfilesSettings settings
    ) throws AuthorizationException, TException;

    /**
     * 4. Get Country Filter List
     */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<Country> getCountryFilter(
            @Field(id=1, name="token", required = false) String token
    ) throws AuthorizationException, TException;

    /**
     * 5. Get Next "suggestion refresh"
     */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    Long nextSuggestionRefresh(
            @Field(id=1, name="token", required = false) String token
    ) throws AuthorizationException, TException;

    /**
     * Returns short profiles for a period and gender; the next call takes the same three arguments
     * but returns full profiles instead.
     */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<ShortUserProfile> attractiveUsersList(
            @Field(id=1, name="token", required = false) String token,
            @Field(id=2, name="period", required = false) StatisticGrouping period,
            @Field(id=3, name="gender", required = false) Gender gender
    ) throws AuthorizationException, TException;

    /**
     * Same arguments as attractiveUsersList, but each result is a FullUserProfile.
     */
    @Func(oneway = false, value = @Field(id = 1, name = "e", required = false))
    List<FullUserProfile> attractiveUsersListWithReference(
        @Field(id=1, name="token", required = false) String token,
        @Field(id=2, name="period", required = false) StatisticGrouping period,
        @Field(id=3, name="gender", required = false) Gender gender
    ) throws AuthorizationException, TException;

}
