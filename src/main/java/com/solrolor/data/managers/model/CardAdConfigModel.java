/*
 * Adds no fields or accessors of its own; both constructors defer entirely to ConfigFileModel.
 */
package com.solrolor.data.managers.model;

import com.solrolor.common.config.model.ConfigFileModel;

import org.json.JSONException;

/**
 * The downloaded card ad configuration.
 */
public class CardAdConfigModel extends ConfigFileModel {

    public CardAdConfigModel(String json) throws JSONException {
        super(json);
    }

    public CardAdConfigModel() {
    }
}
