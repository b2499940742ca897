/*
 * Serializable Thrift struct for an image upload request: required image type, optional reference
 * id and id of an image to replace.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class UploadImageParam
implements Serializable {

    @Field(id=1, name="type", required = true)
    public ImageType type;

    @Field(id=2, name="referenceId", required = false)
    public Integer referenceId;

    @Field(id=3, name="imageIdToReplace", required = false)
    public Integer imageIdToReplace;
}
