/*
 * Callback contract that delivers profile progress info after an update, with a failure flag.
 */
package com.solrolor.controller;

import com.solrolor.views.ProfileProgressInfo;

public interface OnProfileUpdatedListener {

    public void onProfileUpdated(ProfileProgressInfo profileProgressInfo, boolean failed);
}
