package com.solrolor;

import android.content.Context;

/**
 * Base Initializer
 * to which sub-modules must adhere.
 */
public interface BaseInitializer {
    /**
     * Application.onCreate calls Initializer after lifecycle callbacks are registered.
     */
    void initialize(Context context);
}
