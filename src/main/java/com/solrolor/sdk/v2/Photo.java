package com.solrolor.sdk.v2;

import com.meituan.firefly.annotations.Field;

import java.io.Serializable;

/**
 * photoId and url are required. defaultThumbnail may be null.
 */
public class Photo implements Serializable {
    @Field(id = 1, required = true, name = "photoId")
    public Integer photoId;
    @Field(id = 2, required = true, name = "url")
    public String url;
    @Field(id = 3, required = false, name = "defaultThumbnail")
    public String defaultThumbnail;

    /**
     * The id as text, the form the profile screens keep photo ids in; null when photoId is.
     */
    public String getPhotoIdString() {
        return photoId == null ? null : String.valueOf(photoId);
    }
}
