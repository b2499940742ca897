// Stand-in for part of the push-marketing SDK (com.syleza.sdk.pager, vendor code not in the
// tree): one page of a carousel notification.
package com.syleza.sdk.pager;

public class PagerItem {
    final String imageName;

    public PagerItem(String imageName) {
        this.imageName = imageName;
    }
}
