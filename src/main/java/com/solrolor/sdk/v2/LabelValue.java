/*
 * One label's text and a hidden flag. Both fields are optional, so either may be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class LabelValue implements Serializable {
    @Field(id = 1, required = false, name = "text")
    public String text;
    @Field(id = 2, required = false, name = "hidden")
    public Boolean hidden;
}
