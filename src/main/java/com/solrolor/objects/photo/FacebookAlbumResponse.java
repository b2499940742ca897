/*
 * Maps a JSON response whose data array holds the album list.
 */
package com.solrolor.objects.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FacebookAlbumResponse {
    @SerializedName("data")
    public List<FacebookAlbum> albums;
}
