/*
 * Serializable matched-friend record read through Gson. Annotated fields map to snake_case JSON
 * names, and the others keep their own field names. clone returns a shallow field-by-field copy.
 */
package com.solrolor.objects;

import com.google.gson.annotations.SerializedName;
import com.solrolor.utils.Log;

import java.io.Serializable;

public class MatchedFriendObject implements Serializable, Cloneable {
    private static final String TAG = MatchedFriendObject.class.getSimpleName();

    @SerializedName("friend_id")
    public String userId;
    @SerializedName("friend_name")
    public String firstName;
    @SerializedName("friend_picture")
    public String avatar;
    @SerializedName("time_matched")
    public String timeMatched;

    /**
     * Both millisecond timestamps are stored as strings, exactly as named in the JSON.
     */
    @SerializedName("time_matched_msecond")
    public String timeMatchedSecond;

    @SerializedName("active_time_msecond")
    public String activeMatchedMsecond;

    /**
     * Defaults to an empty string rather than null, so callers can use it without a null check.
     */
    public String lastMessage = "";
    public boolean isNew = false;


    @SerializedName("xmpp_user")
    public String xmppUsername = "";

    public long lastActiveTime = 0;

    public MatchedFriendObject() {
    }

    @Override
    public MatchedFriendObject clone() {
        MatchedFriendObject obj = null;
        try {
            obj = (MatchedFriendObject) super.clone();
        } catch (CloneNotSupportedException e) {
            Log.e(TAG, e);
        }
        return obj;
    }
}
