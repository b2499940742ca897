/*
 * Gives subclasses serialize, which writes the whole runtime object, subclass fields included, to
 * JSON with Gson.
 */
package com.solrolor.common.model;

import com.google.gson.Gson;

public class BaseSerializableModel {
    public String serialize(){
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
