package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Asks for an upload slot. replaceBinaryId is null for a new object.
 */
public class BinaryUploadRequest implements Serializable {
    @Field(id = 1, required = false, name = "ownerId")
    public Integer ownerId;
    @Field(id = 2, required = false, name = "type")
    public BinaryObjectType type;
    @Field(id = 3, required = false, name = "filename")
    public String filename;
    @Field(id = 4, required = false, name = "replaceBinaryId")
    public String replaceBinaryId;
}
