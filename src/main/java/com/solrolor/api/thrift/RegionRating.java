/*
 * Holds a labelled region rating table made of RegionRatingRow entries; both fields are optional
 * and may be null.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

public class RegionRating implements Serializable {

    @Field(id = 1, name = "label", required = false)
    public String label;
    @Field(id = 2, name = "rows", required = false)
    public List<RegionRatingRow> rows;
}
