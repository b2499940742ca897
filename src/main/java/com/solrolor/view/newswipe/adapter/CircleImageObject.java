package com.solrolor.view.newswipe.adapter;

/**
 * An entry of a row of round pictures: the picture's address and the name under it.
 */
public class CircleImageObject {

    public final String imageUrl;
    public final String name;

    public CircleImageObject(String imageUrl, String name) {
        this.imageUrl = imageUrl;
        this.name = name;
    }
}
