/*
 * Stores the chat app's messages (table IM) and matched contacts (table CONTACT) in one local
 * SQLite file, behind a single process-wide helper that init creates and getInstant returns.
 * Before touching data, nearly every method calls getConnection, which reuses or reopens one
 * static writable database shared by all methods. Messages are inserted or have their stage, text
 * or unread flag updated. The contact table caches each contact's newest message, last active time
 * and new-message flag, and synchronizeAllContacts rebuilds these from the message rows. Several
 * writes have Async wrappers that run the private worker inside a ConcurrentAsyncTask, while
 * onUpgrade applies schema changes step by step from the stored version.
 */
package com.solrolor.ormlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.solrolor.multithreading.ConcurrentAsyncTask;
import com.solrolor.objects.MatchedFriendObject;
import com.solrolor.objects.chat.ChatMessagePendingTranslationObject;
import com.solrolor.objects.chat.MessageReceiveObject;
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.ormlite.entity.SolrolorContact;
import com.solrolor.ormlite.entity.SolrolorMessage;
import com.solrolor.utils.Constants;
import com.solrolor.utils.Log;
import com.solrolor.utils.SqlUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends SQLiteOpenHelper, so Android calls onCreate on a missing file and onUpgrade when the
 * stored version is below DB_VERSION_NUMBER; both run during the first getWritableDatabase call,
 * which the constructor makes.
 */
public class MessageDB extends SQLiteOpenHelper {

    private static final String TAG = MessageDB.class.getSimpleName();

    /**
     * Static, so the connection is shared by every method and outlives any one helper object; the
     * constructor sets it and getConnection reopens it only when it is null.
     */
    private static SQLiteDatabase sqliteDBInstance = null;
    /**
     * Singleton reference set by init; it stays null until init has run.
     */
    private static MessageDB instant = null;

    /**
     * Returns null rather than creating an instance, so init(Context) must have run first or a
     * caller using the result gets a NullPointerException.
     */
    public static MessageDB getInstant() {
        if (instant != null){
            return instant;
        } else {
            Log.w("MessageDB", "Please init MessageDB before use it");
            return null;
        }
    }


    /**
     * Calling init again closes the previous helper before replacing it; the new helper's
     * constructor then overwrites the static sqliteDBInstance with its own connection.
     */
    public static void init(Context context) {

        if (instant != null) {
            instant.close();
        }

        instant = new MessageDB(context);
    }


    public static final String DB_NAME = "im.db";

    /**
     * Raising this makes Android call onUpgrade with the old value, so each schema change needs a
     * matching "oldVersion < N" branch there.
     */
    private static final int DB_VERSION_NUMBER = 7;

    //MessageDB field
    private static final String MESSAGE_TABLE = "IM";
    private static final String FROM_NAME = "FROM_NAME";
    private static final String FROM_ID = "FROM_ID";
    private static final String TO_ID = "TO_ID";
    /**
     * Several constant names differ from the stored column names: LAST_SENT_TIME is DATE,
     * CREATED_TIME is DATE_TIME, IS_UNREAD is STATUS and STAGE_MESSAGE is STAGE. Raw SQL must
     * therefore use the constants, not the Java names.
     */
    private static final String LAST_SENT_TIME = "DATE";
    private static final String CREATED_TIME = "DATE_TIME";
    private static final String STR_TIME = "STR_TIME";
    private static final String IS_TEM_TIME = "IS_TEM_TIME";
    private static final String MESSAGE = "MESSAGE";
    private static final String MESSAGE_ID = "MESSAGE_ID";
    /**
     * The code writes "0" here to mark a message read and looks for the string '1' to find unread
     * ones.
     */
    private static final String IS_UNREAD = "STATUS";
    /**
     * Holds StageMessage.ordinal(), so reordering that enum's constants would change the meaning
     * of rows already on disk.
     */
    private static final String STAGE_MESSAGE = "STAGE";
    private static final String IS_ADMESSAGE = "IS_ADMESSAGE";
    private static final String AD_LINK = "AD_LINK";

    //CONTACT field
    private static final String CONTACT_TABLE = "CONTACT";
    private static final String CONTACT_ACTIVE = "ACTIVE";
    private static final String CONTACT_ACTIVEMATCH_MSEC = "ACTIVEMATCH_MSEC";
    private static final String CONTACT_AVATAR = "AVATAR";
    private static final String CONTACT_ID = "CONTACT_ID";
    private static final String CONTACT_NAME = "NAME";
    private static final String CONTACT_TIMEMATCH = "TIMEMATCH";
    private static final String CONTACT_TIMEMATCH_SEC = "TIMEMATCH_MSEC";
    private static final String CONTACT_XMPP_USER = "XMPP_USER";
    /**
     * Public because getLastChatMessage uses these two column names as Bundle keys, and callers
     * read the bundle with them.
     */
    public static final String CONTACT_LAST_ACTIVE_TIME = "ORDER_ACTIVE";
    public static final String CONTACT_LASTMESSAGE = "CONTACT_LASTMESSAGE";
    private static final String CONTACT_IS_NEW = "IS_NEW";

    /**
     * Fresh installs get every column at once, including STAGE, IS_ADMESSAGE and AD_LINK, which
     * onUpgrade adds to older files. Here STAGE defaults to 0.
     */
    private static final String DB_CREATE_MESSAGE_SCRIPT = "create table if not exists "
            + MESSAGE_TABLE + "("
            + "_id integer primary key autoincrement, "
            + FROM_NAME + " text,"
            + FROM_ID + " text not null,"
            + TO_ID + " text not null,"
            + LAST_SENT_TIME + " text not null,"
            + CREATED_TIME + " text not null,"
            + STR_TIME + " text not null,"
            + IS_TEM_TIME + " text not null,"
            + MESSAGE + " text,"
            + MESSAGE_ID + " text,"
            + IS_ADMESSAGE + " INTEGER DEFAULT 0,"
            + AD_LINK + " text,"
            + STAGE_MESSAGE + " INTEGER DEFAULT 0,"
            + IS_UNREAD + " text" + ");";

    /**
     * "if not exists" lets onUpgrade rerun this script in its catch branches without failing when
     * CONTACT is already there.
     */
    private static final String DB_CREATE_CONTACT_SCRIPT = "create table if not exists "
            + CONTACT_TABLE + " ("
            + CONTACT_ID + " VARCHAR(30) primary key,"
            + CONTACT_NAME + " text,"
            + CONTACT_AVATAR + " text,"
            + CONTACT_TIMEMATCH + " VARCHAR(30),"
            + CONTACT_ACTIVE + " VARCHAR(30),"
            + CONTACT_TIMEMATCH_SEC + " VARCHAR(30),"
            + CONTACT_ACTIVEMATCH_MSEC + " VARCHAR(30),"
            + CONTACT_LAST_ACTIVE_TIME + " INTEGER,"
            + CONTACT_LASTMESSAGE + " TEXT,"
            + CONTACT_IS_NEW + " INTEGER,"
            + CONTACT_XMPP_USER + " VARCHAR(30)" + ");";

    /**
     * Opening the writable database here runs onCreate or onUpgrade at construction time, before
     * any query method is used.
     */
    private MessageDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION_NUMBER);
        sqliteDBInstance = getWritableDatabase();
    }

    /**
     * Synchronized on the helper so two threads cannot both see null and open a connection each.
     * It does nothing while a connection is held.
     */
    private synchronized void getConnection() {
        if (sqliteDBInstance == null) {
            sqliteDBInstance = getWritableDatabase();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("onCreate", "Creating the database...");
        // Tables are created only when Android passes an open handle. Both scripts run on it, the
        // message table first.
        if (db != null && db.isOpen()) {
            db.execSQL(DB_CREATE_MESSAGE_SCRIPT);
            db.execSQL(DB_CREATE_CONTACT_SCRIPT);
        }
        Log.i("onCreate", "Database created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The steps add up: a file at version 3 runs all four branches in order, and one at
        // version 6 runs only the admin-id rewrite. The stage column added here defaults to
        // SENT_SUCCESS's ordinal, so messages stored before stages existed read back as sent.
        if (oldVersion < 4) {
            String addStageMassage = "ALTER TABLE "
                    + MESSAGE_TABLE
                    + " ADD COLUMN "
                    + STAGE_MESSAGE
                    + " INTEGER DEFAULT "
                    + StageMessage.SENT_SUCCESS.ordinal()
                    + ";";

            db.execSQL(addStageMassage);
        }
        // If a step throws, the catch runs the contact create script, which creates CONTACT only
        // when it is missing. The exception itself is not logged.
        if (oldVersion < 5) {
            try {
                upgradeToVersion5(db);
            } catch (Exception e) {
                db.execSQL(DB_CREATE_CONTACT_SCRIPT);
            }
        }
        if (oldVersion < 6) {
            try {
                upgradeToVersion6(db);
            } catch (Exception e) {
                db.execSQL(DB_CREATE_CONTACT_SCRIPT);
            }
        }

        if(oldVersion < 7) {
            try {
                updateNewAdminXMPPId(db);
            } catch (Exception e) {
                db.execSQL(DB_CREATE_CONTACT_SCRIPT);
            }
        }
    }

    /**
     * Adds the last-message column and fills it in. For each contact it takes the newest message
     * sent to or from that contact id and stores the message's text and created time. Contacts
     * with no messages get a time worked out from their match age by getLastActiveTime and keep a
     * NULL last message.
     */
    private void upgradeToVersion5(SQLiteDatabase db) {
        String addLastMassage = "ALTER TABLE "
                + CONTACT_TABLE
                + " ADD COLUMN "
                + CONTACT_LASTMESSAGE
                + " TEXT;";

        db.execSQL(addLastMassage);

        String[] contact = {CONTACT_ID, CONTACT_TIMEMATCH_SEC};
        String[] messages = {CREATED_TIME, MESSAGE};
        // CONTACT_ID is passed as the group-by argument, so each contact id is visited once.
        Cursor cursor = db.query(CONTACT_TABLE, contact, null, null, CONTACT_ID, null, null);
        long currentTime = System.currentTimeMillis();

        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex(CONTACT_ID));
                String param = FROM_ID + "= ? OR " + TO_ID + "= ?";
                // Sorted by created time, newest first, with limit "1", so only the newest row of
                // the conversation is read.
                Cursor cursorMessage = db.query(MESSAGE_TABLE, messages, param,
                        new String[]{String.valueOf(id), String.valueOf(id)}, null,
                        null, CREATED_TIME + " DESC", "1");
                String whereClause = CONTACT_ID + " = ?";
                ContentValues values = new ContentValues();

                if (cursorMessage.moveToFirst()) {
                    // has conversation
                    String lastMessage = cursorMessage.getString(cursorMessage.getColumnIndex(MESSAGE));
                    long lastActiveTime = cursorMessage.getLong(cursorMessage.getColumnIndex(CREATED_TIME));

                    values.put(CONTACT_LASTMESSAGE, lastMessage);
                    values.put(CONTACT_LAST_ACTIVE_TIME, lastActiveTime);
                } else {
                    // no conversation
                    String secondTime = cursor.getString(cursor.getColumnIndex(CONTACT_TIMEMATCH_SEC));
                    // Example: with the clock at 1,000,000 ms and a match age of "120" seconds,
                    // the stored time is 880,000.
                    values.put(CONTACT_LAST_ACTIVE_TIME, getLastActiveTime(currentTime, secondTime));
                }
                // Closed on each pass before the update, so only one message cursor is open at a
                // time.
                cursorMessage.close();
                db.update(CONTACT_TABLE, values, whereClause, new String[]{String.valueOf(id)});

            } while (cursor.moveToNext());

        }
        cursor.close();
    }

    /**
     * Each ALTER runs in its own try. If one column already exists, that failure is logged and the
     * other column is still added.
     */
    private void upgradeToVersion6(SQLiteDatabase db) {
        String[] addAdMassageScripts = {
                "ALTER TABLE " + MESSAGE_TABLE + " ADD COLUMN " + IS_ADMESSAGE + " INTEGER DEFAULT 0;",
                "ALTER TABLE " + MESSAGE_TABLE + " ADD COLUMN " + AD_LINK + " text;"
        };
        for (String script : addAdMassageScripts) try {
            db.execSQL(script);
        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }


    /**
     * Inserts or updates by server message id. An unknown id inserts a full row; a known id only
     * updates its stage, so a message that arrives twice is stored once.
     */
    private void insertMessage(final MessageReceiveObject messageReceiveObject) {

        Cursor rs = null;

        try {
            getConnection();

            // Counts rows with this message id. The column name is written literally here and
            // equals the constant's value.
            rs = sqliteDBInstance.rawQuery("select count(MESSAGE_ID) FROM " + MESSAGE_TABLE + " where MESSAGE_ID = ?", new String[]{String.valueOf(messageReceiveObject.messageId)});
            int count = 0;
            if (rs != null && rs.moveToFirst()) {
                count = rs.getInt(0);
            }

            if (count == 0) {
                ContentValues initialValues = new ContentValues();
                initialValues.put(FROM_NAME, ""); //TODO fix this please
                initialValues.put(FROM_ID, messageReceiveObject.fromId);
                initialValues.put(TO_ID, messageReceiveObject.toId);
                initialValues.put(LAST_SENT_TIME, messageReceiveObject.createdTime);
                initialValues.put(CREATED_TIME, messageReceiveObject.createdTime);
                initialValues.put(STR_TIME, messageReceiveObject.strTime);
                // Message text passes through SqlUtil.formatData. isExistedMessage and
                // updateMessage apply the same call, so stored and compared text stay in the same
                // form.
                initialValues.put(MESSAGE, SqlUtil.formatData(messageReceiveObject.message));
                initialValues.put(MESSAGE_ID, messageReceiveObject.messageId);
                initialValues.put(IS_UNREAD, messageReceiveObject.isUnread);
                // This insert always stores IS_TEM_TIME as "0".
                initialValues.put(IS_TEM_TIME, "0");
                initialValues.put(IS_ADMESSAGE, messageReceiveObject.isAdMessage);
                initialValues.put(AD_LINK, messageReceiveObject.adLink);

                // With a null stage the column is left out and takes the table default: 0 on fresh
                // installs, SENT_SUCCESS's ordinal on files upgraded from before version 4.
                if (messageReceiveObject.stageMessage != null)
                    initialValues.put(STAGE_MESSAGE, messageReceiveObject.stageMessage.ordinal());

                long res = sqliteDBInstance.insert(MESSAGE_TABLE, null, initialValues);

                if (res == 0) {
                    Log.w(this, "Can't store message id = " + messageReceiveObject.messageId);
                }

            } else {
                // On a duplicate only the stage is written; the stored text, times and unread flag
                // stay as they were. With a null stage the value set is empty, which Android's
                // update rejects with an IllegalArgumentException that the catch below logs.
                ContentValues newValues = new ContentValues();
                if (messageReceiveObject.stageMessage != null)
                    newValues.put(STAGE_MESSAGE, messageReceiveObject.stageMessage.ordinal());

                String where = MESSAGE_ID + " = ?";
                long res = sqliteDBInstance.update(MESSAGE_TABLE, newValues, where,
                        new String[]{String.valueOf(messageReceiveObject.messageId)});
                if (res == 0) {
                    Log.w(this, "Can't update message id = " + messageReceiveObject.messageId);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, ex);
        } finally {
            // The count cursor is closed here on the insert path, the update path and after an
            // exception alike.
            if (rs != null)
                rs.close();
        }
    }


    /**
     * Returns the DATE_TIME of the first row with this message id, parsed as a long. It returns
     * Long.MIN_VALUE when no row matches or the stored text is not a whole number.
     */
    public long getCreatedTime(String messageId) {
        getConnection();
        long result = Long.MIN_VALUE;
        String[] columns = new String[]{CREATED_TIME};
        String whereClause = MESSAGE_ID + " = ?";

        Cursor cursor = sqliteDBInstance.query(MESSAGE_TABLE, columns, whereClause,
                new String[]{String.valueOf(messageId)}, null, null, null);

        if (cursor.moveToFirst()) {
            String time = cursor.getString(cursor.getColumnIndex(CREATED_TIME));
            try {
                result = Long.valueOf(time);
            } catch (Exception e) {
                Log.e(this, e.getMessage());
            }
        }
        cursor.close();

        return result;
    }

    /**
     * Sets the stage and stamps LAST_SENT_TIME with the current time. getTimeoutMessages measures
     * its timeout from that stamp, so every stage change restarts the window.
     */
    public void updateStageMessage(String idMessage, StageMessage stageMessage) {
        try {
            getConnection();
            if (sqliteDBInstance != null) {
                String whereClause = MESSAGE_ID + "=?";

                ContentValues updatedValues = new ContentValues();
                updatedValues.put(STAGE_MESSAGE, stageMessage.ordinal());
                updatedValues.put(LAST_SENT_TIME, new Date().getTime());
                sqliteDBInstance.update(MESSAGE_TABLE, updatedValues, whereClause,
                        new String[]{String.valueOf(idMessage)});
            }
        } catch (Exception ex) {
            Log.e(TAG, ex);

        }
    }

    /**
     * Rewrites the text of each listed message inside one transaction, run by a
     * ConcurrentAsyncTask. If any update throws, setTransactionSuccessful is skipped and
     * endTransaction rolls all of them back; the error is only logged.
     */
    public void updateMessage(final List<ChatMessagePendingTranslationObject> messages) {

        new ConcurrentAsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                getConnection();
                // The transaction opens before the loop so the whole batch is applied as a unit.
                sqliteDBInstance.beginTransaction();

                try {
                    for (ChatMessagePendingTranslationObject object : messages) {
                        if (sqliteDBInstance != null) {
                            String whereClause = MESSAGE_ID + "=?";

                            ContentValues updatedValues = new ContentValues();
                            updatedValues.put(MESSAGE, SqlUtil.formatData(object.getMessageBody()));
                            sqliteDBInstance.update(MESSAGE_TABLE, updatedValues, whereClause,
                                    new String[]{String.valueOf(object.getMessageId())});
                        }
                    }
                    // Reached only if every update in the loop succeeded; the endTransaction call
                    // in finally then commits, and otherwise it discards the batch.
                    sqliteDBInstance.setTransactionSuccessful();
                } catch (Exception ex) {
                    Log.e(TAG, ex);
                } finally {
                    sqliteDBInstance.endTransaction();
                }
                return null;
            }

        }.executeConcurrently();
    }

    /**
     * Marks every message received from this sender as read by writing "0". Messages the user sent
     * to them are untouched, since only FROM_ID is matched.
     */
    private void updateUnreadMessage(String txtSenderId) {
        try {
            getConnection();
            if (sqliteDBInstance != null) {
                String whereClause = FROM_ID + "=?";

                ContentValues updatedValues = new ContentValues();
                updatedValues.put(IS_UNREAD, "0");
                sqliteDBInstance.update(MESSAGE_TABLE, updatedValues, whereClause,
                        new String[]{String.valueOf(txtSenderId)});
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }


    /**
     * Runs updateUnreadMessage inside a ConcurrentAsyncTask. Errors are logged inside that method
     * and not passed back to the caller.
     */
    public void updateUnreadMessageAsync(final String txtSenderId) {

        new ConcurrentAsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                updateUnreadMessage(txtSenderId);
                return null;
            }

        }.executeConcurrently();
    }

    /**
     * Counts unread rows whose sender is some contact's XMPP user, through the inner join. Unread
     * messages from senders with no contact row are not counted. Only the row count is used, so
     * just MESSAGE_ID is selected.
     */
    public int countUnreadMessage() {

        int res = 0;

        getConnection();

        String query = "SELECT " + MESSAGE_ID + " FROM " + MESSAGE_TABLE;
        query += " INNER JOIN " + CONTACT_TABLE + " ON " + CONTACT_TABLE + "." + CONTACT_XMPP_USER + "=" + MESSAGE_TABLE + "." + FROM_ID;
        query += " WHERE " + IS_UNREAD + "='1'";

        Cursor cursor = sqliteDBInstance.rawQuery(query, null);
        if (cursor != null) {
            res = cursor.getCount();
            cursor.close();
        }
        return res;
    }

    /**
     * True only when one row matches sender, message id and formatted text together, so a message
     * with the same id but different text gives false. Errors are logged and give false.
     */
    public boolean isExistedMessage(String txtSenderId, String idMessage, String message) {
        boolean isExisted = false;
        try {
            String[] columns = new String[]{FROM_ID, MESSAGE, MESSAGE_ID};
            getConnection();
            String whereClause = FROM_ID + "= ? AND " + MESSAGE + "=? AND " + MESSAGE_ID + "= ?";
            String[] whereArgs = new String[]{String.valueOf(txtSenderId),
                    String.valueOf(SqlUtil.formatData(message)), String.valueOf(idMessage)};

            Cursor cursor = sqliteDBInstance.query(MESSAGE_TABLE, columns, whereClause, whereArgs, null, null, null);
            if (cursor.moveToFirst()) {
                isExisted = true;
            }
            cursor.close();

        } catch (Exception e) {
            Log.e(TAG, e);
        }

        return isExisted;
    }

    /**
     * Loads both directions of one conversation: rows from sender to user and from user to sender.
     * No ordering is requested. A row that fails to parse, such as one with a non-numeric
     * DATE_TIME, stops the loop, and the rows collected before it are returned.
     */
    public List<MessageReceiveObject> getChatMessage(String txtSenderId, String txtUsername) {
        Cursor cr = null;
        final List<MessageReceiveObject> lstReturn = new ArrayList<MessageReceiveObject>();
        try {
            String[] columns = new String[]{FROM_NAME, FROM_ID, TO_ID, LAST_SENT_TIME,
                    CREATED_TIME, STR_TIME, MESSAGE, MESSAGE_ID, IS_ADMESSAGE, AD_LINK, IS_UNREAD, IS_TEM_TIME, STAGE_MESSAGE};

            // Example: for sender A and user B the filter matches A→B and B→A, but not A→C.
            String whereClause = "(( " + FROM_ID + "= ? AND " + TO_ID + "= ?) OR ("
                    + FROM_ID + "= ? AND " + TO_ID + "= ?))";
            String[] whereArgs = new String[]{String.valueOf(txtSenderId), String.valueOf(txtUsername),
                    String.valueOf(txtUsername), String.valueOf(txtSenderId)};

            getConnection();

            cr = sqliteDBInstance.query(MESSAGE_TABLE, columns, whereClause,
                    whereArgs, null, null, null);
            if (cr.getCount() > 0) {
                while (cr.moveToNext()) {
                    MessageReceiveObject message = null;
                    int stageMessage;
                    try {
                        cr.getString(cr.getColumnIndex(FROM_NAME));
                        String fromId = cr.getString(cr.getColumnIndex(FROM_ID));
                        String toId = cr.getString(cr.getColumnIndex(TO_ID));
                        String time = cr.getString(cr.getColumnIndex(CREATED_TIME));

                        String strTime = cr.getString(cr.getColumnIndex(STR_TIME));
                        String messageText = cr.getString(cr.getColumnIndex(MESSAGE));
                        String messageId = cr.getString(cr.getColumnIndex(MESSAGE_ID));
                        String unredChar = cr.getString(cr.getColumnIndex(IS_UNREAD));
                        cr.getString(cr.getColumnIndex(IS_TEM_TIME));
                        stageMessage = cr.getInt(cr.getColumnIndex(STAGE_MESSAGE));

                        message = new MessageReceiveObject(messageText,
                                fromId, toId, Long.valueOf(time), strTime,
                                messageId, unredChar);
                    } catch (Exception ex) {
                        Log.e(TAG, ex);
                        break;
                    }

                    try {
                        message.isAdMessage = cr.getInt(cr.getColumnIndex(IS_ADMESSAGE));
                        message.adLink = cr.getString(cr.getColumnIndex(AD_LINK));
                        // A stored ordinal out of range falls back to SENT_SUCCESS; for example, a
                        // stored 99 reads as SENT_SUCCESS instead of throwing.
                        if (stageMessage >= 0 && stageMessage < StageMessage.values().length)
                            message.stageMessage = StageMessage.values()[stageMessage];
                        else
                            message.stageMessage = StageMessage.SENT_SUCCESS;

                        lstReturn.add(message);
                    } catch (Exception ex) {
                        Log.e(TAG, ex);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, ex);
        } finally {
            if (cr != null)
                cr.close();
        }
        return lstReturn;

    }

    /**
     * Maps every message row to a SolrolorMessage, and the empty selection string means no WHERE
     * clause. IS_ADMESSAGE 0 becomes NORMAL_MESSAGE and any other value AD_MESSAGE. The text
     * STATUS column is read as an int, so "0" means read.
     */
    public List<SolrolorMessage> getAllMessages() {
        List<SolrolorMessage> messages = new ArrayList<>();
        Cursor cursor;

        String[] columns = {FROM_NAME, FROM_ID, TO_ID, LAST_SENT_TIME,
                CREATED_TIME, STR_TIME, MESSAGE, MESSAGE_ID, IS_ADMESSAGE, AD_LINK, IS_UNREAD, IS_TEM_TIME, STAGE_MESSAGE};

        getConnection();

        cursor = sqliteDBInstance.query(MESSAGE_TABLE, columns, "", null, null, null, null);

        if (cursor.getCount() > 0) {
            SolrolorMessage solrolorMessage;
            while (cursor.moveToNext()) {
                solrolorMessage = new SolrolorMessage();
                solrolorMessage.setId(cursor.getString(cursor.getColumnIndex(MESSAGE_ID)));
                solrolorMessage.setSenderId(cursor.getString(cursor.getColumnIndex(FROM_ID)));
                solrolorMessage.setReceiverId(cursor.getString(cursor.getColumnIndex(TO_ID)));
                solrolorMessage.setBody(cursor.getString(cursor.getColumnIndex(MESSAGE)));
                long createdTime = cursor.getLong(cursor.getColumnIndex(CREATED_TIME));
                solrolorMessage.setCreatedDate(new Date(createdTime));
                solrolorMessage.setAdLink(cursor.getString(cursor.getColumnIndex(AD_LINK)));

                int isAdMessage = cursor.getInt(cursor.getColumnIndex(IS_ADMESSAGE));
                solrolorMessage.setTypeMessage(isAdMessage == 0 ? TypeMessage.NORMAL_MESSAGE : TypeMessage.AD_MESSAGE);

                int stageMessage = cursor.getInt(cursor.getColumnIndex(STAGE_MESSAGE));
                solrolorMessage.setStageMessage(StageMessage.values()[stageMessage]);

                int unreaded = cursor.getInt(cursor.getColumnIndex(IS_UNREAD));
                solrolorMessage.setRead(unreaded == 0);

                messages.add(solrolorMessage);
            }
        }

        cursor.close();

        return messages;
    }

    /**
     * Returns PENDING messages whose FROM_ID equals the argument. The stage ordinal is
     * concatenated into the SQL, while the id is bound as a parameter.
     */
    public List<MessageReceiveObject> getPendingMessages(String txtToId) {
        String whereClause = FROM_ID + "= ? AND " + STAGE_MESSAGE + " = " + StageMessage.PENDING.ordinal();
        return queryMessages(whereClause, new String[]{String.valueOf(txtToId)});
    }

    /**
     * Selects messages still SENDING or PENDING whose last send stamp is at or before now minus
     * Constants.TIMEOUT_SENDING_MESSAGE. DATE is cast to integer because it is a text column.
     * Example: at 100000 with a timeout of 30000 the cutoff is 70000, so a row stamped 69000 is
     * returned and one stamped 71000 is not.
     */
    public List<MessageReceiveObject> getTimeoutMessages() {
        long currentTime = System.currentTimeMillis();
        String difTime = String.valueOf(currentTime - Constants.TIMEOUT_SENDING_MESSAGE);

        String whereClause = "(" + STAGE_MESSAGE + "=" + StageMessage.SENDING.ordinal() +
                " OR  " + STAGE_MESSAGE + "=" + StageMessage.PENDING.ordinal() + ") AND " +
                "(CAST(" + LAST_SENT_TIME + " as integer) <= " + difTime + ")";
        return queryMessages(whereClause);
    }

    private List<MessageReceiveObject> queryMessages(String whereClause) {
        return queryMessages(whereClause, null);
    }

    /**
     * Shared reader behind getPendingMessages and getTimeoutMessages. Unlike getChatMessage, it
     * does not select or set the ad columns. A parse failure stops the loop and returns what was
     * read so far, and out-of-range stages read as SENT_SUCCESS.
     */
    private List<MessageReceiveObject> queryMessages(String whereClause, String[] whereArgs) {
        Cursor cr = null;
        final List<MessageReceiveObject> lstReturn = new ArrayList<MessageReceiveObject>();
        try {
            String[] columns = new String[]{FROM_NAME, FROM_ID, TO_ID, LAST_SENT_TIME,
                    CREATED_TIME, STR_TIME, MESSAGE, MESSAGE_ID, IS_UNREAD, IS_TEM_TIME, STAGE_MESSAGE};

            getConnection();

            cr = sqliteDBInstance.query(MESSAGE_TABLE, columns, whereClause, whereArgs, null, null, null);
            if (cr.getCount() > 0) {
                while (cr.moveToNext()) {
                    MessageReceiveObject message = null;
                    int stageMessage;
                    try {
                        cr.getString(cr.getColumnIndex(FROM_NAME));
                        String fromId = cr.getString(cr.getColumnIndex(FROM_ID));
                        String toId = cr.getString(cr.getColumnIndex(TO_ID));
                        String time = cr.getString(cr.getColumnIndex(CREATED_TIME));

                        String strTime = cr.getString(cr.getColumnIndex(STR_TIME));
                        String messageText = cr.getString(cr.getColumnIndex(MESSAGE));
                        String messageId = cr.getString(cr.getColumnIndex(MESSAGE_ID));
                        String unredChar = cr.getString(cr.getColumnIndex(IS_UNREAD));
                        cr.getString(cr.getColumnIndex(IS_TEM_TIME));
                        stageMessage = cr.getInt(cr.getColumnIndex(STAGE_MESSAGE));

                        message = new MessageReceiveObject(messageText,
                                fromId, toId, Long.valueOf(time), strTime,
                                messageId, unredChar);
                    } catch (Exception ex) {
                        Log.e(TAG, ex);
                        break;
                    }

                    if (stageMessage >= 0 && stageMessage < StageMessage.values().length)
                        message.stageMessage = StageMessage.values()[stageMessage];
                    else
                        message.stageMessage = StageMessage.SENT_SUCCESS;

                    lstReturn.add(message);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, ex);
        } finally {
            if (cr != null)
                cr.close();
        }
        return lstReturn;

    }

    /**
     * Builds a map from contact id to a Bundle holding that contact's cached last message and last
     * active time. The bundle keys are the public column-name constants, so a contact missing from
     * the map has no CONTACT row.
     */
    public Map<String, Bundle> getLastChatMessage() {
        Cursor cr = null;
        Map<String, Bundle> map = new HashMap<>();

        try {
            String[] columns = new String[]{CONTACT_ID, CONTACT_LASTMESSAGE, CONTACT_LAST_ACTIVE_TIME};

            getConnection();

            cr = sqliteDBInstance.query(CONTACT_TABLE, columns, null,
                    null, null, null, null, null);

            if (cr.moveToFirst()) {
                do {
                    Bundle bundle = new Bundle();
                    String contactId = cr.getString(cr.getColumnIndex(CONTACT_ID));
                    String lastMessage = cr.getString(cr.getColumnIndex(CONTACT_LASTMESSAGE));
                    long lastActiveTime = cr.getLong(cr.getColumnIndex(CONTACT_LAST_ACTIVE_TIME));
                    bundle.putString(CONTACT_LASTMESSAGE, lastMessage);
                    bundle.putLong(CONTACT_LAST_ACTIVE_TIME, lastActiveTime);

                    map.put(contactId, bundle);
                } while (cr.moveToNext());
            }

            cr.close();
        } catch (Exception ex) {
            Log.e(TAG, ex);
        } finally {
            if (cr != null)
                cr.close();
        }

        return map;

    }

    /**
     * Removes every message row but leaves contacts in place.
     */
    private void deleteAllMessages() {
        try {
            getConnection();
            sqliteDBInstance.delete(MESSAGE_TABLE, null, null);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Runs deleteAllMessages inside a ConcurrentAsyncTask; failures are only logged.
     */
    public void deleteAllMessagesAsync() {
        new ConcurrentAsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                deleteAllMessages();
                return null;
            }

        }.executeConcurrently();
    }

    private void deleteMessage(String id) {
        try {
            getConnection();
            if (sqliteDBInstance != null) {
                String whereClause = "(( " + FROM_ID + " != ?) AND (" + TO_ID + " != ?))";
                sqliteDBInstance.delete(MESSAGE_TABLE, whereClause,
                        new String[]{String.valueOf(id), String.valueOf(id)});
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    public void deleteMessageAsync(final String id) {
        new ConcurrentAsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                deleteMessage(id);
                return null;
            }

        }.executeConcurrently();

    }

    /**
     * Deletes rows by server message id. Errors are logged, not thrown.
     */
    public void deleteMessageById(String messageId) {
        try {
            getConnection();
            String whereClause = MESSAGE_ID + " = ?";
            sqliteDBInstance.delete(MESSAGE_TABLE, whereClause, new String[]{String.valueOf(messageId)});
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Empties the contact table only; message rows are kept.
     */
    private void deleteTableContact() {
        try {
            getConnection();
            sqliteDBInstance.delete(CONTACT_TABLE, null, null);
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    public void deleteTableContactAsync() {
        new ConcurrentAsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                deleteTableContact();
                return null;
            }

        }.executeConcurrently();
    }

    /**
     * Removes every message to or from xmppUser, then clears the last message and new flag of the
     * contact row. That row is matched on CONTACT_ID with the same value, not on XMPP_USER. Unlike
     * most writers here it has no catch, so SQL errors reach the caller.
     */
    public void deleteConversation(String xmppUser) {

        getConnection();
        if (sqliteDBInstance != null) {

            // delete all messages
            String whereClause = "(" + FROM_ID + "= ?) OR (" + TO_ID + "= ?)";
            sqliteDBInstance.delete(MESSAGE_TABLE, whereClause,
                    new String[]{String.valueOf(xmppUser), String.valueOf(xmppUser)});

            // update contact status
            ContentValues newValues = new ContentValues();
            newValues.put(CONTACT_IS_NEW, "0");
            newValues.putNull(CONTACT_LASTMESSAGE);
            String where = CONTACT_ID + "=?";
            sqliteDBInstance.update(CONTACT_TABLE, newValues, where, new String[]{String.valueOf(xmppUser)});
        }
    }

    /**
     * Reconciles the contact table with the given list in one transaction. Stored cached fields
     * are copied onto the matching input objects and refreshed from message rows. Each contact is
     * then inserted or updated, and stored contacts missing from the list are removed together
     * with their messages. Any exception rolls back the whole sync and is only logged. The objects
     * passed in are changed in place.
     */
    public void synchronizeAllContacts(List<MatchedFriendObject> listContact) {
        getConnection();

        sqliteDBInstance.beginTransaction();
        try {
            // Keyed by userId; if the list holds two entries with the same userId, the later one
            // wins in this map.
            Map<String, MatchedFriendObject> mapContacts = new HashMap<String, MatchedFriendObject>();

            for (MatchedFriendObject contact : listContact) {
                mapContacts.put(contact.userId, contact);
            }

            // A map for lookups and a list for the final removal pass are both built from the same
            // stored rows.
            Map<String, Boolean> existedDBContactsMap = new HashMap<String, Boolean>();
            List<String> existedDBContactsList = new ArrayList<String>();
            Cursor cursor = sqliteDBInstance.rawQuery("select "
                    + CONTACT_ID + "," + CONTACT_LAST_ACTIVE_TIME + "," + CONTACT_LASTMESSAGE + "," + CONTACT_IS_NEW
                    + " FROM " + CONTACT_TABLE, null);
            if (cursor.moveToFirst()) {
                do {
                    String currentId = cursor.getString(cursor.getColumnIndex(CONTACT_ID));
                    existedDBContactsMap.put(currentId, true);
                    existedDBContactsList.add(currentId);

                    MatchedFriendObject contact = mapContacts.get(currentId);
                    if (contact != null) {
                        // Stored values are copied first so the message scan below can keep them
                        // when no newer message exists.
                        contact.lastActiveTime = cursor.getLong(cursor.getColumnIndex(CONTACT_LAST_ACTIVE_TIME));
                        contact.lastMessage = cursor.getString(cursor.getColumnIndex(CONTACT_LASTMESSAGE));
                        contact.isNew = cursor.getInt(cursor.getColumnIndex(CONTACT_IS_NEW)) == 1;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();

            String columns[] = {MESSAGE, CREATED_TIME};
            for (int i = 0; i < listContact.size(); i++) {
                MatchedFriendObject contact = listContact.get(i);

                String xmppUsername = String.valueOf(contact.xmppUsername);
                String whereClause = FROM_ID + "=? OR " + TO_ID + "=?";
                // Message rows are matched by the contact's XMPP username, while contact rows are
                // keyed by userId.
                cursor = sqliteDBInstance.query(MESSAGE_TABLE, columns, whereClause,
                        new String[]{xmppUsername, xmppUsername}, null, null,
                        CREATED_TIME + " DESC");

                if (cursor.moveToFirst()) {
                    long lastActiveAdminActually = cursor.getLong(cursor.getColumnIndex(CREATED_TIME));
                    String lastMessageAdminActually = cursor.getString(cursor.getColumnIndex(MESSAGE));

                    // The newest message wins unless the stored time is later. Example: a stored
                    // time of 5000 and a newest message at 7000 replaces both time and text, while
                    // a stored 9000 keeps the stored pair. A stored 0 always takes the message.
                    if (contact.lastActiveTime == 0 || contact.lastActiveTime < lastActiveAdminActually) {
                        contact.lastActiveTime = lastActiveAdminActually;
                        contact.lastMessage = lastMessageAdminActually;
                    }

                    // Limit "1" stops at the first unread message from this contact. Finding one
                    // sets isNew, but finding none leaves the flag as copied from the database.
                    Cursor queryCheckIsRead = sqliteDBInstance.query(MESSAGE_TABLE, columns,
                            FROM_ID + "=? AND " + IS_UNREAD + "='1'",
                            new String[]{xmppUsername}, null, null, null,
                            "1");
                    if (queryCheckIsRead.moveToFirst()) {
                        contact.isNew = true;
                    }
                    queryCheckIsRead.close();
                }

                cursor.close();
            }

            // New ids get a full insert, and for them a zero last active time is worked out from
            // match age. Known ids go through updateContact, which writes neither
            // CONTACT_LAST_ACTIVE_TIME nor CONTACT_IS_NEW, so the values computed above are stored
            // only for new rows.
            for (final MatchedFriendObject contact : listContact) {
                if (!existedDBContactsMap.containsKey(contact.userId)) {
                    ContentValues initialValues = new ContentValues();
                    initialValues.put(CONTACT_NAME, contact.firstName);
                    initialValues.put(CONTACT_ID, contact.userId);
                    initialValues.put(CONTACT_ACTIVEMATCH_MSEC, contact.activeMatchedMsecond);
                    initialValues.put(CONTACT_AVATAR, contact.avatar);
                    initialValues.put(CONTACT_TIMEMATCH, contact.timeMatched);
                    initialValues.put(CONTACT_TIMEMATCH_SEC, contact.timeMatchedSecond);
                    initialValues.put(CONTACT_XMPP_USER, contact.xmppUsername);
                    if (contact.lastActiveTime == 0) {
                        long currentTime = System.currentTimeMillis();
                        contact.lastActiveTime = getLastActiveTime(currentTime, contact.timeMatchedSecond);
                    }
                    // String.valueOf turns a null last message into the text "null", which isBlank
                    // treats as blank.
                    initialValues.put(CONTACT_LASTMESSAGE, String.valueOf(contact.lastMessage));
                    initialValues.put(CONTACT_LAST_ACTIVE_TIME, String.valueOf(contact.lastActiveTime));
                    initialValues.put(CONTACT_IS_NEW, contact.isNew ? 1 : 0);
                    sqliteDBInstance.insert(CONTACT_TABLE, null, initialValues);
                } else {
                    updateContact(contact);
                }
            }

            // Stored contacts whose id is not in the input are removed, with their messages,
            // through removeContact inside the same transaction.
            for (int i = 0, size = existedDBContactsList.size(); i < size; i++) {
                String currentId = existedDBContactsList.get(i);
                if (!mapContacts.containsKey(currentId)) {
                    removeContact(currentId);
                }
            }

            // Marked successful only after the removal pass, so insertions, updates and deletions
            // commit together.
            sqliteDBInstance.setTransactionSuccessful();
        } catch (Exception ex) {
            Log.e(TAG, ex);
        } finally {
            sqliteDBInstance.endTransaction();
        }
    }

    /**
     * Converts a match age in seconds into a millisecond timestamp by subtracting it from
     * currentTime. Example: currentTime 1,000,000 and "2.5" gives 1,000,000 − 2,500 = 997,500.
     * Null or non-numeric input logs a warning and returns currentTime unchanged.
     */
    private long getLastActiveTime(long currentTime, String timeMatchedSecond) {
        double activeTime = 0;
        try {
            activeTime = Double.valueOf(timeMatchedSecond) * 1000;
        } catch (Exception ex) {
            Log.w(this, "timeMatchedSecond" + timeMatchedSecond + " is not valid");
            return currentTime;
        }

        return (long) (currentTime - activeTime);
    }

    /**
     * Updates the contact by XMPP user and stamps the current time. When no row matches, the
     * exception thrown is caught and logged at once, so the caller sees no failure.
     */
    private void updateLastMessageContact(String xmppId, String lastMessage) {
        try {
            getConnection();

            ContentValues newValues = new ContentValues();
            newValues.put(CONTACT_LASTMESSAGE, SqlUtil.formatData(lastMessage));
            newValues.put(CONTACT_LAST_ACTIVE_TIME, System.currentTimeMillis());

            String where = CONTACT_XMPP_USER + "=?";
            int res = sqliteDBInstance.update(CONTACT_TABLE, newValues, where,
                    new String[]{String.valueOf(xmppId)});

            if (res == 0) {
                throw new Exception("Could not update last message for contact " + xmppId);
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    private void removeContact(MatchedFriendObject contact) {
        removeContact(contact.userId);
    }

    /**
     * Deletes the contact row and every message whose FROM_ID or TO_ID equals the same id value.
     */
    private void removeContact(String contactId) {
        try {
            getConnection();
            if (sqliteDBInstance != null) {
                String whereClause = "(( " + CONTACT_ID + "= ?))";
                sqliteDBInstance.delete(CONTACT_TABLE, whereClause, new String[]{String.valueOf(contactId)});

                whereClause = "(" + FROM_ID + "=? OR " + TO_ID + "=?)";
                sqliteDBInstance.delete(MESSAGE_TABLE, whereClause,
                        new String[]{String.valueOf(contactId), String.valueOf(contactId)});
            }

        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Runs removeContact in a ConcurrentAsyncTask, removing by contact.userId.
     */
    public void removeContactAsync(final MatchedFriendObject contact) {
        new ConcurrentAsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {
                removeContact(contact);
                return null;
            }

        }.executeConcurrently();
    }

    /**
     * Sets the new-message flag to 1 or 0 on the contact whose XMPP user matches. If no row
     * matches, nothing is reported.
     */
    public void updateIsNew(final String XMPPId, final boolean isNew) {
        try {
            getConnection();
            if (sqliteDBInstance != null) {
                String whereClause = "(( " + CONTACT_XMPP_USER + "= ?))";
                ContentValues updatedValues = new ContentValues();

                updatedValues.put(CONTACT_IS_NEW, (isNew) ? 1 : 0);
                sqliteDBInstance.update(CONTACT_TABLE, updatedValues, whereClause,
                        new String[]{String.valueOf(XMPPId)});
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Overwrites the profile and match fields of the row keyed by userId. A blank last message,
     * including null or the text "null", is left out so the stored one is kept. A missing row is
     * logged.
     */
    private void updateContact(MatchedFriendObject contact) {
        try {
            getConnection();
            if (sqliteDBInstance != null) {
                String whereClause = "(( " + CONTACT_ID + "= ?))";
                ContentValues updatedValues = new ContentValues();

                updatedValues.put(CONTACT_NAME, contact.firstName);
                updatedValues.put(CONTACT_ACTIVEMATCH_MSEC, contact.activeMatchedMsecond);
                updatedValues.put(CONTACT_AVATAR, contact.avatar);
                updatedValues.put(CONTACT_TIMEMATCH, contact.timeMatched);
                updatedValues.put(CONTACT_TIMEMATCH_SEC, contact.timeMatchedSecond);
                updatedValues.put(CONTACT_XMPP_USER, contact.xmppUsername);

                if (!isBlank(contact.lastMessage)) {
                    updatedValues.put(CONTACT_LASTMESSAGE, SqlUtil.formatData(contact.lastMessage));
                }
                int res = sqliteDBInstance.update(CONTACT_TABLE, updatedValues, whereClause,
                        new String[]{String.valueOf(contact.userId)});
                if (res == 0) {
                    Log.e(this, "Can not update contact id=" + contact.userId);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Reads all contacts as MatchedFriendObject, without the last message. lastActiveTime is
     * parsed from text with Long.valueOf, so a NULL or non-numeric value throws and ends the read;
     * the contacts built so far are returned.
     */
    public List<MatchedFriendObject> getListContact() {
        List<MatchedFriendObject> listContactObject = new ArrayList<>();

        try {
            final Cursor cursor;
            String[] columns = new String[]{CONTACT_ACTIVE,
                    CONTACT_ACTIVEMATCH_MSEC, CONTACT_AVATAR, CONTACT_ID,
                    CONTACT_NAME, CONTACT_TIMEMATCH, CONTACT_TIMEMATCH_SEC,
                    CONTACT_XMPP_USER, CONTACT_LAST_ACTIVE_TIME, CONTACT_IS_NEW};

            getConnection();

            cursor = sqliteDBInstance.query(CONTACT_TABLE, columns, "", null,
                    null, null, null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    MatchedFriendObject matchObject = new MatchedFriendObject();
                    matchObject.activeMatchedMsecond = cursor
                            .getString(cursor
                                    .getColumnIndex(CONTACT_ACTIVEMATCH_MSEC));
                    matchObject.avatar = cursor.getString(cursor
                            .getColumnIndex(CONTACT_AVATAR));
                    matchObject.firstName = cursor.getString(cursor
                            .getColumnIndex(CONTACT_NAME));
                    matchObject.userId = cursor.getString(cursor
                            .getColumnIndex(CONTACT_ID));
                    matchObject.timeMatched = cursor.getString(cursor
                            .getColumnIndex(CONTACT_TIMEMATCH));
                    matchObject.timeMatchedSecond = cursor
                            .getString(cursor
                                    .getColumnIndex(CONTACT_TIMEMATCH_SEC));
                    matchObject.xmppUsername = cursor.getString(cursor
                            .getColumnIndex(CONTACT_XMPP_USER));
                    matchObject.lastActiveTime = Long.valueOf(cursor
                            .getString(cursor
                                    .getColumnIndex(CONTACT_LAST_ACTIVE_TIME)));
                    matchObject.isNew = cursor.getInt(cursor.getColumnIndex(CONTACT_IS_NEW)) == 1;

                    listContactObject.add(matchObject);
                }
            }
            cursor.close();

        } catch (Exception ex) {
            Log.e(TAG, ex);
        }

        return listContactObject;
    }

    /**
     * Reads all contacts as SolrolorContact. Unlike getListContact it has no catch, so query
     * errors reach the caller.
     */
    public List<SolrolorContact> getContacts() {
        List<SolrolorContact> contacts = new ArrayList<>();

        final Cursor cursor;
        String[] columns = new String[]{CONTACT_ACTIVE,
                CONTACT_ACTIVEMATCH_MSEC, CONTACT_AVATAR, CONTACT_ID,
                CONTACT_NAME, CONTACT_TIMEMATCH, CONTACT_TIMEMATCH_SEC,
                CONTACT_LASTMESSAGE, CONTACT_XMPP_USER, CONTACT_LAST_ACTIVE_TIME, CONTACT_IS_NEW};

        getConnection();

        cursor = sqliteDBInstance.query(CONTACT_TABLE, columns, "", null,
                null, null, null);

        if (cursor.getCount() > 0) {
            SolrolorContact contact;
            while (cursor.moveToNext()) {
                contact = new SolrolorContact();
                contact.setId(cursor.getString(cursor.getColumnIndex(CONTACT_ID)));
                contact.setXmppId(cursor.getString(cursor.getColumnIndex(CONTACT_XMPP_USER)));
                contact.setName(cursor.getString(cursor.getColumnIndex(CONTACT_NAME)));

                String avatarUrl = cursor.getString(cursor.getColumnIndex(CONTACT_AVATAR));
                contact.setAvatarUrl(avatarUrl);
                // The same avatar URL serves as both the full image and the thumbnail.
                contact.setAvatarThumbnailUrl(avatarUrl);
                contact.setLastMessage(cursor.getString(cursor.getColumnIndex(CONTACT_LASTMESSAGE)));
                contact.setHasNewMessage(cursor.getInt(cursor.getColumnIndex(CONTACT_IS_NEW)) == 1);

                // Match age in seconds becomes milliseconds: "1.5" gives 1500. A null or
                // unparseable value is logged and leaves 0.
                String txtTimeMatched = cursor.getString(cursor.getColumnIndex(CONTACT_TIMEMATCH_SEC));
                long timeMatched = 0;
                try {
                     timeMatched = (long) (Double.valueOf(txtTimeMatched) * 1000);
                } catch (Exception e) {
                    Log.e(this, e.getMessage());
                }
                contact.setMatchedTime(timeMatched);

                // The cached last active time becomes the contact's index value.
                contact.setIndex(cursor.getLong(cursor.getColumnIndex(CONTACT_LAST_ACTIVE_TIME)));
                contact.setLastActiveTime(cursor.getLong(cursor.getColumnIndex(CONTACT_ACTIVEMATCH_MSEC)));

                contacts.add(contact);
            }
        }

        cursor.close();

        return contacts;
    }


    /**
     * Returns null when no contact has this id or reading fails. Fields are parsed as in
     * getListContact.
     */
    public MatchedFriendObject findContactById(String contactId) {
        MatchedFriendObject matchObject = null;
        try {
            final Cursor cursor;
            String[] columns = new String[]{CONTACT_ACTIVE,
                    CONTACT_ACTIVEMATCH_MSEC, CONTACT_AVATAR, CONTACT_ID,
                    CONTACT_NAME, CONTACT_TIMEMATCH, CONTACT_TIMEMATCH_SEC,
                    CONTACT_XMPP_USER, CONTACT_LAST_ACTIVE_TIME, CONTACT_IS_NEW};

            String whereClause = CONTACT_ID + "=?";

            getConnection();

            cursor = sqliteDBInstance.query(CONTACT_TABLE, columns, whereClause,
                    new String[]{String.valueOf(contactId)}, null, null, null);

            if (cursor.moveToFirst()) {
                matchObject = new MatchedFriendObject();
                matchObject.activeMatchedMsecond = cursor.getString(cursor.getColumnIndex(CONTACT_ACTIVEMATCH_MSEC));
                matchObject.avatar = cursor.getString(cursor.getColumnIndex(CONTACT_AVATAR));
                matchObject.firstName = cursor.getString(cursor.getColumnIndex(CONTACT_NAME));
                matchObject.userId = cursor.getString(cursor.getColumnIndex(CONTACT_ID));
                matchObject.timeMatched = cursor.getString(cursor.getColumnIndex(CONTACT_TIMEMATCH));
                matchObject.timeMatchedSecond = cursor.getString(cursor.getColumnIndex(CONTACT_TIMEMATCH_SEC));
                matchObject.xmppUsername = cursor.getString(cursor.getColumnIndex(CONTACT_XMPP_USER));
                matchObject.lastActiveTime = Long.valueOf(cursor.getString(cursor.getColumnIndex(CONTACT_LAST_ACTIVE_TIME)));
                matchObject.isNew = cursor.getInt(cursor.getColumnIndex(CONTACT_IS_NEW)) == 1;
            }

            cursor.close();
        } catch (Exception e) {
            Log.e(TAG, e);
        }

        return matchObject;
    }

    /**
     * Returns the stored name, or null when the id is unknown or the query fails.
     */
    public String findUsernameById(String contactId) {
        String username = null;

        try {
            String result = null;
            String[] contact = {CONTACT_NAME};
            final Cursor cursor;

            getConnection();
            String whereClause = CONTACT_ID + "=?";
            cursor = sqliteDBInstance.query(CONTACT_TABLE, contact, whereClause,
                    new String[]{String.valueOf(contactId)}, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex(CONTACT_NAME));
            }

            username = result;
            cursor.close();
        } catch (Exception e) {
            Log.e(this, "Can't get username for id " + contactId + "\n" + e.getMessage());
        }

        return username;
    }

    /**
     * Upgrade step for version 7. It rewrites the literal XMPP id 'admin' to "1" in the contact
     * table and in both the sender and receiver columns of messages, so lookups by XMPP id still
     * join contacts to their messages. contentValues is cleared between updates so each update
     * sets only its own column.
     */
    private void updateNewAdminXMPPId(SQLiteDatabase db){
        String whereClause = CONTACT_XMPP_USER + " = 'admin'";

        ContentValues contentValues = new ContentValues();
        contentValues.put(CONTACT_XMPP_USER, "1");

        db.update(CONTACT_TABLE, contentValues, whereClause, null);

        // Update FROM_ID in IM table
        whereClause = FROM_ID + " = 'admin'";
        contentValues.clear();
        contentValues.put(FROM_ID, "1");
        db.update(MESSAGE_TABLE, contentValues, whereClause, null);

        // Update TO_ID in IM table
        whereClause = TO_ID + " = 'admin'";
        contentValues.clear();
        contentValues.put(TO_ID, "1");
        db.update(MESSAGE_TABLE, contentValues, whereClause, null);

    }

    /**
     * Examples: null, "", "   " and " null " are blank, while "nullx" is not. The "null" case
     * catches values written through String.valueOf(null).
     */
    public static boolean isBlank(String s) {
        return (s == null || s.trim().equals("null") || s.trim().equals(""));
    }
}
