/*
 * Holds the user and configuration tables in a Room database at schema version 4, reached through
 * one lazily built process-wide instance. The builder registers MIGRATION_3_4, which creates both
 * tables and copies qualifying users from the old myq_users table. For those rows, column 1 holds
 * the user as JSON and column 2 holds the last login time. Any other upgrade path falls back to
 * dropping and recreating the database.
 */
package co.syvitro.android.wind.common.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import co.syvitro.android.wind.common.configuration.model.Configuration
import co.syvitro.android.wind.common.database.dao.ConfigDao
import co.syvitro.android.wind.common.database.dao.UserDao
import co.syvitro.android.wind.common.model.User

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kotlin.jvm.JvmStatic
import kotlin.text.isBlank

@Database(
    entities = [User::class, Configuration::class],
    version = 4,
    exportSchema = false
)
abstract class WDatabase : RoomDatabase() {

    @TypeConverters(
        ContentConverter::class
    )
    abstract fun userDao(): UserDao

    abstract fun configDao(): ConfigDao

    /**
     * Converts Configuration.content between a String and a BLOB; Kotlin's toByteArray and
     * String(ByteArray) both use UTF-8, so text round-trips unchanged.
     */
    class ContentConverter {
        @TypeConverter
        fun toBytes(value: String): ByteArray {
            return value.toByteArray()
        }

        @TypeConverter
        fun toString(bytes: ByteArray?): String {
            // Expects a non-null blob; a null column value reaches !! and throws
            // NullPointerException.
            return String(bytes!!)
        }
    }

    companion object {

        /**
         * Used only by cursorToUser to parse the JSON stored in the old users table.
         */
        private val gson: Gson = GsonBuilder().create()

        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(db: SupportSQLiteDatabase) {


                // Columns, types and nullability must match the User entity, because Room
                // validates the migrated schema against the entities and fails otherwise.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS user (username TEXT NOT NULL, encrypted_msisdn TEXT NOT NULL," +
                            "msisdn TEXT PRIMARY KEY NOT NULL, email TEXT, login_type INTEGER , last_login INTEGER, password TEXT, token TEXT, image TEXT" + ");")

                // This unique index lets configuration.user_id reference encrypted_msisdn, and it
                // matches the index Room expects for User.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_encrypted_msisdn` ON `user` (`encrypted_msisdn`)" )

                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `configuration` (`user_id` TEXT NOT NULL, `content` BLOB," +
                            "`layout_id` TEXT, `free` INTEGER, `draft` INTEGER, `timestamp` INTEGER, PRIMARY KEY(`user_id`), FOREIGN KEY(`user_id`) REFERENCES " +
                            "`user`(`encrypted_msisdn`) ON UPDATE CASCADE ON DELETE CASCADE )"
                )

                // The name follows Room's default index naming, so it matches the Index("user_id")
                // declared on Configuration.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_configuration_user_id` ON `configuration` (`user_id`)")


                // copy the login info from the old table
                val cursor = db.query("SELECT * FROM myq_users")
                try {
                if (!cursor.isAfterLast && !cursor.isClosed) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        // Returns null only when the cursor has no rows; otherwise it builds the
                        // user from the current row's columns 1 and 2.
                        val user = cursorToUser(cursor)
                        // users with login type 0 are only copied when they have a password
                        if (user != null
                            && user.msisdn != null
                            && !user.msisdn!!.isBlank()
                            && user.userName != null
                            && !user.userName!!.isBlank()
                            && (user.loginType != User.LOGIN_TYPE_PASSWORD
                                    || (user.password != null
                                    && !user.password!!.isBlank()))
                        ) {
                            // Only rows with a non-blank msisdn and username get here, plus a
                            // non-blank password when the login type is LOGIN_TYPE_PASSWORD.
                            val contentValues = ContentValues()
                            contentValues.put("username", user.userName)
                            contentValues.put("encrypted_msisdn", user.encryptedMSISDN)
                            contentValues.put("msisdn", user.msisdn)
                            contentValues.put("email", user.email)
                            contentValues.put("token", user.userToken)
                            contentValues.put("login_type", user.loginType)
                            contentValues.put("last_login", user.lastLogin)
                            // The password column receives encryptedPassword, not the password
                            // field checked above.
                            contentValues.put("password", user.encryptedPassword)
                            contentValues.put("image", user.profileImage)
                            // CONFLICT_REPLACE means a later old row with the same msisdn or
                            // encrypted_msisdn overwrites an earlier one, so the last row read
                            // wins.
                            db.insert("user", SQLiteDatabase.CONFLICT_REPLACE, contentValues)
                        }
                        cursor.moveToNext()
                    }
                    cursor.close()
                }
                } finally {
                    // Runs even if JSON parsing or an insert throws, so the cursor is closed on
                    // failure too.
                    cursor.close()
                }

            }
        }

        /**
         * Volatile makes an instance assigned on one thread visible to the unlocked read on other
         * threads.
         */
        @Volatile
        private var INSTANCE: WDatabase? = null
        @JvmStatic
        fun getInstance(context: Context): WDatabase {
            // The first check skips locking once the database exists. The second check inside the
            // lock stops two racing threads from each building a database.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        /**
         * Only a version 3 database keeps its data; any other old version is wiped by the
         * destructive fallback.
         */
        private fun buildDatabase(context: Context): WDatabase {
            return  Room.databaseBuilder(
                context.applicationContext,
                WDatabase::class.java, "wind_myq.db"
                )
                .fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_3_4)
                .build()
        }

        /**
         * Reads column 1 as User JSON and overwrites lastLogin with the long in column 2, so the
         * JSON's own lastLogin is discarded.
         */
        fun cursorToUser(cursor: Cursor): User? =
            if (cursor.count > 0) {
                val user = gson.fromJson(cursor.getString(1), User::class.java)
                user.lastLogin = cursor.getLong(2)
                user
            } else null
    }
}
