/*
 * A Thrift struct that names one stored object by owner, id and kind; the delete and swap calls
 * take it as their argument.
 */
package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Identifies one stored binary object of a user.
 */
public class BinaryObject implements Serializable {
    /**
     * The owner is boxed, so an unset owner decodes as null, not 0.
     */
    @Field(id = 1, required = false, name = "ownerId")
    public Integer ownerId;
    @Field(id = 2, required = false, name = "binaryId")
    public String binaryId;
    @Field(id = 3, required = false, name = "type")
    public BinaryObjectType type;
}
