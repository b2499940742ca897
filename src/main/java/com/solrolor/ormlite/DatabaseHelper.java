/*
 * SQLite open helper that owns the app's local schema and hands out typed OrmLite DAOs through
 * IOrmliteManager. On a fresh install onCreate creates the entity tables; on a version bump
 * onUpgrade first reruns onCreate so newly added tables exist, then runs every migration block
 * whose threshold is above the stored version, in ascending order. Last, it passes both versions
 * to CommonOrmService.upgradeDatabase. The DAO getters are thin wrappers over OrmLite's getDao,
 * cast to the project's DAO types.
 */
package com.solrolor.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.solrolor.common.R;
import com.solrolor.ormlite.dao.ContactDao;
import com.solrolor.ormlite.dao.CountryDao;
import com.solrolor.ormlite.dao.DirectRequestDao;
import com.solrolor.ormlite.dao.DmSuggestionDao;
import com.solrolor.ormlite.dao.FlirtDao;
import com.solrolor.ormlite.dao.GiftDao;
import com.solrolor.ormlite.dao.GiftTransactionDao;
import com.solrolor.ormlite.dao.GroupDao;
import com.solrolor.ormlite.dao.GroupMemberDao;
import com.solrolor.ormlite.dao.GroupedGiftItemDao;
import com.solrolor.ormlite.dao.GuaranteedMatchDao;
import com.solrolor.ormlite.dao.MatchItemDao;
import com.solrolor.ormlite.dao.MessageDao;
import com.solrolor.ormlite.dao.SuggestionDao;
import com.solrolor.ormlite.dao.TargetedCardDao;
import com.solrolor.ormlite.entity.CountryGeo;
import com.solrolor.ormlite.entity.DmSuggestion;
import com.solrolor.ormlite.entity.SolrolorAdventure;
import com.solrolor.ormlite.entity.SolrolorContact;
import com.solrolor.ormlite.entity.SolrolorDirectRequest;
import com.solrolor.ormlite.entity.SolrolorFlirt;
import com.solrolor.ormlite.entity.SolrolorGift;
import com.solrolor.ormlite.entity.SolrolorGiftTransaction;
import com.solrolor.ormlite.entity.SolrolorGroup;
import com.solrolor.ormlite.entity.SolrolorGroupMember;
import com.solrolor.ormlite.entity.SolrolorGroupedGiftItem;
import com.solrolor.ormlite.entity.SolrolorGuaranteedMatch;
import com.solrolor.ormlite.entity.SolrolorMatchItem;
import com.solrolor.ormlite.entity.SolrolorMessage;
import com.solrolor.ormlite.entity.SolrolorSuggestion;
import com.solrolor.ormlite.entity.SolrolorTargetedCard;
import com.solrolor.ormlite.entity.SolrolorTargetedCardDesc;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper implements IOrmliteManager {

    /**
     * Name of the database file in the app's private storage; a different name opens a separate,
     * empty database instead of upgrading this one.
     */
    public static final String DATABASE_NAME = "data.sql";

    /**
     * Raising this number makes the platform call onUpgrade with the stored version as oldVer. A
     * migration added for version 28 would be guarded by oldVer < 28.
     */
    public static final int DATABASE_VERSION = 27;

    public DatabaseHelper(Context context) {
        // The null cursor factory selects the default. R.raw.ormlite_config supplies the table
        // configuration file written by DatabaseConfigUtil.
        super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists lets this method run again from onUpgrade. Tables that
            // already exist are left as they are, and missing ones are created with their current
            // schema.
            TableUtils.createTableIfNotExists(connectionSource, SolrolorContact.class);
            TableUtils.createTableIfNotExists(connectionSource, SolrolorMessage.class);
            TableUtils.createTableIfNotExists(connectionSource, CountryGeo.class);
            TableUtils.createTableIfNotExists(connectionSource, SolrolorGroup.class);
            TableUtils.createTableIfNotExists(connectionSource, SolrolorGroupMember.class);
            TableUtils.createTableIfNotExists(connectionSource, SolrolorMatchItem.class);
            TableUtils.createTableIfNotExists(connectionSource, SolrolorDirectRequest.class);
            TableUtils.createTableIfNotExists(connectionSource, SolrolorGift.class);
            TableUtils.createTableIfNotExists(connectionSource, SolrolorGiftTransaction.class);

            TableUtils.createTableIfNotExists(connectionSource, SolrolorSuggestion.class);
            TableUtils.createTableIfNotExists(connectionSource, SolrolorGuaranteedMatch.class);
            TableUtils.createTableIfNotExists(connectionSource, SolrolorFlirt.class);
            TableUtils.createTableIfNotExists(connectionSource, DmSuggestion.class);
            TableUtils.createTableIfNotExists(connectionSource, SolrolorTargetedCard.class);
            TableUtils.createTableIfNotExists(connectionSource, SolrolorGroupedGiftItem.class);
        } catch (SQLException e) {
            // table creation failures are ignored
        }
    }

    /**
     * The blocks are cumulative: each one runs when the stored version is below its threshold. A
     * database at version 12 therefore runs the blocks for 13 through 27, in source order, and one
     * at 27 runs none of them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVer, int newVer) {
        // Runs first, so tables that were introduced after oldVer exist before the version-gated
        // steps below touch the schema.
        onCreate(db, connectionSource);

        // Worked example: oldVer 4 enters this block and every later one, while oldVer 5 skips
        // this block but still runs the block for 10.
        if (oldVer < 5) {
            db.execSQL("ALTER TABLE `SolrolorMatchItem` ADD COLUMN totalGifts INTEGER;");
        }

        if (oldVer < 10) {
            db.execSQL("ALTER TABLE `SolrolorMatchItem` ADD COLUMN loadedTime BIGINT;");
            db.execSQL("ALTER TABLE `SolrolorSuggestion` ADD COLUMN loadedTime BIGINT;");
        }

        if (oldVer < 11) {
            db.execSQL("ALTER TABLE `SolrolorGift` ADD COLUMN isReal BOOLEAN;");
            db.execSQL("ALTER TABLE `SolrolorGiftTransaction` ADD COLUMN status INTEGER;");
            db.execSQL("ALTER TABLE `SolrolorGiftTransaction` ADD COLUMN recordId INTEGER;");
            db.execSQL("ALTER TABLE `SolrolorMatchItem` ADD COLUMN countryCode VARCHAR;");
            // Deletes every cached match row in the same step that adds countryCode, so no older
            // row remains with that column unset.
            db.execSQL("DELETE FROM `SolrolorMatchItem`;");
        }

        if (oldVer < 13) {
            // Any exception from this ALTER is discarded, and the upgrade continues with the later
            // blocks.
            try {
                db.execSQL("ALTER TABLE `SolrolorGroupMember` ADD COLUMN countryCode VARCHAR;");
            } catch (Exception ex) {
            }
        }

        if (oldVer < 14) {
            try {
                // SolrolorAdventure is not in onCreate, so this is the only place it is created;
                // block 27 drops it again.
                TableUtils.createTableIfNotExists(connectionSource, SolrolorAdventure.class);
            } catch (SQLException e) {
                // A failure here is only printed, and the remaining blocks still run.
                e.printStackTrace();
            }
        }

        if (oldVer < 15) {
            try {
                // Both ALTERs share one try, so if the first throws, the second is skipped and the
                // error is swallowed.
                db.execSQL("ALTER TABLE `SolrolorMessage` ADD COLUMN notificationType VARCHAR;");
                db.execSQL("ALTER TABLE `SolrolorMessage` ADD COLUMN notificationData VARCHAR;");
            } catch (Exception ex) {
            }
        }

        if (oldVer < 16) {
            // These statements have no try, so an exception here leaves onUpgrade, and the later
            // blocks and CommonOrmService.upgradeDatabase do not run.
            db.execSQL("ALTER TABLE `SolrolorContact` ADD COLUMN expiryTime LONG;");
            db.execSQL("ALTER TABLE `SolrolorContact` ADD COLUMN expiryTimeReference VARCHAR;");
        }

        // Gives the expiryTime and expiryTimeReference pair, added to SolrolorContact in block 16,
        // to four more tables.
        if (oldVer < 17) {
            db.execSQL("ALTER TABLE `SolrolorDirectRequest` ADD COLUMN expiryTime LONG;");
            db.execSQL("ALTER TABLE `SolrolorDirectRequest` ADD COLUMN expiryTimeReference VARCHAR;");

            db.execSQL("ALTER TABLE `SolrolorFlirt` ADD COLUMN expiryTime LONG;");
            db.execSQL("ALTER TABLE `SolrolorFlirt` ADD COLUMN expiryTimeReference VARCHAR;");

            db.execSQL("ALTER TABLE `SolrolorGroup` ADD COLUMN expiryTime LONG;");
            db.execSQL("ALTER TABLE `SolrolorGroup` ADD COLUMN expiryTimeReference VARCHAR;");

            db.execSQL("ALTER TABLE `SolrolorGuaranteedMatch` ADD COLUMN expiryTime LONG;");
            db.execSQL("ALTER TABLE `SolrolorGuaranteedMatch` ADD COLUMN expiryTimeReference VARCHAR;");
        }

        if (oldVer < 18) {
            // These ALTERs need SolrolorAdventure to exist. On databases below 14 it was created by
            // the block above.
            db.execSQL("ALTER TABLE `SolrolorAdventure` ADD COLUMN participants_thumbnails TEXT;");
            db.execSQL("ALTER TABLE `SolrolorAdventure` ADD COLUMN participants_ids TEXT;");
            db.execSQL("ALTER TABLE `SolrolorAdventure` ADD COLUMN applicants_ids TEXT;");
            db.execSQL("ALTER TABLE `SolrolorAdventure` ADD COLUMN applicants_thumbnails TEXT;");
            db.execSQL("ALTER TABLE `SolrolorAdventure` ADD COLUMN adventure_type INTEGER;");
            db.execSQL("ALTER TABLE `SolrolorAdventure` ADD COLUMN age_from INTEGER;");
            db.execSQL("ALTER TABLE `SolrolorAdventure` ADD COLUMN age_to INTEGER;");
        }

        if (oldVer < 19) {
            // status goes onto SolrolorAdventure and again depends on that table existing. The
            // ALTERs that follow add hiddenParts and oppositeHiddenParts to SolrolorContact,
            // SolrolorFlirt, SolrolorGroup and SolrolorGuaranteedMatch.
            db.execSQL("ALTER TABLE `SolrolorAdventure` ADD COLUMN status INTEGER;");

            db.execSQL("ALTER TABLE `SolrolorContact` ADD COLUMN hiddenParts VARCHAR;");
            db.execSQL("ALTER TABLE `SolrolorFlirt` ADD COLUMN hiddenParts VARCHAR;");
            db.execSQL("ALTER TABLE `SolrolorGroup` ADD COLUMN hiddenParts VARCHAR;");
            db.execSQL("ALTER TABLE `SolrolorGuaranteedMatch` ADD COLUMN hiddenParts VARCHAR;");
            db.execSQL("ALTER TABLE `SolrolorContact` ADD COLUMN oppositeHiddenParts VARCHAR;");
            db.execSQL("ALTER TABLE `SolrolorFlirt` ADD COLUMN oppositeHiddenParts VARCHAR;");
            db.execSQL("ALTER TABLE `SolrolorGroup` ADD COLUMN oppositeHiddenParts VARCHAR;");
            db.execSQL("ALTER TABLE `SolrolorGuaranteedMatch` ADD COLUMN oppositeHiddenParts VARCHAR;");
        }

        if (oldVer < 21) {
            db.execSQL("ALTER TABLE `SolrolorMessage` ADD COLUMN actions VARCHAR;");
        }

        if (oldVer < 22) {
            db.execSQL("ALTER TABLE `SolrolorMatchItem` ADD COLUMN birthday LONG;");
        }

        if (oldVer < 24) {
            try {
                // The true flag makes dropTable ignore errors such as a missing table. Only
                // SolrolorTargetedCard is recreated; SolrolorTargetedCardDesc is not created
                // anywhere in this class.
                TableUtils.dropTable(connectionSource, SolrolorTargetedCardDesc.class, true);
                TableUtils.dropTable(connectionSource, SolrolorTargetedCard.class, true);
                TableUtils.createTableIfNotExists(connectionSource, SolrolorTargetedCard.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (oldVer < 25) {
            // Both boost columns are added in one step, so a database at version 24 gets the pair
            // together.
            db.execSQL("ALTER TABLE `SolrolorMatchItem` ADD COLUMN boostFromTime LONG;");
            db.execSQL("ALTER TABLE `SolrolorMatchItem` ADD COLUMN boostTillTime LONG;");
        }
        if (oldVer < 26) {
            db.execSQL("ALTER TABLE `SolrolorMatchItem` ADD COLUMN regionRatingBadge INTEGER;");
        }
        if (oldVer < 27) {
            try {
                // After this step no SolrolorAdventure table remains, because onCreate never
                // recreates it.
                TableUtils.dropTable(connectionSource, SolrolorAdventure.class, true);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        // Runs after every schema step in this method, so whatever the service does with the two
        // versions sees the finished table layout.
        CommonOrmService.upgradeDatabase(oldVer, newVer);
    }

    @Override
    public ContactDao getContactDao() throws SQLException {
        // getDao infers its return type from this method. If the DAO configured for SolrolorContact
        // is not a ContactDao, the call throws ClassCastException. The same holds for each getter
        // below.
        return getDao(SolrolorContact.class);
    }

    @Override
    public MessageDao getMessageDao() throws SQLException {
        return getDao(SolrolorMessage.class);
    }

    @Override
    public CountryDao getCountryDao() throws SQLException {
        return getDao(CountryGeo.class);
    }

    @Override
    public GroupDao getGroupDao() throws SQLException {
        return getDao(SolrolorGroup.class);
    }

    @Override
    public GroupMemberDao getGroupMemberDao() throws SQLException {
        return getDao(SolrolorGroupMember.class);
    }

    @Override
    public MatchItemDao getMatchItemDao() throws SQLException {
        return getDao(SolrolorMatchItem.class);
    }

    /**
     * The method keeps the interface's spelling getDirectRequstDao; a corrected name would no
     * longer override it.
     */
    @Override
    public DirectRequestDao getDirectRequstDao() throws SQLException {
        return getDao(SolrolorDirectRequest.class);
    }

    @Override
    public GiftDao getGiftDao() throws SQLException {
        return getDao(SolrolorGift.class);
    }

    @Override
    public GiftTransactionDao getGiftTransactionDao() throws SQLException {
        return getDao(SolrolorGiftTransaction.class);
    }

    @Override
    public SuggestionDao getSuggestionDao() throws SQLException {
        return getDao(SolrolorSuggestion.class);
    }

    @Override
    public GuaranteedMatchDao getGuaranteedMatchDao() throws SQLException {
        return getDao(SolrolorGuaranteedMatch.class);
    }

    @Override
    public FlirtDao getFlirtDao() throws SQLException {
        return getDao(SolrolorFlirt.class);
    }

    @Override
    public DmSuggestionDao getDmSuggestionDao() throws SQLException {
        return getDao(DmSuggestion.class);
    }

    @Override
    public TargetedCardDao getTargetedCardDao() throws SQLException {
        return getDao(SolrolorTargetedCard.class);
    }

    @Override
    public GroupedGiftItemDao getGroupedGiftItemDao() throws SQLException {
        return getDao(SolrolorGroupedGiftItem.class);
    }
}
