/*
 * Holds one process-wide DatabaseHelper obtained from OrmLite's OpenHelperManager, with every
 * method synchronized on the class. initialize releases any current helper before fetching a new
 * one, and release drops it; manager returns null before initialize and after release.
 */
package com.solrolor.ormlite;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;

public class OrmliteManager {

    private static DatabaseHelper helper;

    synchronized static DatabaseHelper manager() {
        if (helper == null) {
        }

        return helper;
    }

    public synchronized static void initialize(Context context) {
        if (helper != null) {
            OpenHelperManager.releaseHelper();
        }
        helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
    }

    public synchronized static void release() {
        OpenHelperManager.releaseHelper();
        helper = null;
    }
}
