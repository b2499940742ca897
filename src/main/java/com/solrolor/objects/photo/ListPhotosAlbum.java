/*
 * Gson model for a photo album entry holding one source string; the inner PhotosAlbums type reads
 * a JSON "data" array into a list of these entries.
 */
package com.solrolor.objects.photo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListPhotosAlbum {

    public ListPhotosAlbum() {
    }
    
    @SerializedName("source")
    public String source;
    
    // Top class of Data
    public class PhotosAlbums {

        @SerializedName("data")
        private List<ListPhotosAlbum> albums;   

        public List<ListPhotosAlbum> getAlbums() {
            return albums;
        }
    }
}
