/*
 * Serializable Thrift struct describing an upload: the URL to upload to, the maximum image size
 * and the image id.
 */
package com.solrolor.api.thrift;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

public class UploadImageReceipt
implements Serializable {

    @Field(id=1, name="urlForUpload", required = false)
    public String urlForUpload;

    @Field(id=2, name="maxImageSize", required = false)
    public Integer maxImageSize;

    @Field(id=3, name="imageId", required = false)
    public Integer imageId;
}
