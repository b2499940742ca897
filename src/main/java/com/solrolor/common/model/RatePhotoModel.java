package com.solrolor.common.model;

import java.util.List;

/**
 * A user's photos with their rating rounds, and the users who already rated them.
 */
public class RatePhotoModel {

    public int userId;
    public List<Integer> ratedBy;
    public List<Photo> photos;

    /**
     * Read from and written to Firebase, so it keeps a public no-argument constructor.
     */
    public static class Photo {
        public String photoId;
        public long rounds;
        public long wins;
    }
}
