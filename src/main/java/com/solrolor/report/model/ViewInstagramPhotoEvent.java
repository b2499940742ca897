/*
 * Records a "UI_EVENT" with one photo id string under "photoId"; a null id removes the key
 * instead.
 */
package com.solrolor.report.model;

public class ViewInstagramPhotoEvent extends Event {

    public ViewInstagramPhotoEvent(String photoId) {
        super("UI_EVENT");

        setPhotoId(photoId);
    }

    // setters
    public void setPhotoId(String value) {
        if(null == value) {
            map.remove("photoId");
        } else {
            map.put("photoId", value);
        }
    }

}
