/*
 * Reports a rating between two photos as an APP_EVENT: the target id, both photo ids and the
 * winner, all strings that are removed from the map when null.
 */
package com.solrolor.report.model;

public class RatedPhotoEvent extends Event {
    /**
     * With four adjacent strings, any swap compiles. Winner is stored on its own, with no link to
     * photoId1 or photoId2.
     */
    public RatedPhotoEvent(String toId, String photoId1, String photoId2, String winner) {
        super("APP_EVENT");
        setToId(toId);
        setPhotoId1(photoId1);
        setPhotoId2(photoId2);
        setWinner(winner);
    }
    public void setToId(String toId) {
        if (toId == null) {
            map.remove("toId");
        } else {
            map.put("toId", toId);
        }
    }

    public void setPhotoId1(String photoId1) {
        if (photoId1 == null) {
            map.remove("photoId1");
        } else {
            map.put("photoId1", photoId1);
        }
    }

    public void setPhotoId2(String photoId2) {
        if (photoId2 == null) {
            map.remove("photoId2");
        } else {
            map.put("photoId2", photoId2);
        }
    }

    public void setWinner(String winner) {
        if (winner == null) {
            map.remove("winner");
        } else {
            map.put("winner", winner);
        }
    }
}
