package com.solrolor.data.managers.model;

import com.solrolor.common.config.model.ConfigFileModel;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * CSS rules and javascript: URLs injected into the AllPay payment page, from the "css" and
 * "javascript" arrays of the downloaded configuration.
 */
public class AllPayPaymentPageCssJsConfigModel extends ConfigFileModel {

    public AllPayPaymentPageCssJsConfigModel(String json) throws JSONException {
        super(json);
    }

    public AllPayPaymentPageCssJsConfigModel() {
    }

    public List<String> getCssStyleList() {
        return strings("css");
    }

    public List<String> getJavascriptList() {
        return strings("javascript");
    }

    private List<String> strings(String key) {
        List<String> list = new ArrayList<>();
        JSONArray array = optJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }
}
