/*
 * Records an APP_EVENT with five integer counts and the fixed event name FbLikesFetched, each
 * stored under its own key in the inherited map.
 */
package com.solrolor.report.model;

public class FbLikesFetchedEvent extends Event {

    /**
     * Counts are stored as given with no range check, so zero or negative values are written too.
     */
    public FbLikesFetchedEvent(int moviesCount, int booksCount, int televisionCount, int musicCount, int likesCount) {
        super("APP_EVENT");
        setLikesCount(likesCount);
        setMoviesCount(moviesCount);
        setMusicCount(musicCount);
        setTelevisionCount(televisionCount);
        setBooksCount(booksCount);
        setEvent("FbLikesFetched");
    }

    public void setEvent(String event) {
        if (event == null) {
            map.remove("event");
        } else {
            map.put("event", event);
        }
    }

    /**
     * An int cannot be null, so each count setter always puts and never removes; calling it again
     * overwrites the earlier value.
     */
    public void setLikesCount(int likesCount) {
        map.put("likesCount", likesCount);
    }

    public void setMoviesCount(int moviesCount) {
        map.put("moviesCount", moviesCount);
    }

    public void setMusicCount(int musicCount) {
        map.put("musicCount", musicCount);
    }

    public void setTelevisionCount(int televisionCount) {
        map.put("televisionCount", televisionCount);
    }

    public void setBooksCount(int booksCount) {
        map.put("booksCount", booksCount);
    }

}
