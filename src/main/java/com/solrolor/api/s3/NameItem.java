/*
 * Holds one list entry: its id and a map from app locale code to localized name, as
 * S3JsonStringListReader builds it from one JSON object.
 */
package com.solrolor.api.s3;

import java.util.HashMap;

public class NameItem {
    private final String id;
    private final HashMap<String, String> nameMap;

    public NameItem(String id, HashMap<String, String> nameMap) {
        this.id = id;
        this.nameMap = nameMap;
    }

    public String getId() {
        return id;
    }

    public HashMap<String, String> getNameMap() {
        return nameMap;
    }
}
