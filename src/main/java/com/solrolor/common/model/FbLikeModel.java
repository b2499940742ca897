package com.solrolor.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * A user's Facebook likes, by category.
 */
public class FbLikeModel implements Serializable {

    public long userId;
    public List<FbLike> musics;
    public List<FbLike> movies;
    public List<FbLike> books;
    public List<FbLike> televisions;
    public List<FbLike> interests;
    public List<FbLike> commonInterests;

    /**
     * True when a like with the same id is among the music, movie, book or television likes.
     */
    public boolean isOtherLikesContainInterest(FbLike interest) {
        return contains(musics, interest) || contains(movies, interest) || contains(books, interest)
                || contains(televisions, interest);
    }

    private static boolean contains(List<FbLike> likes, FbLike like) {
        if (likes == null || like.id == null) {
            return false;
        }
        for (FbLike each : likes) {
            if (like.id.equals(each.id)) {
                return true;
            }
        }
        return false;
    }

    public static class FbLike implements Serializable {
        public String id;
        public String title;
        public String image;
    }
}
