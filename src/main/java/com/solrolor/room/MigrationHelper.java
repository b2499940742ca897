/*
 * Reads an older SQLite file from the app's database directory and copies its rows into Room
 * through CommonOrmService, first contacts and then messages for the given user. Small cursor
 * helpers read columns by name and return null or 0 when a column is absent or NULL, so columns
 * missing from the older schema leave defaults instead of failing. Dates and enum ordinals get
 * converted with fallbacks.
 */
package com.solrolor.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.entity.SolrolorContact;
import com.solrolor.room.entity.SolrolorMessage;
import com.solrolor.utils.SharedPreferenceUtils;

import java.io.File;
import java.sql.Timestamp;
import java.util.Date;

import timber.log.Timber;

/**
 * One-time copy of the contacts and messages of the older database ("data.sql") into Room. The
 * copy is marked done afterwards, also when there was nothing to copy; a row that fails is logged
 * and skipped.
 */
public class MigrationHelper {

    private static final String OLD_DATABASE_NAME = "data.sql";

    public void migrateMessagesAndContacts(Context context, CommonOrmService ormService, long userId) {
        File oldDatabase = context.getDatabasePath(OLD_DATABASE_NAME);
        if (oldDatabase.exists()) {
            SQLiteDatabase db = null;
            try {
                // Opened read-only, so the older file itself is never changed by the copy.
                db = SQLiteDatabase.openDatabase(oldDatabase.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                migrateContacts(db, ormService);
                migrateMessages(db, ormService, userId);
            } catch (Exception e) {
                Timber.e(e);
            } finally {
                // db stays null when openDatabase throws, so close is only called on a database
                // that was opened.
                if (db != null) {
                    db.close();
                }
            }
        }
        // Runs after the finally block, so the flag is saved even when opening or reading threw
        // and only a log entry was written.
        SharedPreferenceUtils.saveDbMigrated(context);
    }

    private void migrateContacts(SQLiteDatabase db, CommonOrmService ormService) {
        // The catch wraps the whole loop, so an exception in one contact row ends the copy of all
        // contacts after it.
        try (Cursor c = db.rawQuery("SELECT * FROM `SolrolorContact`", null)) {
            while (c.moveToNext()) {
                SolrolorContact contact = new SolrolorContact();
                contact.setId(string(c, "id"));
                contact.setXmppId(string(c, "xmppId"));
                contact.setName(string(c, "name"));
                contact.setAvatarUrl(string(c, "avatarUrl"));
                contact.setAvatarThumbnailUrl(string(c, "avatarThumbnailUrl"));
                contact.setLastMessage(string(c, "lastMessage"));
                // Any nonzero stored value counts as true; a missing or NULL column gives 0 and
                // therefore false.
                contact.setHasNewMessage(number(c, "hasNewMessage") != 0);
                contact.setMatchedTime(number(c, "matchedTime"));
                contact.setLastActiveTime(number(c, "lastActiveTime"));
                contact.setIndex(number(c, "index"));
                contact.matchExpiryTime = number(c, "expiryTime");
                contact.matchExpiryTimeReference = number(c, "expiryTimeReference");
                contact.hiddenParts = string(c, "hiddenParts");
                contact.oppositeHiddenParts = string(c, "oppositeHiddenParts");
                // A row with no id, or a table with no id column, yields null here and is not
                // inserted.
                if (contact.getId() != null) {
                    ormService.insertContact(contact);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private void migrateMessages(SQLiteDatabase db, CommonOrmService ormService, long userId) {
        try (Cursor c = db.rawQuery("SELECT * FROM `SolrolorMessage`", null)) {
            while (c.moveToNext()) {
                // Unlike contacts, each message row has its own catch, so a failing row is logged
                // and the loop moves on to the next one.
                try {
                    SolrolorMessage message = new SolrolorMessage();
                    message.setId(string(c, "messageId"));
                    message.setSenderId(string(c, "senderId"));
                    message.setReceiverId(string(c, "receiverId"));
                    message.setBody(string(c, "body"));
                    message.setCreatedDate(date(c, "createdDate"));
                    message.setLastSentTime(date(c, "lastSentTime"));
                    // The stored integer is an ordinal; a value of 2 picks the third constant,
                    // while -1 or one past the last constant falls back to the first.
                    message.setTypeMessage(enumValue(TypeMessage.values(), number(c, "typeMessage")));
                    message.setStageMessage(enumValue(StageMessage.values(), number(c, "stageMessage")));
                    message.setRead(number(c, "isRead") != 0);
                    message.setAdLink(string(c, "adLink"));
                    message.notificationType = string(c, "notificationType");
                    message.notificationData = string(c, "notificationData");
                    message.actions = string(c, "actions");
                    // When createdDate is NULL, getCreatedDate returns null and getTime throws, so
                    // the row is logged by the inner catch and skipped.
                    message.setTimestamp(message.getCreatedDate().getTime());
                    if (message.getId() != null) {
                        ormService.insertMessage(message, userId);
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private static String string(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        // getColumnIndex gives -1 when the column does not exist in the result set.
        return index < 0 || c.isNull(index) ? null : c.getString(index);
    }

    private static long number(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index) ? 0 : c.getLong(index);
    }

    /**
     * The older database keeps dates as timestamp text ("2020-01-31 12:00:00.0").
     */
    private static Date date(Cursor c, String column) {
        String value = string(c, column);
        if (value == null) {
            return null;
        }
        try {
            // Timestamp.valueOf accepts only the JDBC escape format and throws
            // IllegalArgumentException for anything else.
            return new Date(Timestamp.valueOf(value).getTime());
        } catch (IllegalArgumentException e) {
            // Text that is not in timestamp format is read as epoch milliseconds, so "1000"
            // becomes one second after the epoch; non-numeric text throws NumberFormatException
            // out of this method.
            return new Date(Long.parseLong(value));
        }
    }

    private static <T> T enumValue(T[] values, long ordinal) {
        // Out-of-range ordinals are not rejected but mapped to values[0], so a row is never
        // dropped for a bad enum value.
        return ordinal >= 0 && ordinal < values.length ? values[(int) ordinal] : values[0];
    }
}
