package com.solrolor.objects.photo;

import java.util.List;

/**
 * List of the user's Facebook albums.
 */
public class FacebookAlbumResponse {
    public List<FacebookAlbum> albums;
}
