/*
 * Keeps a NotificationStatus object in memory and persists it through PersistenceUtils under a
 * fixed preferences name and object name. The constructor loads the stored copy, falling back to a
 * fresh status. The clear-message and clear-matches methods zero one counter and its text and then
 * save, while clearNotificationStatus resets memory and deletes the whole preferences file. The
 * two clear methods write key_count and key_unread_messages straight into that same preferences
 * file without touching the in-memory status.
 */
package com.solrolor.data.managers;

import android.content.Context;

import com.solrolor.data.managers.model.NotificationStatus;
import com.solrolor.utils.PersistenceUtils;

public class NotificationGroupManager {

    private static final String PREFERENCES_NAME = "NotificationGroupPreferences";
    private static final String OBJECT_NAME = "NotificationStatus";

    /**
     * Never null: replaced by a new instance when loading yields nothing or the status is cleared;
     * callers changing the returned object must call saveNotificationStatus to persist it.
     */
    private NotificationStatus mNotificationStatus;
    private Context context;

    public NotificationGroupManager(Context context){

        this.context = context;
        mNotificationStatus = new NotificationStatus();
        loadNotificationStatus();
    }

    public void loadNotificationStatus(){
        Object object = PersistenceUtils.loadObjectFromPreferences(context, PREFERENCES_NAME, OBJECT_NAME, NotificationStatus.class);
        // A missing or wrongly typed stored object gives a fresh status rather than null.
        if (object != null && object instanceof NotificationStatus)
            mNotificationStatus = (NotificationStatus)object;
        else
            mNotificationStatus = new NotificationStatus();
    }

    public void saveNotificationStatus(){
        PersistenceUtils.writeObject2Preferences(context, PREFERENCES_NAME, OBJECT_NAME, mNotificationStatus);
    }

    /**
     * Clear all notification status.
     */
    public void clearNotificationStatus(){
        mNotificationStatus = new NotificationStatus();

        // Deleting the whole file also removes the keys written by clear().
        PersistenceUtils.deletePreference(context, PREFERENCES_NAME);
    }

    /**
     * Clear only message status
     */
    public void clearMessageStatus(){
        mNotificationStatus.setMessageCount(0);
        mNotificationStatus.setMessageText("");
        saveNotificationStatus();
    }

    /**
     * Clear only match notification status
     */
    public void clearMatchesStatus(){
        mNotificationStatus.setMatchesCount(0);
        mNotificationStatus.setMatchesText("");
        saveNotificationStatus();
    }

    public NotificationStatus getNotificationStatus(){
        return mNotificationStatus;
    }

    /**
     * Clear unread message counter and text
     */
    public void clear() {
        // commit writes synchronously, and mNotificationStatus is left unchanged.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt("key_count", 0)
                .putString("key_unread_messages", null)
                .commit();
    }

    /**
     * Clear unread message counter and text
     */
    public static void clear(Context context) {
        // Static form for callers without an instance; it writes the same keys and values as
        // clear().
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt("key_count", 0)
                .putString("key_unread_messages", null)
                .commit();
    }
}
