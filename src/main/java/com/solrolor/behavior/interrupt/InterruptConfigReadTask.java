package com.solrolor.behavior.interrupt;

import android.os.AsyncTask;

import com.solrolor.common.utils.NetworkUtils;

import timber.log.Timber;

/**
 * Downloads the interrupt configuration, the JSON that InterruptConfigModel reads, off the main
 * thread. The result is null when it cannot be fetched or parsed.
 */
public class InterruptConfigReadTask extends AsyncTask<Void, Void, InterruptConfigModel> {

    private static final String INTERRUPT_CONFIG_URL = "https://assets.example/interrupt_config.json";

    @Override
    protected InterruptConfigModel doInBackground(Void... voids) {
        try {
            return new InterruptConfigModel(NetworkUtils.getStringFromInputStream(INTERRUPT_CONFIG_URL));
        } catch (Exception e) {
            Timber.w(e, "Interrupt config not available");
            return null;
        }
    }
}
