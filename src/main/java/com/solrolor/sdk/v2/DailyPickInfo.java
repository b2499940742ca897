package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

/**
 * Today's pick and what the user has in common with it.
 */
public class DailyPickInfo implements Serializable {
    @Field(id = 1, required = false, name = "userId")
    public Integer userId;
    @Field(id = 2, required = false, name = "commons")
    public List<String> commons;
}
