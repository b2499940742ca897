/*
 * Implements CountryDao on a RoomDatabase by binding SQL statements to and from CountryGeo fields.
 * The constructor builds an insertion adapter and a reusable delete statement once. create and
 * deleteAll each wrap their write in a transaction that commits only if the statement finishes
 * without throwing. getAll maps each cursor row back into a new CountryGeo.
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
import com.solrolor.room.entity.CountryGeo;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryDao_Impl implements CountryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CountryGeo> __insertionAdapterOfCountryGeo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Fills the five positional parameters in the same column order as the INSERT text.
    this.__insertionAdapterOfCountryGeo = new EntityInsertionAdapter<CountryGeo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint conflict aborts the statement and throws, so create never
        // marks its transaction successful.
        return "INSERT OR ABORT INTO `CountryGeo` (`id`,`code`,`name`,`encryptPolygon`,`order`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountryGeo value) {
        // id and order are bound as integers with no null check, while the three text columns bind
        // SQL NULL when their getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getEncryptPolygon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEncryptPolygon());
        }
        stmt.bindLong(5, value.getOrder());
      }
    };
    // Compiles the delete once and hands it out through acquire and release, so repeated deleteAll
    // calls reuse one prepared statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CountryGeo";
        return _query;
      }
    };
  }

  @Override
  public void create(final CountryGeo country) {
    // Fails fast when called inside a suspending transaction, since this blocking method must run
    // outside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountryGeo.insert(country);
      // Reached only if insert did not throw; otherwise endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement returns for reuse even if the delete throws.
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
  public List<CountryGeo> getAll() {
    final String _sql = "SELECT * FROM CountryGeo ORDER BY `order` ASC";
    // Zero bind arguments; the pooled query object is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // rather than reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEncryptPolygon = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptPolygon");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      // Presized to the row count; an empty table yields an empty list, not null.
      final List<CountryGeo> _result = new ArrayList<CountryGeo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountryGeo _item;
        _item = new CountryGeo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        // Text columns map SQL NULL back to null through isNull, unlike id and order, which are
        // read directly.
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpEncryptPolygon;
        if (_cursor.isNull(_cursorIndexOfEncryptPolygon)) {
          _tmpEncryptPolygon = null;
        } else {
          _tmpEncryptPolygon = _cursor.getString(_cursorIndexOfEncryptPolygon);
        }
        _item.setEncryptPolygon(_tmpEncryptPolygon);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item.setOrder(_tmpOrder);
        _result.add(_item);
      }
      // Rows keep the cursor's sort, so the list runs from lowest order upward; rows with equal
      // order come back in no guaranteed sequence.
      return _result;
    } finally {
      // Runs even if mapping throws, closing the cursor and then returning the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
