/*
 * Bus event with one flag, read through isShow, telling whether the sliding tabs should be shown.
 */
package com.solrolor.bus;

public class ShowHideSlidingTabs {

    private boolean isShow;

    public ShowHideSlidingTabs(boolean isShow) {
        this.isShow = isShow;
    }

    public boolean isShow() {
        return isShow;
    }
}
