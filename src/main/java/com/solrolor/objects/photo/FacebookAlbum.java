/*
 * Maps one album from JSON. SerializedName binds cover_photo and photo_count, and the other fields
 * match by name.
 */
package com.solrolor.objects.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacebookAlbum {
    @SerializedName("cover_photo")
    public Photo coverPhoto;

    @SerializedName("photo_count")
    public int count;

    public String id;

    public String name;

    public List<Photo> photos;
}
