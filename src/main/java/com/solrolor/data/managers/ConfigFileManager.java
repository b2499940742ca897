/*
 * Keeps one configuration model per subclass. The model is loaded from a cached JSON string at
 * construction and can be refreshed from the network on demand. The constructor calls the
 * subclass's abstract cache-key and builder methods before the subclass constructor body runs, so
 * those methods must not rely on subclass fields. retrieveConfigFromServer fetches the URL's text
 * on a background thread, then on the main thread parses it, replaces the model and writes the
 * text back to the cache.
 */
package com.solrolor.data.managers;

import android.content.Context;
import android.os.AsyncTask;

import com.solrolor.common.config.model.ConfigFileModel;
import com.solrolor.common.utils.NetworkUtils;
import com.solrolor.utils.SharedPreferenceUtils;

import java.io.IOException;

import org.json.JSONException;

public abstract class ConfigFileManager<T extends ConfigFileModel> {
    protected T configFileModel;
    protected Context context;

    public ConfigFileManager(Context context) {
        this.context = context;
        String jsonString = SharedPreferenceUtils.loadConfigFile(context, getConfigFileName());
        if (jsonString != null) {
            try {
                // If cached text fails to parse, configFileModel stays null rather than empty
                // until a later download parses.
                configFileModel = createConfigModel(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            configFileModel = createConfigModel();
        }
    }

    abstract protected T createConfigModel(String jsonString) throws JSONException;

    abstract protected T createConfigModel();

    abstract protected String getConfigFileURL();

    abstract protected String getConfigFileName();

    public void retrieveConfigFromServer() {
        AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {
                String result = null;
                try {
                    result = NetworkUtils.getStringFromInputStream(params[0]);
                } catch (IOException e) {
                    // Retry after a short delay
                    try {
                        Thread.sleep(2000);
                        // After an IO failure the worker thread waits two seconds and starts a
                        // fresh download task, so failures keep scheduling new attempts. This
                        // attempt itself still returns null, and onPostExecute ignores a null
                        // result.
                        retrieveConfigFromServer();
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String string) {
                if (string != null) {
                    try {
                        // The text is cached only once it parses, so an unparsable response
                        // keeps both the cache and the in-memory model as they were.
                        configFileModel = createConfigModel(string);
                        SharedPreferenceUtils.saveConfigFile(context, getConfigFileName(), string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        task.execute(getConfigFileURL());
    }


    /**
     * Returns the current model, which a successful download replaces; it can be null when the
     * cached text did not parse.
     */
    public T getConfigFileModel() {
        return configFileModel;
    }
}
