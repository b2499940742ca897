package com.solrolor;

import android.content.Context;

/**
 * Solrolor child-module Initializer; performs no initialization.
 */
public class Initializer implements BaseInitializer {
    /**
     * Does nothing; Application.onCreate still calls it on every start.
     */
    @Override
    public void initialize(Context context) {
    }
}
