package com.solrolor.controller;

/**
 * Lets a screen intercept the back key; see the return contract below.
 */
public interface OnBackPressedListener {
    /**
     * @return true - if we've handled the event, false - otherwise.
     */
    boolean onBackPressed();
}
