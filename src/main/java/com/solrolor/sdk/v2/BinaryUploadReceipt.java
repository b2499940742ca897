package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * Where to put the file. A null maxSize means the server sets no size limit.
 */
public class BinaryUploadReceipt implements Serializable {
    @Field(id = 1, required = false, name = "presignedUrl")
    public String presignedUrl;
    @Field(id = 2, required = false, name = "maxSize")
    public Long maxSize;
}
