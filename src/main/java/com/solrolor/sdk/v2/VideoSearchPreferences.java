package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.Set;

/**
 * Whom the user wants to meet in video chat. An empty countryCodes means any country.
 */
public class VideoSearchPreferences implements Serializable {
    @Field(id = 1, required = false, name = "gender")
    public Gender gender;
    @Field(id = 2, required = false, name = "countryCodes")
    public Set<String> countryCodes;
    @Field(id = 3, required = false, name = "ageMin")
    public Integer ageMin;
    @Field(id = 4, required = false, name = "ageMax")
    public Integer ageMax;
}
