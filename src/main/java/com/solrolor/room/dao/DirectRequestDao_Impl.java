/*
 * Persists SolrolorDirectRequest entities through Room. Two adapters turn an entity into bound
 * parameters, one for an insert and one for a full-row update. Three reusable statements handle
 * the new-message flag and the two deletes. Each write binds its arguments and then executes
 * between beginTransaction and endTransaction, and it marks success only after the statement
 * returns, so an exception rolls the change back. The two readers borrow a pooled query, resolve
 * column positions once and walk the cursor, then close and release both in a finally block.
 * TypeMessageConverter, StringMapConverter and InvisibilityReasonsConverter shape lastMessageType,
 * labels and invisibilityReasons the same way on the write and read paths.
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
import com.solrolor.room.entity.SolrolorDirectRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for SolrolorDirectRequest rows. Each write runs in its own transaction, and both readers
 * map all 26 columns by name into new entity objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DirectRequestDao_Impl implements DirectRequestDao {
  // Database that owns the connection and the transactions; every method first checks its
  // transaction state against it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR ABORT statement; only create uses it.
  private final EntityInsertionAdapter<SolrolorDirectRequest> __insertionAdapterOfSolrolorDirectRequest;

  // Binds every column plus the id key for the UPDATE OR REPLACE statement; only update uses it.
  private final EntityDeletionOrUpdateAdapter<SolrolorDirectRequest> __updateAdapterOfSolrolorDirectRequest;

  // Compiled on first use and then reused through acquire and release; only
  // updateHasNewMessagesForContactWithId uses it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHasNewMessagesForContactWithId;

  // Reusable parameterless delete statement; only deleteAll uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable single-argument delete statement; only deleteById uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only defines the SQL text and the binding code; no statement is compiled here, because each
  // adapter and SharedSQLiteStatement builds its statement when first acquired.
  public DirectRequestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolrolorDirectRequest = new EntityInsertionAdapter<SolrolorDirectRequest>(__db) {
      @Override
      public String createQuery() {
        // Parameter positions 1 to 26 follow the column order listed here, and bind below must use
        // the same positions, so adding or moving a column means editing both. OR ABORT makes a
        // constraint conflict, such as a second row with an existing unique value, throw and undo
        // this statement.
        return "INSERT OR ABORT INTO `SolrolorDirectRequest` (`drId`,`type`,`timestamp`,`status`,`expireAt`,`id`,`xmppId`,`name`,`avatarUrl`,`avatarThumbnailUrl`,`lastMessage`,`hasNewMessage`,`matchedTime`,`lastActiveTime`,`index`,`expiryTime`,`expiryTimeReference`,`hiddenParts`,`oppositeHiddenParts`,`lastMessageType`,`pubnubChannel`,`referenceFade`,`oppositeReferenceFade`,`labels`,`invisibilityReasons`,`visibleAnywhere`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorDirectRequest value) {
        // Several Java names differ from the column names: getDirectRequestId feeds drId,
        // getTimeStamp feeds timestamp, and further down matchExpiryTime and
        // matchExpiryTimeReference feed expiryTime and expiryTimeReference.
        stmt.bindLong(1, value.getDirectRequestId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getTimeStamp());
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getExpireAt());
        // Each nullable String gets an explicit bindNull because bindString does not accept null.
        // The same pattern repeats for positions 7 to 11, 18, 19 and 21.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        if (value.getXmppId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getXmppId());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatarUrl());
        }
        if (value.getAvatarThumbnailUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvatarThumbnailUrl());
        }
        if (value.getLastMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastMessage());
        }
        final int _tmp;
        // The boolean is stored as an integer, with true written as 1 and false as 0.
        _tmp = value.isHasNewMessage() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getMatchedTime());
        stmt.bindLong(14, value.getLastActiveTime());
        stmt.bindLong(15, value.getIndex());
        // Positions 16, 17, 22 and 23 are taken from fields directly rather than through getters.
        stmt.bindLong(16, value.matchExpiryTime);
        stmt.bindLong(17, value.matchExpiryTimeReference);
        if (value.hiddenParts == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.hiddenParts);
        }
        if (value.oppositeHiddenParts == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.oppositeHiddenParts);
        }
        // The message type is stored as the integer TypeMessageConverter.toInteger returns, and
        // the readers turn it back with toTypeMessage, so both methods must agree on the mapping.
        stmt.bindLong(20, TypeMessageConverter.toInteger(value.lastMessageType));
        if (value.pubnubChannel == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.pubnubChannel);
        }
        stmt.bindLong(22, value.referenceFade);
        stmt.bindLong(23, value.oppositeReferenceFade);
        // Labels and invisibility reasons are serialized to text by their converters. A null
        // result is written as SQL NULL, which the readers later hand to the matching inverse
        // converter.
        final String _tmp_2 = StringMapConverter.fromMap(value.labels);
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        final String _tmp_3 = InvisibilityReasonsConverter.fromInvisibilityReasons(value.invisibilityReasons);
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
        // visibleAnywhere is a three-state Boolean: null stays NULL, true becomes 1 and false
        // becomes 0, so the column can tell an unknown value apart from false.
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.visibleAnywhere;
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_4);
        }
      }
    };
    // This binding repeats the insertion adapter for positions 1 to 26 and adds position 27 for
    // the WHERE key. Any edit to one adapter's binding needs the same edit here.
    this.__updateAdapterOfSolrolorDirectRequest = new EntityDeletionOrUpdateAdapter<SolrolorDirectRequest>(__db) {
      @Override
      public String createQuery() {
        // The row is located by id, and id is also set to its own value. OR REPLACE means that if
        // the new values clash with another row's unique constraint, that other row is deleted so
        // this update can go ahead. A null id matches nothing, since id = NULL is never true in
        // SQL.
        return "UPDATE OR REPLACE `SolrolorDirectRequest` SET `drId` = ?,`type` = ?,`timestamp` = ?,`status` = ?,`expireAt` = ?,`id` = ?,`xmppId` = ?,`name` = ?,`avatarUrl` = ?,`avatarThumbnailUrl` = ?,`lastMessage` = ?,`hasNewMessage` = ?,`matchedTime` = ?,`lastActiveTime` = ?,`index` = ?,`expiryTime` = ?,`expiryTimeReference` = ?,`hiddenParts` = ?,`oppositeHiddenParts` = ?,`lastMessageType` = ?,`pubnubChannel` = ?,`referenceFade` = ?,`oppositeReferenceFade` = ?,`labels` = ?,`invisibilityReasons` = ?,`visibleAnywhere` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorDirectRequest value) {
        stmt.bindLong(1, value.getDirectRequestId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getTimeStamp());
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getExpireAt());
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        if (value.getXmppId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getXmppId());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatarUrl());
        }
        if (value.getAvatarThumbnailUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvatarThumbnailUrl());
        }
        if (value.getLastMessage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLastMessage());
        }
        final int _tmp;
        _tmp = value.isHasNewMessage() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.getMatchedTime());
        stmt.bindLong(14, value.getLastActiveTime());
        stmt.bindLong(15, value.getIndex());
        stmt.bindLong(16, value.matchExpiryTime);
        stmt.bindLong(17, value.matchExpiryTimeReference);
        if (value.hiddenParts == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.hiddenParts);
        }
        if (value.oppositeHiddenParts == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.oppositeHiddenParts);
        }
        stmt.bindLong(20, TypeMessageConverter.toInteger(value.lastMessageType));
        if (value.pubnubChannel == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.pubnubChannel);
        }
        stmt.bindLong(22, value.referenceFade);
        stmt.bindLong(23, value.oppositeReferenceFade);
        final String _tmp_2 = StringMapConverter.fromMap(value.labels);
        if (_tmp_2 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_2);
        }
        final String _tmp_3 = InvisibilityReasonsConverter.fromInvisibilityReasons(value.invisibilityReasons);
        if (_tmp_3 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_3);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.visibleAnywhere;
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _tmp_5 ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_4);
        }
        // Position 27 is the WHERE id = ? key, bound from the same getter as position 6.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getId());
        }
      }
    };
    // Changes only the hasNewMessage flag and leaves every other column of the matched rows as it
    // was.
    this.__preparedStmtOfUpdateHasNewMessagesForContactWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SolrolorDirectRequest SET hasNewMessage = ? WHERE id = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so it removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorDirectRequest";
        return _query;
      }
    };
    // Removes only rows whose id equals the bound value; if none match, zero rows change.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorDirectRequest WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts one entity. If the insert throws, setTransactionSuccessful is skipped and
  // endTransaction rolls back, so the exception reaches the caller with no row written.
  @Override
  public void create(final SolrolorDirectRequest obj) {
    // Room throws here if a suspending transaction is active and this thread is not its
    // transaction thread, which keeps blocking and suspending transactions from mixing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert binds obj through the adapter above and executes the statement; under OR ABORT a
      // constraint conflict surfaces as an exception.
      __insertionAdapterOfSolrolorDirectRequest.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike; it commits only when setTransactionSuccessful was
      // reached and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Rewrites every column of the row whose id equals obj's id.
  @Override
  public void update(final SolrolorDirectRequest obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds obj, runs the statement and returns the number of changed rows; that count is
      // ignored, so an id that matches no row fails silently.
      __updateAdapterOfSolrolorDirectRequest.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets or clears the new-message flag on the row with the given id. For example, ("abc", true)
  // binds 1 at position 1 and "abc" at position 2, giving SET hasNewMessage = 1 WHERE id = 'abc'.
  // A null contactId binds NULL, which matches no row.
  @Override
  public void updateHasNewMessagesForContactWithId(final String contactId,
      final boolean hasNewMessage) throws Exception {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a new one while another caller holds it.
    // Old bindings stay on a reused statement, so both positions are bound again on every call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasNewMessagesForContactWithId.acquire();
    int _argIndex = 1;
    final int _tmp = hasNewMessage ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    // Arguments are bound before the transaction begins; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs after endTransaction and inside finally, so the statement goes back even when
      // execution throws. Without it the shared statement stays marked as in use, and each later
      // call compiles a new one.
      __preparedStmtOfUpdateHasNewMessagesForContactWithId.release(_stmt);
    }
  }

  // Empties the table with one statement and binds nothing, since the query has no parameters. On
  // an empty table it deletes zero rows and returns normally.
  @Override
  public void deleteAll() throws Exception {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Follows the same acquire, bind, execute and release steps as
  // updateHasNewMessagesForContactWithId. A null id binds NULL and deletes nothing.
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns every row as a new entity, ordered by the index column from highest to lowest. For
  // index values 5, 9 and 2 the list comes back 9, 5, 2. An empty table gives an empty list, not
  // null, and SQL leaves the order of rows with equal index unspecified.
  @Override
  public List<SolrolorDirectRequest> getGroupsSorted() throws Exception {
    // index is backquoted because INDEX is an SQL keyword; without the quotes the ORDER BY would
    // not parse.
    final String _sql = "SELECT * FROM SolrolorDirectRequest ORDER BY `index` DESC";
    // Borrows a pooled query object with zero bind arguments; release in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips DBUtil's optional in-memory copy of the cursor, and null supplies no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the mapping does not
      // depend on the column order SELECT * produces. A missing column makes getColumnIndexOrThrow
      // throw before any row is read.
      final int _cursorIndexOfDirectRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "drId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfXmppId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmppId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfAvatarThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumbnailUrl");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfHasNewMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewMessage");
      final int _cursorIndexOfMatchedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchedTime");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfExpiryTimeReference = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeReference");
      final int _cursorIndexOfHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenParts");
      final int _cursorIndexOfOppositeHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeHiddenParts");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
      final int _cursorIndexOfPubnubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pubnubChannel");
      final int _cursorIndexOfReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceFade");
      final int _cursorIndexOfOppositeReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeReferenceFade");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfInvisibilityReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibilityReasons");
      final int _cursorIndexOfVisibleAnywhere = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAnywhere");
      // The list is presized to the cursor's row count so it does not have to grow inside the
      // loop.
      final List<SolrolorDirectRequest> _result = new ArrayList<SolrolorDirectRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorDirectRequest _item;
        // Each pass builds a fresh entity, so no returned object is shared between rows or between
        // calls.
        _item = new SolrolorDirectRequest();
        final int _tmpDirectRequestId;
        // Primitive columns are read without an isNull check, and on Android's SQLite cursor a
        // NULL there reads as 0.
        _tmpDirectRequestId = _cursor.getInt(_cursorIndexOfDirectRequestId);
        _item.setDirectRequestId(_tmpDirectRequestId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpExpireAt;
        _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
        _item.setExpireAt(_tmpExpireAt);
        final String _tmpId;
        // Nullable text columns check isNull first, so a SQL NULL becomes a Java null instead of
        // going through getString.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpXmppId;
        if (_cursor.isNull(_cursorIndexOfXmppId)) {
          _tmpXmppId = null;
        } else {
          _tmpXmppId = _cursor.getString(_cursorIndexOfXmppId);
        }
        _item.setXmppId(_tmpXmppId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _item.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpAvatarThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarThumbnailUrl)) {
          _tmpAvatarThumbnailUrl = null;
        } else {
          _tmpAvatarThumbnailUrl = _cursor.getString(_cursorIndexOfAvatarThumbnailUrl);
        }
        _item.setAvatarThumbnailUrl(_tmpAvatarThumbnailUrl);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _item.setLastMessage(_tmpLastMessage);
        final boolean _tmpHasNewMessage;
        final int _tmp;
        // Any non-zero value reads as true, so both 1 and 2 give true; only 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfHasNewMessage);
        _tmpHasNewMessage = _tmp != 0;
        _item.setHasNewMessage(_tmpHasNewMessage);
        final long _tmpMatchedTime;
        _tmpMatchedTime = _cursor.getLong(_cursorIndexOfMatchedTime);
        _item.setMatchedTime(_tmpMatchedTime);
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        _item.setLastActiveTime(_tmpLastActiveTime);
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        // Columns expiryTime and expiryTimeReference fill the fields matchExpiryTime and
        // matchExpiryTimeReference, mirroring positions 16 and 17 of the write path.
        _item.matchExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
        _item.matchExpiryTimeReference = _cursor.getLong(_cursorIndexOfExpiryTimeReference);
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
        // lastMessageType has no isNull check; its integer goes straight to toTypeMessage.
        _item.lastMessageType = TypeMessageConverter.toTypeMessage(_cursor.getInt(_cursorIndexOfLastMessageType));
        if (_cursor.isNull(_cursorIndexOfPubnubChannel)) {
          _item.pubnubChannel = null;
        } else {
          _item.pubnubChannel = _cursor.getString(_cursorIndexOfPubnubChannel);
        }
        _item.referenceFade = _cursor.getLong(_cursorIndexOfReferenceFade);
        _item.oppositeReferenceFade = _cursor.getLong(_cursorIndexOfOppositeReferenceFade);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLabels);
        }
        // A NULL labels column reaches StringMapConverter.toMap as a null string, and what the
        // field then holds depends on that converter.
        _item.labels = StringMapConverter.toMap(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfInvisibilityReasons)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfInvisibilityReasons);
        }
        _item.invisibilityReasons = InvisibilityReasonsConverter.toInvisibilityReasons(_tmp_3);
        final Boolean _tmp_4;
        final Integer _tmp_5;
        // Decoded in two steps so NULL survives: NULL gives null, 0 gives false and any other
        // integer gives true.
        if (_cursor.isNull(_cursorIndexOfVisibleAnywhere)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfVisibleAnywhere);
        }
        _tmp_4 = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.visibleAnywhere = _tmp_4;
        _result.add(_item);
      }
      // The return sits inside try, so the finally block still closes the cursor and releases the
      // query afterwards.
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool; both steps run on success and
      // on any exception thrown during mapping.
      _cursor.close();
      _statement.release();
    }
  }

  // Uses the same mapping as getGroupsSorted, but the query has no ORDER BY, so row order is
  // whatever SQLite yields and callers cannot rely on it.
  @Override
  public List<SolrolorDirectRequest> queryForAll() {
    // The mapping below matches getGroupsSorted step for step, so a column change needs the same
    // edit in both readers.
    final String _sql = "SELECT * FROM SolrolorDirectRequest";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDirectRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "drId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExpireAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expireAt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfXmppId = CursorUtil.getColumnIndexOrThrow(_cursor, "xmppId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfAvatarThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumbnailUrl");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessage");
      final int _cursorIndexOfHasNewMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNewMessage");
      final int _cursorIndexOfMatchedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "matchedTime");
      final int _cursorIndexOfLastActiveTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActiveTime");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfExpiryTimeReference = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeReference");
      final int _cursorIndexOfHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenParts");
      final int _cursorIndexOfOppositeHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeHiddenParts");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
      final int _cursorIndexOfPubnubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pubnubChannel");
      final int _cursorIndexOfReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceFade");
      final int _cursorIndexOfOppositeReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeReferenceFade");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfInvisibilityReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibilityReasons");
      final int _cursorIndexOfVisibleAnywhere = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAnywhere");
      final List<SolrolorDirectRequest> _result = new ArrayList<SolrolorDirectRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorDirectRequest _item;
        _item = new SolrolorDirectRequest();
        final int _tmpDirectRequestId;
        _tmpDirectRequestId = _cursor.getInt(_cursorIndexOfDirectRequestId);
        _item.setDirectRequestId(_tmpDirectRequestId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpExpireAt;
        _tmpExpireAt = _cursor.getLong(_cursorIndexOfExpireAt);
        _item.setExpireAt(_tmpExpireAt);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpXmppId;
        if (_cursor.isNull(_cursorIndexOfXmppId)) {
          _tmpXmppId = null;
        } else {
          _tmpXmppId = _cursor.getString(_cursorIndexOfXmppId);
        }
        _item.setXmppId(_tmpXmppId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _item.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpAvatarThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarThumbnailUrl)) {
          _tmpAvatarThumbnailUrl = null;
        } else {
          _tmpAvatarThumbnailUrl = _cursor.getString(_cursorIndexOfAvatarThumbnailUrl);
        }
        _item.setAvatarThumbnailUrl(_tmpAvatarThumbnailUrl);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _item.setLastMessage(_tmpLastMessage);
        final boolean _tmpHasNewMessage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasNewMessage);
        _tmpHasNewMessage = _tmp != 0;
        _item.setHasNewMessage(_tmpHasNewMessage);
        final long _tmpMatchedTime;
        _tmpMatchedTime = _cursor.getLong(_cursorIndexOfMatchedTime);
        _item.setMatchedTime(_tmpMatchedTime);
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        _item.setLastActiveTime(_tmpLastActiveTime);
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        _item.matchExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
        _item.matchExpiryTimeReference = _cursor.getLong(_cursorIndexOfExpiryTimeReference);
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
        // As in the sorted reader, the type integer and the two text columns below pass through
        // the same converters the write path used, so both directions stay symmetric.
        _item.lastMessageType = TypeMessageConverter.toTypeMessage(_cursor.getInt(_cursorIndexOfLastMessageType));
        if (_cursor.isNull(_cursorIndexOfPubnubChannel)) {
          _item.pubnubChannel = null;
        } else {
          _item.pubnubChannel = _cursor.getString(_cursorIndexOfPubnubChannel);
        }
        _item.referenceFade = _cursor.getLong(_cursorIndexOfReferenceFade);
        _item.oppositeReferenceFade = _cursor.getLong(_cursorIndexOfOppositeReferenceFade);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLabels);
        }
        _item.labels = StringMapConverter.toMap(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfInvisibilityReasons)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfInvisibilityReasons);
        }
        _item.invisibilityReasons = InvisibilityReasonsConverter.toInvisibilityReasons(_tmp_3);
        final Boolean _tmp_4;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfVisibleAnywhere)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfVisibleAnywhere);
        }
        // Same three-state decode as the sorted reader: NULL stays null rather than becoming
        // false.
        _tmp_4 = _tmp_5 == null ? null : _tmp_5 != 0;
        _item.visibleAnywhere = _tmp_4;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because all three converters are called through static methods, so the
  // database needs no converter instances supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
