/*
 * Caches a Facebook album list as JSON in a private SharedPreferences file and reads it back with
 * Gson as a List of FacebookAlbum. All three methods open the same file through the application
 * context. clearAll empties the whole file, not just the album entry.
 */
package com.solrolor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solrolor.Application;
import com.solrolor.objects.photo.FacebookAlbum;

import java.util.List;

public class WebServiceCacheUtil {
    private static final String PREFERENCE_WEBSERVICE_CACHE = "preference_webservice_cache";

    private static final String VALUE_PREFERENCE_FACEBOOK_ALBUMS = "value_preference_facebook_albums";

    /** Save facebook albums response in cache */
    public static void saveFacebookAlbumsResponse(List facebookAlbums) {
        // A null list is ignored, so any earlier cached value stays.
        if(facebookAlbums == null){
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(facebookAlbums);

        SharedPreferences preferences = Application.getContext()
                .getSharedPreferences(PREFERENCE_WEBSERVICE_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(VALUE_PREFERENCE_FACEBOOK_ALBUMS, json);
        // apply writes to disk in the background.
        editor.apply();

    }

    /** Read facebook albums response from cache, or null if none */
    public static List getFacebookAlbumsResponse() {
        SharedPreferences preferences = Application.getContext()
                .getSharedPreferences(PREFERENCE_WEBSERVICE_CACHE, Context.MODE_PRIVATE);
        // Null when nothing was saved or after clearAll.
        String json = preferences.getString(VALUE_PREFERENCE_FACEBOOK_ALBUMS, null);
        if (json != null) {
            Gson gson = new Gson();
            // The TypeToken keeps the element type, which generics alone would erase, so Gson
            // builds FacebookAlbum objects.
            List<FacebookAlbum> facebookAlbums = gson.fromJson(json,new TypeToken<List<FacebookAlbum>>(){}.getType());

            return facebookAlbums;
        }

        return null;
    }

    /** Clear cached value */
    public static void clearAll() {
        SharedPreferences preferences = Application.getContext()
                .getSharedPreferences(PREFERENCE_WEBSERVICE_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in this preferences file.
        editor.clear();
        editor.apply();
    }

}
