/*
 * Owns the SDK's SQLite database file "Opal.db" through SQLiteOpenHelper at schema version 6. A
 * fresh install gets the full current schema from createTables. An older file is stepped forward
 * one version at a time through the upgradeToVersionN methods. If any step throws, every table is
 * dropped and the current schema is rebuilt, and the cached instance is cleared.
 * performMaintenance handles server-status upkeep and empties the analytics and push kits' tables
 * once the file grows past 10 MB. All callers share one instance through the synchronized instance
 * getter.
 */
package co.syvitro.opal.sdk.database

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.annotation.Keep
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.AnalyticsInterface
import co.syvitro.opal.sdk.kit.iface.PushInterface
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * Version 6 is compared by SQLiteOpenHelper with the version stored in the file when the database
 * is first opened, and that decides whether onCreate or onUpgrade runs. Raising it requires a new
 * upgrade step in onUpgrade and matching columns in the create methods.
 */
class DatabaseManager private constructor() : SQLiteOpenHelper(Opal.ctx, "Opal.db", null, 6), Tables {
    /**
     * Called when database is created for the first time. This is where the creation of tables and the
     * initial population of the tables should happen.
     *
     * [see][android.database.sqlite.SQLiteOpenHelper.onCreate]
     *
     * @param db
     */
    override fun onCreate(db: SQLiteDatabase) {
        Logger.internal().e(TAG, "onCreate")
        // Builds the complete version-6 schema directly, so a fresh install never passes through
        // the upgrade steps.
        createTables(db)
    }

    /**
     * Called when the database needs to be upgraded. The implementation
     * should use this method to drop tables, add tables, or do anything else it
     * needs to upgrade to the new schema version.
     *
     *
     * This method executes within a transaction.  If an exception is thrown, all changes
     * will automatically be rolled back.
     *
     *
     * [see][android.database.sqlite.SQLiteOpenHelper.onUpgrade]
     *
     * @param db The database.
     * @param oldVersion The old database version.
     * @param newVersion The new database version.
     */
    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int,
    ) {
        Logger.internal().e(TAG, "onUpgrade")

        // Holds the highest version reached so far. Each block runs only while it is below that
        // block's target, so the steps chain in order. For example, oldVersion 3 skips steps 2 and
        // 3, then runs steps 4, 5 and 6; oldVersion 1 runs all five.
        var upgradeVersion = oldVersion

        Logger.internal().e(TAG, "oldVersion $oldVersion")
        if (upgradeVersion < 2) {
            try {
                upgradeToVersion2(db)
                upgradeVersion = 2
                Logger.internal().e(TAG, "upgradeVersion = 2")
            } catch (exception: Exception) {
                // On failure, the old data is discarded and the current schema is rebuilt, and the
                // cached instance is cleared so the next access constructs a new helper. The
                // return matters: the rebuilt tables already contain every later column, so
                // continuing would make the next ALTER TABLE ADD fail on a duplicate column.
                exception.printStackTrace()
                dropAllTables(db)
                onCreate(db)
                singleton = null
                return
            }
        }
        if (upgradeVersion < 3) {
            try {
                upgradeToVersion3(db)
                upgradeVersion = 3
                Logger.internal().e(TAG, "upgradeVersion = 3")
            } catch (exception: Exception) {
                exception.printStackTrace()
                dropAllTables(db)
                onCreate(db)
                singleton = null
                return
            }
        }
        if (upgradeVersion < 4) {
            try {
                upgradeToVersion4(db)
                upgradeVersion = 4
                Logger.internal().e(TAG, "upgradeVersion = 4")
            } catch (exception: Exception) {
                exception.printStackTrace()
                dropAllTables(db)
                onCreate(db)
                singleton = null
                return
            }
        }
        if (upgradeVersion < 5) {
            try {
                upgradeToVersion5(db)
                upgradeVersion = 5
                Logger.internal().e(TAG, "upgradeVersion = 5")
            } catch (exception: Exception) {
                exception.printStackTrace()
                dropAllTables(db)
                onCreate(db)
                singleton = null
                return
            }
        }
        if (upgradeVersion < 6) {
            try {
                upgradeToVersion6(db)
                upgradeVersion = 6
                Logger.internal().e(TAG, "upgradeVersion = 6")
            } catch (exception: Exception) {
                // This is the last step, so no return is needed after the rebuild.
                exception.printStackTrace()
                dropAllTables(db)
                onCreate(db)
                singleton = null
            }
        }
    }

    /**
     * Called from CoreKit's maintenance. Server-status upkeep runs before the size check.
     */
    fun performMaintenance() {
        ServerStatus.performMaintenance()
        trimOversizedTables()
    }

    /**
     * Reads table names from sqlite_master, then drops each one. The internal android_metadata and
     * sqlite_sequence tables are skipped. Names are collected and the cursor is closed before any
     * DROP runs, so the schema does not change while it is being read. When the query returns no
     * rows, nothing is dropped.
     */
    private fun dropAllTables(db: SQLiteDatabase) {
        val tables = ArrayList<String>()
        val cursor = db.rawQuery("SELECT * FROM sqlite_master WHERE type='table';", null)
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                // Column 1 of sqlite_master is the object's name.
                val italic = cursor.getString(1)
                if ((italic != "android_metadata") && (italic != "sqlite_sequence")) {
                    tables.add(italic)
                }
                cursor.moveToNext()
            }
            cursor.close()

            for (tableName in tables) {
                val dropQuery = "DROP TABLE IF EXISTS $tableName"
                db.execSQL(dropQuery)
            }
        }
    }

    /**
     * Session is created before the ALTER that adds Event.session referencing Session(id).
     * Existing Event and PushCampaign rows are deleted and ServerStatus rows with parentType 3 or
     * 4 are removed. lastInboxAccess is reset to 0 on User and Device. Inbox is then created in
     * its older column layout.
     */
    private fun upgradeToVersion2(db: SQLiteDatabase) {
        createSessionTable(db)
        db.execSQL("DROP TABLE IF EXISTS InboxItem ;")
        db.execSQL("UPDATE User SET lastInboxAccess = 0 ;")
        db.execSQL("UPDATE Device SET lastInboxAccess = 0 ;")
        db.delete("ServerStatus", "parentType = 4", null)
        db.delete("ServerStatus", "parentType = 3", null)
        db.delete("Event", null, null)
        db.delete("PushCampaign", null, null)
        // The legacy layout has no action or actionType columns, because upgradeToVersion3 adds
        // them. Using createInboxTable here would make step 3 fail on duplicate columns and
        // trigger the drop-and-recreate fallback.
        createLegacyInboxTable(db)
        db.execSQL("ALTER TABLE Event ADD session INTEGER REFERENCES Session(id) ;")
        db.execSQL("ALTER TABLE Event ADD sessionId TEXT ;")
        db.execSQL("ALTER TABLE Event ADD sequence INTEGER ;")
        db.execSQL("ALTER TABLE Event ADD category TEXT ;")
        db.execSQL("ALTER TABLE Event ADD event_id TEXT ;")
        db.execSQL("ALTER TABLE Event ADD type TEXT ;")
        db.execSQL("ALTER TABLE User ADD isDefault INTEGER ;")
        db.execSQL("ALTER TABLE Device ADD createdAt INTEGER ;")
    }

    private fun upgradeToVersion3(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE Inbox ADD actionType INTEGER ;")
        db.execSQL("ALTER TABLE Inbox ADD action TEXT ;")
    }

    /**
     * A null where clause updates every Device row, setting imei and androidID to empty strings.
     */
    private fun upgradeToVersion4(db: SQLiteDatabase) {
        db.execSQL("ALTER TABLE Application ADD environment TEXT ;")
        db.execSQL("ALTER TABLE Event ADD entityID TEXT ;")
        val values = ContentValues()
        values.put("imei", "")
        values.put("androidID", "")
        db.update("Device", values, null, null)
    }

    /**
     * Creates the PlacesConfig and Place tables and the Application column that points to a places
     * config row.
     */
    private fun upgradeToVersion5(db: SQLiteDatabase) {
        createPlacesConfigTable(db)
        createPlacesTable(db)
        db.execSQL("ALTER TABLE Application ADD placesConfig INTEGER ;")
    }

    /**
     * Adds the MessagingToken table and the Application column that points to a token row.
     */
    private fun upgradeToVersion6(db: SQLiteDatabase) {
        createMessagingTokenTable(db)
        db.execSQL("ALTER TABLE Application ADD messagingToken INTEGER ;")
    }

    /**
     * The columns built here must equal the result of running every upgrade step. A column added
     * in a new upgrade step has to be added here too, or fresh installs and upgraded installs end
     * up with different schemas.
     */
    private fun createTables(db: SQLiteDatabase) {
        createApplicationTable(db)
        createDeviceTable(db)
        createSessionTable(db)
        createEventTable(db)
        createInboxTable(db)
        createPreferencesTable(db)
        createPushCampaignTable(db)
        createPushGatewayTable(db)
        createServerStatusTable(db)
        createUserTable(db)
        createPlacesConfigTable(db)
        createPlacesTable(db)
        createMessagingTokenTable(db)
    }

    /**
     * Links to other rows (activeUser, device, preferences, pushGateway, placesConfig,
     * messagingToken) are plain INTEGER ids without REFERENCES clauses.
     */
    private fun createApplicationTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE Application" +
                " (Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "activeUser INTEGER, " +
                "applicationKey TEXT, " +
                "applicationSecret TEXT, " +
                " device INTEGER, " +
                "inProduction INTEGER, " +
                "lastAccessed INTEGER, " +
                "preferences INTEGER, " +
                "pushGateway INTEGER, " +
                "placesConfig INTEGER, " +
                "messagingToken INTEGER, " +
                "environment TEXT " +
                ");",
        )
    }

    /**
     * entityID is UNIQUE, so a second Device row with the same non-null entityID is rejected.
     */
    private fun createDeviceTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE Device" +
                " ( " +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "advertisingID TEXT, " +
                "androidID TEXT, " +
                "appBuild INTEGER, " +
                "appPackage TEXT, " +
                "appVersion TEXT, " +
                "countryCode TEXT, " +
                "deviceManufacturer TEXT, " +
                "deviceModel TEXT, " +
                "deviceType TEXT, " +
                "entityID TEXT UNIQUE, " +
                "imei TEXT, " +
                "isRooted INTEGER, " +
                "language TEXT, " +
                "lastInboxAccess INTEGER, " +
                "networkOperator TEXT, " +
                "operatingSystemAPILevel INTEGER, " +
                "osVersion TEXT, " +
                "region TEXT, " +
                "screenDensity REAL, " +
                "screenHeight INTEGER, " +
                "screenWidth INTEGER, " +
                "sdkVersion TEXT, " +
                "serverStatus INTEGER, " +
                "createdAt INTEGER, " +
                "utcOffset INTEGER " +
                ");",
        )
    }

    /**
     * The columns after utcoffset match those that upgradeToVersion2 and upgradeToVersion4 append
     * to older files.
     */
    private fun createEventTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE Event" +
                " ( " +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "action TEXT, " +
                "campaignID TEXT, " +
                "device INTEGER, " +
                "entityID TEXT, " +
                "duration INTEGER, " +
                "extra TEXT, " +
                "serverStatus INTEGER, " +
                "timestamp INTEGER, " +
                "user INTEGER, " +
                "utcoffset INTEGER, " +
                "session INTEGER REFERENCES Session(id),sessionId TEXT,sequence INTEGER, event_id TEXT, category TEXT, type TEXT " +
                ");",
        )
    }

    /**
     * UNIQUE(campaignID, user) has no conflict clause, so inserting the same pair twice aborts
     * that statement under SQLite's default ABORT resolution.
     */
    private fun createInboxTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE Inbox" +
                " ( " +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "campaignID TEXT, " +
                "createdAt INTEGER, " +
                "deletedAt INTEGER, " +
                "device INTEGER REFERENCES Device(id)" +
                "ON DELETE NO ACTION ON UPDATE NO ACTION, " +
                "expiresAt INTEGER, " +
                "extra TEXT, " +
                "image TEXT, " +
                "readAt INTEGER, " +
                "serverStatus INTEGER REFERENCES ServerStatus(id)" +
                "ON DELETE NO ACTION ON UPDATE NO ACTION, " +
                "tag TEXT, " +
                "text TEXT, " +
                "title TEXT, " +
                "url TEXT, " +
                "category INTEGER, " +
                "action TEXT, " +
                "actionType INTEGER, " +
                "user INTEGER REFERENCES User(id)" +
                "ON DELETE NO ACTION ON UPDATE NO ACTION, " +
                " UNIQUE ( campaignID , user ) " +
                ");",
        )
    }

    /**
     * Same as createInboxTable except that action and actionType are absent; used only by
     * upgradeToVersion2.
     */
    private fun createLegacyInboxTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE Inbox" +
                " ( " +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "campaignID TEXT, " +
                "createdAt INTEGER, " +
                "deletedAt INTEGER, " +
                "device INTEGER REFERENCES Device(id)" +
                "ON DELETE NO ACTION ON UPDATE NO ACTION, " +
                "expiresAt INTEGER, " +
                "extra TEXT, " +
                "image TEXT, " +
                "readAt INTEGER, " +
                "serverStatus INTEGER REFERENCES ServerStatus(id)" +
                "ON DELETE NO ACTION ON UPDATE NO ACTION, " +
                "tag TEXT, " +
                "text TEXT, " +
                "title TEXT, " +
                "url TEXT, " +
                "category INTEGER, " +
                "user INTEGER REFERENCES User(id)" +
                "ON DELETE NO ACTION ON UPDATE NO ACTION, " +
                " UNIQUE ( campaignID , user ) " +
                ");",
        )
    }

    private fun createPreferencesTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE Preferences" +
                " ( " +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "serverStatus INTEGER REFERENCES ServerStatus(id) " +
                "ON DELETE NO ACTION ON UPDATE NO ACTION, " +
                "tags TEXT " +
                ");",
        )
    }

    /**
     * ON CONFLICT FAIL makes inserting a campaignID that is already stored fail instead of
     * creating a duplicate row.
     */
    private fun createPushCampaignTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE PushCampaign" +
                " ( " +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "campaignID TEXT UNIQUE ON CONFLICT FAIL " +
                ");",
        )
    }

    private fun createPushGatewayTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE PushGateway" +
                " ( " +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "appBuild INTEGER, " +
                "applicationID INTEGER, " +
                "gcmSenderID TEXT, " +
                "osVersion TEXT, " +
                "registrationID TEXT, " +
                "serverStatus INTEGER REFERENCES ServerStatus(id) " +
                "ON DELETE NO ACTION ON UPDATE NO ACTION, " +
                "shouldReceivePushMessages INTEGER " +
                ");",
        )
    }

    /**
     * upgradeToVersion2 filters rows in this table by parentType values 3 and 4.
     */
    private fun createServerStatusTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE ServerStatus" +
                " ( " +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "errorCounter INTEGER, " +
                "lastUpdated INTEGER, " +
                "parendID INTEGER, " +
                "parentType INTEGER, " +
                "status INTEGER " +
                ");",
        )
    }

    private fun createSessionTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE Session" +
                " (Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "createdAt INTEGER, " +
                "pausedAt INTEGER, " +
                "serialNumber INTEGER, " +
                "sessionId TEXT " +
                ");",
        )
    }

    private fun createUserTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE User" +
                " ( " +
                "Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "applicationID INTEGER, " +
                "lastInboxAccess INTEGER, " +
                "serverStatus INTEGER REFERENCES ServerStatus(id) " +
                "ON DELETE NO ACTION ON UPDATE NO ACTION, " +
                "userID TEXT, " +
                "isDefault INTEGER " +
                ");",
        )
    }

    /**
     * The eight %s placeholders match the eight arguments, in order: the table name followed by
     * seven column names.
     */
    private fun createPlacesConfigTable(db: SQLiteDatabase) {
        val query = String.format(
            "CREATE TABLE %s ( %s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER, %s INTEGER REFERENCES ServerStatus(id)" +
                "ON DELETE NO ACTION ON UPDATE NO ACTION, %s INTEGER, %s INTEGER, %s TEXT, %s INTEGER );",
            "PlacesConfig",
            "Id",
            "applicationID",
            "serverStatus",
            "status",
            "previousStatus",
            "etag",
            "lastModified",
        )
        db.execSQL(query)
    }

    /**
     * The eleven placeholders take the table name, eight column names, and the two UNIQUE columns.
     * With ON CONFLICT REPLACE, inserting an existing (placeID, applicationID) pair deletes the
     * old row and stores the new one under a new Id.
     */
    private fun createPlacesTable(db: SQLiteDatabase) {
        val query = String.format(
            "CREATE TABLE %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER, %s INTEGER, %s REAL, %s REAL, %s INTEGER, %s INTEGER, %s INTEGER, " +
                "UNIQUE(%s, %s) ON CONFLICT REPLACE);",
            "Place", "Id", "placeID", "applicationID", "latitude",
            "longitude", "radius", "transitionType", "registered",
            "placeID", "applicationID",
        )
        db.execSQL(query)
    }

    private fun createMessagingTokenTable(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE MessagingToken" +
                " (Id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "token TEXT, " +
                "serverStatus INTEGER REFERENCES ServerStatus(id)" +
                "ON DELETE NO ACTION ON UPDATE NO ACTION " +
                ");",
        )
    }

    /**
     * checks the size of the opal db and removes data, if it's too big
     */
    private fun trimOversizedTables() {
        // getDatabasePath only builds a path; if the file does not exist, length() returns 0 and
        // nothing is trimmed.
        val file = Opal.ctx!!.getDatabasePath("Opal.db")
        if (file != null) {
            val bytes = file.length()
            Logger.internal().d(TAG, bytes.toString())
            // For example, a 12 MB file (12,582,912 bytes) exceeds the 10,485,760-byte limit, so
            // both kits' tables are emptied. A kit lookup that yields null is skipped by the safe
            // call.
            if (bytes > Companion.MAX_FILESIZE) {
                // empty the tables of the analytics and push kits
                val analyticsKit = TBOpalKit.getKitByName("OPAL_ANALYTICS") as AnalyticsInterface?
                analyticsKit?.emptyTables()
                val pushKit = TBOpalKit.getKitByName("OPAL_PUSH") as PushInterface?
                pushKit?.emptyTables()
            }
        }
    }

    @Keep
    companion object {
        private var singleton: DatabaseManager? = null

        private val TAG = DatabaseManager::class.java.simpleName

        /**
         * Returns the singleton instance of DatabaseManager.
         * @return DatabaseManager instance.
         */
        val instance: DatabaseManager
            get() {
                // Locking on the class object makes concurrent first calls construct a single
                // helper. onUpgrade sets singleton to null, so the next access here constructs a
                // new one.
                synchronized(DatabaseManager::class.java) {
                    if (singleton == null) {
                        singleton = DatabaseManager()
                    }
                    return singleton!!
                }
            }

        /**
         * 1024 * 1024 * 10 = 10,485,760 bytes. The product is computed as Int and then widened to
         * Long for comparison with File.length().
         */
        private const val MAX_FILESIZE = (1024 * 1024 * 10).toLong() // 10 mb
    }
}
