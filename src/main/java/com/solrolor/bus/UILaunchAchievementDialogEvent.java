/*
 * Event wrapping an achievement type int, fixed at construction and read through
 * getAchievmentType.
 */
package com.solrolor.bus;

public class UILaunchAchievementDialogEvent {

    private int achievmentType;

    public UILaunchAchievementDialogEvent(int type){
        this.achievmentType = type;
    }

    public int getAchievmentType() {
        return achievmentType;
    }
}
