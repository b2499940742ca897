/*
 * Runs the GiftDao queries on a RoomDatabase by binding SolrolorGift fields to SQL statements and
 * rebuilding gifts from cursor rows. The constructor builds one insertion adapter and one update
 * adapter that share the column order id, name, imageUrl, price, real. create and update each wrap
 * their adapter in a transaction. The three read methods differ only in SQL and arguments and map
 * rows with identical code, so a column change must be made in both adapters and all three readers
 * together.
 */
package com.solrolor.room.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.solrolor.room.entity.SolrolorGift;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GiftDao_Impl implements GiftDao {
  // Database that every adapter, transaction and query in this class runs against.
  private final RoomDatabase __db;

  // Binds an entity to the INSERT for create and is kept for the object's lifetime so the compiled
  // statement can be reused.
  private final EntityInsertionAdapter<SolrolorGift> __insertionAdapterOfSolrolorGift;

  // Binds an entity to the UPDATE for update; the row changed is the one whose id equals the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<SolrolorGift> __updateAdapterOfSolrolorGift;

  // Only stores the database and builds the two adapters; no SQL runs until a DAO method is
  // called.
  public GiftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolrolorGift = new EntityInsertionAdapter<SolrolorGift>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as a duplicate key, fail the insert with an
        // exception, which also rolls back create's transaction.
        return "INSERT OR ABORT INTO `SolrolorGift` (`id`,`name`,`imageUrl`,`price`,`real`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorGift value) {
        // Placeholders are numbered from 1 in the order of the column list above, and each
        // nullable string is bound as SQL NULL rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        // price is an int widened to long, because the statement binds integers only as long.
        stmt.bindLong(4, value.getPrice());
        final int _tmp;
        // SQLite has no boolean type, so real is stored as 1 for true and 0 for false.
        _tmp = value.isReal() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__updateAdapterOfSolrolorGift = new EntityDeletionOrUpdateAdapter<SolrolorGift>(__db) {
      @Override
      public String createQuery() {
        // Sets every column, id included, and finds the row by id; a gift whose id is not in the
        // table updates nothing and raises no error.
        return "UPDATE OR ABORT `SolrolorGift` SET `id` = ?,`name` = ?,`imageUrl` = ?,`price` = ?,`real` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorGift value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        stmt.bindLong(4, value.getPrice());
        final int _tmp;
        _tmp = value.isReal() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Placeholder 6 feeds the WHERE clause, so the row is located by the same id value that is
        // being written to it.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
  }

  @Override
  public void create(final SolrolorGift gift) {
    // Room's guard against running inside a suspending transaction; it runs before the transaction
    // opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      __insertionAdapterOfSolrolorGift.insert(gift);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SolrolorGift gift) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for one entity; the count of changed rows is discarded, so a
      // missing gift goes unnoticed.
      __updateAdapterOfSolrolorGift.handle(gift);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SolrolorGift> queryForAll() {
    final String _sql = "SELECT * FROM SolrolorGift";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means the query has no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once; a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfReal = CursorUtil.getColumnIndexOrThrow(_cursor, "real");
      // Pre-sized to the row count, so an empty table yields an empty list, never null.
      final List<SolrolorGift> _result = new ArrayList<SolrolorGift>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorGift _item;
        _item = new SolrolorGift();
        final String _tmpId;
        // Nullable text columns are checked with isNull first so that SQL NULL maps to a Java
        // null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final boolean _tmpReal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReal);
        // Any nonzero stored value reads back as true: 1 and 5 both give real = true, and 0 gives
        // false.
        _tmpReal = _tmp != 0;
        _item.setReal(_tmpReal);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even if mapping throws; after
      // release the query object belongs to the pool and must not be used.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SolrolorGift> getAllGiftsSorted() {
    // Uses the same mapping as queryForAll; only the ORDER BY clause differs.
    final String _sql = "SELECT * FROM SolrolorGift ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfReal = CursorUtil.getColumnIndexOrThrow(_cursor, "real");
      final List<SolrolorGift> _result = new ArrayList<SolrolorGift>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorGift _item;
        _item = new SolrolorGift();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final boolean _tmpReal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReal);
        _tmpReal = _tmp != 0;
        _item.setReal(_tmpReal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SolrolorGift> getGift(final String giftId) {
    final String _sql = "SELECT * FROM SolrolorGift WHERE id = ?";
    // Acquires a pooled query with one bind slot for the ? in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null giftId binds SQL NULL, and id = NULL is never true in SQL, so the result is an empty
    // list.
    if (giftId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, giftId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfReal = CursorUtil.getColumnIndexOrThrow(_cursor, "real");
      final List<SolrolorGift> _result = new ArrayList<SolrolorGift>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorGift _item;
        _item = new SolrolorGift();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final int _tmpPrice;
        _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final boolean _tmpReal;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfReal);
        _tmpReal = _tmp != 0;
        _item.setReal(_tmpReal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The empty list tells Room that this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
