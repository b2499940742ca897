/*
 * Implements the match item DAO on a RoomDatabase, mapping SolrolorMatchItem objects to a
 * 34-column table and back. The constructor builds one insertion adapter and three shared
 * statements: delete-all, delete-by-userId and the loadedTime update. Each write acquires its
 * statement, binds its arguments, runs inside its own transaction and then releases the statement
 * in finally. The photo arrays, the labels map and the invisibility reasons each pass through
 * static converter methods into a single text column, the badge enum is stored by constant name,
 * and the boolean is stored as 1 or 0. getMatchItemsSorted reverses the same mapping for every
 * row, with help from the two private enum helpers at the end of the class.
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
import com.solrolor.room.converters.InvisibilityReasonsConverter;
import com.solrolor.room.converters.StringMapConverter;
import com.solrolor.room.converters.TypeMessageConverter;
import com.solrolor.room.entity.SolrolorMatchItem;
import com.solrolor.sdk.v2.RegionRatingBadge;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchItemDao_Impl implements MatchItemDao {
  private final RoomDatabase __db;

  // Turns one SolrolorMatchItem into a row. The column list in createQuery and the bind indexes 1
  // through 34 must match one to one, so adding or moving a column means changing both.
  private final EntityInsertionAdapter<SolrolorMatchItem> __insertionAdapterOfSolrolorMatchItem;

  // Shared statement with no arguments that empties the table. It is compiled once and reused by
  // every deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared delete keyed on userId. Its single argument is bound again on every call before
  // execution.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Compiled once per database and reused, so callers must bind both arguments again before each
  // execution.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLoadedTimeForMatchItem;

  public MatchItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSolrolorMatchItem = new EntityInsertionAdapter<SolrolorMatchItem>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT throws on a constraint conflict, and because create runs it inside a
        // transaction, the failed row is rolled back rather than left half-written. There is no
        // nullif in this insert, so every value, including userId, is written exactly as the
        // getters return it.
        return "INSERT OR ABORT INTO `SolrolorMatchItem` (`userId`,`socialId`,`firstName`,`lastName`,`gender`,`age`,`email`,`avatarId`,`avatar`,`avatarThumbnail`,`photoIds`,`photos`,`photoThumbnails`,`tagline`,`distance`,`height`,`job`,`education`,`lastActive`,`location`,`totalGifts`,`loadedTime`,`countryCode`,`birthday`,`regionRatingBadge`,`boostFromTime`,`boostTillTime`,`cityName`,`source`,`responseRate`,`labels`,`sendSwipeImmediately`,`swipeToken`,`invisibilityReasons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SolrolorMatchItem value) {
        // A nullable string binds NULL instead of a value, which keeps an absent field separate
        // from any stored text. The same pattern repeats for every plain text column up to
        // countryCode.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getSocialId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSocialId());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGender());
        }
        // age, height, lastActive, totalGifts, loadedTime and birthday are bound with bindLong,
        // and distance with bindDouble. None of them has a null branch, so each one always writes
        // a number.
        stmt.bindLong(6, value.getAge());
        if (value.getEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEmail());
        }
        if (value.getAvatarId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAvatarId());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatar());
        }
        if (value.getAvatarThumbnail() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAvatarThumbnail());
        }
        final String _tmp;
        // Each of the three photo arrays is flattened into one text value by the converter. When
        // the converter returns null the column gets NULL, and on reading that null is handed
        // straight back to toStringArray.
        _tmp = TypeMessageConverter.fromStringArray(value.getPhotoIds());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = TypeMessageConverter.fromStringArray(value.getPhotos());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = TypeMessageConverter.fromStringArray(value.getPhotoThumbnails());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        if (value.getTagline() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTagline());
        }
        stmt.bindDouble(15, value.getDistance());
        stmt.bindLong(16, value.getHeight());
        if (value.getJob() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getJob());
        }
        if (value.getEducation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEducation());
        }
        stmt.bindLong(19, value.getLastActive());
        if (value.getLocation() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLocation());
        }
        stmt.bindLong(21, value.getTotalGifts());
        stmt.bindLong(22, value.getLoadedTime());
        if (value.getCountryCode() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCountryCode());
        }
        stmt.bindLong(24, value.getBirthday());
        if (value.getRegionRatingBadge() == null) {
          stmt.bindNull(25);
        } else {
          // The badge is stored as its constant name, so SUPERSTAR becomes the text SUPERSTAR. The
          // helper throws for any constant outside the three it lists, which aborts the insert
          // before the statement runs.
          stmt.bindString(25, __RegionRatingBadge_enumToString(value.getRegionRatingBadge()));
        }
        // boostFromTime, boostTillTime and responseRate are boxed fields, read directly rather
        // than through getters. A null therefore stays NULL in the column instead of turning into
        // 0, and the read side keeps that difference.
        if (value.boostFromTime == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.boostFromTime);
        }
        if (value.boostTillTime == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.boostTillTime);
        }
        if (value.cityName == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.cityName);
        }
        if (value.source == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.source);
        }
        if (value.responseRate == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, value.responseRate);
        }
        final String _tmp_3;
        // The labels map is flattened into one text value by StringMapConverter, and a null result
        // binds NULL.
        _tmp_3 = StringMapConverter.fromMap(value.labels);
        if (_tmp_3 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_3);
        }
        final int _tmp_4;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp_4 = value.sendSwipeImmediately ? 1 : 0;
        stmt.bindLong(32, _tmp_4);
        if (value.swipeToken == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.swipeToken);
        }
        final String _tmp_5;
        // The invisibility reasons are stored as the converter's single text form, or as NULL when
        // the converter returns null.
        _tmp_5 = InvisibilityReasonsConverter.fromInvisibilityReasons(value.invisibilityReasons);
        if (_tmp_5 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_5);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SolrolorMatchItem";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null userId binds NULL, and because userId = NULL never matches, deleteById(null)
        // removes no rows.
        final String _query = "DELETE FROM SolrolorMatchItem WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLoadedTimeForMatchItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET placeholder comes before the WHERE placeholder, so loadedTime is argument 1 and
        // userId is argument 2. Swapping the bind order would write the id into loadedTime and
        // filter on the time.
        final String _query = "UPDATE SolrolorMatchItem SET loadedTime = ? WHERE userId = ?";
        return _query;
      }
    };
  }

  @Override
  public void create(final SolrolorMatchItem item) {
    // Guards against a suspending transaction, then inserts inside a transaction that is committed
    // only if insert returns without throwing. A conflict leaves the table exactly as it was.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSolrolorMatchItem.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is dropped, because the interface method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The shared statement keeps its earlier bindings between calls, so userId is bound here on
    // every call, using NULL when it is absent.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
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

  @Override
  public void updateLoadedTimeForMatchItem(final long userId, final long loadedTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLoadedTimeForMatchItem.acquire();
    int _argIndex = 1;
    // For updateLoadedTimeForMatchItem(42, 1000), index 1 gets 1000 and index 2 gets 42, which
    // matches SET loadedTime = 1000 WHERE userId = 42.
    _stmt.bindLong(_argIndex, loadedTime);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // The number of updated rows is dropped, so a userId that matches nothing passes silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction in the finally block, so the shared statement is returned even
      // if the update throws.
      __preparedStmtOfUpdateLoadedTimeForMatchItem.release(_stmt);
    }
  }

  @Override
  public List<SolrolorMatchItem> getMatchItemsSorted() {
    // There is no ORDER BY in this query, so rows come back in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM SolrolorMatchItem";
    // A pooled query with zero argument slots, because nothing is bound. It is released in
    // finally, after the cursor has been closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 34 indexes are resolved once, by name, so the read does not depend on the table's
      // column order. A missing column throws before any row is read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfSocialId = CursorUtil.getColumnIndexOrThrow(_cursor, "socialId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfAvatarId = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarId");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfAvatarThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarThumbnail");
      final int _cursorIndexOfPhotoIds = CursorUtil.getColumnIndexOrThrow(_cursor, "photoIds");
      final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
      final int _cursorIndexOfPhotoThumbnails = CursorUtil.getColumnIndexOrThrow(_cursor, "photoThumbnails");
      final int _cursorIndexOfTagline = CursorUtil.getColumnIndexOrThrow(_cursor, "tagline");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfJob = CursorUtil.getColumnIndexOrThrow(_cursor, "job");
      final int _cursorIndexOfEducation = CursorUtil.getColumnIndexOrThrow(_cursor, "education");
      final int _cursorIndexOfLastActive = CursorUtil.getColumnIndexOrThrow(_cursor, "lastActive");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfTotalGifts = CursorUtil.getColumnIndexOrThrow(_cursor, "totalGifts");
      final int _cursorIndexOfLoadedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loadedTime");
      final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
      final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
      final int _cursorIndexOfRegionRatingBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "regionRatingBadge");
      final int _cursorIndexOfBoostFromTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boostFromTime");
      final int _cursorIndexOfBoostTillTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boostTillTime");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfResponseRate = CursorUtil.getColumnIndexOrThrow(_cursor, "responseRate");
      final int _cursorIndexOfLabels = CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
      final int _cursorIndexOfSendSwipeImmediately = CursorUtil.getColumnIndexOrThrow(_cursor, "sendSwipeImmediately");
      final int _cursorIndexOfSwipeToken = CursorUtil.getColumnIndexOrThrow(_cursor, "swipeToken");
      final int _cursorIndexOfInvisibilityReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "invisibilityReasons");
      // The list is sized from the row count, so an empty table yields an empty list rather than
      // null.
      final List<SolrolorMatchItem> _result = new ArrayList<SolrolorMatchItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SolrolorMatchItem _item;
        _item = new SolrolorMatchItem();
        // Each text column is tested with isNull first, so that SQL NULL reaches the setter as
        // null instead of as a string.
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpSocialId;
        if (_cursor.isNull(_cursorIndexOfSocialId)) {
          _tmpSocialId = null;
        } else {
          _tmpSocialId = _cursor.getString(_cursorIndexOfSocialId);
        }
        _item.setSocialId(_tmpSocialId);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _item.setLastName(_tmpLastName);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final int _tmpAge;
        // The primitive columns age, height, distance, lastActive, totalGifts, loadedTime and
        // birthday are read without an isNull check and handed straight to their setters.
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpAvatarId;
        if (_cursor.isNull(_cursorIndexOfAvatarId)) {
          _tmpAvatarId = null;
        } else {
          _tmpAvatarId = _cursor.getString(_cursorIndexOfAvatarId);
        }
        _item.setAvatarId(_tmpAvatarId);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpAvatarThumbnail;
        if (_cursor.isNull(_cursorIndexOfAvatarThumbnail)) {
          _tmpAvatarThumbnail = null;
        } else {
          _tmpAvatarThumbnail = _cursor.getString(_cursorIndexOfAvatarThumbnail);
        }
        _item.setAvatarThumbnail(_tmpAvatarThumbnail);
        final String[] _tmpPhotoIds;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPhotoIds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPhotoIds);
        }
        // toStringArray receives null for a NULL column, which leaves it to the converter to
        // decide what a missing array becomes.
        _tmpPhotoIds = TypeMessageConverter.toStringArray(_tmp);
        _item.setPhotoIds(_tmpPhotoIds);
        final String[] _tmpPhotos;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPhotos)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
        }
        _tmpPhotos = TypeMessageConverter.toStringArray(_tmp_1);
        _item.setPhotos(_tmpPhotos);
        final String[] _tmpPhotoThumbnails;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPhotoThumbnails)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPhotoThumbnails);
        }
        _tmpPhotoThumbnails = TypeMessageConverter.toStringArray(_tmp_2);
        _item.setPhotoThumbnails(_tmpPhotoThumbnails);
        final String _tmpTagline;
        if (_cursor.isNull(_cursorIndexOfTagline)) {
          _tmpTagline = null;
        } else {
          _tmpTagline = _cursor.getString(_cursorIndexOfTagline);
        }
        _item.setTagline(_tmpTagline);
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        _item.setDistance(_tmpDistance);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final String _tmpJob;
        if (_cursor.isNull(_cursorIndexOfJob)) {
          _tmpJob = null;
        } else {
          _tmpJob = _cursor.getString(_cursorIndexOfJob);
        }
        _item.setJob(_tmpJob);
        final String _tmpEducation;
        if (_cursor.isNull(_cursorIndexOfEducation)) {
          _tmpEducation = null;
        } else {
          _tmpEducation = _cursor.getString(_cursorIndexOfEducation);
        }
        _item.setEducation(_tmpEducation);
        final long _tmpLastActive;
        _tmpLastActive = _cursor.getLong(_cursorIndexOfLastActive);
        _item.setLastActive(_tmpLastActive);
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        _item.setLocation(_tmpLocation);
        final int _tmpTotalGifts;
        _tmpTotalGifts = _cursor.getInt(_cursorIndexOfTotalGifts);
        _item.setTotalGifts(_tmpTotalGifts);
        final long _tmpLoadedTime;
        _tmpLoadedTime = _cursor.getLong(_cursorIndexOfLoadedTime);
        _item.setLoadedTime(_tmpLoadedTime);
        final String _tmpCountryCode;
        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
          _tmpCountryCode = null;
        } else {
          _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
        }
        _item.setCountryCode(_tmpCountryCode);
        final long _tmpBirthday;
        _tmpBirthday = _cursor.getLong(_cursorIndexOfBirthday);
        _item.setBirthday(_tmpBirthday);
        final RegionRatingBadge _tmpRegionRatingBadge;
        // There is no isNull check here. The helper maps a null string to a null badge and throws
        // for any text other than the three known names, which ends the whole read.
        _tmpRegionRatingBadge = __RegionRatingBadge_stringToEnum(_cursor.getString(_cursorIndexOfRegionRatingBadge));
        _item.setRegionRatingBadge(_tmpRegionRatingBadge);
        // Boxed fields are set to null on SQL NULL, so a missing boost time stays separate from a
        // stored 0.
        if (_cursor.isNull(_cursorIndexOfBoostFromTime)) {
          _item.boostFromTime = null;
        } else {
          _item.boostFromTime = _cursor.getLong(_cursorIndexOfBoostFromTime);
        }
        if (_cursor.isNull(_cursorIndexOfBoostTillTime)) {
          _item.boostTillTime = null;
        } else {
          _item.boostTillTime = _cursor.getLong(_cursorIndexOfBoostTillTime);
        }
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _item.cityName = null;
        } else {
          _item.cityName = _cursor.getString(_cursorIndexOfCityName);
        }
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _item.source = null;
        } else {
          _item.source = _cursor.getString(_cursorIndexOfSource);
        }
        if (_cursor.isNull(_cursorIndexOfResponseRate)) {
          _item.responseRate = null;
        } else {
          _item.responseRate = _cursor.getDouble(_cursorIndexOfResponseRate);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLabels)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfLabels);
        }
        // The converter receives null when the labels column is NULL, just as on the write side.
        _item.labels = StringMapConverter.toMap(_tmp_3);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfSendSwipeImmediately);
        // Any nonzero value reads as true: a stored 1 or 2 both give true, and only 0 gives false.
        _item.sendSwipeImmediately = _tmp_4 != 0;
        if (_cursor.isNull(_cursorIndexOfSwipeToken)) {
          _item.swipeToken = null;
        } else {
          _item.swipeToken = _cursor.getString(_cursorIndexOfSwipeToken);
        }
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfInvisibilityReasons)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfInvisibilityReasons);
        }
        // The invisibility reasons go back through the same converter that wrote them, with null
        // passed in for a NULL column.
        _item.invisibilityReasons = InvisibilityReasonsConverter.toInvisibilityReasons(_tmp_5);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on success and on failure alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no converter classes. The converters this class uses are all called through their static
  // methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each badge constant to its exact name, and maps null to null so the caller can bind NULL.
  // The default branch throws IllegalArgumentException for any constant other than the three
  // listed.
  private String __RegionRatingBadge_enumToString(final RegionRatingBadge _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case SOCIALITE: return "SOCIALITE";
      case STARLETTE: return "STARLETTE";
      case SUPERSTAR: return "SUPERSTAR";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Works the other way round from the enum-to-string helper. Matching is exact and
  // case-sensitive, so "superstar" throws IllegalArgumentException while "SUPERSTAR" gives
  // RegionRatingBadge.SUPERSTAR, and null gives null.
  private RegionRatingBadge __RegionRatingBadge_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } switch (_value) {
      case "SOCIALITE": return RegionRatingBadge.SOCIALITE;
      case "STARLETTE": return RegionRatingBadge.STARLETTE;
      case "SUPERSTAR": return RegionRatingBadge.SUPERSTAR;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
