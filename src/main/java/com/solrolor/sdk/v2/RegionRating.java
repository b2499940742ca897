/*
 * Thrift struct of a label and a list of RegionRatingRow entries; both are optional, so rows may
 * be null.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class RegionRating implements Serializable {

    @Field(id = 1, required = false, name = "label")
    public String label;
    @Field(id = 2, required = false, name = "rows")
    public List<RegionRatingRow> rows;
}
