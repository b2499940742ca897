/*
 * Bus event carrying a likes count and a views count, both read through getters.
 */
package com.solrolor.bus;

public class CheckLikesViewsCountEvent {

    private int likesCount;
    private int viewsCount;

    public int getLikesCount() {
        return likesCount;
    }

    public int getViewsCount() {
        return viewsCount;
    }
}
