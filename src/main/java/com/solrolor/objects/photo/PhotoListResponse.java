package com.solrolor.objects.photo;

import java.util.List;

/**
 * One page of photos plus paging for fetching more.
 */
public class PhotoListResponse {
    public List<Photo> photos;

    public Paging paging;
}
