/*
 * Event naming a tab type, where the one-argument constructor leaves animated false and the
 * two-argument constructor sets it.
 */
package com.solrolor.bus;

public class ShowTabEvent {
    public int event;
    public boolean animated;

    public ShowTabEvent(int type){
        this.event = type;
        animated = false;
    }
    public ShowTabEvent(int type, boolean animated){
        this.event = type;
        this.animated = animated;
    }
}
