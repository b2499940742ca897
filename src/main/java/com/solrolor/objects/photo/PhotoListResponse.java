/*
 * Maps a JSON photo list, reading the data array into photos alongside its paging details.
 */
package com.solrolor.objects.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhotoListResponse {
    @SerializedName("data")
    public List<Photo> photos;

    public Paging paging;
}
