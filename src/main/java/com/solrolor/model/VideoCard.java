/*
 * Adapter model for a video card holding image and video URLs plus a title, description and
 * profile id. The private fields have no setters in this class and are only read through getters.
 * Targeting comes from the public isTargeted field rather than a fixed value.
 */
package com.solrolor.model;

import com.solrolor.api.thrift.CardType;

public class VideoCard implements IBaseAdapterModel {
    private String imgUrl;
    private String videoUrl;
    @SuppressWarnings("unused")
    private String title;
    @SuppressWarnings("unused")
    private String description;
    @SuppressWarnings("unused")
    private int profileId;
    @SuppressWarnings("unused")
    public CardType cardType;
    @SuppressWarnings("unused")
    public String externalUrl;

    /**
     * Returned unchanged by isTargeted(); it defaults to false when never set.
     */
    public boolean isTargeted;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getProfileId() {
        return profileId;
    }

    @Override
    public boolean isTargeted() {
        return isTargeted;
    }

    @Override
    public String toString() {
        return "VideoCard{" +
                "imgUrl='" + imgUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", profileId=" + profileId +
                ", externalUrl='" + externalUrl + '\'' +
                ", isTargeted=" + isTargeted +
                '}';
    }
}
