/*
 * Implements the card data-access interface on a RoomDatabase: an insertion adapter binds every
 * card field into a thirteen-column insert, two shared statements carry the delete queries, and
 * getAll maps cursor rows back into new card objects. Each write runs inside its own transaction
 * that is marked successful only after the statement has run, so an exception rolls the change
 * back. The card type crosses the database as its enum constant name through a pair of private
 * switch mappers, and the extra image array passes through TypeMessageConverter in both
 * directions. Statements and pooled queries are acquired per call and released in finally blocks.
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
import com.solrolor.room.converters.TypeMessageConverter;
import com.solrolor.room.entity.SolrolorTargetedCard;
import com.solrolor.sdk.v2.CardType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TargetedCardDao_Impl implements TargetedCardDao {
  // Every method runs its transactions and queries on this database, and all three statements
  // below are bound to it.
  private final RoomDatabase __db;

  // Turns one card into one inserted row by filling the placeholders of the insert statement in
  // column order.
  private final EntityInsertionAdapter<SolrolorTargetedCard> __insertionAdapterOfSolrolorTargetedCard;

  // Shared compiled statements: acquire hands one out for a call and release returns it so later
  // calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByType;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public TargetedCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolrolorTargetedCard = new EntityInsertionAdapter<SolrolorTargetedCard>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation, such as a duplicate key, fail the statement with
        // an exception instead of replacing or skipping the row.
        return "INSERT OR ABORT INTO `SolrolorTargetedCard` (`id`,`authorId`,`type`,`title`,`desc`,`tags`,`updated`,`mainImage`,`extraImages`,`userObject`,`layoutUrl`,`frequencyDisplayOnClient`,`parentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorTargetedCard value) {
        // Placeholder indexes start at 1 and must match the column list in createQuery; primitive
        // fields are bound directly because they cannot be null.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.authorId);
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          // The type is stored as its constant name, so TUTORIAL is written as the text TUTORIAL.
          stmt.bindString(3, __CardType_enumToString(value.type));
        }
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.desc == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.desc);
        }
        if (value.tags == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.tags);
        }
        stmt.bindLong(7, value.updated);
        if (value.mainImage == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mainImage);
        }
        final String _tmp;
        // The array is packed into one text column; a null result from the converter is stored as
        // SQL NULL.
        _tmp = TypeMessageConverter.fromStringArray(value.extraImages);
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        if (value.userObject == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.userObject);
        }
        if (value.layoutUrl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.layoutUrl);
        }
        stmt.bindLong(12, value.frequencyDisplayOnClient);
        stmt.bindLong(13, value.parentId);
      }
    };
    this.__preparedStmtOfDeleteAllByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorTargetedCard WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorTargetedCard WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void create(final SolrolorTargetedCard targetedCard) {
    // Refuses to run this blocking call while the thread holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back.
      __insertionAdapterOfSolrolorTargetedCard.insert(targetedCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllByType(final CardType type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByType.acquire();
    int _argIndex = 1;
    // A null type binds NULL, and since type = NULL is never true in SQL, no row matches and 0 is
    // returned.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, __CardType_enumToString(type));
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 3 when three cards had this type.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released in finally so the shared statement is handed back even when the delete throws.
      __preparedStmtOfDeleteAllByType.release(_stmt);
    }
  }

  @Override
  public int delete(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // The int id widens to the long that bindLong takes; an id with no row simply yields 0.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<SolrolorTargetedCard> getAll(final CardType type) {
    final String _sql = "SELECT * FROM SolrolorTargetedCard WHERE type = ?";
    // Takes a pooled query sized for one argument; it is released once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, __CardType_enumToString(type));
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the writes, the read opens no explicit transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAuthorId = CursorUtil.getColumnIndexOrThrow(_cursor, "authorId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
      final int _cursorIndexOfMainImage = CursorUtil.getColumnIndexOrThrow(_cursor, "mainImage");
      final int _cursorIndexOfExtraImages = CursorUtil.getColumnIndexOrThrow(_cursor, "extraImages");
      final int _cursorIndexOfUserObject = CursorUtil.getColumnIndexOrThrow(_cursor, "userObject");
      final int _cursorIndexOfLayoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "layoutUrl");
      final int _cursorIndexOfFrequencyDisplayOnClient = CursorUtil.getColumnIndexOrThrow(_cursor, "frequencyDisplayOnClient");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      // Sized to the row count; no matching rows, including a null type, give an empty list rather
      // than null.
      final List<SolrolorTargetedCard> _result = new ArrayList<SolrolorTargetedCard>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorTargetedCard _item;
        _item = new SolrolorTargetedCard();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.authorId = _cursor.getInt(_cursorIndexOfAuthorId);
        // A NULL stored type becomes a null field, but an unrecognised type string throws and
        // aborts the whole read.
        _item.type = __CardType_stringToEnum(_cursor.getString(_cursorIndexOfType));
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _item.desc = null;
        } else {
          _item.desc = _cursor.getString(_cursorIndexOfDesc);
        }
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _item.tags = null;
        } else {
          _item.tags = _cursor.getString(_cursorIndexOfTags);
        }
        // Primitive columns are read with no null check, unlike the nullable text columns around
        // them.
        _item.updated = _cursor.getLong(_cursorIndexOfUpdated);
        if (_cursor.isNull(_cursorIndexOfMainImage)) {
          _item.mainImage = null;
        } else {
          _item.mainImage = _cursor.getString(_cursorIndexOfMainImage);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfExtraImages)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfExtraImages);
        }
        // A NULL column passes null to the converter, which decides what array, if any, results.
        _item.extraImages = TypeMessageConverter.toStringArray(_tmp);
        if (_cursor.isNull(_cursorIndexOfUserObject)) {
          _item.userObject = null;
        } else {
          _item.userObject = _cursor.getString(_cursorIndexOfUserObject);
        }
        if (_cursor.isNull(_cursorIndexOfLayoutUrl)) {
          _item.layoutUrl = null;
        } else {
          _item.layoutUrl = _cursor.getString(_cursorIndexOfLayoutUrl);
        }
        _item.frequencyDisplayOnClient = _cursor.getInt(_cursorIndexOfFrequencyDisplayOnClient);
        _item.parentId = _cursor.getInt(_cursorIndexOfParentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Names no converter classes to supply at runtime; TypeMessageConverter is only called through
  // its static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the four listed constants to their names and null to null; any other constant throws, so
  // a constant added to CardType needs a case here and in the reverse mapper.
  private String __CardType_enumToString(final CardType _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case INTEREST: return "INTEREST";
      case COUNTRY_CHAT: return "COUNTRY_CHAT";
      case TUTORIAL: return "TUTORIAL";
      case DYNAMIC_LAYOUT: return "DYNAMIC_LAYOUT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Reverses the mapping with an exact, case-sensitive match, so lowercase tutorial throws
  // IllegalArgumentException while TUTORIAL returns CardType.TUTORIAL.
  private CardType __CardType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "INTEREST": return CardType.INTEREST;
      case "COUNTRY_CHAT": return CardType.COUNTRY_CHAT;
      case "TUTORIAL": return CardType.TUTORIAL;
      case "DYNAMIC_LAYOUT": return CardType.DYNAMIC_LAYOUT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
