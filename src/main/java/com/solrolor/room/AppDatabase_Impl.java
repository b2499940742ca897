/*
 * Implements the abstract AppDatabase on Room. It supplies the SQLite open helper, whose callback
 * creates, drops, opens and checks twelve tables, the invalidation tracker over those same tables,
 * and one lazily built DAO for each table. When a file is opened, Room runs createAllTables for a
 * new file or checks an existing one against onValidateSchema; a mismatch is reported with the
 * expected and the found table layouts. The table list is repeated in createAllTables,
 * dropAllTables, onValidateSchema, createInvalidationTracker and clearAllTables, and all five must
 * change together when a table is added, removed or renamed.
 */
package com.solrolor.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.solrolor.room.billing.SkuDetailsDao;
import com.solrolor.room.billing.SkuDetailsDao_Impl;
import com.solrolor.room.dao.ContactDao;
import com.solrolor.room.dao.ContactDao_Impl;
import com.solrolor.room.dao.CountryDao;
import com.solrolor.room.dao.CountryDao_Impl;
import com.solrolor.room.dao.DirectRequestDao;
import com.solrolor.room.dao.DirectRequestDao_Impl;
import com.solrolor.room.dao.FlirtDao;
import com.solrolor.room.dao.FlirtDao_Impl;
import com.solrolor.room.dao.GiftDao;
import com.solrolor.room.dao.GiftDao_Impl;
import com.solrolor.room.dao.GiftTransactionDao;
import com.solrolor.room.dao.GiftTransactionDao_Impl;
import com.solrolor.room.dao.GroupedGiftItemDao;
import com.solrolor.room.dao.GroupedGiftItemDao_Impl;
import com.solrolor.room.dao.MatchItemDao;
import com.solrolor.room.dao.MatchItemDao_Impl;
import com.solrolor.room.dao.MessageDao;
import com.solrolor.room.dao.MessageDao_Impl;
import com.solrolor.room.dao.TargetedCardDao;
import com.solrolor.room.dao.TargetedCardDao_Impl;
import com.solrolor.room.dao.TodaysSpecialInfoDao;
import com.solrolor.room.dao.TodaysSpecialInfoDao_Impl;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile, so the unlocked null check in getContactDao sees a fully built ContactDao_Impl once
  // another thread has stored it. Every DAO field below follows the same rule: it is null until
  // its getter first runs and is not reassigned after that in this class.
  private volatile ContactDao _contactDao;

  // Filled by the first getMessageDao call, after which one MessageDao_Impl serves every caller of
  // this database.
  private volatile MessageDao _messageDao;

  // Filled by the first getCountryDao call; it reads and writes the CountryGeo table.
  private volatile CountryDao _countryDao;

  // Filled by the first getMatchItemDao call and shared by all later callers.
  private volatile MatchItemDao _matchItemDao;

  // Filled by getDirectRequstDao; the field name and the getter name are spelled differently, so a
  // search must cover both spellings.
  private volatile DirectRequestDao _directRequestDao;

  // Filled by the first getGiftDao call.
  private volatile GiftDao _giftDao;

  // Filled by the first getGiftTransactionDao call; the DAO works on a table whose key has two
  // columns, timestamp and type.
  private volatile GiftTransactionDao _giftTransactionDao;

  // Filled by the first getFlirtDao call.
  private volatile FlirtDao _flirtDao;

  // Filled by the first getTargetedCardDao call.
  private volatile TargetedCardDao _targetedCardDao;

  // Filled by the first getGroupedGiftItemDao call.
  private volatile GroupedGiftItemDao _groupedGiftItemDao;

  // Filled by the first getTodaysSpecialInfoDao call.
  private volatile TodaysSpecialInfoDao _todaysSpecialInfoDao;

  // Filled by the first getSkuDetailsDao call; it is the only DAO here from the billing package
  // and works on the lower-case sku_details table.
  private volatile SkuDetailsDao _skuDetailsDao;

  // Builds the helper Room uses for every connection. A RoomOpenHelper callback carries the
  // version-1 schema and two identity hashes. It goes into a configuration with the file name, and
  // the factory taken from the DatabaseConfiguration turns that configuration into the helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. RoomOpenHelper compares the hash stored in
    // room_master_table with the two hashes passed when this delegate is handed over. The first of
    // those hashes must stay equal to the value that createAllTables writes, or the two checks
    // disagree.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates every table on a new file. IF NOT EXISTS keeps each statement from failing when
      // the table is already there. Column names, types, NOT NULL flags and keys here must match
      // the Column entries in onValidateSchema, or opening fails validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Names are backquoted because some columns, such as `index`, are SQL keywords. The
        // INTEGER columns without NOT NULL here, lastMessageType and visibleAnywhere, are the only
        // nullable INTEGER columns in this table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolrolorContact` (`id` TEXT NOT NULL, `xmppId` TEXT, `name` TEXT, `avatarUrl` TEXT, `avatarThumbnailUrl` TEXT, `lastMessage` TEXT, `hasNewMessage` INTEGER NOT NULL, `matchedTime` INTEGER NOT NULL, `lastActiveTime` INTEGER NOT NULL, `index` INTEGER NOT NULL, `expiryTime` INTEGER NOT NULL, `expiryTimeReference` INTEGER NOT NULL, `hiddenParts` TEXT, `oppositeHiddenParts` TEXT, `lastMessageType` INTEGER, `pubnubChannel` TEXT, `referenceFade` INTEGER NOT NULL, `oppositeReferenceFade` INTEGER NOT NULL, `labels` TEXT, `invisibilityReasons` TEXT, `visibleAnywhere` INTEGER, PRIMARY KEY(`id`))");
        // Keyed by the text id. Apart from the key, only read and timestamp reject nulls;
        // createdDate, typeMessage and lastSentTime may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolrolorMessage` (`id` TEXT NOT NULL, `senderId` TEXT, `receiverId` TEXT, `body` TEXT, `createdDate` INTEGER, `typeMessage` INTEGER, `stageMessage` TEXT, `lastSentTime` INTEGER, `read` INTEGER NOT NULL, `adLink` TEXT, `notificationType` TEXT, `notificationData` TEXT, `actions` TEXT, `timestamp` INTEGER NOT NULL, `customData` TEXT, PRIMARY KEY(`id`))");
        // The key is an INTEGER id. `order` is a keyword and must stay quoted. encryptPolygon is
        // stored as ordinary TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CountryGeo` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `encryptPolygon` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Holds 34 columns keyed by userId. distance is REAL NOT NULL, while responseRate is REAL
        // and accepts null. The boost times are nullable INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolrolorMatchItem` (`userId` TEXT NOT NULL, `socialId` TEXT, `firstName` TEXT, `lastName` TEXT, `gender` TEXT, `age` INTEGER NOT NULL, `email` TEXT, `avatarId` TEXT, `avatar` TEXT, `avatarThumbnail` TEXT, `photoIds` TEXT, `photos` TEXT, `photoThumbnails` TEXT, `tagline` TEXT, `distance` REAL NOT NULL, `height` INTEGER NOT NULL, `job` TEXT, `education` TEXT, `lastActive` INTEGER NOT NULL, `location` TEXT, `totalGifts` INTEGER NOT NULL, `loadedTime` INTEGER NOT NULL, `countryCode` TEXT, `birthday` INTEGER NOT NULL, `regionRatingBadge` TEXT, `boostFromTime` INTEGER, `boostTillTime` INTEGER, `cityName` TEXT, `source` TEXT, `responseRate` REAL, `labels` TEXT, `sendSwipeImmediately` INTEGER NOT NULL, `swipeToken` TEXT, `invisibilityReasons` TEXT, PRIMARY KEY(`userId`))");
        // Carries the 21 SolrolorContact columns plus drId, type, timestamp, status and expireAt,
        // listed in a different order. The key is still the text id, and drId is not part of it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolrolorDirectRequest` (`expiryTime` INTEGER NOT NULL, `expiryTimeReference` INTEGER NOT NULL, `hiddenParts` TEXT, `oppositeHiddenParts` TEXT, `lastMessageType` INTEGER, `pubnubChannel` TEXT, `referenceFade` INTEGER NOT NULL, `oppositeReferenceFade` INTEGER NOT NULL, `labels` TEXT, `invisibilityReasons` TEXT, `visibleAnywhere` INTEGER, `drId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `expireAt` INTEGER NOT NULL, `id` TEXT NOT NULL, `xmppId` TEXT, `name` TEXT, `avatarUrl` TEXT, `avatarThumbnailUrl` TEXT, `lastMessage` TEXT, `hasNewMessage` INTEGER NOT NULL, `matchedTime` INTEGER NOT NULL, `lastActiveTime` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `real` is quoted because it is also an SQL type name. price is INTEGER NOT NULL here,
        // unlike the TEXT price in sku_details.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolrolorGift` (`id` TEXT NOT NULL, `name` TEXT, `imageUrl` TEXT, `price` INTEGER NOT NULL, `real` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Uses a composite key, so a row is identified by timestamp and type together. Two
        // transactions with equal timestamp and type collide on the key even if giftId or
        // transactionId differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolrolorGiftTransaction` (`giftId` TEXT, `senderId` INTEGER NOT NULL, `receiverId` INTEGER NOT NULL, `friendName` TEXT, `friendImageUrl` TEXT, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `type` INTEGER NOT NULL, `recordId` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, `transactionId` TEXT, PRIMARY KEY(`timestamp`, `type`))");
        // Has exactly the 21 SolrolorContact columns, with the shared expiry and visibility fields
        // listed first, and is again keyed by the text id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolrolorFlirt` (`expiryTime` INTEGER NOT NULL, `expiryTimeReference` INTEGER NOT NULL, `hiddenParts` TEXT, `oppositeHiddenParts` TEXT, `lastMessageType` INTEGER, `pubnubChannel` TEXT, `referenceFade` INTEGER NOT NULL, `oppositeReferenceFade` INTEGER NOT NULL, `labels` TEXT, `invisibilityReasons` TEXT, `visibleAnywhere` INTEGER, `id` TEXT NOT NULL, `xmppId` TEXT, `name` TEXT, `avatarUrl` TEXT, `avatarThumbnailUrl` TEXT, `lastMessage` TEXT, `hasNewMessage` INTEGER NOT NULL, `matchedTime` INTEGER NOT NULL, `lastActiveTime` INTEGER NOT NULL, `index` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is an INTEGER id. `desc` is a keyword and is quoted. authorId, updated,
        // frequencyDisplayOnClient and parentId reject nulls.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolrolorTargetedCard` (`id` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `desc` TEXT, `tags` TEXT, `updated` INTEGER NOT NULL, `mainImage` TEXT, `extraImages` TEXT, `userObject` TEXT, `layoutUrl` TEXT, `frequencyDisplayOnClient` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // rowId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite gives each inserted row an id
        // larger than any it has used before, even after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolrolorGroupedGiftItem` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `receiverId` TEXT, `giftId` TEXT, `name` TEXT, `imageUrl` TEXT, `price` INTEGER NOT NULL, `numOfGifts` INTEGER NOT NULL)");
        // A small table keyed by text id, in which messageType and status reject nulls.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SolrolorTodaysSpecialInfo` (`id` TEXT NOT NULL, `message` TEXT, `messageType` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The only lower-case table name here. sku is the key, and price is TEXT, not INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sku_details` (`sku` TEXT NOT NULL, `type` TEXT, `price` TEXT, `title` TEXT, `description` TEXT, `originalJson` TEXT, PRIMARY KEY(`sku`))");
        // room_master_table is not an entity table: it holds Room's bookkeeping row and is left
        // out of the drop, delete and validation lists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE writes the single row with id 42, overwriting it instead of failing if
        // it exists. The hash text must match the first hash passed after the delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a0d6ef5ad2a4c92eee791bfad91a5651')");
      }

      // Runs when a destructive migration rebuilds the file. All twelve entity tables are dropped,
      // room_master_table is not, and then each registered callback's onDestructiveMigration sees
      // the emptied database.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order does not matter, since no table declares a foreign key.
        _db.execSQL("DROP TABLE IF EXISTS `SolrolorContact`");
        _db.execSQL("DROP TABLE IF EXISTS `SolrolorMessage`");
        _db.execSQL("DROP TABLE IF EXISTS `CountryGeo`");
        _db.execSQL("DROP TABLE IF EXISTS `SolrolorMatchItem`");
        _db.execSQL("DROP TABLE IF EXISTS `SolrolorDirectRequest`");
        _db.execSQL("DROP TABLE IF EXISTS `SolrolorGift`");
        _db.execSQL("DROP TABLE IF EXISTS `SolrolorGiftTransaction`");
        _db.execSQL("DROP TABLE IF EXISTS `SolrolorFlirt`");
        _db.execSQL("DROP TABLE IF EXISTS `SolrolorTargetedCard`");
        _db.execSQL("DROP TABLE IF EXISTS `SolrolorGroupedGiftItem`");
        _db.execSQL("DROP TABLE IF EXISTS `SolrolorTodaysSpecialInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `sku_details`");
        // mCallbacks is null when no callback was registered, hence the guard. The indexed loop
        // reads the size once and calls the callbacks in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs for a newly created file after the tables exist, so a callback here can insert
      // starting rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard and list order as in dropAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open of the file, not only the first.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is attached, and both must be done
        // before user callbacks run, so that a query or write made in a callback goes through a
        // database whose table changes are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before any migration step, DBUtil removes Room's FTS sync triggers so the steps can change
      // tables without those triggers in the way.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration: none of the twelve CREATE statements makes an FTS
      // table, so no triggers need to be rebuilt.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected layout of each table and compares it with the live database, in the
      // same order the tables are created. The first mismatch returns an invalid result whose
      // message names the table, its entity class and both layouts, and later tables are not
      // checked. Only when all twelve match is the result valid.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the SQL type, the not-null flag, the position in the primary
        // key (0 when the column is not in it) and a default value; null means no DEFAULT clause.
        // The map's initial size, 21, equals the column count.
        final HashMap<String, TableInfo.Column> _columnsSolrolorContact = new HashMap<String, TableInfo.Column>(21);
        // Key position 1 matches PRIMARY KEY(`id`) in createAllTables. Changing the key in one
        // place only fails validation.
        _columnsSolrolorContact.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("xmppId", new TableInfo.Column("xmppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("avatarThumbnailUrl", new TableInfo.Column("avatarThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // true here pairs with NOT NULL in the CREATE statement; hasNewMessage, matchedTime and
        // the other true flags must agree with it column by column.
        _columnsSolrolorContact.put("hasNewMessage", new TableInfo.Column("hasNewMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("matchedTime", new TableInfo.Column("matchedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("lastActiveTime", new TableInfo.Column("lastActiveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("expiryTime", new TableInfo.Column("expiryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("expiryTimeReference", new TableInfo.Column("expiryTimeReference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("hiddenParts", new TableInfo.Column("hiddenParts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("oppositeHiddenParts", new TableInfo.Column("oppositeHiddenParts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lastMessageType is INTEGER with notNull false, matching its declaration without NOT
        // NULL.
        _columnsSolrolorContact.put("lastMessageType", new TableInfo.Column("lastMessageType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("pubnubChannel", new TableInfo.Column("pubnubChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("referenceFade", new TableInfo.Column("referenceFade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("oppositeReferenceFade", new TableInfo.Column("oppositeReferenceFade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("invisibilityReasons", new TableInfo.Column("invisibilityReasons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorContact.put("visibleAnywhere", new TableInfo.Column("visibleAnywhere", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table here declares foreign keys or indices, so every such set in this method is
        // empty. An index added to an entity also needs a matching CREATE INDEX in createAllTables
        // and an entry here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolrolorContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolrolorContact = new HashSet<TableInfo.Index>(0);
        // Columns are held in a map keyed by name, so their order in the CREATE statement does not
        // affect the comparison; only the table name, column properties, foreign keys and indices
        // count.
        final TableInfo _infoSolrolorContact = new TableInfo("SolrolorContact", _columnsSolrolorContact, _foreignKeysSolrolorContact, _indicesSolrolorContact);
        // TableInfo.read describes the table as it exists in the opened file. A table that is
        // missing reads as one with no columns and so fails the check below as well.
        final TableInfo _existingSolrolorContact = TableInfo.read(_db, "SolrolorContact");
        // For example, an older file without visibleAnywhere reads as 20 columns against the
        // expected 21, so opening stops here with both layouts in the message.
        if (! _infoSolrolorContact.equals(_existingSolrolorContact)) {
          // The message pairs the table name with the entity class it should hold, which is how
          // the failing entity can be found.
          return new RoomOpenHelper.ValidationResult(false, "SolrolorContact(com.solrolor.room.entity.SolrolorContact).\n"
                  + " Expected:\n" + _infoSolrolorContact + "\n"
                  + " Found:\n" + _existingSolrolorContact);
        }
        // Fifteen columns. createdDate, typeMessage and lastSentTime are INTEGER with notNull
        // false, matching their lack of NOT NULL in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsSolrolorMessage = new HashMap<String, TableInfo.Column>(15);
        _columnsSolrolorMessage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("senderId", new TableInfo.Column("senderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("createdDate", new TableInfo.Column("createdDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("typeMessage", new TableInfo.Column("typeMessage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("stageMessage", new TableInfo.Column("stageMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("lastSentTime", new TableInfo.Column("lastSentTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("adLink", new TableInfo.Column("adLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("notificationType", new TableInfo.Column("notificationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("notificationData", new TableInfo.Column("notificationData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("actions", new TableInfo.Column("actions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMessage.put("customData", new TableInfo.Column("customData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolrolorMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolrolorMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolrolorMessage = new TableInfo("SolrolorMessage", _columnsSolrolorMessage, _foreignKeysSolrolorMessage, _indicesSolrolorMessage);
        final TableInfo _existingSolrolorMessage = TableInfo.read(_db, "SolrolorMessage");
        if (! _infoSolrolorMessage.equals(_existingSolrolorMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "SolrolorMessage(com.solrolor.room.entity.SolrolorMessage).\n"
                  + " Expected:\n" + _infoSolrolorMessage + "\n"
                  + " Found:\n" + _existingSolrolorMessage);
        }
        // Five columns. `order` is checked by name like any other column; the quoting in
        // createAllTables matters only to the SQL.
        final HashMap<String, TableInfo.Column> _columnsCountryGeo = new HashMap<String, TableInfo.Column>(5);
        _columnsCountryGeo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryGeo.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryGeo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountryGeo.put("encryptPolygon", new TableInfo.Column("encryptPolygon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // order is INTEGER and must not be null, matching `order` INTEGER NOT NULL.
        _columnsCountryGeo.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryGeo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryGeo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryGeo = new TableInfo("CountryGeo", _columnsCountryGeo, _foreignKeysCountryGeo, _indicesCountryGeo);
        final TableInfo _existingCountryGeo = TableInfo.read(_db, "CountryGeo");
        if (! _infoCountryGeo.equals(_existingCountryGeo)) {
          return new RoomOpenHelper.ValidationResult(false, "CountryGeo(com.solrolor.room.entity.CountryGeo).\n"
                  + " Expected:\n" + _infoCountryGeo + "\n"
                  + " Found:\n" + _existingCountryGeo);
        }
        // Thirty-four entries, the largest table here.
        final HashMap<String, TableInfo.Column> _columnsSolrolorMatchItem = new HashMap<String, TableInfo.Column>(34);
        _columnsSolrolorMatchItem.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("socialId", new TableInfo.Column("socialId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("avatarId", new TableInfo.Column("avatarId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("avatarThumbnail", new TableInfo.Column("avatarThumbnail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("photoIds", new TableInfo.Column("photoIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("photoThumbnails", new TableInfo.Column("photoThumbnails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("tagline", new TableInfo.Column("tagline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // distance is REAL with notNull true, while responseRate further down is REAL with notNull
        // false, matching the two different declarations.
        _columnsSolrolorMatchItem.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("job", new TableInfo.Column("job", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("education", new TableInfo.Column("education", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("lastActive", new TableInfo.Column("lastActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("totalGifts", new TableInfo.Column("totalGifts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("loadedTime", new TableInfo.Column("loadedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("regionRatingBadge", new TableInfo.Column("regionRatingBadge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // boostFromTime and boostTillTime accept null, unlike the other time columns in this
        // table, which are NOT NULL.
        _columnsSolrolorMatchItem.put("boostFromTime", new TableInfo.Column("boostFromTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("boostTillTime", new TableInfo.Column("boostTillTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("responseRate", new TableInfo.Column("responseRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("sendSwipeImmediately", new TableInfo.Column("sendSwipeImmediately", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("swipeToken", new TableInfo.Column("swipeToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorMatchItem.put("invisibilityReasons", new TableInfo.Column("invisibilityReasons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolrolorMatchItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolrolorMatchItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolrolorMatchItem = new TableInfo("SolrolorMatchItem", _columnsSolrolorMatchItem, _foreignKeysSolrolorMatchItem, _indicesSolrolorMatchItem);
        final TableInfo _existingSolrolorMatchItem = TableInfo.read(_db, "SolrolorMatchItem");
        if (! _infoSolrolorMatchItem.equals(_existingSolrolorMatchItem)) {
          return new RoomOpenHelper.ValidationResult(false, "SolrolorMatchItem(com.solrolor.room.entity.SolrolorMatchItem).\n"
                  + " Expected:\n" + _infoSolrolorMatchItem + "\n"
                  + " Found:\n" + _existingSolrolorMatchItem);
        }
        // Twenty-six entries, listed with the shared contact fields first as in the CREATE
        // statement. The map ignores that order.
        final HashMap<String, TableInfo.Column> _columnsSolrolorDirectRequest = new HashMap<String, TableInfo.Column>(26);
        _columnsSolrolorDirectRequest.put("expiryTime", new TableInfo.Column("expiryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("expiryTimeReference", new TableInfo.Column("expiryTimeReference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("hiddenParts", new TableInfo.Column("hiddenParts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("oppositeHiddenParts", new TableInfo.Column("oppositeHiddenParts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("lastMessageType", new TableInfo.Column("lastMessageType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("pubnubChannel", new TableInfo.Column("pubnubChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("referenceFade", new TableInfo.Column("referenceFade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("oppositeReferenceFade", new TableInfo.Column("oppositeReferenceFade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("invisibilityReasons", new TableInfo.Column("invisibilityReasons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("visibleAnywhere", new TableInfo.Column("visibleAnywhere", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // drId is a NOT NULL INTEGER with key position 0: it is not part of the primary key.
        _columnsSolrolorDirectRequest.put("drId", new TableInfo.Column("drId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("expireAt", new TableInfo.Column("expireAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The text id is the whole key, as in SolrolorContact and SolrolorFlirt.
        _columnsSolrolorDirectRequest.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("xmppId", new TableInfo.Column("xmppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("avatarThumbnailUrl", new TableInfo.Column("avatarThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("hasNewMessage", new TableInfo.Column("hasNewMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("matchedTime", new TableInfo.Column("matchedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("lastActiveTime", new TableInfo.Column("lastActiveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorDirectRequest.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolrolorDirectRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolrolorDirectRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolrolorDirectRequest = new TableInfo("SolrolorDirectRequest", _columnsSolrolorDirectRequest, _foreignKeysSolrolorDirectRequest, _indicesSolrolorDirectRequest);
        final TableInfo _existingSolrolorDirectRequest = TableInfo.read(_db, "SolrolorDirectRequest");
        if (! _infoSolrolorDirectRequest.equals(_existingSolrolorDirectRequest)) {
          return new RoomOpenHelper.ValidationResult(false, "SolrolorDirectRequest(com.solrolor.room.entity.SolrolorDirectRequest).\n"
                  + " Expected:\n" + _infoSolrolorDirectRequest + "\n"
                  + " Found:\n" + _existingSolrolorDirectRequest);
        }
        // Five columns keyed by the text id.
        final HashMap<String, TableInfo.Column> _columnsSolrolorGift = new HashMap<String, TableInfo.Column>(5);
        _columnsSolrolorGift.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGift.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGift.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGift.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The column named real is an INTEGER that rejects nulls.
        _columnsSolrolorGift.put("real", new TableInfo.Column("real", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolrolorGift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolrolorGift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolrolorGift = new TableInfo("SolrolorGift", _columnsSolrolorGift, _foreignKeysSolrolorGift, _indicesSolrolorGift);
        final TableInfo _existingSolrolorGift = TableInfo.read(_db, "SolrolorGift");
        if (! _infoSolrolorGift.equals(_existingSolrolorGift)) {
          return new RoomOpenHelper.ValidationResult(false, "SolrolorGift(com.solrolor.room.entity.SolrolorGift).\n"
                  + " Expected:\n" + _infoSolrolorGift + "\n"
                  + " Found:\n" + _existingSolrolorGift);
        }
        // Eleven entries for the one table with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsSolrolorGiftTransaction = new HashMap<String, TableInfo.Column>(11);
        _columnsSolrolorGiftTransaction.put("giftId", new TableInfo.Column("giftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGiftTransaction.put("senderId", new TableInfo.Column("senderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGiftTransaction.put("receiverId", new TableInfo.Column("receiverId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGiftTransaction.put("friendName", new TableInfo.Column("friendName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGiftTransaction.put("friendImageUrl", new TableInfo.Column("friendImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 for timestamp and 2 for type must follow the order in PRIMARY
        // KEY(`timestamp`, `type`). Swapping them in either place fails validation even though the
        // column set is unchanged.
        _columnsSolrolorGiftTransaction.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGiftTransaction.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // type is the second key column; its position 2 is what marks the key as composite.
        _columnsSolrolorGiftTransaction.put("type", new TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGiftTransaction.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGiftTransaction.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGiftTransaction.put("transactionId", new TableInfo.Column("transactionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolrolorGiftTransaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolrolorGiftTransaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolrolorGiftTransaction = new TableInfo("SolrolorGiftTransaction", _columnsSolrolorGiftTransaction, _foreignKeysSolrolorGiftTransaction, _indicesSolrolorGiftTransaction);
        final TableInfo _existingSolrolorGiftTransaction = TableInfo.read(_db, "SolrolorGiftTransaction");
        if (! _infoSolrolorGiftTransaction.equals(_existingSolrolorGiftTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "SolrolorGiftTransaction(com.solrolor.room.entity.SolrolorGiftTransaction).\n"
                  + " Expected:\n" + _infoSolrolorGiftTransaction + "\n"
                  + " Found:\n" + _existingSolrolorGiftTransaction);
        }
        // Twenty-one entries with the same names and flags as SolrolorContact, checked under the
        // table name SolrolorFlirt.
        final HashMap<String, TableInfo.Column> _columnsSolrolorFlirt = new HashMap<String, TableInfo.Column>(21);
        _columnsSolrolorFlirt.put("expiryTime", new TableInfo.Column("expiryTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("expiryTimeReference", new TableInfo.Column("expiryTimeReference", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("hiddenParts", new TableInfo.Column("hiddenParts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("oppositeHiddenParts", new TableInfo.Column("oppositeHiddenParts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("lastMessageType", new TableInfo.Column("lastMessageType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("pubnubChannel", new TableInfo.Column("pubnubChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("referenceFade", new TableInfo.Column("referenceFade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("oppositeReferenceFade", new TableInfo.Column("oppositeReferenceFade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("labels", new TableInfo.Column("labels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("invisibilityReasons", new TableInfo.Column("invisibilityReasons", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("visibleAnywhere", new TableInfo.Column("visibleAnywhere", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("xmppId", new TableInfo.Column("xmppId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("avatarThumbnailUrl", new TableInfo.Column("avatarThumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("hasNewMessage", new TableInfo.Column("hasNewMessage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("matchedTime", new TableInfo.Column("matchedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("lastActiveTime", new TableInfo.Column("lastActiveTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorFlirt.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolrolorFlirt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolrolorFlirt = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolrolorFlirt = new TableInfo("SolrolorFlirt", _columnsSolrolorFlirt, _foreignKeysSolrolorFlirt, _indicesSolrolorFlirt);
        final TableInfo _existingSolrolorFlirt = TableInfo.read(_db, "SolrolorFlirt");
        if (! _infoSolrolorFlirt.equals(_existingSolrolorFlirt)) {
          return new RoomOpenHelper.ValidationResult(false, "SolrolorFlirt(com.solrolor.room.entity.SolrolorFlirt).\n"
                  + " Expected:\n" + _infoSolrolorFlirt + "\n"
                  + " Found:\n" + _existingSolrolorFlirt);
        }
        // Thirteen entries keyed by the INTEGER id.
        final HashMap<String, TableInfo.Column> _columnsSolrolorTargetedCard = new HashMap<String, TableInfo.Column>(13);
        _columnsSolrolorTargetedCard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTargetedCard.put("authorId", new TableInfo.Column("authorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTargetedCard.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTargetedCard.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTargetedCard.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTargetedCard.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTargetedCard.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTargetedCard.put("mainImage", new TableInfo.Column("mainImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTargetedCard.put("extraImages", new TableInfo.Column("extraImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTargetedCard.put("userObject", new TableInfo.Column("userObject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTargetedCard.put("layoutUrl", new TableInfo.Column("layoutUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // frequencyDisplayOnClient is INTEGER NOT NULL, like authorId, updated and parentId.
        _columnsSolrolorTargetedCard.put("frequencyDisplayOnClient", new TableInfo.Column("frequencyDisplayOnClient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTargetedCard.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolrolorTargetedCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolrolorTargetedCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolrolorTargetedCard = new TableInfo("SolrolorTargetedCard", _columnsSolrolorTargetedCard, _foreignKeysSolrolorTargetedCard, _indicesSolrolorTargetedCard);
        final TableInfo _existingSolrolorTargetedCard = TableInfo.read(_db, "SolrolorTargetedCard");
        if (! _infoSolrolorTargetedCard.equals(_existingSolrolorTargetedCard)) {
          return new RoomOpenHelper.ValidationResult(false, "SolrolorTargetedCard(com.solrolor.room.entity.SolrolorTargetedCard).\n"
                  + " Expected:\n" + _infoSolrolorTargetedCard + "\n"
                  + " Found:\n" + _existingSolrolorTargetedCard);
        }
        // Seven entries. The key is the rowId column, not a value the entity chooses.
        final HashMap<String, TableInfo.Column> _columnsSolrolorGroupedGiftItem = new HashMap<String, TableInfo.Column>(7);
        // rowId is checked as a NOT NULL INTEGER at key position 1, which matches the INTEGER
        // PRIMARY KEY AUTOINCREMENT NOT NULL declaration.
        _columnsSolrolorGroupedGiftItem.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGroupedGiftItem.put("receiverId", new TableInfo.Column("receiverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGroupedGiftItem.put("giftId", new TableInfo.Column("giftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGroupedGiftItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGroupedGiftItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGroupedGiftItem.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorGroupedGiftItem.put("numOfGifts", new TableInfo.Column("numOfGifts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolrolorGroupedGiftItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolrolorGroupedGiftItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolrolorGroupedGiftItem = new TableInfo("SolrolorGroupedGiftItem", _columnsSolrolorGroupedGiftItem, _foreignKeysSolrolorGroupedGiftItem, _indicesSolrolorGroupedGiftItem);
        final TableInfo _existingSolrolorGroupedGiftItem = TableInfo.read(_db, "SolrolorGroupedGiftItem");
        if (! _infoSolrolorGroupedGiftItem.equals(_existingSolrolorGroupedGiftItem)) {
          return new RoomOpenHelper.ValidationResult(false, "SolrolorGroupedGiftItem(com.solrolor.room.entity.SolrolorGroupedGiftItem).\n"
                  + " Expected:\n" + _infoSolrolorGroupedGiftItem + "\n"
                  + " Found:\n" + _existingSolrolorGroupedGiftItem);
        }
        // Four entries keyed by the text id.
        final HashMap<String, TableInfo.Column> _columnsSolrolorTodaysSpecialInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsSolrolorTodaysSpecialInfo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTodaysSpecialInfo.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTodaysSpecialInfo.put("messageType", new TableInfo.Column("messageType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSolrolorTodaysSpecialInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSolrolorTodaysSpecialInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSolrolorTodaysSpecialInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSolrolorTodaysSpecialInfo = new TableInfo("SolrolorTodaysSpecialInfo", _columnsSolrolorTodaysSpecialInfo, _foreignKeysSolrolorTodaysSpecialInfo, _indicesSolrolorTodaysSpecialInfo);
        final TableInfo _existingSolrolorTodaysSpecialInfo = TableInfo.read(_db, "SolrolorTodaysSpecialInfo");
        if (! _infoSolrolorTodaysSpecialInfo.equals(_existingSolrolorTodaysSpecialInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "SolrolorTodaysSpecialInfo(com.solrolor.room.entity.SolrolorTodaysSpecialInfo).\n"
                  + " Expected:\n" + _infoSolrolorTodaysSpecialInfo + "\n"
                  + " Found:\n" + _existingSolrolorTodaysSpecialInfo);
        }
        // Six entries. The error text below names SkuDetailsEntity in the billing package, and its
        // table name sku_details differs from the class name.
        final HashMap<String, TableInfo.Column> _columnsSkuDetails = new HashMap<String, TableInfo.Column>(6);
        _columnsSkuDetails.put("sku", new TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // price is TEXT with notNull false, so the stored value is text and may be missing.
        _columnsSkuDetails.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSkuDetails.put("originalJson", new TableInfo.Column("originalJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSkuDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSkuDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSkuDetails = new TableInfo("sku_details", _columnsSkuDetails, _foreignKeysSkuDetails, _indicesSkuDetails);
        final TableInfo _existingSkuDetails = TableInfo.read(_db, "sku_details");
        if (! _infoSkuDetails.equals(_existingSkuDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "sku_details(com.solrolor.room.billing.SkuDetailsEntity).\n"
                  + " Expected:\n" + _infoSkuDetails + "\n"
                  + " Found:\n" + _existingSkuDetails);
        }
        // Reached only when all twelve tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a0d6ef5ad2a4c92eee791bfad91a5651", "a216069415d985388079e59a8803ee46");
    // The file name comes from the DatabaseConfiguration. A null name gives an in-memory database
    // under SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration picks the SQLite implementation. The helper comes back
    // unopened, and the callback above runs when a database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the same twelve tables so Room can tell observers when any of them changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because none of the tables is backed by an FTS shadow table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because no database views are declared.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "SolrolorContact","SolrolorMessage","CountryGeo","SolrolorMatchItem","SolrolorDirectRequest","SolrolorGift","SolrolorGiftTransaction","SolrolorFlirt","SolrolorTargetedCard","SolrolorGroupedGiftItem","SolrolorTodaysSpecialInfo","sku_details");
  }

  // Deletes every row from all twelve tables in one transaction, keeping the schema and
  // room_master_table.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through RoomDatabase, not through _db directly, so Room's own
      // transaction handling covers these deletes.
      super.beginTransaction();
      // Plain DELETE statements. Since no table declares a foreign key, the order of the twelve
      // statements does not matter.
      _db.execSQL("DELETE FROM `SolrolorContact`");
      _db.execSQL("DELETE FROM `SolrolorMessage`");
      _db.execSQL("DELETE FROM `CountryGeo`");
      _db.execSQL("DELETE FROM `SolrolorMatchItem`");
      _db.execSQL("DELETE FROM `SolrolorDirectRequest`");
      _db.execSQL("DELETE FROM `SolrolorGift`");
      _db.execSQL("DELETE FROM `SolrolorGiftTransaction`");
      _db.execSQL("DELETE FROM `SolrolorFlirt`");
      _db.execSQL("DELETE FROM `SolrolorTargetedCard`");
      _db.execSQL("DELETE FROM `SolrolorGroupedGiftItem`");
      _db.execSQL("DELETE FROM `SolrolorTodaysSpecialInfo`");
      _db.execSQL("DELETE FROM `sku_details`");
      // Without this call, endTransaction rolls back, so a DELETE that throws leaves every table
      // as it was.
      super.setTransactionSuccessful();
    } finally {
      // Runs even on failure. If the caller already had a transaction open, this closes only the
      // inner level and nothing is committed yet.
      super.endTransaction();
      // A full WAL checkpoint copies the deletions from the write-ahead log into the main file
      // before it is compacted. The cursor is closed at once because its result is not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open. It then rewrites the file to give back the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation says it needs. Room uses
  // the map when the database is built to check the type converters it was given.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Twelve entries, one for each DAO getter below. A new DAO needs an entry here as well as a
    // getter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MatchItemDao.class, MatchItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DirectRequestDao.class, DirectRequestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GiftDao.class, GiftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GiftTransactionDao.class, GiftTransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlirtDao.class, FlirtDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TargetedCardDao.class, TargetedCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupedGiftItemDao.class, GroupedGiftItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TodaysSpecialInfoDao.class, TodaysSpecialInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SkuDetailsDao.class, SkuDetailsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The first read takes no lock. Only when it sees null does the
  // thread lock this database, check again and build ContactDao_Impl, so racing first calls still
  // create one instance. Each getter below repeats the pattern for its own DAO.
  @Override
  public ContactDao getContactDao() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      // The lock is the database object itself, shared by all twelve getters, so first calls to
      // different getters also wait for one another.
      synchronized(this) {
        // Second check: another thread may have built the DAO while this one waited for the lock.
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  // Same lazy pattern; the MessageDao_Impl is built from this database on first use.
  @Override
  public MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Same lazy pattern for the CountryGeo DAO.
  @Override
  public CountryDao getCountryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  // Same lazy pattern for the SolrolorMatchItem DAO.
  @Override
  public MatchItemDao getMatchItemDao() {
    if (_matchItemDao != null) {
      return _matchItemDao;
    } else {
      synchronized(this) {
        if(_matchItemDao == null) {
          _matchItemDao = new MatchItemDao_Impl(this);
        }
        return _matchItemDao;
      }
    }
  }

  // Overrides AppDatabase's method under the spelling getDirectRequstDao. Renaming it here without
  // renaming it in AppDatabase breaks the override.
  @Override
  public DirectRequestDao getDirectRequstDao() {
    if (_directRequestDao != null) {
      return _directRequestDao;
    } else {
      synchronized(this) {
        // The field checked and filled here is _directRequestDao, whose spelling differs from the
        // method name.
        if(_directRequestDao == null) {
          _directRequestDao = new DirectRequestDao_Impl(this);
        }
        return _directRequestDao;
      }
    }
  }

  // Same lazy pattern for the SolrolorGift DAO.
  @Override
  public GiftDao getGiftDao() {
    if (_giftDao != null) {
      return _giftDao;
    } else {
      synchronized(this) {
        if(_giftDao == null) {
          _giftDao = new GiftDao_Impl(this);
        }
        return _giftDao;
      }
    }
  }

  // Same lazy pattern for the gift transaction DAO.
  @Override
  public GiftTransactionDao getGiftTransactionDao() {
    if (_giftTransactionDao != null) {
      return _giftTransactionDao;
    } else {
      synchronized(this) {
        if(_giftTransactionDao == null) {
          _giftTransactionDao = new GiftTransactionDao_Impl(this);
        }
        return _giftTransactionDao;
      }
    }
  }

  // Same lazy pattern for the SolrolorFlirt DAO.
  @Override
  public FlirtDao getFlirtDao() {
    if (_flirtDao != null) {
      return _flirtDao;
    } else {
      synchronized(this) {
        if(_flirtDao == null) {
          _flirtDao = new FlirtDao_Impl(this);
        }
        return _flirtDao;
      }
    }
  }

  // Same lazy pattern for the targeted card DAO.
  @Override
  public TargetedCardDao getTargetedCardDao() {
    if (_targetedCardDao != null) {
      return _targetedCardDao;
    } else {
      synchronized(this) {
        if(_targetedCardDao == null) {
          _targetedCardDao = new TargetedCardDao_Impl(this);
        }
        return _targetedCardDao;
      }
    }
  }

  // Same lazy pattern for the grouped gift DAO.
  @Override
  public GroupedGiftItemDao getGroupedGiftItemDao() {
    if (_groupedGiftItemDao != null) {
      return _groupedGiftItemDao;
    } else {
      synchronized(this) {
        if(_groupedGiftItemDao == null) {
          _groupedGiftItemDao = new GroupedGiftItemDao_Impl(this);
        }
        return _groupedGiftItemDao;
      }
    }
  }

  // Same lazy pattern for the SolrolorTodaysSpecialInfo DAO.
  @Override
  public TodaysSpecialInfoDao getTodaysSpecialInfoDao() {
    if (_todaysSpecialInfoDao != null) {
      return _todaysSpecialInfoDao;
    } else {
      synchronized(this) {
        if(_todaysSpecialInfoDao == null) {
          _todaysSpecialInfoDao = new TodaysSpecialInfoDao_Impl(this);
        }
        return _todaysSpecialInfoDao;
      }
    }
  }

  // Same lazy pattern for the sku_details DAO, the last of the twelve.
  @Override
  public SkuDetailsDao getSkuDetailsDao() {
    if (_skuDetailsDao != null) {
      return _skuDetailsDao;
    } else {
      synchronized(this) {
        if(_skuDetailsDao == null) {
          _skuDetailsDao = new SkuDetailsDao_Impl(this);
        }
        return _skuDetailsDao;
      }
    }
  }
}
