/*
 * Stores SolrolorFlirt rows in SQLite through Room and reads them back as fully filled objects.
 * The constructor prepares five reusable statements against one RoomDatabase: an insert adapter,
 * an update adapter and three shared SQL statements. Each write method takes one of these, binds
 * its values, and runs it inside a begin / setTransactionSuccessful / end bracket. Shared
 * statements are handed back in a finally block. Both read methods run the same SELECT, look up
 * every column index once, then walk the cursor and build one object per row, using the static
 * converters for the message type, the label map and the invisibility reasons. The 21 columns must
 * be listed, bound and read in a consistent way across the insert, the update and both readers.
 */
package com.solrolor.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solrolor.room.converters.InvisibilityReasonsConverter;
import com.solrolor.room.converters.StringMapConverter;
import com.solrolor.room.converters.TypeMessageConverter;
import com.solrolor.room.entity.SolrolorFlirt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the SolrolorFlirt table. Every write runs in its own transaction, and every read maps
 * whole rows into new SolrolorFlirt objects.
 */
public final class FlirtDao_Impl implements FlirtDao {
   /**
    * The database that every adapter and statement below is created against. Every public method
    * also opens and closes its transaction through it.
    */
   private final RoomDatabase __db;
   /**
    * Prepares the 21-column INSERT. Its bind method must fill the placeholders in exactly the
    * order the columns are listed in createQuery.
    */
   private final EntityInsertionAdapter<SolrolorFlirt> __insertionAdapterOfSolrolorFlirt;
   /**
    * Binds all 21 columns and then the id once more for the WHERE clause, so it rewrites the row
    * whose id matches the object.
    */
   private final EntityDeletionOrUpdateAdapter<SolrolorFlirt> __updateAdapterOfSolrolorFlirt;
   /**
    * Each of these three holds one reusable compiled statement. A method acquires it, binds,
    * executes, and must release it in a finally block so the next caller can reuse it.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   /**
    * Its placeholders are hasNewMessage first and id second, which is the order
    * updateHasNewMessagesForContactWithId binds them.
    */
   private final SharedSQLiteStatement __preparedStmtOfUpdateHasNewMessagesForContactWithId;
   private final SharedSQLiteStatement __preparedStmtOfDeleteById;

   public FlirtDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfSolrolorFlirt = new EntityInsertionAdapter<SolrolorFlirt>(__db) {
         public String createQuery() {
            // The column names are backquoted because `index` is an SQL keyword. OR ABORT makes a
            // constraint conflict, such as a second row with an existing key, throw instead of
            // overwriting. In create that exception skips setTransactionSuccessful, so the
            // transaction rolls back.
            return "INSERT OR ABORT INTO `SolrolorFlirt` (`id`,`xmppId`,`name`,`avatarUrl`,`avatarThumbnailUrl`,`lastMessage`,`hasNewMessage`,`matchedTime`,`lastActiveTime`,`index`,`expiryTime`,`expiryTimeReference`,`hiddenParts`,`oppositeHiddenParts`,`lastMessageType`,`pubnubChannel`,`referenceFade`,`oppositeReferenceFade`,`labels`,`invisibilityReasons`,`visibleAnywhere`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         // Positions are 1-based and follow the column list. Nullable strings get bindNull,
         // primitive booleans become 1 or 0, and primitive longs are bound directly, so they are
         // never stored as NULL.
         public void bind(SupportSQLiteStatement stmt, SolrolorFlirt value) {
            // A null field is written as SQL NULL through bindNull instead of being passed to
            // bindString.
            if (value.getId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getId());
            }

            if (value.getXmppId() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getXmppId());
            }

            if (value.getName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getName());
            }

            if (value.getAvatarUrl() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getAvatarUrl());
            }

            if (value.getAvatarThumbnailUrl() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getAvatarThumbnailUrl());
            }

            if (value.getLastMessage() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getLastMessage());
            }

            // hasNewMessage is a primitive boolean stored as an integer, for example true binds 1L
            // and false binds 0L.
            stmt.bindLong(7, value.isHasNewMessage() ? 1L : 0L);
            stmt.bindLong(8, value.getMatchedTime());
            stmt.bindLong(9, value.getLastActiveTime());
            stmt.bindLong(10, value.getIndex());
            // The fields matchExpiryTime and matchExpiryTimeReference live in columns named
            // `expiryTime` and `expiryTimeReference`. Renaming either side means changing this
            // SQL, the update SQL and the name lookups in both readers.
            stmt.bindLong(11, value.matchExpiryTime);
            stmt.bindLong(12, value.matchExpiryTimeReference);
            if (value.hiddenParts == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.hiddenParts);
            }

            if (value.oppositeHiddenParts == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.oppositeHiddenParts);
            }

            // lastMessageType always goes through TypeMessageConverter and is bound with bindLong
            // without a null branch, so column 15 is never bound as NULL here.
            stmt.bindLong(15, (long)TypeMessageConverter.toInteger(value.lastMessageType));
            if (value.pubnubChannel == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindString(16, value.pubnubChannel);
            }

            stmt.bindLong(17, value.referenceFade);
            stmt.bindLong(18, value.oppositeReferenceFade);
            // The labels map is flattened to one string by StringMapConverter. If the converter
            // yields null, the column is stored as NULL.
            String _tmp = StringMapConverter.fromMap(value.labels);
            if (_tmp == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindString(19, _tmp);
            }

            // The invisibility reasons are stored as one string produced by their converter, with
            // a null result written as NULL.
            String _tmp_1 = InvisibilityReasonsConverter.fromInvisibilityReasons(value.invisibilityReasons);
            if (_tmp_1 == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindString(20, _tmp_1);
            }

            // visibleAnywhere is a nullable Boolean with three stored states: null binds NULL,
            // true binds 1 and false binds 0. The readers reverse this, so null survives a round
            // trip.
            Boolean _tmp_2 = value.visibleAnywhere;
            Integer _tmp_3;
            if (_tmp_2 == null) {
               _tmp_3 = null;
            } else {
               _tmp_3 = _tmp_2 ? 1 : 0;
            }

            if (_tmp_3 == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindLong(21, (long)_tmp_3);
            }

         }
      };
      this.__updateAdapterOfSolrolorFlirt = new EntityDeletionOrUpdateAdapter<SolrolorFlirt>(__db) {
         public String createQuery() {
            // Every column, including id, is set from the object, and the row is then matched by
            // id. OR REPLACE means that if the new values collide with a uniqueness constraint on
            // another row, SQLite deletes that other row instead of failing.
            return "UPDATE OR REPLACE `SolrolorFlirt` SET `id` = ?,`xmppId` = ?,`name` = ?,`avatarUrl` = ?,`avatarThumbnailUrl` = ?,`lastMessage` = ?,`hasNewMessage` = ?,`matchedTime` = ?,`lastActiveTime` = ?,`index` = ?,`expiryTime` = ?,`expiryTimeReference` = ?,`hiddenParts` = ?,`oppositeHiddenParts` = ?,`lastMessageType` = ?,`pubnubChannel` = ?,`referenceFade` = ?,`oppositeReferenceFade` = ?,`labels` = ?,`invisibilityReasons` = ?,`visibleAnywhere` = ? WHERE `id` = ?";
         }

         // Positions 1 to 21 are bound exactly as in the insert adapter. Any change to one bind
         // method has to be mirrored in the other, or columns will shift.
         public void bind(SupportSQLiteStatement stmt, SolrolorFlirt value) {
            if (value.getId() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getId());
            }

            if (value.getXmppId() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getXmppId());
            }

            if (value.getName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getName());
            }

            if (value.getAvatarUrl() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getAvatarUrl());
            }

            if (value.getAvatarThumbnailUrl() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getAvatarThumbnailUrl());
            }

            if (value.getLastMessage() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getLastMessage());
            }

            stmt.bindLong(7, value.isHasNewMessage() ? 1L : 0L);
            stmt.bindLong(8, value.getMatchedTime());
            stmt.bindLong(9, value.getLastActiveTime());
            stmt.bindLong(10, value.getIndex());
            stmt.bindLong(11, value.matchExpiryTime);
            stmt.bindLong(12, value.matchExpiryTimeReference);
            if (value.hiddenParts == null) {
               stmt.bindNull(13);
            } else {
               stmt.bindString(13, value.hiddenParts);
            }

            if (value.oppositeHiddenParts == null) {
               stmt.bindNull(14);
            } else {
               stmt.bindString(14, value.oppositeHiddenParts);
            }

            stmt.bindLong(15, (long)TypeMessageConverter.toInteger(value.lastMessageType));
            if (value.pubnubChannel == null) {
               stmt.bindNull(16);
            } else {
               stmt.bindString(16, value.pubnubChannel);
            }

            stmt.bindLong(17, value.referenceFade);
            stmt.bindLong(18, value.oppositeReferenceFade);
            String _tmp = StringMapConverter.fromMap(value.labels);
            if (_tmp == null) {
               stmt.bindNull(19);
            } else {
               stmt.bindString(19, _tmp);
            }

            String _tmp_1 = InvisibilityReasonsConverter.fromInvisibilityReasons(value.invisibilityReasons);
            if (_tmp_1 == null) {
               stmt.bindNull(20);
            } else {
               stmt.bindString(20, _tmp_1);
            }

            Boolean _tmp_2 = value.visibleAnywhere;
            Integer _tmp_3;
            if (_tmp_2 == null) {
               _tmp_3 = null;
            } else {
               _tmp_3 = _tmp_2 ? 1 : 0;
            }

            if (_tmp_3 == null) {
               stmt.bindNull(21);
            } else {
               stmt.bindLong(21, (long)_tmp_3);
            }

            // Position 22 feeds the WHERE clause. Since it repeats the value bound at position 1,
            // the id column is rewritten to its own value. A null id gives WHERE id = NULL, which
            // matches no row.
            if (value.getId() == null) {
               stmt.bindNull(22);
            } else {
               stmt.bindString(22, value.getId());
            }

         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // No WHERE clause, so executing it empties the whole table.
            return "DELETE FROM SolrolorFlirt";
         }
      };
      this.__preparedStmtOfUpdateHasNewMessagesForContactWithId = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // Only the flag column changes; every other column of the matched row is left as it
            // is.
            return "UPDATE SolrolorFlirt SET hasNewMessage = ? WHERE id = ?";
         }
      };
      this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            // Removes at most the rows whose id equals the bound value. A NULL binding matches
            // none.
            return "DELETE FROM SolrolorFlirt WHERE id = ?";
         }
      };
   }

   /**
    * Inserts one row in its own transaction. If the insert throws, the exception propagates and
    * endTransaction rolls the work back.
    */
   public void create(SolrolorFlirt flirt) {
      // Room throws here if the calling thread is inside a suspending transaction, before any
      // blocking database work starts.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfSolrolorFlirt.insert(flirt);
         // Success must be marked after the insert and before endTransaction. Without it,
         // endTransaction would roll back even an insert that succeeded.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Rewrites the stored row whose id equals flirt's id. handle returns the number of changed
    * rows, but that count is discarded. For example, a flirt with an id not yet stored changes 0
    * rows and raises no error.
    */
   public void update(SolrolorFlirt flirt) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__updateAdapterOfSolrolorFlirt.handle(flirt);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * The shared statement is acquired before the transaction starts and released after it ends,
    * inside finally, so it is returned even when the delete fails.
    */
   public void deleteAll() throws Exception {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }

   /**
    * Binds the flag and id before opening the transaction. For example, ("abc", true) runs SET
    * hasNewMessage = 1 WHERE id = 'abc'. A null id binds NULL, which matches no row, so nothing
    * changes.
    */
   public void updateHasNewMessagesForContactWithId(String id, boolean hasNewMessage) throws Exception {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateHasNewMessagesForContactWithId.acquire();
      _stmt.bindLong(1, hasNewMessage ? 1L : 0L);
      if (id == null) {
         _stmt.bindNull(2);
      } else {
         _stmt.bindString(2, id);
      }

      this.__db.beginTransaction();

      try {
         // executeUpdateDelete returns the number of affected rows, but it is ignored. An unknown
         // id is therefore a silent no-op rather than an error.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // Released after endTransaction so the compiled statement goes back for reuse whether or
         // not the update threw.
         this.__preparedStmtOfUpdateHasNewMessagesForContactWithId.release(_stmt);
      }

   }

   /**
    * Deletes the row with the given id in its own transaction. Unlike deleteAll it declares no
    * checked exception, but the binding and release steps follow the same pattern.
    */
   public void deleteById(String id) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
      if (id == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, id);
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteById.release(_stmt);
      }

   }

   /**
    * Reads every row with no ORDER BY, so the list follows whatever order SQLite returns. An empty
    * table yields an empty list, never null.
    */
   public List<SolrolorFlirt> getAllFlirts() throws Exception {
      String _sql = "SELECT * FROM SolrolorFlirt";
      // Takes a pooled query object with zero bind arguments. It must be released in the finally
      // block below so it returns to the pool.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      // false asks for no copying of the cursor, and null means the query cannot be cancelled
      // through a signal.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      Object _result;
      try {
         // Column indexes are resolved by name once, before the loop. A missing column throws here
         // before any row is read, and the mapping does not depend on the column order of SELECT
         // *.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfXmppId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmppId");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
         int _cursorIndexOfAvatarThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumbnailUrl");
         int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
         int _cursorIndexOfHasNewMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewMessage");
         int _cursorIndexOfMatchedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchedTime");
         int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
         int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
         int _cursorIndexOfMatchExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
         int _cursorIndexOfMatchExpiryTimeReference = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeReference");
         int _cursorIndexOfHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenParts");
         int _cursorIndexOfOppositeHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeHiddenParts");
         int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
         int _cursorIndexOfPubnubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pubnubChannel");
         int _cursorIndexOfReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceFade");
         int _cursorIndexOfOppositeReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeReferenceFade");
         int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
         int _cursorIndexOfInvisibilityReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibilityReasons");
         int _cursorIndexOfVisibleAnywhere = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAnywhere");
         // Presized to the number of rows the cursor reports, so adding the rows does not force
         // the list to grow.
         List<SolrolorFlirt> _result_1 = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            // A new object per row. The first nine values go through setters, and the rest are
            // written straight into fields.
            SolrolorFlirt _item = new SolrolorFlirt();
            String _tmp;
            // Each nullable text column is checked with isNull first, so a stored NULL becomes a
            // null field rather than whatever getString would return.
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfId);
            }

            _item.setId(_tmp);
            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfXmppId)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfXmppId);
            }

            _item.setXmppId(_tmp_1);
            String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfName);
            }

            _item.setName(_tmp_2);
            String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
               _tmp_3 = null;
            } else {
               _tmp_3 = _cursor.getString(_cursorIndexOfAvatarUrl);
            }

            _item.setAvatarUrl(_tmp_3);
            String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAvatarThumbnailUrl)) {
               _tmp_4 = null;
            } else {
               _tmp_4 = _cursor.getString(_cursorIndexOfAvatarThumbnailUrl);
            }

            _item.setAvatarThumbnailUrl(_tmp_4);
            String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
               _tmp_5 = null;
            } else {
               _tmp_5 = _cursor.getString(_cursorIndexOfLastMessage);
            }

            _item.setLastMessage(_tmp_5);
            // Any nonzero stored value reads as true, for example 1 gives true and 0 gives false.
            int _tmp_6 = _cursor.getInt(_cursorIndexOfHasNewMessage);
            _item.setHasNewMessage(_tmp_6 != 0);
            // These long columns are read without a null check, matching the writers, which always
            // bind them with bindLong.
            _item.setMatchedTime(_cursor.getLong(_cursorIndexOfMatchedTime));
            _item.setLastActiveTime(_cursor.getLong(_cursorIndexOfLastActiveTime));
            _item.setIndex(_cursor.getLong(_cursorIndexOfIndex));
            _item.matchExpiryTime = _cursor.getLong(_cursorIndexOfMatchExpiryTime);
            _item.matchExpiryTimeReference = _cursor.getLong(_cursorIndexOfMatchExpiryTimeReference);
            if (_cursor.isNull(_cursorIndexOfHiddenParts)) {
               _item.hiddenParts = null;
            } else {
               _item.hiddenParts = _cursor.getString(_cursorIndexOfHiddenParts);
            }

            if (_cursor.isNull(_cursorIndexOfOppositeHiddenParts)) {
               _item.oppositeHiddenParts = null;
            } else {
               _item.oppositeHiddenParts = _cursor.getString(_cursorIndexOfOppositeHiddenParts);
            }

            // The stored integer is mapped back through the same converter the writers use, with
            // no null check on the column.
            _item.lastMessageType = TypeMessageConverter.toTypeMessage(_cursor.getInt(_cursorIndexOfLastMessageType));
            if (_cursor.isNull(_cursorIndexOfPubnubChannel)) {
               _item.pubnubChannel = null;
            } else {
               _item.pubnubChannel = _cursor.getString(_cursorIndexOfPubnubChannel);
            }

            _item.referenceFade = _cursor.getLong(_cursorIndexOfReferenceFade);
            _item.oppositeReferenceFade = _cursor.getLong(_cursorIndexOfOppositeReferenceFade);
            String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
               _tmp_7 = null;
            } else {
               _tmp_7 = _cursor.getString(_cursorIndexOfLabels);
            }

            // The stored string, or null for a NULL column, is handed to StringMapConverter to
            // rebuild the labels map.
            _item.labels = StringMapConverter.toMap(_tmp_7);
            String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInvisibilityReasons)) {
               _tmp_8 = null;
            } else {
               _tmp_8 = _cursor.getString(_cursorIndexOfInvisibilityReasons);
            }

            _item.invisibilityReasons = InvisibilityReasonsConverter.toInvisibilityReasons(_tmp_8);
            // Decoding is two-step: NULL becomes a null Integer and then a null Boolean, 0 becomes
            // false, and any other integer becomes true, for example 2 gives true.
            Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfVisibleAnywhere)) {
               _tmp_9 = null;
            } else {
               _tmp_9 = _cursor.getInt(_cursorIndexOfVisibleAnywhere);
            }

            Boolean _tmp_10;
            if (_tmp_9 == null) {
               _tmp_10 = null;
            } else {
               _tmp_10 = _tmp_9 != 0;
            }

            _item.visibleAnywhere = _tmp_10;
            _result_1.add(_item);
         }

         _result = _result_1;
      } finally {
         // Closing the cursor and releasing the query happen in finally, so both occur even if a
         // column lookup or a converter throws partway through the rows.
         _cursor.close();
         _statement.release();
      }

      return (List)_result;
   }

   /**
    * Runs the same SQL and the same row mapping as getAllFlirts but declares no checked exception.
    * Any change to the columns or their conversion must be made in both methods.
    */
   public List<SolrolorFlirt> queryForAll() {
      String _sql = "SELECT * FROM SolrolorFlirt";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      Object _result;
      try {
         // Same name-based lookups as in getAllFlirts. A column missing from the table throws here
         // before the loop starts.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfXmppId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmppId");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
         int _cursorIndexOfAvatarThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumbnailUrl");
         int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
         int _cursorIndexOfHasNewMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewMessage");
         int _cursorIndexOfMatchedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchedTime");
         int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
         int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
         int _cursorIndexOfMatchExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
         int _cursorIndexOfMatchExpiryTimeReference = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeReference");
         int _cursorIndexOfHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenParts");
         int _cursorIndexOfOppositeHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeHiddenParts");
         int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
         int _cursorIndexOfPubnubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pubnubChannel");
         int _cursorIndexOfReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceFade");
         int _cursorIndexOfOppositeReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeReferenceFade");
         int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
         int _cursorIndexOfInvisibilityReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibilityReasons");
         int _cursorIndexOfVisibleAnywhere = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAnywhere");
         List<SolrolorFlirt> _result_1 = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            SolrolorFlirt _item = new SolrolorFlirt();
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfId);
            }

            _item.setId(_tmp);
            String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfXmppId)) {
               _tmp_1 = null;
            } else {
               _tmp_1 = _cursor.getString(_cursorIndexOfXmppId);
            }

            _item.setXmppId(_tmp_1);
            String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getString(_cursorIndexOfName);
            }

            _item.setName(_tmp_2);
            String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
               _tmp_3 = null;
            } else {
               _tmp_3 = _cursor.getString(_cursorIndexOfAvatarUrl);
            }

            _item.setAvatarUrl(_tmp_3);
            String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAvatarThumbnailUrl)) {
               _tmp_4 = null;
            } else {
               _tmp_4 = _cursor.getString(_cursorIndexOfAvatarThumbnailUrl);
            }

            _item.setAvatarThumbnailUrl(_tmp_4);
            String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
               _tmp_5 = null;
            } else {
               _tmp_5 = _cursor.getString(_cursorIndexOfLastMessage);
            }

            _item.setLastMessage(_tmp_5);
            int _tmp_6 = _cursor.getInt(_cursorIndexOfHasNewMessage);
            _item.setHasNewMessage(_tmp_6 != 0);
            _item.setMatchedTime(_cursor.getLong(_cursorIndexOfMatchedTime));
            _item.setLastActiveTime(_cursor.getLong(_cursorIndexOfLastActiveTime));
            _item.setIndex(_cursor.getLong(_cursorIndexOfIndex));
            _item.matchExpiryTime = _cursor.getLong(_cursorIndexOfMatchExpiryTime);
            _item.matchExpiryTimeReference = _cursor.getLong(_cursorIndexOfMatchExpiryTimeReference);
            if (_cursor.isNull(_cursorIndexOfHiddenParts)) {
               _item.hiddenParts = null;
            } else {
               _item.hiddenParts = _cursor.getString(_cursorIndexOfHiddenParts);
            }

            if (_cursor.isNull(_cursorIndexOfOppositeHiddenParts)) {
               _item.oppositeHiddenParts = null;
            } else {
               _item.oppositeHiddenParts = _cursor.getString(_cursorIndexOfOppositeHiddenParts);
            }

            _item.lastMessageType = TypeMessageConverter.toTypeMessage(_cursor.getInt(_cursorIndexOfLastMessageType));
            if (_cursor.isNull(_cursorIndexOfPubnubChannel)) {
               _item.pubnubChannel = null;
            } else {
               _item.pubnubChannel = _cursor.getString(_cursorIndexOfPubnubChannel);
            }

            _item.referenceFade = _cursor.getLong(_cursorIndexOfReferenceFade);
            _item.oppositeReferenceFade = _cursor.getLong(_cursorIndexOfOppositeReferenceFade);
            String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
               _tmp_7 = null;
            } else {
               _tmp_7 = _cursor.getString(_cursorIndexOfLabels);
            }

            _item.labels = StringMapConverter.toMap(_tmp_7);
            String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfInvisibilityReasons)) {
               _tmp_8 = null;
            } else {
               _tmp_8 = _cursor.getString(_cursorIndexOfInvisibilityReasons);
            }

            _item.invisibilityReasons = InvisibilityReasonsConverter.toInvisibilityReasons(_tmp_8);
            // visibleAnywhere keeps its three states on read: NULL gives null, 0 gives false, and
            // any other value gives true.
            Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfVisibleAnywhere)) {
               _tmp_9 = null;
            } else {
               _tmp_9 = _cursor.getInt(_cursorIndexOfVisibleAnywhere);
            }

            Boolean _tmp_10;
            if (_tmp_9 == null) {
               _tmp_10 = null;
            } else {
               _tmp_10 = _tmp_9 != 0;
            }

            _item.visibleAnywhere = _tmp_10;
            _result_1.add(_item);
         }

         _result = _result_1;
      } finally {
         // The cursor and the pooled query are freed here on every path, including when the
         // mapping throws.
         _cursor.close();
         _statement.release();
      }

      return (List)_result;
   }

   /**
    * Every converter used in this class is called through static methods, so the list of converter
    * classes this DAO requires is empty.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
