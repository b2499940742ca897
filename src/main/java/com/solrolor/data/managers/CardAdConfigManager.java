/*
 * Plugs a fixed URL and cache key into the generic config-file manager, and builds
 * CardAdConfigModel from JSON text or, when nothing is cached, with no arguments.
 */
package com.solrolor.data.managers;

import android.content.Context;

import com.solrolor.data.managers.model.CardAdConfigModel;

import org.json.JSONException;

public class CardAdConfigManager extends ConfigFileManager<CardAdConfigModel> {
    public CardAdConfigManager(Context context) {
        super(context);
    }

    @Override
    protected String getConfigFileURL() {
        return "https://configs.example/card_ad/android.conf";
    }

    @Override
    protected String getConfigFileName() {
        return "CARD_AD_CONFIG_FILE_NAME";
    }

    @Override
    protected CardAdConfigModel createConfigModel(String jsonString) throws JSONException {
        // A JSONException thrown here is caught by the base class, which then keeps its current
        // model.
        return new CardAdConfigModel(jsonString);
    }

    @Override
    protected CardAdConfigModel createConfigModel() {
        return new CardAdConfigModel();
    }
}
