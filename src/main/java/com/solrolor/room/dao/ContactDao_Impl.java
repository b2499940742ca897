/*
 * Room-backed implementation of ContactDao for the SolrolorContact table, mapping 21 columns onto
 * one contact object, partly through setters and partly through public fields. Every write runs in
 * its own transaction: whole-contact inserts and updates go through adapters that bind all 21
 * columns, while delete and the two partial updates reuse shared statements acquired before and
 * released after the transaction. Reads resolve column positions by name, rebuild each contact
 * field by field, and convert the message type, labels, invisibility reasons and the nullable
 * visibility flag through the same converters the writes use, so both directions must change
 * together.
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
import com.solrolor.objects.chat.TypeMessage;
import com.solrolor.room.converters.InvisibilityReasonsConverter;
import com.solrolor.room.converters.StringMapConverter;
import com.solrolor.room.converters.TypeMessageConverter;
import com.solrolor.room.entity.SolrolorContact;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The adapters and shared statements are built once in the constructor and all tied to the same
 * RoomDatabase passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
  // Database that runs every query and owns the transactions begun and ended in each write method.
  private final RoomDatabase __db;

  // Inserts a whole contact; created once and reused by create().
  private final EntityInsertionAdapter<SolrolorContact> __insertionAdapterOfSolrolorContact;

  // Rewrites every column of the row whose id matches the contact; used by update().
  private final EntityDeletionOrUpdateAdapter<SolrolorContact> __updateAdapterOfSolrolorContact;

  // Each SharedSQLiteStatement hands out its prepared statement through acquire and takes it back
  // through release, so every method that acquires one releases it in finally.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHasNewMessagesForContactWithId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessage;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolrolorContact = new EntityInsertionAdapter<SolrolorContact>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a clash with a unique or primary key constraint throw and abort the
        // statement, unlike the OR REPLACE used by the update adapter. These 21 names set the
        // placeholder order that bind must follow.
        return "INSERT OR ABORT INTO `SolrolorContact` (`id`,`xmppId`,`name`,`avatarUrl`,`avatarThumbnailUrl`,`lastMessage`,`hasNewMessage`,`matchedTime`,`lastActiveTime`,`index`,`expiryTime`,`expiryTimeReference`,`hiddenParts`,`oppositeHiddenParts`,`lastMessageType`,`pubnubChannel`,`referenceFade`,`oppositeReferenceFade`,`labels`,`invisibilityReasons`,`visibleAnywhere`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorContact value) {
        // Strings are bound as SQL NULL when the getter returns null, because bindString does not
        // take null.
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
        // Booleans are stored as integers: true is 1 and false is 0.
        final int _tmp;
        _tmp = value.isHasNewMessage() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Primitive long fields are bound as they are, so through this path these columns are
        // never NULL.
        stmt.bindLong(8, value.getMatchedTime());
        stmt.bindLong(9, value.getLastActiveTime());
        stmt.bindLong(10, value.getIndex());
        // Field matchExpiryTime fills column expiryTime and matchExpiryTimeReference fills
        // expiryTimeReference; the read methods map them back by those column names, so a rename
        // must touch both sides.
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
        final int _tmp_1;
        // toInteger stores a null type as the ordinal of NORMAL_MESSAGE, so this column is always
        // bound to a number, never NULL.
        _tmp_1 = TypeMessageConverter.toInteger(value.lastMessageType);
        stmt.bindLong(15, _tmp_1);
        if (value.pubnubChannel == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.pubnubChannel);
        }
        stmt.bindLong(17, value.referenceFade);
        stmt.bindLong(18, value.oppositeReferenceFade);
        final String _tmp_2;
        // Labels are turned into one string by StringMapConverter; whatever it yields for this
        // map, a null result is bound as NULL.
        _tmp_2 = StringMapConverter.fromMap(value.labels);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        final String _tmp_3;
        // Invisibility reasons are stored as the string InvisibilityReasonsConverter produces,
        // with the same null rule as labels.
        _tmp_3 = InvisibilityReasonsConverter.fromInvisibilityReasons(value.invisibilityReasons);
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        final Integer _tmp_4;
        // The Boolean keeps three states in the column: null becomes NULL, true 1 and false 0, so
        // reading can tell an unset value from false.
        _tmp_4 = value.visibleAnywhere == null ? null : (value.visibleAnywhere ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_4);
        }
      }
    };
    this.__updateAdapterOfSolrolorContact = new EntityDeletionOrUpdateAdapter<SolrolorContact>(__db) {
      @Override
      public String createQuery() {
        // 22 placeholders: the 21 column values in insert order, then the id for the WHERE clause.
        // OR REPLACE means that if the new values clash with another row on a unique constraint,
        // that other row is removed so this update goes through.
        return "UPDATE OR REPLACE `SolrolorContact` SET `id` = ?,`xmppId` = ?,`name` = ?,`avatarUrl` = ?,`avatarThumbnailUrl` = ?,`lastMessage` = ?,`hasNewMessage` = ?,`matchedTime` = ?,`lastActiveTime` = ?,`index` = ?,`expiryTime` = ?,`expiryTimeReference` = ?,`hiddenParts` = ?,`oppositeHiddenParts` = ?,`lastMessageType` = ?,`pubnubChannel` = ?,`referenceFade` = ?,`oppositeReferenceFade` = ?,`labels` = ?,`invisibilityReasons` = ?,`visibleAnywhere` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorContact value) {
        // Positions 1 to 21 are bound exactly as in the insertion adapter; any change to the
        // insert binding must be made here too.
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
        final int _tmp;
        _tmp = value.isHasNewMessage() ? 1 : 0;
        stmt.bindLong(7, _tmp);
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
        final int _tmp_1;
        _tmp_1 = TypeMessageConverter.toInteger(value.lastMessageType);
        stmt.bindLong(15, _tmp_1);
        if (value.pubnubChannel == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.pubnubChannel);
        }
        stmt.bindLong(17, value.referenceFade);
        stmt.bindLong(18, value.oppositeReferenceFade);
        final String _tmp_2;
        _tmp_2 = StringMapConverter.fromMap(value.labels);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = InvisibilityReasonsConverter.fromInvisibilityReasons(value.invisibilityReasons);
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        final Integer _tmp_4;
        _tmp_4 = value.visibleAnywhere == null ? null : (value.visibleAnywhere ? 1 : 0);
        if (_tmp_4 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_4);
        }
        // Position 22 selects the row. Both this and the id in SET come from getId(), so an update
        // cannot change a contact's id, and a contact with no stored row changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorContact WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so it clears the whole table.
        final String _query = "DELETE FROM SolrolorContact";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHasNewMessagesForContactWithId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the flag and 2 the id, the reverse of the method's parameter order.
        final String _query = "UPDATE SolrolorContact SET hasNewMessage = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run lastMessage, index, hasNewMessage, lastMessageType, id, which differs
        // from the order of updateLastMessage's parameters; the binding in that method follows
        // this SQL, not the signature.
        final String _query = "UPDATE SolrolorContact SET lastMessage = ?, `index` = ?, hasNewMessage = ?, lastMessageType = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // insertAndReturnId gives back the SQLite row id of the new row. A constraint clash throws
  // inside the try, endTransaction then rolls back because setTransactionSuccessful was never
  // reached, and no id is returned.
  @Override
  public long create(final SolrolorContact contact) {
    // Rejects use while a suspending Room transaction is in progress, which this blocking call
    // would not take part in.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSolrolorContact.insertAndReturnId(contact);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // handle returns how many rows changed, but the count is dropped, so a caller cannot tell
  // whether the contact existed.
  @Override
  public void update(final SolrolorContact contact) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSolrolorContact.handle(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the contact row with this id. A null id binds NULL, and because id = NULL is never
  // true in SQL nothing is deleted.
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and released only after endTransaction, inside finally, so
    // the shared statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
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
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Empties the table in one transaction; a failure rolls it back and leaves all contacts in
  // place.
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

  // Changes only hasNewMessage of the matching contact and leaves every other column as stored; an
  // id with no row changes nothing.
  @Override
  public void updateHasNewMessagesForContactWithId(final String id, final boolean hasNewMessage) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHasNewMessagesForContactWithId.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag goes in as 1 or 0, the same form the adapters write and the read methods expect.
    _tmp = hasNewMessage ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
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
      // Released after the transaction ends so the next caller can acquire the same prepared
      // statement.
      __preparedStmtOfUpdateHasNewMessagesForContactWithId.release(_stmt);
    }
  }

  // Rewrites four preview columns of one row without touching the rest. For example
  // updateLastMessage("hi", "a1", 7, true, null) binds "hi" at 1, 7 at 2, 1 at 3, the ordinal of
  // NORMAL_MESSAGE at 4 and "a1" at 5; getContactsSorted then places this contact after any with
  // index above 7.
  @Override
  public void updateLastMessage(final String lastMessage, final String id, final long index,
      final boolean hasNewMessage, final TypeMessage lastMessageType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessage.acquire();
    int _argIndex = 1;
    if (lastMessage == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMessage);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, index);
    _argIndex = 3;
    final int _tmp;
    _tmp = hasNewMessage ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    final int _tmp_1;
    // A null lastMessageType is stored as NORMAL_MESSAGE through toInteger, not as NULL.
    _tmp_1 = TypeMessageConverter.toInteger(lastMessageType);
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 5;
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
      __preparedStmtOfUpdateLastMessage.release(_stmt);
    }
  }

  // Returns every contact in whatever order SQLite yields, with no ORDER BY; an empty table gives
  // an empty list, never null.
  @Override
  public List<SolrolorContact> queryForAll() {
    final String _sql = "SELECT * FROM SolrolorContact";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop; a column missing from the
      // result throws before any contact is built.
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
      final int _cursorIndexOfMatchExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfMatchExpiryTimeReference = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeReference");
      final int _cursorIndexOfHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenParts");
      final int _cursorIndexOfOppositeHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeHiddenParts");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
      final int _cursorIndexOfPubnubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pubnubChannel");
      final int _cursorIndexOfReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceFade");
      final int _cursorIndexOfOppositeReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeReferenceFade");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfInvisibilityReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibilityReasons");
      final int _cursorIndexOfVisibleAnywhere = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAnywhere");
      // Presized to the row count so the list does not grow while filling.
      final List<SolrolorContact> _result = new ArrayList<SolrolorContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorContact _item;
        // Built through the no-argument constructor and then filled one column at a time, so
        // SolrolorContact needs that constructor and a setter or public field for each of the 21
        // columns.
        _item = new SolrolorContact();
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
        // Any nonzero integer reads as true, matching the 1 and 0 written by the adapters.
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
        // Read back from columns expiryTime and expiryTimeReference into the differently named
        // fields.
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLastMessageType);
        // toTypeMessage maps the stored ordinal back to the enum; any value outside 0 to
        // values().length - 1, for example -1, yields NORMAL_MESSAGE rather than an exception.
        _item.lastMessageType = TypeMessageConverter.toTypeMessage(_tmp_1);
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
        // The stored string, or null for a NULL column, is handed to StringMapConverter.toMap,
        // which decides what a null becomes.
        _item.labels = StringMapConverter.toMap(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfInvisibilityReasons)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfInvisibilityReasons);
        }
        // Invisibility reasons follow the same pattern through InvisibilityReasonsConverter.
        _item.invisibilityReasons = InvisibilityReasonsConverter.toInvisibilityReasons(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVisibleAnywhere)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfVisibleAnywhere);
        }
        // NULL stays null, 0 becomes false and any other number true, keeping the three states the
        // adapters store.
        _item.visibleAnywhere = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor even when a converter throws partway through a row.
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as queryForAll, ordered by index from highest to lowest: for indexes 3, 9 and 5
  // the list comes back 9, 5, 3, and rows with equal index have no fixed order.
  @Override
  public List<SolrolorContact> getContactsSorted() {
    final String _sql = "SELECT * FROM SolrolorContact ORDER BY `index` DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookup and per-row copying repeat queryForAll exactly; a change to the mapping must
      // be made in all three read methods.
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
      final int _cursorIndexOfMatchExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfMatchExpiryTimeReference = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeReference");
      final int _cursorIndexOfHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenParts");
      final int _cursorIndexOfOppositeHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeHiddenParts");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
      final int _cursorIndexOfPubnubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pubnubChannel");
      final int _cursorIndexOfReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceFade");
      final int _cursorIndexOfOppositeReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeReferenceFade");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfInvisibilityReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibilityReasons");
      final int _cursorIndexOfVisibleAnywhere = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAnywhere");
      final List<SolrolorContact> _result = new ArrayList<SolrolorContact>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorContact _item;
        _item = new SolrolorContact();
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLastMessageType);
        _item.lastMessageType = TypeMessageConverter.toTypeMessage(_tmp_1);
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
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVisibleAnywhere)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfVisibleAnywhere);
        }
        _item.visibleAnywhere = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one contact by id. LIMIT 1 and moveToFirst keep only the first match; an empty result
  // gives null, and so does a null id, because id = NULL never matches.
  @Override
  public SolrolorContact findByUserId(final String id) {
    final String _sql = "SELECT * FROM SolrolorContact WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
      final int _cursorIndexOfMatchExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
      final int _cursorIndexOfMatchExpiryTimeReference = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeReference");
      final int _cursorIndexOfHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "hiddenParts");
      final int _cursorIndexOfOppositeHiddenParts = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeHiddenParts");
      final int _cursorIndexOfLastMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMessageType");
      final int _cursorIndexOfPubnubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "pubnubChannel");
      final int _cursorIndexOfReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "referenceFade");
      final int _cursorIndexOfOppositeReferenceFade = CursorUtil.getColumnIndexOrThrow(_cursor, "oppositeReferenceFade");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfInvisibilityReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibilityReasons");
      final int _cursorIndexOfVisibleAnywhere = CursorUtil.getColumnIndexOrThrow(_cursor, "visibleAnywhere");
      final SolrolorContact _result;
      // Only the first row is converted; the cursor is not advanced further.
      if(_cursor.moveToFirst()) {
        _result = new SolrolorContact();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpXmppId;
        if (_cursor.isNull(_cursorIndexOfXmppId)) {
          _tmpXmppId = null;
        } else {
          _tmpXmppId = _cursor.getString(_cursorIndexOfXmppId);
        }
        _result.setXmppId(_tmpXmppId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpAvatarThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarThumbnailUrl)) {
          _tmpAvatarThumbnailUrl = null;
        } else {
          _tmpAvatarThumbnailUrl = _cursor.getString(_cursorIndexOfAvatarThumbnailUrl);
        }
        _result.setAvatarThumbnailUrl(_tmpAvatarThumbnailUrl);
        final String _tmpLastMessage;
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _tmpLastMessage = null;
        } else {
          _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage);
        }
        _result.setLastMessage(_tmpLastMessage);
        final boolean _tmpHasNewMessage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasNewMessage);
        _tmpHasNewMessage = _tmp != 0;
        _result.setHasNewMessage(_tmpHasNewMessage);
        final long _tmpMatchedTime;
        _tmpMatchedTime = _cursor.getLong(_cursorIndexOfMatchedTime);
        _result.setMatchedTime(_tmpMatchedTime);
        final long _tmpLastActiveTime;
        _tmpLastActiveTime = _cursor.getLong(_cursorIndexOfLastActiveTime);
        _result.setLastActiveTime(_tmpLastActiveTime);
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        _result.matchExpiryTime = _cursor.getLong(_cursorIndexOfMatchExpiryTime);
        _result.matchExpiryTimeReference = _cursor.getLong(_cursorIndexOfMatchExpiryTimeReference);
        if (_cursor.isNull(_cursorIndexOfHiddenParts)) {
          _result.hiddenParts = null;
        } else {
          _result.hiddenParts = _cursor.getString(_cursorIndexOfHiddenParts);
        }
        if (_cursor.isNull(_cursorIndexOfOppositeHiddenParts)) {
          _result.oppositeHiddenParts = null;
        } else {
          _result.oppositeHiddenParts = _cursor.getString(_cursorIndexOfOppositeHiddenParts);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLastMessageType);
        _result.lastMessageType = TypeMessageConverter.toTypeMessage(_tmp_1);
        if (_cursor.isNull(_cursorIndexOfPubnubChannel)) {
          _result.pubnubChannel = null;
        } else {
          _result.pubnubChannel = _cursor.getString(_cursorIndexOfPubnubChannel);
        }
        _result.referenceFade = _cursor.getLong(_cursorIndexOfReferenceFade);
        _result.oppositeReferenceFade = _cursor.getLong(_cursorIndexOfOppositeReferenceFade);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLabels);
        }
        _result.labels = StringMapConverter.toMap(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfInvisibilityReasons)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfInvisibilityReasons);
        }
        _result.invisibilityReasons = InvisibilityReasonsConverter.toInvisibilityReasons(_tmp_3);
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfVisibleAnywhere)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfVisibleAnywhere);
        }
        _result.visibleAnywhere = _tmp_4 == null ? null : _tmp_4 != 0;
      } else {
        // No matching row yields null rather than an empty contact.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including a throw while
      // reading.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the converters used here are called through static methods, so no converter
  // instances have to be supplied to the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
