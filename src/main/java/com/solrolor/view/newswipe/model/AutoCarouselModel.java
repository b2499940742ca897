/*
 * A plain holder pairing an image resource id with caption text for one carousel slide; note the
 * constructor takes the id first and the text second.
 */
package com.solrolor.view.newswipe.model;

public class AutoCarouselModel {
    public String text;
    public int imageResId;

    public AutoCarouselModel(int resId, String text) {
        this.imageResId = resId;
        this.text = text;
    }
}
