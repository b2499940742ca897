/*
 * Collects the user's Facebook data from Graph API responses and persists it as Gson JSON in a
 * private SharedPreferences file. updateProfile fills the fields from the "/me" answer, and may
 * fetch photos from the profile album with a blocking Graph request, but stores nothing.
 * refreshAccessToken takes the current token and is the only method that writes the profile. load
 * restores every field in place, and delete removes the stored copy.
 */
package com.solrolor.data.managers.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.google.gson.Gson;
import com.solrolor.report.GAManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's Facebook profile as read at login, kept on the device until logout. The birthday is
 * in Facebook's "MM/dd/yyyy" form.
 */
public class SocialProfile {

    /**
     * File and key under which the whole object is kept as one JSON string.
     */
    private static final String PREFERENCES_FILE = "social_profile";
    private static final String KEY_PROFILE = "profile";

    private String socialId;
    private String socialAccessToken;
    private String firstName;
    private String lastName;
    private String gender;
    private String birthday;
    private String email;
    private String avatar;
    private String[] photos;

    /**
     * Reads the answers to the "/me" and "/me/albums" requests, in that order, and the photos of
     * the profile-picture album. False, and a Google Analytics event, when "/me" failed.
     */
    public boolean updateProfile(List<GraphResponse> responses, GAManager gaManager) {
        // An empty list counts as a failed "/me" request.
        GraphResponse me = responses.isEmpty() ? null : responses.get(0);
        if (me == null || me.getError() != null || me.getJSONObject() == null) {
            // The label reads "no response" both when nothing came back and when the response had
            // no error but no JSON body; otherwise it carries the error text.
            gaManager.sendEvent("Facebook login", "Failed to get user data",
                    me == null || me.getError() == null ? "no response" : me.getError().toString(), null);
            return false;
        }
        JSONObject user = me.getJSONObject();
        // The null fallback makes absent keys null rather than empty strings; each field is
        // overwritten, so values from an earlier call do not survive.
        socialId = user.optString("id", null);
        firstName = user.optString("first_name", null);
        lastName = user.optString("last_name", null);
        gender = user.optString("gender", null);
        birthday = user.optString("birthday", null);
        email = user.optString("email", null);
        // Without an id the avatar keeps its previous value.
        if (socialId != null) {
            avatar = "https://graph.facebook.com/" + socialId + "/picture?type=large";
        }
        // The albums answer is optional. When it is missing, photos keep their old value, but when
        // it is present a null result from profilePictures clears them.
        if (responses.size() > 1 && responses.get(1).getJSONObject() != null) {
            photos = profilePictures(responses.get(1).getJSONObject().optJSONArray("data"));
        }
        return true;
    }

    /**
     * Runs on the caller's thread, which must not be the main thread.
     */
    private static String[] profilePictures(JSONArray albums) {
        if (albums == null) {
            return null;
        }
        for (int i = 0; i < albums.length(); i++) {
            JSONObject album = albums.optJSONObject(i);
            // Only the first album typed "profile" is read; later albums are never consulted.
            if (album != null && "profile".equals(album.optString("type"))) {
                Bundle params = new Bundle();
                params.putString("fields", "source");
                // Uses the SDK's current access token, not the stored socialAccessToken, and asks
                // only for each photo's source field.
                GraphResponse response = new GraphRequest(AccessToken.getCurrentAccessToken(),
                        "/" + album.optString("id") + "/photos", params, HttpMethod.GET).executeAndWait();
                JSONArray data = response.getJSONObject() == null ? null : response.getJSONObject().optJSONArray("data");
                // A failed photo request yields null without trying other albums.
                if (data == null) {
                    return null;
                }
                List<String> urls = new ArrayList<>();
                for (int j = 0; j < data.length(); j++) {
                    JSONObject photo = data.optJSONObject(j);
                    // Photos without a source are skipped, so the array can be shorter than the
                    // response data.
                    if (photo != null && photo.has("source")) {
                        urls.add(photo.optString("source"));
                    }
                }
                return urls.toArray(new String[0]);
            }
        }
        return null;
    }

    /**
     * Takes the current Facebook access token and stores the profile.
     */
    public void refreshAccessToken(Context context) {
        AccessToken token = AccessToken.getCurrentAccessToken();
        // With no current token the stored token stays as it was, yet the profile is still
        // written.
        if (token != null) {
            socialAccessToken = token.getToken();
        }
        prefs(context).edit().putString(KEY_PROFILE, new Gson().toJson(this)).apply();
    }

    /**
     * False when no profile is stored.
     */
    public boolean load(Context context) {
        String json = prefs(context).getString(KEY_PROFILE, null);
        // A missing key and a value Gson reads as null both lead to false; malformed JSON throws
        // instead.
        SocialProfile stored = json == null ? null : new Gson().fromJson(json, SocialProfile.class);
        if (stored == null) {
            return false;
        }
        socialId = stored.socialId;
        socialAccessToken = stored.socialAccessToken;
        firstName = stored.firstName;
        lastName = stored.lastName;
        gender = stored.gender;
        birthday = stored.birthday;
        email = stored.email;
        avatar = stored.avatar;
        photos = stored.photos;
        return true;
    }

    /**
     * Leaves any in-memory SocialProfile untouched.
     */
    public static void delete(Context context) {
        prefs(context).edit().remove(KEY_PROFILE).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public String getSocialId() {
        return socialId;
    }

    public String getSocialAccessToken() {
        return socialAccessToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public String[] getPhotos() {
        return photos;
    }
}
