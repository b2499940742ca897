package com.solrolor.view.newswipe.adapter;

/**
 * Something a profile shares with the user: a Facebook friend or, when isLike is true, a like.
 */
public class CommonInterestFriendObject {

    public final String name;
    public final boolean isLike;

    public CommonInterestFriendObject(String name, boolean isLike) {
        this.name = name;
        this.isLike = isLike;
    }
}
