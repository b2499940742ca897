/*
 * Implements the grouped gift DAO on a RoomDatabase, using one insertion adapter and two shared
 * delete statements that the constructor builds. Each write runs in its own transaction, and that
 * transaction is marked successful only if the statement finishes without throwing. Each shared
 * statement is acquired, bound, executed and released, in that order. The read binds receiverId
 * into a pooled query, looks up the column indexes once and copies every cursor row into a new
 * SolrolorGroupedGiftItem. The cursor and the query are released in a finally block, so they are
 * freed even on error.
 */
package com.solrolor.room.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.solrolor.room.entity.SolrolorGroupedGiftItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupedGiftItemDao_Impl implements GroupedGiftItemDao {
  private final RoomDatabase __db;

  // Turns one entity into a row. The indexes used in bind must stay in step with the column list
  // in createQuery, from rowId at 1 to numOfGifts at 7.
  private final EntityInsertionAdapter<SolrolorGroupedGiftItem> __insertionAdapterOfSolrolorGroupedGiftItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupedGiftItems;

  // The _1 suffix tells the no-argument delete-all statement apart from the receiverId delete,
  // because both interface methods have the same name.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupedGiftItems_1;

  public GroupedGiftItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolrolorGroupedGiftItem = new EntityInsertionAdapter<SolrolorGroupedGiftItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a rowId of 0 into NULL, so an item whose rowId is 0 is inserted without a
        // key value, while a rowId of 7 is written as 7. OR ABORT makes a constraint conflict
        // throw, which leaves the enclosing transaction unmarked, so it is rolled back.
        return "INSERT OR ABORT INTO `SolrolorGroupedGiftItem` (`rowId`,`receiverId`,`giftId`,`name`,`imageUrl`,`price`,`numOfGifts`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorGroupedGiftItem value) {
        // rowId, price and numOfGifts are bound straight as numbers with no null branch. Each
        // string field binds NULL when it is absent, so the column holds SQL NULL rather than any
        // string.
        stmt.bindLong(1, value.rowId);
        if (value.receiverId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.receiverId);
        }
        if (value.giftId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.giftId);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        if (value.imageUrl == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.imageUrl);
        }
        stmt.bindLong(6, value.price);
        stmt.bindLong(7, value.numOfGifts);
      }
    };
    this.__preparedStmtOfDeleteGroupedGiftItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorGroupedGiftItem WHERE receiverId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteGroupedGiftItems_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorGroupedGiftItem";
        return _query;
      }
    };
  }

  @Override
  public void create(final SolrolorGroupedGiftItem groupedGiftItem) {
    // First refuses to run from inside a suspending transaction. The single insert is then wrapped
    // so that a thrown conflict skips setTransactionSuccessful, and endTransaction rolls the
    // insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSolrolorGroupedGiftItem.insert(groupedGiftItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteGroupedGiftItems(final String receiverId) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared across calls, so its argument is bound again before each execution.
    // A null receiverId binds NULL, and because receiverId = NULL never matches in SQL, that call
    // deletes nothing and returns 0.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupedGiftItems.acquire();
    int _argIndex = 1;
    if (receiverId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, receiverId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete gives the number of rows removed. That count is returned only after
      // the transaction has been marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Runs after endTransaction in the finally block, so the shared statement goes back for
      // reuse even if execution throws.
      __preparedStmtOfDeleteGroupedGiftItems.release(_stmt);
    }
  }

  @Override
  public int deleteGroupedGiftItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupedGiftItems_1.acquire();
    __db.beginTransaction();
    try {
      // Counts every row removed from the table, so an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupedGiftItems_1.release(_stmt);
    }
  }

  @Override
  public List<SolrolorGroupedGiftItem> getGroupedGiftItems(final String receiverId) {
    final String _sql = "SELECT * FROM SolrolorGroupedGiftItem WHERE receiverId = ?";
    // A pooled query with one argument slot. It has to be released after the cursor is closed,
    // which the finally block does in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    __db.assertNotSuspendingTransaction();
    // The null argument passes no cancellation signal, so the query runs until it completes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indexes are looked up once, before the loop. A missing column throws here
      // instead of yielding -1 and failing later inside the row loop.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfReceiverId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiverId");
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfNumOfGifts = CursorUtil.getColumnIndexOrThrow(_cursor, "numOfGifts");
      // The list is sized from the row count. No matching rows yields an empty list, never null.
      final List<SolrolorGroupedGiftItem> _result = new ArrayList<SolrolorGroupedGiftItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorGroupedGiftItem _item;
        _item = new SolrolorGroupedGiftItem();
        // Each string column is checked with isNull so that SQL NULL stays null on the entity. The
        // numeric columns rowId, price and numOfGifts are read directly.
        _item.rowId = _cursor.getLong(_cursorIndexOfRowId);
        if (_cursor.isNull(_cursorIndexOfReceiverId)) {
          _item.receiverId = null;
        } else {
          _item.receiverId = _cursor.getString(_cursorIndexOfReceiverId);
        }
        if (_cursor.isNull(_cursorIndexOfGiftId)) {
          _item.giftId = null;
        } else {
          _item.giftId = _cursor.getString(_cursorIndexOfGiftId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _item.imageUrl = null;
        } else {
          _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.price = _cursor.getInt(_cursorIndexOfPrice);
        _item.numOfGifts = _cursor.getInt(_cursorIndexOfNumOfGifts);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no type converter classes. Every field here is a string or a number that SQLite stores
  // as it is.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
