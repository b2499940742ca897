/*
 * Implements MessageDao on a RoomDatabase. Each write runs in its own transaction, either through
 * a prebuilt insertion adapter or through a shared prepared statement that is acquired before the
 * write and released after it. Each read binds its arguments to a pooled RoomSQLiteQuery, runs it
 * through DBUtil.query, and copies every cursor row into a new SolrolorMessage column by column,
 * closing the cursor and releasing the query in a finally block. Values cross the storage boundary
 * in fixed forms: dates as Long through TypeMessageConverter.fromDate and toDate, TypeMessage as
 * an int through toInteger and toTypeMessage, StageMessage as its constant name through the two
 * private helpers, and read as 0 or 1. The Rx query hands its mapping to RxRoom.createFlowable,
 * which reruns it whenever the SolrolorMessage table changes.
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
import com.solrolor.objects.chat.StageMessage;
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.converters.TypeMessageConverter;
import com.solrolor.room.entity.SolrolorMessage;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The suppressions cover the raw anonymous adapter and statement subclasses below. They have no
 * effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessageDao_Impl implements MessageDao {
  // The database every method runs against. It supplies the transactions for the writes, the
  // cursors for the reads, and the table invalidation that drives the Flowable query.
  private final RoomDatabase __db;

  // Used only by create. Its SQL is INSERT OR ABORT, so a conflicting row makes the insert throw
  // instead of overwriting.
  private final EntityInsertionAdapter<SolrolorMessage> __insertionAdapterOfSolrolorMessage;

  // Used only by createOrUpdate. It binds exactly the same values as the adapter above but uses
  // INSERT OR REPLACE, so a conflicting row is swapped out.
  private final EntityInsertionAdapter<SolrolorMessage> __insertionAdapterOfSolrolorMessage_1;

  // Shared statement for updateStageForMessageWithId. Every acquire must be matched by a release,
  // or later calls cannot reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStageForMessageWithId;

  // Shared statement for updateReadForMessagesWithContactId. It takes five placeholders because
  // the two-direction conversation filter names contactId and userId twice each.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReadForMessagesWithContactId;

  // Shared statement for updateTextForMessageWithId. It binds the new body first and the id
  // second, matching the order of the placeholders.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTextForMessageWithId;

  // Shared statement for deleteById, with a single id placeholder.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Shared statement for deleteAllWithContactId. It has four placeholders, two for contactId and
  // two for userId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWithContactId;

  // Shared statement for deleteAll. It has no placeholders, so it is acquired and run without
  // binding anything.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every adapter and shared statement up front against the same database. No SQL is
  // compiled or executed until a method first uses one of them.
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolrolorMessage = new EntityInsertionAdapter<SolrolorMessage>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 15 in bind below. Adding or reordering
        // a column means changing the SQL and the indices together, in both adapters.
        return "INSERT OR ABORT INTO `SolrolorMessage` (`id`,`senderId`,`receiverId`,`body`,`createdDate`,`typeMessage`,`stageMessage`,`lastSentTime`,`read`,`adLink`,`notificationType`,`notificationData`,`actions`,`timestamp`,`customData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills all fifteen positional arguments from one message. Nullable reference fields take
      // either a bindNull or a typed bind, so every index is always set.
      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorMessage value) {
        // A null id is bound as SQL NULL rather than skipped, which keeps every later positional
        // index in place.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSenderId());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReceiverId());
        }
        // A null body is stored as NULL, not as an empty string. Readers get null back through the
        // isNull checks in the mapping code.
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        final Long _tmp;
        // createdDate is converted to a nullable Long by TypeMessageConverter.fromDate. A null
        // result is bound as NULL rather than as zero.
        _tmp = TypeMessageConverter.fromDate(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final int _tmp_1;
        // toInteger yields a primitive int, so this column has no null branch. The value must be
        // one that toTypeMessage maps back when rows are read.
        _tmp_1 = TypeMessageConverter.toInteger(value.getTypeMessage());
        stmt.bindLong(6, _tmp_1);
        if (value.getStageMessage() == null) {
          stmt.bindNull(7);
        } else {
          // The stage is stored as its constant name through the helper at the end of the class,
          // so for example SENT_SUCCESS is written as the text SENT_SUCCESS.
          stmt.bindString(7, __StageMessage_enumToString(value.getStageMessage()));
        }
        final Long _tmp_2;
        // lastSentTime goes through the same fromDate conversion as createdDate, and a null date
        // is bound as NULL.
        _tmp_2 = TypeMessageConverter.fromDate(value.getLastSentTime());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final int _tmp_3;
        // The boolean read field is stored as an integer: true becomes 1 and false becomes 0.
        // Reads turn any nonzero value back into true.
        _tmp_3 = value.read ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getAdLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdLink());
        }
        // notificationType, notificationData and actions are read as public fields rather than
        // through getters, and each becomes NULL when it is null.
        if (value.notificationType == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.notificationType);
        }
        if (value.notificationData == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.notificationData);
        }
        if (value.actions == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.actions);
        }
        // timestamp is a primitive long, so it is always bound and is never NULL in rows written
        // here.
        stmt.bindLong(14, value.getTimestamp());
        if (value.getCustomData() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomData());
        }
      }
    };
    // Second adapter, for createOrUpdate. Only the SQL verb differs from the first; its bind body
    // must stay index-for-index identical.
    this.__insertionAdapterOfSolrolorMessage_1 = new EntityInsertionAdapter<SolrolorMessage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a unique constraint and then inserts this
        // one, so columns missing from the object would not survive.
        return "INSERT OR REPLACE INTO `SolrolorMessage` (`id`,`senderId`,`receiverId`,`body`,`createdDate`,`typeMessage`,`stageMessage`,`lastSentTime`,`read`,`adLink`,`notificationType`,`notificationData`,`actions`,`timestamp`,`customData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorMessage value) {
        // Same fifteen bindings in the same order as the abort adapter, including the null-to-NULL
        // handling for every reference field.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSenderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSenderId());
        }
        if (value.getReceiverId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReceiverId());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        final Long _tmp;
        // Same fromDate conversion of createdDate as in the first adapter.
        _tmp = TypeMessageConverter.fromDate(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final int _tmp_1;
        _tmp_1 = TypeMessageConverter.toInteger(value.getTypeMessage());
        // Same int conversion of typeMessage as in the first adapter, again with no null branch.
        stmt.bindLong(6, _tmp_1);
        if (value.getStageMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, __StageMessage_enumToString(value.getStageMessage()));
        }
        final Long _tmp_2;
        _tmp_2 = TypeMessageConverter.fromDate(value.getLastSentTime());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_2);
        }
        final int _tmp_3;
        // read is stored as 1 or 0 here as well.
        _tmp_3 = value.read ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        if (value.getAdLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAdLink());
        }
        if (value.notificationType == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.notificationType);
        }
        if (value.notificationData == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.notificationData);
        }
        if (value.actions == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.actions);
        }
        // timestamp is bound as a primitive here too, so it is never NULL.
        stmt.bindLong(14, value.getTimestamp());
        if (value.getCustomData() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCustomData());
        }
      }
    };
    // Bind order is the new stage at 1 and the id at 2, following the placeholders in the SQL
    // text.
    this.__preparedStmtOfUpdateStageForMessageWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SolrolorMessage SET stageMessage = ? WHERE id = ?";
        return _query;
      }
    };
    // Bind order is read at 1, contactId at 2 and 4, and userId at 3 and 5, covering messages in
    // both directions.
    this.__preparedStmtOfUpdateReadForMessagesWithContactId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SolrolorMessage SET `read` = ? WHERE (senderId = ? AND receiverId = ?) OR (receiverId = ? AND senderId = ?)";
        return _query;
      }
    };
    // Bind order is the new body at 1 and the id at 2.
    this.__preparedStmtOfUpdateTextForMessageWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SolrolorMessage SET body = ? WHERE id = ?";
        return _query;
      }
    };
    // Deletes at most the rows whose id equals the bound value.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorMessage WHERE id = ?";
        return _query;
      }
    };
    // Bind order is contactId at 1 and 3 and userId at 2 and 4, the same two-direction filter the
    // conversation reads use.
    this.__preparedStmtOfDeleteAllWithContactId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorMessage WHERE (senderId = ? AND receiverId = ?) OR (receiverId = ? AND senderId = ?)";
        return _query;
      }
    };
    // Unfiltered delete of the whole table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorMessage";
        return _query;
      }
    };
  }

  // Inserts one message inside its own transaction through the abort adapter.
  @Override
  public void create(final SolrolorMessage message) {
    // Room check that rejects this blocking call when it is made from inside a coroutine
    // transaction.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the insert
    // back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      // A constraint conflict throws here because the adapter's SQL is INSERT OR ABORT.
      __insertionAdapterOfSolrolorMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed on both the success path and
      // the exception path.
      __db.endTransaction();
    }
  }

  // Same transaction pattern as create, but through the OR REPLACE adapter, so an existing row
  // with a conflicting key is overwritten instead of failing.
  @Override
  public void createOrUpdate(final SolrolorMessage message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSolrolorMessage_1.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets the stage of one message by id. Arguments are bound before the transaction starts, and
  // the statement is released after it ends.
  @Override
  public void updateStageForMessageWithId(final String id, final StageMessage stageMessage) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, or a new one while it is in use, so
    // release must follow in finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStageForMessageWithId.acquire();
    int _argIndex = 1;
    // A null stage binds NULL, leaving the row with no stage. stringToEnum later reads that back
    // as null rather than throwing.
    if (stageMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, __StageMessage_enumToString(stageMessage));
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so an id that matches nothing ends
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it returns to the shared slot even when
      // the update throws.
      __preparedStmtOfUpdateStageForMessageWithId.release(_stmt);
    }
  }

  // Sets read on every message between contactId and userId in one UPDATE inside one transaction.
  @Override
  public void updateReadForMessagesWithContactId(final String contactId, final boolean isRead,
      final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReadForMessagesWithContactId.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean is bound as 1 for true and 0 for false, matching the form the adapters store.
    _tmp = isRead ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    // contactId is bound twice, at 2 and 4, because the filter compares it once as sender and once
    // as receiver. A null contactId binds NULL at both, and an = comparison with NULL never
    // matches a row.
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    _argIndex = 3;
    // userId is a long and is bound with bindLong in both slots, 3 and 5.
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 4;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReadForMessagesWithContactId.release(_stmt);
    }
  }

  // Writes a new body for one message by id under the same acquire, transaction and release
  // pattern.
  @Override
  public void updateTextForMessageWithId(final String id, final String text) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTextForMessageWithId.acquire();
    int _argIndex = 1;
    // A null text stores NULL as the body, not an empty string.
    if (text == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, text);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdateTextForMessageWithId.release(_stmt);
    }
  }

  // Deletes by id inside a transaction. A missing id deletes nothing and does not throw.
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so nothing is deleted.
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

  // Deletes the whole two-direction conversation in one statement and one transaction.
  @Override
  public void deleteAllWithContactId(final String contactId, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWithContactId.acquire();
    int _argIndex = 1;
    // contactId fills slots 1 and 3 and userId fills 2 and 4, the same pairing used by
    // updateReadForMessagesWithContactId.
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllWithContactId.release(_stmt);
    }
  }

  // Clears the table in one transaction. No arguments are bound because the statement has no
  // placeholders.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Looks up one message by id and returns it, or null when the cursor is empty.
  @Override
  public SolrolorMessage queryForId(final String id) {
    final String _sql = "SELECT * FROM SolrolorMessage WHERE id = ?";
    // Takes a pooled RoomSQLiteQuery sized for one argument. It is given back by release in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Same blocking-call guard as the write methods.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null means no cancellation signal,
    // so the live cursor is read directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if a column is absent, for example when the table schema no longer has it.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "typeMessage");
      final int _cursorIndexOfStageMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stageMessage");
      final int _cursorIndexOfLastSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentTime");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfAdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adLink");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationData = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationData");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      final SolrolorMessage _result;
      // Only the first row is mapped. When there is none, the else branch yields null.
      if(_cursor.moveToFirst()) {
        _result = new SolrolorMessage();
        final String _tmpId;
        // Each nullable text column is checked with isNull first, so a stored NULL becomes a Java
        // null and is not read as text.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        _result.setSenderId(_tmpSenderId);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _result.setReceiverId(_tmpReceiverId);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _result.setBody(_tmpBody);
        // NULL becomes a null Long, which is passed to TypeMessageConverter.toDate. Whatever
        // toDate returns for null is what the message's createdDate receives.
        final Date _tmpCreatedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = TypeMessageConverter.toDate(_tmp);
        _result.setCreatedDate(_tmpCreatedDate);
        final TypeMessage _tmpTypeMessage;
        final int _tmp_1;
        // typeMessage is read with getInt and no null check, then mapped back by toTypeMessage,
        // the counterpart of toInteger on the write side.
        _tmp_1 = _cursor.getInt(_cursorIndexOfTypeMessage);
        _tmpTypeMessage = TypeMessageConverter.toTypeMessage(_tmp_1);
        _result.setTypeMessage(_tmpTypeMessage);
        final StageMessage _tmpStageMessage;
        // The stage text goes straight to the helper. A NULL column gives null, and a name outside
        // the six known constants throws IllegalArgumentException.
        _tmpStageMessage = __StageMessage_stringToEnum(_cursor.getString(_cursorIndexOfStageMessage));
        _result.setStageMessage(_tmpStageMessage);
        final Date _tmpLastSentTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastSentTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastSentTime);
        }
        _tmpLastSentTime = TypeMessageConverter.toDate(_tmp_2);
        _result.setLastSentTime(_tmpLastSentTime);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
        // Any nonzero integer means true, so for example a stored 1 gives read = true and 0 gives
        // false.
        _result.read = _tmp_3 != 0;
        final String _tmpAdLink;
        if (_cursor.isNull(_cursorIndexOfAdLink)) {
          _tmpAdLink = null;
        } else {
          _tmpAdLink = _cursor.getString(_cursorIndexOfAdLink);
        }
        _result.setAdLink(_tmpAdLink);
        // These three public fields are assigned directly, mirroring how the adapters read them on
        // insert.
        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
          _result.notificationType = null;
        } else {
          _result.notificationType = _cursor.getString(_cursorIndexOfNotificationType);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationData)) {
          _result.notificationData = null;
        } else {
          _result.notificationData = _cursor.getString(_cursorIndexOfNotificationData);
        }
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _result.actions = null;
        } else {
          _result.actions = _cursor.getString(_cursorIndexOfActions);
        }
        final long _tmpTimestamp;
        // timestamp is read as a primitive long without a null check.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpCustomData;
        if (_cursor.isNull(_cursorIndexOfCustomData)) {
          _tmpCustomData = null;
        } else {
          _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
        }
        _result.setCustomData(_tmpCustomData);
      } else {
        // No matching row: the method returns null rather than an empty message.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one page of the conversation, newest first, as a fresh list. The list is empty, never
  // null, when nothing matches.
  @Override
  public List<SolrolorMessage> getMessagesWithContactId(final String contactId, final int limit,
      final int offset, final long userId) {
    final String _sql = "SELECT * FROM SolrolorMessage WHERE (senderId = ? AND receiverId = ?) OR (receiverId = ? AND senderId = ?) ORDER BY createdDate DESC LIMIT ? OFFSET ?";
    // Six arguments: contactId at 1 and 3, userId at 2 and 4, then limit and offset. With limit 20
    // and offset 40 the call returns rows 41 to 60 of the newest-first order, which is the third
    // page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 5;
    // limit and offset are ints widened to long for binding. A negative limit in SQLite means no
    // upper bound.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "typeMessage");
      final int _cursorIndexOfStageMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stageMessage");
      final int _cursorIndexOfLastSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentTime");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfAdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adLink");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationData = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationData");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      // The list is presized to the cursor's row count so adding the items does not regrow it.
      final List<SolrolorMessage> _result = new ArrayList<SolrolorMessage>(_cursor.getCount());
      // moveToNext starts before the first row, so every row is visited once, and an empty cursor
      // leaves the loop at once.
      while(_cursor.moveToNext()) {
        final SolrolorMessage _item;
        _item = new SolrolorMessage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        _item.setSenderId(_tmpSenderId);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _item.setReceiverId(_tmpReceiverId);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final Date _tmpCreatedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        // createdDate is rebuilt from the stored Long the same way as in queryForId.
        _tmpCreatedDate = TypeMessageConverter.toDate(_tmp);
        _item.setCreatedDate(_tmpCreatedDate);
        final TypeMessage _tmpTypeMessage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTypeMessage);
        _tmpTypeMessage = TypeMessageConverter.toTypeMessage(_tmp_1);
        _item.setTypeMessage(_tmpTypeMessage);
        final StageMessage _tmpStageMessage;
        _tmpStageMessage = __StageMessage_stringToEnum(_cursor.getString(_cursorIndexOfStageMessage));
        _item.setStageMessage(_tmpStageMessage);
        final Date _tmpLastSentTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastSentTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastSentTime);
        }
        _tmpLastSentTime = TypeMessageConverter.toDate(_tmp_2);
        _item.setLastSentTime(_tmpLastSentTime);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
        // read is restored from 0 or 1 to a boolean exactly as in queryForId.
        _item.read = _tmp_3 != 0;
        final String _tmpAdLink;
        if (_cursor.isNull(_cursorIndexOfAdLink)) {
          _tmpAdLink = null;
        } else {
          _tmpAdLink = _cursor.getString(_cursorIndexOfAdLink);
        }
        _item.setAdLink(_tmpAdLink);
        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
          _item.notificationType = null;
        } else {
          _item.notificationType = _cursor.getString(_cursorIndexOfNotificationType);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationData)) {
          _item.notificationData = null;
        } else {
          _item.notificationData = _cursor.getString(_cursorIndexOfNotificationData);
        }
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _item.actions = null;
        } else {
          _item.actions = _cursor.getString(_cursorIndexOfActions);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpCustomData;
        if (_cursor.isNull(_cursorIndexOfCustomData)) {
          _tmpCustomData = null;
        } else {
          _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
        }
        _item.setCustomData(_tmpCustomData);
        // Rows are appended in cursor order, so the list keeps the ORDER BY createdDate DESC of
        // the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed in finally, whether the mapping finishes or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL text as the four-argument getMessagesWithContactId and maps rows the same
  // way. Its results are identical for equal arguments.
  @Override
  public List<SolrolorMessage> getMessagesWithContactIdDesc(final String contactId, final int limit,
      final int offset, final long userId) {
    final String _sql = "SELECT * FROM SolrolorMessage WHERE (senderId = ? AND receiverId = ?) OR (receiverId = ? AND senderId = ?) ORDER BY createdDate DESC LIMIT ? OFFSET ?";
    // Same six-argument layout: contactId, userId, contactId, userId, limit, offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "typeMessage");
      final int _cursorIndexOfStageMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stageMessage");
      final int _cursorIndexOfLastSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentTime");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfAdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adLink");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationData = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationData");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      // The list is presized to the row count, as in the other list readers.
      final List<SolrolorMessage> _result = new ArrayList<SolrolorMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorMessage _item;
        _item = new SolrolorMessage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        _item.setSenderId(_tmpSenderId);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _item.setReceiverId(_tmpReceiverId);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final Date _tmpCreatedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        // Dates are converted back through toDate here as well.
        _tmpCreatedDate = TypeMessageConverter.toDate(_tmp);
        _item.setCreatedDate(_tmpCreatedDate);
        final TypeMessage _tmpTypeMessage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTypeMessage);
        _tmpTypeMessage = TypeMessageConverter.toTypeMessage(_tmp_1);
        _item.setTypeMessage(_tmpTypeMessage);
        final StageMessage _tmpStageMessage;
        _tmpStageMessage = __StageMessage_stringToEnum(_cursor.getString(_cursorIndexOfStageMessage));
        _item.setStageMessage(_tmpStageMessage);
        final Date _tmpLastSentTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastSentTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastSentTime);
        }
        _tmpLastSentTime = TypeMessageConverter.toDate(_tmp_2);
        _item.setLastSentTime(_tmpLastSentTime);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
        _item.read = _tmp_3 != 0;
        final String _tmpAdLink;
        if (_cursor.isNull(_cursorIndexOfAdLink)) {
          _tmpAdLink = null;
        } else {
          _tmpAdLink = _cursor.getString(_cursorIndexOfAdLink);
        }
        _item.setAdLink(_tmpAdLink);
        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
          _item.notificationType = null;
        } else {
          _item.notificationType = _cursor.getString(_cursorIndexOfNotificationType);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationData)) {
          _item.notificationData = null;
        } else {
          _item.notificationData = _cursor.getString(_cursorIndexOfNotificationData);
        }
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _item.actions = null;
        } else {
          _item.actions = _cursor.getString(_cursorIndexOfActions);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpCustomData;
        if (_cursor.isNull(_cursorIndexOfCustomData)) {
          _tmpCustomData = null;
        } else {
          _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
        }
        _item.setCustomData(_tmpCustomData);
        _result.add(_item);
      }
      // Returns newest-first rows, because the SQL sorts by createdDate DESC just as the
      // four-argument variant does.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds a Flowable that emits one page of the conversation and emits it again after every
  // change to the SolrolorMessage table. The arguments are fixed at call time.
  @Override
  public Flowable<List<SolrolorMessage>> getMessagesWithContactIdRx(final String contactId,
      final int limit, final int offset, final long userId) {
    final String _sql = "SELECT * FROM SolrolorMessage WHERE (senderId = ? AND receiverId = ?) OR (receiverId = ? AND senderId = ?) ORDER BY createdDate DESC LIMIT ? OFFSET ?";
    // The query is bound once, here, outside the callable. Every rerun reuses this same bound
    // statement, so later emissions keep the original contactId, userId, limit and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 5;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 6;
    _statement.bindLong(_argIndex, offset);
    // false means the callable is not wrapped in a transaction. The table-name array is what
    // RxRoom watches, so a write to any row of SolrolorMessage, even in another conversation,
    // triggers a new query.
    return RxRoom.createFlowable(__db, false, new String[]{"SolrolorMessage"}, new Callable<List<SolrolorMessage>>() {
      @Override
      public List<SolrolorMessage> call() throws Exception {
        // This body runs on each emission, on the thread RxRoom schedules. It does not call
        // assertNotSuspendingTransaction as the synchronous readers do.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
          final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
          final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "typeMessage");
          final int _cursorIndexOfStageMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stageMessage");
          final int _cursorIndexOfLastSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentTime");
          final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
          final int _cursorIndexOfAdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adLink");
          final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
          final int _cursorIndexOfNotificationData = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationData");
          final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
          // Each emission builds a new list, so a list already handed to a subscriber is not
          // changed by later emissions.
          final List<SolrolorMessage> _result = new ArrayList<SolrolorMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SolrolorMessage _item;
            _item = new SolrolorMessage();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpSenderId;
            if (_cursor.isNull(_cursorIndexOfSenderId)) {
              _tmpSenderId = null;
            } else {
              _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
            }
            _item.setSenderId(_tmpSenderId);
            final String _tmpReceiverId;
            if (_cursor.isNull(_cursorIndexOfReceiverId)) {
              _tmpReceiverId = null;
            } else {
              _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
            }
            _item.setReceiverId(_tmpReceiverId);
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item.setBody(_tmpBody);
            final Date _tmpCreatedDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
            }
            _tmpCreatedDate = TypeMessageConverter.toDate(_tmp);
            _item.setCreatedDate(_tmpCreatedDate);
            final TypeMessage _tmpTypeMessage;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTypeMessage);
            _tmpTypeMessage = TypeMessageConverter.toTypeMessage(_tmp_1);
            _item.setTypeMessage(_tmpTypeMessage);
            final StageMessage _tmpStageMessage;
            _tmpStageMessage = __StageMessage_stringToEnum(_cursor.getString(_cursorIndexOfStageMessage));
            _item.setStageMessage(_tmpStageMessage);
            final Date _tmpLastSentTime;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastSentTime)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastSentTime);
            }
            _tmpLastSentTime = TypeMessageConverter.toDate(_tmp_2);
            _item.setLastSentTime(_tmpLastSentTime);
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
            // read is mapped from 0 or 1 the same way as in the synchronous readers.
            _item.read = _tmp_3 != 0;
            final String _tmpAdLink;
            if (_cursor.isNull(_cursorIndexOfAdLink)) {
              _tmpAdLink = null;
            } else {
              _tmpAdLink = _cursor.getString(_cursorIndexOfAdLink);
            }
            _item.setAdLink(_tmpAdLink);
            if (_cursor.isNull(_cursorIndexOfNotificationType)) {
              _item.notificationType = null;
            } else {
              _item.notificationType = _cursor.getString(_cursorIndexOfNotificationType);
            }
            if (_cursor.isNull(_cursorIndexOfNotificationData)) {
              _item.notificationData = null;
            } else {
              _item.notificationData = _cursor.getString(_cursorIndexOfNotificationData);
            }
            if (_cursor.isNull(_cursorIndexOfActions)) {
              _item.actions = null;
            } else {
              _item.actions = _cursor.getString(_cursorIndexOfActions);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final String _tmpCustomData;
            if (_cursor.isNull(_cursorIndexOfCustomData)) {
              _tmpCustomData = null;
            } else {
              _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
            }
            _item.setCustomData(_tmpCustomData);
            _result.add(_item);
          }
          // Returns the page for this emission; RxRoom emits it to subscribers.
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay bound for the next rerun, so
          // it is not released.
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is finalized by the garbage
      // collector, not when the Flowable is cancelled.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns conversation messages created strictly after the given date, oldest first. This is the
  // form to use for fetching what arrived since a known point.
  @Override
  public List<SolrolorMessage> getMessagesWithContactId(final String contactId, final int limit,
      final int offset, final Date after, final long userId) {
    final String _sql = "SELECT * FROM SolrolorMessage WHERE ((senderId = ? AND receiverId = ?) OR (receiverId = ? AND senderId = ?)) AND createdDate > ? ORDER BY createdDate ASC LIMIT ? OFFSET ?";
    // Seven arguments: contactId, userId, contactId, userId, the date bound, limit and offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 5;
    final Long _tmp;
    // after is converted with fromDate. A null date binds NULL, and createdDate > NULL is never
    // true, so the call then returns an empty list.
    _tmp = TypeMessageConverter.fromDate(after);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 6;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 7;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "typeMessage");
      final int _cursorIndexOfStageMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stageMessage");
      final int _cursorIndexOfLastSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentTime");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfAdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adLink");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationData = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationData");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      // The list is presized to the row count, as elsewhere.
      final List<SolrolorMessage> _result = new ArrayList<SolrolorMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorMessage _item;
        _item = new SolrolorMessage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        _item.setSenderId(_tmpSenderId);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _item.setReceiverId(_tmpReceiverId);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final Date _tmpCreatedDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        // The Long temporaries are renumbered here because _tmp already holds the bound date; the
        // conversion itself is unchanged.
        _tmpCreatedDate = TypeMessageConverter.toDate(_tmp_1);
        _item.setCreatedDate(_tmpCreatedDate);
        final TypeMessage _tmpTypeMessage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTypeMessage);
        _tmpTypeMessage = TypeMessageConverter.toTypeMessage(_tmp_2);
        _item.setTypeMessage(_tmpTypeMessage);
        final StageMessage _tmpStageMessage;
        _tmpStageMessage = __StageMessage_stringToEnum(_cursor.getString(_cursorIndexOfStageMessage));
        _item.setStageMessage(_tmpStageMessage);
        final Date _tmpLastSentTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastSentTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastSentTime);
        }
        _tmpLastSentTime = TypeMessageConverter.toDate(_tmp_3);
        _item.setLastSentTime(_tmpLastSentTime);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRead);
        _item.read = _tmp_4 != 0;
        final String _tmpAdLink;
        if (_cursor.isNull(_cursorIndexOfAdLink)) {
          _tmpAdLink = null;
        } else {
          _tmpAdLink = _cursor.getString(_cursorIndexOfAdLink);
        }
        _item.setAdLink(_tmpAdLink);
        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
          _item.notificationType = null;
        } else {
          _item.notificationType = _cursor.getString(_cursorIndexOfNotificationType);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationData)) {
          _item.notificationData = null;
        } else {
          _item.notificationData = _cursor.getString(_cursorIndexOfNotificationData);
        }
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _item.actions = null;
        } else {
          _item.actions = _cursor.getString(_cursorIndexOfActions);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpCustomData;
        if (_cursor.isNull(_cursorIndexOfCustomData)) {
          _tmpCustomData = null;
        } else {
          _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
        }
        _item.setCustomData(_tmpCustomData);
        _result.add(_item);
      }
      // Rows come back in ascending createdDate order, the reverse of the paged reader.
      return _result;
    } finally {
      _cursor.close();
      // The cursor and query are freed in finally, as in the other readers.
      _statement.release();
    }
  }

  // Lists messages with the given read state that involve userId as either sender or receiver,
  // across every contact.
  @Override
  public List<SolrolorMessage> getMessagesWithRead(final long userId, final boolean isRead) {
    final String _sql = "SELECT * FROM SolrolorMessage WHERE `read` = ? AND (senderId = ? OR receiverId = ?)";
    // Three arguments: the read flag as 1 or 0, then userId twice, once for senderId and once for
    // receiverId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isRead ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "typeMessage");
      final int _cursorIndexOfStageMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stageMessage");
      final int _cursorIndexOfLastSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentTime");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfAdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adLink");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationData = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationData");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      // The list is presized to the number of matching rows.
      final List<SolrolorMessage> _result = new ArrayList<SolrolorMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorMessage _item;
        _item = new SolrolorMessage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        _item.setSenderId(_tmpSenderId);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _item.setReceiverId(_tmpReceiverId);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final Date _tmpCreatedDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = TypeMessageConverter.toDate(_tmp_1);
        _item.setCreatedDate(_tmpCreatedDate);
        final TypeMessage _tmpTypeMessage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTypeMessage);
        _tmpTypeMessage = TypeMessageConverter.toTypeMessage(_tmp_2);
        _item.setTypeMessage(_tmpTypeMessage);
        final StageMessage _tmpStageMessage;
        _tmpStageMessage = __StageMessage_stringToEnum(_cursor.getString(_cursorIndexOfStageMessage));
        _item.setStageMessage(_tmpStageMessage);
        final Date _tmpLastSentTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastSentTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastSentTime);
        }
        _tmpLastSentTime = TypeMessageConverter.toDate(_tmp_3);
        _item.setLastSentTime(_tmpLastSentTime);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRead);
        // read is rebuilt as nonzero-is-true, so these items carry the flag that was filtered on.
        _item.read = _tmp_4 != 0;
        final String _tmpAdLink;
        if (_cursor.isNull(_cursorIndexOfAdLink)) {
          _tmpAdLink = null;
        } else {
          _tmpAdLink = _cursor.getString(_cursorIndexOfAdLink);
        }
        _item.setAdLink(_tmpAdLink);
        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
          _item.notificationType = null;
        } else {
          _item.notificationType = _cursor.getString(_cursorIndexOfNotificationType);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationData)) {
          _item.notificationData = null;
        } else {
          _item.notificationData = _cursor.getString(_cursorIndexOfNotificationData);
        }
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _item.actions = null;
        } else {
          _item.actions = _cursor.getString(_cursorIndexOfActions);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpCustomData;
        if (_cursor.isNull(_cursorIndexOfCustomData)) {
          _tmpCustomData = null;
        } else {
          _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
        }
        _item.setCustomData(_tmpCustomData);
        _result.add(_item);
      }
      // No ORDER BY in the SQL, so the list follows whatever order SQLite returns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the conversation's messages of one TypeMessage without loading any rows.
  @Override
  public long getMessageCountForContactWithId(final String contactId, final long userId,
      final TypeMessage typeMessage) {
    final String _sql = "SELECT COUNT(*) FROM SolrolorMessage WHERE ((senderId = ? AND receiverId = ?) OR (receiverId = ? AND senderId = ?)) AND typeMessage = ?";
    // Five arguments: the four conversation slots, then the type as the int from toInteger. The
    // same mapping is used on insert, so stored rows and the bound value are directly comparable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 5;
    final int _tmp;
    _tmp = TypeMessageConverter.toInteger(typeMessage);
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // No column-index lookups are needed, because the single result column is read by position 0.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) yields exactly one row even with no matches, so getLong(0) returns 0 in that
      // case. The else branch only covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists every message, in any conversation, whose stage equals the given one and whose
  // createdDate is on or after afterDate.
  @Override
  public List<SolrolorMessage> getMessagesWithStage(final StageMessage stageMessage,
      final Date afterDate) {
    final String _sql = "SELECT * FROM SolrolorMessage WHERE stageMessage = ? AND createdDate >= ?";
    // Two arguments: the stage name at 1 and the date at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null stage binds NULL, and stageMessage = NULL matches nothing, so messages with no stage
    // cannot be found through this method.
    if (stageMessage == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __StageMessage_enumToString(stageMessage));
    }
    _argIndex = 2;
    final Long _tmp;
    // afterDate goes through fromDate. A null date binds NULL, and the >= comparison then fails
    // for every row, so the result is empty.
    _tmp = TypeMessageConverter.fromDate(afterDate);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "typeMessage");
      final int _cursorIndexOfStageMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stageMessage");
      final int _cursorIndexOfLastSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentTime");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfAdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adLink");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationData = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationData");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      // The list is presized to the row count.
      final List<SolrolorMessage> _result = new ArrayList<SolrolorMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorMessage _item;
        _item = new SolrolorMessage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        _item.setSenderId(_tmpSenderId);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _item.setReceiverId(_tmpReceiverId);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final Date _tmpCreatedDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = TypeMessageConverter.toDate(_tmp_1);
        _item.setCreatedDate(_tmpCreatedDate);
        final TypeMessage _tmpTypeMessage;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTypeMessage);
        _tmpTypeMessage = TypeMessageConverter.toTypeMessage(_tmp_2);
        _item.setTypeMessage(_tmpTypeMessage);
        final StageMessage _tmpStageMessage;
        // Rows found by stage always hold one of the known names, so stringToEnum does not throw
        // for them.
        _tmpStageMessage = __StageMessage_stringToEnum(_cursor.getString(_cursorIndexOfStageMessage));
        _item.setStageMessage(_tmpStageMessage);
        final Date _tmpLastSentTime;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLastSentTime)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLastSentTime);
        }
        _tmpLastSentTime = TypeMessageConverter.toDate(_tmp_3);
        _item.setLastSentTime(_tmpLastSentTime);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfRead);
        _item.read = _tmp_4 != 0;
        final String _tmpAdLink;
        if (_cursor.isNull(_cursorIndexOfAdLink)) {
          _tmpAdLink = null;
        } else {
          _tmpAdLink = _cursor.getString(_cursorIndexOfAdLink);
        }
        _item.setAdLink(_tmpAdLink);
        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
          _item.notificationType = null;
        } else {
          _item.notificationType = _cursor.getString(_cursorIndexOfNotificationType);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationData)) {
          _item.notificationData = null;
        } else {
          _item.notificationData = _cursor.getString(_cursorIndexOfNotificationData);
        }
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _item.actions = null;
        } else {
          _item.actions = _cursor.getString(_cursorIndexOfActions);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpCustomData;
        if (_cursor.isNull(_cursorIndexOfCustomData)) {
          _tmpCustomData = null;
        } else {
          _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
        }
        _item.setCustomData(_tmpCustomData);
        _result.add(_item);
      }
      // No ORDER BY here either, so row order is whatever SQLite returns.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the newest conversation message that is not type 5, as a list that is empty or holds
  // exactly one item.
  @Override
  public List<SolrolorMessage> getMostRecentMessage(final String contactId, final long userId) {
    final String _sql = "SELECT * FROM SolrolorMessage WHERE ((senderId = ? AND receiverId = ?) OR (receiverId = ? AND senderId = ?)) AND typeMessage != 5 ORDER BY createdDate DESC LIMIT 1";
    // Four arguments, only the conversation slots, because LIMIT 1 and the type filter are
    // literals in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "typeMessage");
      final int _cursorIndexOfStageMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stageMessage");
      final int _cursorIndexOfLastSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentTime");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfAdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adLink");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationData = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationData");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      // With LIMIT 1 the cursor holds at most one row, so the loop adds zero or one item.
      final List<SolrolorMessage> _result = new ArrayList<SolrolorMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorMessage _item;
        _item = new SolrolorMessage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        _item.setSenderId(_tmpSenderId);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _item.setReceiverId(_tmpReceiverId);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item.setBody(_tmpBody);
        final Date _tmpCreatedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = TypeMessageConverter.toDate(_tmp);
        _item.setCreatedDate(_tmpCreatedDate);
        final TypeMessage _tmpTypeMessage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTypeMessage);
        _tmpTypeMessage = TypeMessageConverter.toTypeMessage(_tmp_1);
        _item.setTypeMessage(_tmpTypeMessage);
        final StageMessage _tmpStageMessage;
        _tmpStageMessage = __StageMessage_stringToEnum(_cursor.getString(_cursorIndexOfStageMessage));
        _item.setStageMessage(_tmpStageMessage);
        final Date _tmpLastSentTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastSentTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastSentTime);
        }
        _tmpLastSentTime = TypeMessageConverter.toDate(_tmp_2);
        _item.setLastSentTime(_tmpLastSentTime);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
        _item.read = _tmp_3 != 0;
        final String _tmpAdLink;
        if (_cursor.isNull(_cursorIndexOfAdLink)) {
          _tmpAdLink = null;
        } else {
          _tmpAdLink = _cursor.getString(_cursorIndexOfAdLink);
        }
        _item.setAdLink(_tmpAdLink);
        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
          _item.notificationType = null;
        } else {
          _item.notificationType = _cursor.getString(_cursorIndexOfNotificationType);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationData)) {
          _item.notificationData = null;
        } else {
          _item.notificationData = _cursor.getString(_cursorIndexOfNotificationData);
        }
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _item.actions = null;
        } else {
          _item.actions = _cursor.getString(_cursorIndexOfActions);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpCustomData;
        if (_cursor.isNull(_cursorIndexOfCustomData)) {
          _tmpCustomData = null;
        } else {
          _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
        }
        _item.setCustomData(_tmpCustomData);
        _result.add(_item);
      }
      // Callers read the single message from index 0 and must check for an empty list first.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a type-5 message sent from senderId to receiverId, or null when there is none.
  @Override
  public SolrolorMessage isSimilarityMessagePresent(final String senderId,
      final String receiverId) {
    // Only the senderId-to-receiverId direction is searched, so a similarity message sent the
    // other way is not found. If several exist, LIMIT 1 returns one of them with no defined order.
    final String _sql = "SELECT * FROM SolrolorMessage WHERE senderId = ? AND receiverId = ? AND typeMessage = 5 LIMIT 1";
    // Both ids are strings here, unlike the conversation queries, which take userId as a long.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (senderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, senderId);
    }
    _argIndex = 2;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "senderId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfTypeMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "typeMessage");
      final int _cursorIndexOfStageMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "stageMessage");
      final int _cursorIndexOfLastSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastSentTime");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfAdLink = CursorUtil.getColumnIndexOrThrow(_cursor, "adLink");
      final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
      final int _cursorIndexOfNotificationData = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationData");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCustomData = CursorUtil.getColumnIndexOrThrow(_cursor, "customData");
      final SolrolorMessage _result;
      // An empty cursor gives null, which is the caller's signal that no such message exists.
      if(_cursor.moveToFirst()) {
        _result = new SolrolorMessage();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpSenderId;
        if (_cursor.isNull(_cursorIndexOfSenderId)) {
          _tmpSenderId = null;
        } else {
          _tmpSenderId = _cursor.getString(_cursorIndexOfSenderId);
        }
        _result.setSenderId(_tmpSenderId);
        final String _tmpReceiverId;
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _tmpReceiverId = null;
        } else {
          _tmpReceiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        _result.setReceiverId(_tmpReceiverId);
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _result.setBody(_tmpBody);
        final Date _tmpCreatedDate;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        _tmpCreatedDate = TypeMessageConverter.toDate(_tmp);
        _result.setCreatedDate(_tmpCreatedDate);
        final TypeMessage _tmpTypeMessage;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfTypeMessage);
        _tmpTypeMessage = TypeMessageConverter.toTypeMessage(_tmp_1);
        _result.setTypeMessage(_tmpTypeMessage);
        final StageMessage _tmpStageMessage;
        // The stage of the found message is decoded by the same helper as in every other reader.
        _tmpStageMessage = __StageMessage_stringToEnum(_cursor.getString(_cursorIndexOfStageMessage));
        _result.setStageMessage(_tmpStageMessage);
        final Date _tmpLastSentTime;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLastSentTime)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfLastSentTime);
        }
        _tmpLastSentTime = TypeMessageConverter.toDate(_tmp_2);
        _result.setLastSentTime(_tmpLastSentTime);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfRead);
        _result.read = _tmp_3 != 0;
        final String _tmpAdLink;
        if (_cursor.isNull(_cursorIndexOfAdLink)) {
          _tmpAdLink = null;
        } else {
          _tmpAdLink = _cursor.getString(_cursorIndexOfAdLink);
        }
        _result.setAdLink(_tmpAdLink);
        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
          _result.notificationType = null;
        } else {
          _result.notificationType = _cursor.getString(_cursorIndexOfNotificationType);
        }
        if (_cursor.isNull(_cursorIndexOfNotificationData)) {
          _result.notificationData = null;
        } else {
          _result.notificationData = _cursor.getString(_cursorIndexOfNotificationData);
        }
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _result.actions = null;
        } else {
          _result.actions = _cursor.getString(_cursorIndexOfActions);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpCustomData;
        if (_cursor.isNull(_cursorIndexOfCustomData)) {
          _tmpCustomData = null;
        } else {
          _tmpCustomData = _cursor.getString(_cursorIndexOfCustomData);
        }
        _result.setCustomData(_tmpCustomData);
      } else {
        _result = null;
      }
      // Returns the mapped message or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list tells Room that no converter instances must be supplied to this DAO;
  // TypeMessageConverter is only called through static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each of the six StageMessage constants to its own name for storage, and returns null for
  // null so the caller binds NULL. A constant not listed here throws IllegalArgumentException, so
  // a new stage must be added to both helpers.
  private String __StageMessage_enumToString(final StageMessage _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case PENDING: return "PENDING";
      case SENDING: return "SENDING";
      case SENT_SUCCESS: return "SENT_SUCCESS";
      case SENT_ERROR: return "SENT_ERROR";
      case DELIVERED: return "DELIVERED";
      case INCOME_MESSAGE: return "INCOME_MESSAGE";
      // Reached only for a constant missing from the cases above, which makes the insert or update
      // fail before any SQL runs.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses enumToString with an exact, case-sensitive match, so the text SENT_SUCCESS gives
  // StageMessage.SENT_SUCCESS. A null column value gives null.
  private StageMessage __StageMessage_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "PENDING": return StageMessage.PENDING;
      case "SENDING": return StageMessage.SENDING;
      case "SENT_SUCCESS": return StageMessage.SENT_SUCCESS;
      case "SENT_ERROR": return StageMessage.SENT_ERROR;
      case "DELIVERED": return StageMessage.DELIVERED;
      case "INCOME_MESSAGE": return StageMessage.INCOME_MESSAGE;
      // Any other stored text, such as a lower-case sent_success, throws here, and the whole read
      // that met the row fails with it.
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
