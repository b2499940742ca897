/*
 * Declares six Thrift calls for search. Two lookups (cities and countries) take a device id, two
 * calls read and update the SearchProfilesSettings filter, and two calls fetch profiles. Each
 * declares AuthorizationException as result field e.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;
import com.meituan.firefly.annotations.Func;

import java.util.List;

import org.apache.thrift.TException;

/**
 * Profile suggestions and the search filter settings (v2/search).
 */
public interface SearchService {
    /**
     * Takes a deviceId instead of a session token, as getCountryFilter does.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<City> findCities(@Field(id = 1, required = false, name = "deviceId") String deviceId,
            @Field(id = 2, required = false, name = "city") String city)
            throws AuthorizationException, TException;

    /**
     * Returns a SearchResult whose state tells the caller whether to ask again. While the state is
     * IN_PROGRESS, waitPeriod gives the delay before the next call.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    SearchResult findProfiles(@Field(id = 1, required = false, name = "context") UserContext context,
            @Field(id = 2, required = false, name = "bucket") SearchBucket bucket)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<Country> getCountryFilter(@Field(id = 1, required = false, name = "deviceId") String deviceId)
            throws AuthorizationException, TException;

    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    SearchProfilesSettings getSearchProfilesSettings(@Field(id = 1, required = false, name = "token") String token)
            throws AuthorizationException, TException;

    /**
     * Returns a plain list with no state or wait period. maxResults and bucket are optional and
     * may be null.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    List<FullUserProfile> searchProfiles(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "maxResults") Integer maxResults,
            @Field(id = 3, required = false, name = "bucket") SearchBucket bucket)
            throws AuthorizationException, TException;

    /**
     * searchType is the only required field of settings, so set it before sending.
     */
    @Func(oneway = false, value = @Field(id = 1, required = false, name = "e"))
    void updateSearchProfilesSettings(@Field(id = 1, required = false, name = "token") String token,
            @Field(id = 2, required = false, name = "settings") SearchProfilesSettings settings)
            throws AuthorizationException, TException;
}
