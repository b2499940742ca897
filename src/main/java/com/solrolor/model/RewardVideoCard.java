/*
 * Adapter card for a reward video, never targeted, with a flag recording whether the video was
 * watched.
 */
package com.solrolor.model;

public class RewardVideoCard implements IBaseAdapterModel {

    public boolean isWatchedVideo;

    @Override
    public boolean isTargeted() {
        return false;
    }
}
