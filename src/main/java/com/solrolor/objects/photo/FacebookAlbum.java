package com.solrolor.objects.photo;

import java.util.List;

/**
 * One Facebook album, with its cover, photo count and photos.
 */
public class FacebookAlbum {
    public Photo coverPhoto;

    public int count;

    public String id;

    public String name;

    public List<Photo> photos;
}
