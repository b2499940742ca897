package com.solrolor.objects.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One Facebook album as the Graph API lists it, plus the cover and photos filled in later.
 */
public class AlbumObjects {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    /**
     * The photo count, shown as text.
     */
    @SerializedName("count")
    public String numberPhoto;

    public String avatar;

    public List<ListPhotosAlbum> listPhotosAlbum;

    /**
     * Gson target for the album list response.
     */
    public class ListAlbumObjects {

        @SerializedName("data")
        private List<AlbumObjects> albumObjects;

        public List<AlbumObjects> getAlbumObjects() {
            return albumObjects;
        }
    }
}
