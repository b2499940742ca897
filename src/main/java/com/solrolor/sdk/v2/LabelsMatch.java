package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;
import java.util.List;

/**
 * Every field is optional on the wire. includeUnset starts as TRUE, so a new match treats unset
 * labels as matching unless the flag is cleared. values may be null.
 */
public class LabelsMatch implements Serializable {
    /**
     * Flag showing if values with unset label should be considered a match.
     */
    @Field(id = 1, required = false, name = "includeUnset")
    public Boolean includeUnset = Boolean.TRUE;
    /**
     * Label which is used in this match.
     * In case if profile property is requested
     * this field should contain field name from <code>Profile</code> object.
     * E.g. <code>bodyType</code> or <code>religion</code>.
     */
    @Field(id = 2, required = false, name = "label")
    public String label;
    /**
     * Operator which is used to compare user properties.
     */
    @Field(id = 3, required = false, name = "operator")
    public MatchOperator operator;
    /**
     * Array of values which are compared with the user own properties
     * to see if they match or not.
     */
    @Field(id = 4, required = false, name = "values")
    public List<String> values;
}
