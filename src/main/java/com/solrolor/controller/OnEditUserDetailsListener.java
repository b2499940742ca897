/*
 * Callback contract for when editing user details finishes or the details change.
 */
package com.solrolor.controller;

public interface OnEditUserDetailsListener {

    public void onEditUserDetailsCompleted();

    public void onUserDetailsChanged(boolean isNetworkAvailable);
}
