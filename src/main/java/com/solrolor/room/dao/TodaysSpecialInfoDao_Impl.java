/*
 * Carries out TodaysSpecialInfoDao against one RoomDatabase. The constructor prepares an insertion
 * adapter and two reusable statements. Each write method first checks that it is not running
 * inside a suspending transaction, binds its arguments, and runs in its own transaction that is
 * committed only if the statement returns without throwing. getAll wraps a SELECT in an RxRoom
 * Flowable that runs the query again whenever the SolrolorTodaysSpecialInfo table is invalidated,
 * building a fresh entity for every cursor row.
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
import com.solrolor.room.entity.SolrolorTodaysSpecialInfo;
import io.reactivex.Flowable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TodaysSpecialInfoDao_Impl implements TodaysSpecialInfoDao {
  private final RoomDatabase __db;

  // Binds an entity's four fields into the INSERT placeholders; create uses it for each insert.
  private final EntityInsertionAdapter<SolrolorTodaysSpecialInfo> __insertionAdapterOfSolrolorTodaysSpecialInfo;

  // Compiled once and shared, so each use must pair acquire with release, as the write methods do
  // in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public TodaysSpecialInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolrolorTodaysSpecialInfo = new EntityInsertionAdapter<SolrolorTodaysSpecialInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict such as a duplicate key throw; create then ends its
        // transaction without marking it successful, so nothing is written.
        return "INSERT OR ABORT INTO `SolrolorTodaysSpecialInfo` (`id`,`message`,`messageType`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorTodaysSpecialInfo value) {
        // Placeholders are 1-based and follow the column list: id is 1, message 2, messageType 3,
        // status 4. A null string is bound as SQL NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.message == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.message);
        }
        // The int fields are widened to long, the only integer binding the statement offers, and
        // are never NULL.
        stmt.bindLong(3, value.messageType);
        stmt.bindLong(4, value.status);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorTodaysSpecialInfo";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SolrolorTodaysSpecialInfo SET status = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void create(final SolrolorTodaysSpecialInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSolrolorTodaysSpecialInfo.insert(info);
      // Without this call, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned even when the delete throws.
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

  @Override
  public void updateStatus(final String id, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    // Binding order follows the SQL: status fills the first placeholder and id the second.
    // Swapping them would compare the id column with the status value.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null id binds NULL, and since "id = NULL" is never true in SQL, the update then changes no
    // row.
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
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public Flowable<List<SolrolorTodaysSpecialInfo>> getAll() {
    final String _sql = "SELECT * FROM SolrolorTodaysSpecialInfo";
    // The query has no placeholders, hence zero bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Not inside a transaction; the table array names the table whose invalidation re-runs the
    // callable and emits a new list.
    return RxRoom.createFlowable(__db, false, new String[]{"SolrolorTodaysSpecialInfo"}, new Callable<List<SolrolorTodaysSpecialInfo>>() {
      @Override
      public List<SolrolorTodaysSpecialInfo> call() throws Exception {
        // Runs on every emission and reads a new cursor; it is closed in finally even when mapping
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run; a missing column throws instead of
          // reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "messageType");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Sized to the row count, so an empty table emits an empty list, not null.
          final List<SolrolorTodaysSpecialInfo> _result = new ArrayList<SolrolorTodaysSpecialInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SolrolorTodaysSpecialInfo _item;
            _item = new SolrolorTodaysSpecialInfo();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfMessage)) {
              _item.message = null;
            } else {
              _item.message = _cursor.getString(_cursorIndexOfMessage);
            }
            _item.messageType = _cursor.getInt(_cursorIndexOfMessageType);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query must stay bound for every re-run of the Flowable, so it is released only
      // when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column here is a string or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
