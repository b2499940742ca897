/*
 * Runs the GiftTransactionDao queries on a RoomDatabase. Inserts go through an entity adapter. The
 * update and the four deletes each own one reusable compiled statement that is acquired, bound,
 * run inside a transaction and then released. Reads bind their arguments to a pooled query, walk
 * the cursor and copy each of the eleven columns into a new SolrolorGiftTransaction. The four
 * readers repeat the same mapping, so a column change must be made in all of them and in the
 * insert binding. The Rx variant wraps that mapping in a Callable that Room reruns whenever the
 * table changes.
 */
package com.solrolor.room.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.solrolor.room.entity.SolrolorGiftTransaction;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GiftTransactionDao_Impl implements GiftTransactionDao {
  // Database shared by every statement, transaction and query below.
  private final RoomDatabase __db;

  // Binds all eleven columns of an entity for create, in the column order written in its INSERT.
  private final EntityInsertionAdapter<SolrolorGiftTransaction> __insertionAdapterOfSolrolorGiftTransaction;

  // Compiled statement reused by updateGiftTransaction; each acquire must be paired with a
  // release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGiftTransaction;

  // Statement for the two-argument deleteGiftTranactions, with placeholder 1 as receiverId and 2
  // as type.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGiftTranactions;

  // Statement for the one-argument deleteGiftTranactions overload; the _1 suffix only separates it
  // from the two-argument field.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGiftTranactions_1;

  // Statement for deleteGiftTranactionsByTimeStamp, with placeholder 1 as timestamp and 2 as type.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGiftTranactionsByTimeStamp;

  // Statement for deleteGiftTransactionsByStatus, with a single status placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGiftTransactionsByStatus;

  // Builds the adapter and the five statement holders up front; each statement's SQL is compiled
  // only when it is first acquired.
  public GiftTransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolrolorGiftTransaction = new EntityInsertionAdapter<SolrolorGiftTransaction>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, and create's transaction then rolls the
        // insert back.
        return "INSERT OR ABORT INTO `SolrolorGiftTransaction` (`giftId`,`senderId`,`receiverId`,`friendName`,`friendImageUrl`,`timestamp`,`status`,`type`,`recordId`,`expiresAt`,`transactionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorGiftTransaction value) {
        // giftId, friendName, friendImageUrl and transactionId bind SQL NULL when null; the ids,
        // timestamp, status, type and recordId are bound as longs.
        if (value.getGiftId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGiftId());
        }
        stmt.bindLong(2, value.getSenderId());
        stmt.bindLong(3, value.getReceiverId());
        if (value.getFriendName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFriendName());
        }
        if (value.getFriendImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFriendImageUrl());
        }
        stmt.bindLong(6, value.getTimestamp());
        stmt.bindLong(7, value.getStatus());
        stmt.bindLong(8, value.getType());
        stmt.bindLong(9, value.getRecordId());
        // expiresAt is read straight from a field rather than through a getter, and the readers
        // below write it the same way.
        stmt.bindLong(10, value.expiresAt);
        if (value.getTransactionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTransactionId());
        }
      }
    };
    this.__preparedStmtOfUpdateGiftTransaction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders run through the SET values first (1 to 9) and then the WHERE
        // pair, type (10) and timestamp (11), so updateGiftTransaction must bind in exactly that
        // order.
        final String _query = "UPDATE SolrolorGiftTransaction SET receiverId = ?, senderId = ?, giftId = ?, friendName = ?, friendImageUrl = ?, status = ?, recordId = ?, expiresAt = ?, transactionId = ? WHERE type = ? AND timestamp = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGiftTranactions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // receiverId comes first and type second, matching the binding order in the two-argument
        // delete.
        final String _query = "DELETE FROM SolrolorGiftTransaction WHERE receiverId = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGiftTranactions_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A single type placeholder, so every receiver's rows of that type are affected.
        final String _query = "DELETE FROM SolrolorGiftTransaction WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGiftTranactionsByTimeStamp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // timestamp is placeholder 1 and type is placeholder 2.
        final String _query = "DELETE FROM SolrolorGiftTransaction WHERE timestamp = ? AND type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGiftTransactionsByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // status is the only filter, so rows of every type and receiver with that status go.
        final String _query = "DELETE FROM SolrolorGiftTransaction WHERE status = ?";
        return _query;
      }
    };
  }

  // Holds the insert in its own transaction so that a thrown constraint error leaves the table
  // unchanged.
  @Override
  public void create(final SolrolorGiftTransaction giftTransaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter and executes the INSERT; any conflict surfaces here
      // as an exception.
      __insertionAdapterOfSolrolorGiftTransaction.insert(giftTransaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateGiftTransaction(final int receiverId, final int senderId, final String giftId,
      final String friendName, final String friendImageUrl, final int status, final int recordId,
      final long expiresAt, final String transactionId, final int type, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, or a fresh one if another caller is
    // already using it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGiftTransaction.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, receiverId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, senderId);
    _argIndex = 3;
    // A null string binds SQL NULL, which clears that column in every matched row.
    if (giftId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, giftId);
    }
    _argIndex = 4;
    if (friendName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendName);
    }
    _argIndex = 5;
    if (friendImageUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, friendImageUrl);
    }
    _argIndex = 6;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 7;
    _stmt.bindLong(_argIndex, recordId);
    _argIndex = 8;
    _stmt.bindLong(_argIndex, expiresAt);
    _argIndex = 9;
    if (transactionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, transactionId);
    }
    // type and timestamp come last because they fill the WHERE clause; for example, type 1 with
    // timestamp 1000 rewrites every row carrying exactly that pair.
    _argIndex = 10;
    _stmt.bindLong(_argIndex, type);
    _argIndex = 11;
    _stmt.bindLong(_argIndex, timestamp);
    // Binding happens before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      // The affected-row count is discarded: if nothing matches, nothing changes and no error is
      // raised, and if several rows share the pair, all of them are rewritten.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even on failure, so the shared statement is free for the
      // next caller.
      __preparedStmtOfUpdateGiftTransaction.release(_stmt);
    }
  }

  // For example, receiverId 7 with type 2 removes every type 2 row received by 7 and returns how
  // many were removed.
  @Override
  public int deleteGiftTranactions(final int receiverId, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGiftTranactions.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, receiverId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed, 0 when none match, and the value is
      // returned only after a successful commit.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGiftTranactions.release(_stmt);
    }
  }

  // Same flow as the two-argument delete, but only type is bound, so rows of every receiver are
  // removed.
  @Override
  public int deleteGiftTranactions(final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGiftTranactions_1.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGiftTranactions_1.release(_stmt);
    }
  }

  // Binds timestamp as placeholder 1 and type as placeholder 2, matching the WHERE order.
  @Override
  public int deleteGiftTranactionsByTimeStamp(final long timestamp, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGiftTranactionsByTimeStamp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGiftTranactionsByTimeStamp.release(_stmt);
    }
  }

  // Removes rows of any type that carry this status and returns the count.
  @Override
  public int deleteGiftTransactionsByStatus(final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGiftTransactionsByStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGiftTransactionsByStatus.release(_stmt);
    }
  }

  // Reads every row of this type into new entities, newest timestamp first.
  @Override
  public List<SolrolorGiftTransaction> getGiftTranactions(final int type) {
    final String _sql = "SELECT * FROM SolrolorGiftTransaction WHERE type = ? ORDER BY timestamp DESC";
    // Takes a pooled query with one argument slot; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query has no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is looked up by name once; a missing column throws before any row is read.
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendName");
      final int _cursorIndexOfFriendImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "friendImageUrl");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      // Sized to the row count, so no matches yields an empty list, not null.
      final List<SolrolorGiftTransaction> _result = new ArrayList<SolrolorGiftTransaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorGiftTransaction _item;
        _item = new SolrolorGiftTransaction();
        final String _tmpGiftId;
        // Text columns check isNull so that SQL NULL maps to null; numeric columns are read
        // without that check.
        if (_cursor.isNull(_cursorIndexOfGiftId)) {
          _tmpGiftId = null;
        } else {
          _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
        }
        _item.setGiftId(_tmpGiftId);
        final int _tmpSenderId;
        _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpReceiverId;
        _tmpReceiverId = _cursor.getInt(_cursorIndexOfReceiverId);
        _item.setReceiverId(_tmpReceiverId);
        final String _tmpFriendName;
        if (_cursor.isNull(_cursorIndexOfFriendName)) {
          _tmpFriendName = null;
        } else {
          _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
        }
        _item.setFriendName(_tmpFriendName);
        final String _tmpFriendImageUrl;
        if (_cursor.isNull(_cursorIndexOfFriendImageUrl)) {
          _tmpFriendImageUrl = null;
        } else {
          _tmpFriendImageUrl = _cursor.getString(_cursorIndexOfFriendImageUrl);
        }
        _item.setFriendImageUrl(_tmpFriendImageUrl);
        final long _tmpTimestamp;
        // timestamp and expiresAt are read as long, while the ids, status, type and recordId are
        // read as int.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        // Written straight to the field, as in the insert binding; no setter is used for
        // expiresAt.
        _item.expiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        }
        _item.setTransactionId(_tmpTransactionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Two slots bound in WHERE order, receiverId then type; the row mapping is the same as in the
  // type-only read.
  @Override
  public List<SolrolorGiftTransaction> getGiftTranactions(final int receiverId, final int type) {
    final String _sql = "SELECT * FROM SolrolorGiftTransaction WHERE receiverId = ? AND type = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, receiverId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendName");
      final int _cursorIndexOfFriendImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "friendImageUrl");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final List<SolrolorGiftTransaction> _result = new ArrayList<SolrolorGiftTransaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorGiftTransaction _item;
        _item = new SolrolorGiftTransaction();
        final String _tmpGiftId;
        if (_cursor.isNull(_cursorIndexOfGiftId)) {
          _tmpGiftId = null;
        } else {
          _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
        }
        _item.setGiftId(_tmpGiftId);
        final int _tmpSenderId;
        _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpReceiverId;
        _tmpReceiverId = _cursor.getInt(_cursorIndexOfReceiverId);
        _item.setReceiverId(_tmpReceiverId);
        final String _tmpFriendName;
        if (_cursor.isNull(_cursorIndexOfFriendName)) {
          _tmpFriendName = null;
        } else {
          _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
        }
        _item.setFriendName(_tmpFriendName);
        final String _tmpFriendImageUrl;
        if (_cursor.isNull(_cursorIndexOfFriendImageUrl)) {
          _tmpFriendImageUrl = null;
        } else {
          _tmpFriendImageUrl = _cursor.getString(_cursorIndexOfFriendImageUrl);
        }
        _item.setFriendImageUrl(_tmpFriendImageUrl);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        _item.expiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        }
        _item.setTransactionId(_tmpTransactionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the gifts exchanged between two users in ascending timestamp order.
  @Override
  public List<SolrolorGiftTransaction> getSentOrReceivedGiftTransactions(final int userId,
      final int userId2) {
    final String _sql = "SELECT * FROM SolrolorGiftTransaction WHERE (receiverId = ? AND senderId = ? AND type = 2) OR (senderId = ? AND receiverId = ? AND type = 1) ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // userId and userId2 each appear twice in the SQL, so userId is bound at 1 and 3 and userId2
    // at 2 and 4. For example, userId 5 and userId2 9 match rows with receiver 5, sender 9, type
    // 2, and rows with sender 5, receiver 9, type 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId2);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId2);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookup and row mapping below are the same as in the other readers.
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendName");
      final int _cursorIndexOfFriendImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "friendImageUrl");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
      final List<SolrolorGiftTransaction> _result = new ArrayList<SolrolorGiftTransaction>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorGiftTransaction _item;
        _item = new SolrolorGiftTransaction();
        final String _tmpGiftId;
        if (_cursor.isNull(_cursorIndexOfGiftId)) {
          _tmpGiftId = null;
        } else {
          _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
        }
        _item.setGiftId(_tmpGiftId);
        final int _tmpSenderId;
        _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
        _item.setSenderId(_tmpSenderId);
        final int _tmpReceiverId;
        _tmpReceiverId = _cursor.getInt(_cursorIndexOfReceiverId);
        _item.setReceiverId(_tmpReceiverId);
        final String _tmpFriendName;
        if (_cursor.isNull(_cursorIndexOfFriendName)) {
          _tmpFriendName = null;
        } else {
          _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
        }
        _item.setFriendName(_tmpFriendName);
        final String _tmpFriendImageUrl;
        if (_cursor.isNull(_cursorIndexOfFriendImageUrl)) {
          _tmpFriendImageUrl = null;
        } else {
          _tmpFriendImageUrl = _cursor.getString(_cursorIndexOfFriendImageUrl);
        }
        _item.setFriendImageUrl(_tmpFriendImageUrl);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        _item.expiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        final String _tmpTransactionId;
        if (_cursor.isNull(_cursorIndexOfTransactionId)) {
          _tmpTransactionId = null;
        } else {
          _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
        }
        _item.setTransactionId(_tmpTransactionId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flowable that runs the two-user query when subscribed and runs it again whenever
  // Room reports a write to SolrolorGiftTransaction.
  @Override
  public Flowable<List<SolrolorGiftTransaction>> getSentOrReceivedGiftTransactionsRx(
      final int userId, final int userId2) {
    final String _sql = "SELECT * FROM SolrolorGiftTransaction WHERE (receiverId = ? AND senderId = ? AND type = 2) OR (senderId = ? AND receiverId = ? AND type = 1) ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The arguments are bound once here, and every rerun of the Callable reuses them.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId2);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId2);
    // false means reruns are not wrapped in a transaction; the table array names the only table
    // whose changes trigger a rerun.
    return RxRoom.createFlowable(__db, false, new String[]{"SolrolorGiftTransaction"}, new Callable<List<SolrolorGiftTransaction>>() {
      @Override
      public List<SolrolorGiftTransaction> call() throws Exception {
        // Each run opens a fresh cursor on the same bound query, which stays unreleased because
        // later runs still need it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfFriendName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendName");
          final int _cursorIndexOfFriendImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "friendImageUrl");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
          final int _cursorIndexOfTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionId");
          // Each emission is a new list built from scratch, so no list is shared between runs.
          final List<SolrolorGiftTransaction> _result = new ArrayList<SolrolorGiftTransaction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SolrolorGiftTransaction _item;
            _item = new SolrolorGiftTransaction();
            final String _tmpGiftId;
            if (_cursor.isNull(_cursorIndexOfGiftId)) {
              _tmpGiftId = null;
            } else {
              _tmpGiftId = _cursor.getString(_cursorIndexOfGiftId);
            }
            _item.setGiftId(_tmpGiftId);
            final int _tmpSenderId;
            _tmpSenderId = _cursor.getInt(_cursorIndexOfSenderId);
            _item.setSenderId(_tmpSenderId);
            final int _tmpReceiverId;
            _tmpReceiverId = _cursor.getInt(_cursorIndexOfReceiverId);
            _item.setReceiverId(_tmpReceiverId);
            final String _tmpFriendName;
            if (_cursor.isNull(_cursorIndexOfFriendName)) {
              _tmpFriendName = null;
            } else {
              _tmpFriendName = _cursor.getString(_cursorIndexOfFriendName);
            }
            _item.setFriendName(_tmpFriendName);
            final String _tmpFriendImageUrl;
            if (_cursor.isNull(_cursorIndexOfFriendImageUrl)) {
              _tmpFriendImageUrl = null;
            } else {
              _tmpFriendImageUrl = _cursor.getString(_cursorIndexOfFriendImageUrl);
            }
            _item.setFriendImageUrl(_tmpFriendImageUrl);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpRecordId;
            _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
            _item.setRecordId(_tmpRecordId);
            _item.expiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            final String _tmpTransactionId;
            if (_cursor.isNull(_cursorIndexOfTransactionId)) {
              _tmpTransactionId = null;
            } else {
              _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            }
            _item.setTransactionId(_tmpTransactionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query outlives it.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this Callable is finalized, which happens once
      // nothing references the Flowable's Callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Empty, because this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
