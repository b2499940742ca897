package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

/**
 * A page of profiles. While the state is IN_PROGRESS the client asks again after waitPeriod.
 */
public class SearchResult implements Serializable {
    @Field(id = 1, required = false, name = "profiles")
    public List<FullUserProfile> profiles;
    @Field(id = 2, required = false, name = "state")
    public SearchState state;
    @Field(id = 3, required = false, name = "waitPeriod")
    public Integer waitPeriod;
}
