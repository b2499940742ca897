/*
 * JSONObject subclass built from a JSON string or left empty, with a static helper that reads an
 * int without throwing.
 */
package com.solrolor.common.config.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigFileModel extends JSONObject {

    public ConfigFileModel(String json) throws JSONException {
        super(json);
    }

    public ConfigFileModel() {
    }

    /**
     * Returns -1 when the key is missing or its value cannot be read as an int, after printing the
     * JSONException. That means a failed read cannot be told apart from a stored -1.
     */
    public static int getInt(JSONObject configJSONObject, String key) {
        int value = -1;
        try {
            value = configJSONObject.getInt(key);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
}
