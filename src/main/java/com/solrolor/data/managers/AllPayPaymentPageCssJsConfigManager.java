/*
 * Gives the generic config-file manager a fixed download URL, a cache key, and two ways to build
 * AllPayPaymentPageCssJsConfigModel. The model is built from JSON text when cached or downloaded
 * text exists, or through the no-argument constructor when nothing is cached yet.
 */
package com.solrolor.data.managers;

import android.content.Context;

import com.solrolor.data.managers.model.AllPayPaymentPageCssJsConfigModel;

import org.json.JSONException;

public class AllPayPaymentPageCssJsConfigManager extends ConfigFileManager<AllPayPaymentPageCssJsConfigModel> {
    public AllPayPaymentPageCssJsConfigManager(Context context) {
        super(context);
    }

    @Override
    protected String getConfigFileURL() {
        return "https://configs.example/allpay/cssjs.conf";
    }

    @Override
    protected String getConfigFileName() {
        // This value is the key under which the downloaded text is cached and read back at
        // construction.
        return "ALLPAY_CONFIG_FILE_NAME";
    }

    @Override
    protected AllPayPaymentPageCssJsConfigModel createConfigModel(String string) throws JSONException {
        return new AllPayPaymentPageCssJsConfigModel(string);
    }

    @Override
    protected AllPayPaymentPageCssJsConfigModel createConfigModel() {
        return new AllPayPaymentPageCssJsConfigModel();
    }
}
