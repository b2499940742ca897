package com.solrolor.utils;

/**
 * An entry of the photo source picker: its position code and label.
 */
public class PhotoSelectionItem {
    private final int id;
    private final String title;

    public PhotoSelectionItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
