/*
 * Base class for SQLite-backed models: each model holds one table row as a ContentValues map keyed
 * by column name, with the "Id" column as the key. An instance writes itself with save (update
 * when an Id is present, otherwise insert and keep the new Id) and removes its row with delete.
 * The companion holds one lazily opened writable database that every instance and helper shares.
 * It also offers static helpers for bulk save and delete, counts and queries, which rebuild model
 * instances from cursor rows. Most helpers run inside a transaction and swallow exceptions, so a
 * failure shows up only as null, 0, an empty list or an unchanged entity.
 */
package co.syvitro.opal.sdk.database

import android.content.ContentValues
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase

import androidx.annotation.Keep

import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

/**
 * Subclasses supply the table name and a type code. The query helpers need a no-argument
 * constructor they can reach through getDeclaredConstructor.
 */
abstract class TBOpalBaseDatabaseObject(TABLE: String) : Tables {

    var TABLE: String

    /**
     * This is null until setId, save or a query helper puts an "Id" value into contentValues.
     */
    val id: Long?
        get() = contentValues.getAsLong("Id")

    /**
     * Query helpers copy cursor rows straight into this map, and save writes every key as a
     * column, so its keys must be real column names of TABLE.
     */
    var contentValues: ContentValues

    abstract val type: Int

    init {
        this.TABLE = TABLE
        this.contentValues = ContentValues()
    }

    fun setId(id: Long) {
        contentValues.put("Id", id)
    }

    open fun delete() {
        try {
            // When id is null, the !! throws and the catch swallows it, so deleting an object that
            // was never saved does nothing. This runs outside a transaction unless the caller has
            // opened one.
            db.delete(TABLE, "Id= ?", arrayOf(id!!.toString() + ""))
        } catch (ignored: Exception) {
        }

    }

    operator fun contains(key: String): Boolean {
        // A key that is present but maps to null counts as absent. For example, after
        // putNull("serverStatus") this returns false.
        return contentValues.containsKey(key) && contentValues.get(key) != null
    }

    /**
     * Returns the Id of the row written, or null if the update matched no row or any step threw.
     * Passing false skips begin and end, so the write joins whatever transaction the caller holds
     * or runs on its own.
     */
    @JvmOverloads
    fun save(transaction: Boolean = true): Long? {
        var id: Long? = null
        try {
            if (transaction)
                db.beginTransaction()

            if (contentValues.containsKey("Id")) {
                // The Id is concatenated into the clause, so Id 7 gives "Id = 7". If no row has
                // that Id, the update returns 0, nothing is inserted and the result stays null.
                if (db.update(TABLE, contentValues, "Id = " + contentValues.getAsLong("Id"), null) > 0) {
                    id = contentValues.getAsLong("Id")
                }
            } else {
                // With CONFLICT_REPLACE, a row that clashes on a unique constraint is replaced.
                // The call returns -1 on error, so only a non-negative row Id is stored back
                // through setId.
                id = db.insertWithOnConflict(TABLE, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)
                if (id!! > -1) {
                    setId(id)
                }
            }

            if (transaction)
                db.setTransactionSuccessful()
        } catch (e: Exception) {
        } finally {
            if (transaction)
                db.endTransaction()
        }

        return id
    }

    @Keep
    companion object {
        //region Database
        private val TAG = "DatabaseObject"

        const val MODEL_TYPE_APPLICATION = 1
        const val MODEL_TYPE_DEVICE = 2
        const val MODEL_TYPE_EVENT = 3
        const val MODEL_TYPE_INBOX_ITEM = 4
        const val MODEL_TYPE_PREFERENCES = 5
        const val MODEL_TYPE_PUSH_GATEWAY = 6
        const val MODEL_TYPE_SERVER_STATUS = 7
        const val MODEL_TYPE_USER = 8
        const val MODEL_TYPE_PLACES_CONFIG = 9
        const val MODEL_TYPE_PLACE = 10
        const val MODEL_MESSAGING_TOKEN = 11

        /**
         * The database is opened on first use by any helper or instance, then shared by all of
         * them.
         */
        val db by lazy {
            dbHelper.getWritableDatabase()
        }

        /**
         * db reads this only once, on first access. Reassigning it after the database has been
         * opened does not change db.
         */
        internal var dbHelper = DatabaseManager.instance
        /**
         * Only deleteAll and saveAll synchronize on this lock; the other helpers do not take it.
         */
        private val lock = Any()

        @JvmStatic
        fun emptyTable(tableName: String, whereClause: String? = null, whereArgs: Array<String>? = null) {
            try {
                db.beginTransaction()
                db.delete(tableName, whereClause, whereArgs)
                db.delete("ServerStatus", "parentType = 3", null)
                db.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                db.endTransaction()
            }
        }

        private fun getTag(tag: String): String {
            // For example, tag "Sync" gives "DatabaseObject:Sync", and an empty tag gives
            // "DatabaseObject".
            return if (UtilitiesHelper.isNotEmpty(tag)) TAG + ":" + tag else TAG
        }

        //endregion

        //region DB Util functions
        fun beginTransaction() {
            // Pairs with endTransaction below, which always marks the transaction successful, so
            // work grouped with these two calls is committed, not rolled back.
            db.beginTransaction()
        }

        fun endTransaction() {
            try {
                db.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                db.endTransaction()
            }

        }

        /**
         * Return a single column value as a long value.
         *
         * @param query Query to be executed. Can't be null.
         * @return value of the column, or throw an exception
         */
        fun longForQuery(query: String): Long {
            var l: Long? = null
            try {
                db.beginTransaction()

                l = DatabaseUtils.longForQuery(db, query, null)
                db.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                db.endTransaction()
            }

            return l!!
        }

        /**
         * Delete rows from a table
         *
         * @param tableName Name of the table to delete from
         */
        fun deleteFromTable(tableName: String, where: String, whereArgs: Array<String>) {
            try {
                db.beginTransaction()

                db.delete(tableName, where, whereArgs)
                db.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                db.endTransaction()
            }
        }

        /**
         * Update rows of a table
         *
         * @param tableName Name of the table to be updated
         */
        fun updateTable(tableName: String, contentValues: ContentValues?, where: String, whereArgs: Array<String>) {
            try {
                db.beginTransaction()

                db.update(tableName, contentValues, where, whereArgs)
                db.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                db.endTransaction()
            }
        }

        /**
         * Deletes the given models and their server status rows in one transaction.
         */
        fun deleteAll(models: ArrayList<out TBOpalDatabaseObject>?) {
            synchronized(lock) {
                if (models != null && models.size > 0) {
                    try {
                        db.beginTransaction()

                        for (obj in models) {
                            // The link is read before the model's row is deleted, so the matching
                            // ServerStatus row can be removed afterwards.
                            val serverStatusId = obj.serverStatusId
                            // A model with a null id makes the !! throw, which rolls back the
                            // whole batch, so no model in the list is deleted.
                            db.delete(obj.TABLE, "Id = ?", arrayOf(obj.id!!.toString()))
                            if (serverStatusId != null) {
                                db.delete("ServerStatus", "Id = ?", arrayOf(serverStatusId.toString()))
                            }
                        }

                        db.setTransactionSuccessful()
                    } catch (e: Exception) {
                    } finally {
                        db.endTransaction()
                    }
                }
            }
        }

        @JvmOverloads
        fun saveAll(models: ArrayList<out TBOpalBaseDatabaseObject>?, transaction: Boolean = true): Long? {
            var id: Long? = null
            synchronized(lock) {
                if (models != null && models.size > 0) {
                    try {
                        if (transaction)
                            db.beginTransaction()

                        for (obj in models) {
                            if (obj.contentValues.containsKey("Id")) {
                                if (db.update(obj.TABLE, obj.contentValues,
                                                "Id = " + obj.contentValues.getAsLong("Id"), null) > 0) {
                                    id = obj.contentValues.getAsLong("Id")
                                }
                            } else {
                                id = db.insert(obj.TABLE, null, obj.contentValues)
                                if (id!! > -1) {
                                    obj.setId(id)
                                }
                            }
                        }

                        if (transaction)
                            db.setTransactionSuccessful()
                    } catch (e: Exception) {
                    } finally {
                        if (transaction)
                            db.endTransaction()
                    }
                }
            }

            return id
        }

        private fun getWhereString(where: String?, whereArgs: Array<String>?): String? {
            var result = where
            if (where != null && whereArgs != null) {
                try {
                    for (str in whereArgs) {
                        // Each pass starts again from where, replaces its first "?" with %s and
                        // formats in the current argument, so only the last pass's result is kept.
                        result = String.format(where.replaceFirst("?", "%s"), str)
                    }
                } catch (e: Exception) {
                    try {
                        result += whereArgs
                    } catch (ex: Exception) {
                    }

                }

            }

            return result
        }

        /**
         * Raw Query Wrapper
         * Could also use DatabaseUtils.dumpCursorToString(cursor)
         *
         * @param model Model to be used for the query
         * @param query Query to be used
         *
         * @return List<TBOpalBaseDatabaseObject> List of TBOpalBaseDatabaseObject
         */
        fun <T : TBOpalBaseDatabaseObject> rawQuery(model: Class<T>, query: String): ArrayList<T> {
            val entities = ArrayList<T>()

            try {
                db.beginTransaction()

                val ctor = model.getDeclaredConstructor()

                val cursor = db.rawQuery(query, null)
                // cursor.use closes the cursor even if copying a row throws.
                if (cursor != null && !cursor!!.isClosed) cursor.use {
                    if (cursor!!.count > 0) {
                        cursor!!.moveToFirst()

                        while (!cursor!!.isAfterLast) {
                            val entity = ctor.newInstance()
                            DatabaseUtils.cursorRowToContentValues(cursor, entity.contentValues)

                            entities.add(entity)
                            cursor!!.moveToNext()
                        }

                        cursor!!.close()
                    }
                }

                db.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                db.endTransaction()
            }

            return entities
        }

        /**
         * Every row is copied into the same entity, so when several rows match, later rows
         * overwrite earlier values and the last row wins. With no rows, the entity is returned
         * unchanged.
         */
        fun rawQuerySingle(entity: TBOpalBaseDatabaseObject, query: String): TBOpalBaseDatabaseObject {
            try {
                db.beginTransaction()

                var cursor = db.rawQuery(query, null)
                if (cursor != null && !cursor!!.isClosed) cursor.use {
                    if (cursor!!.count > 0) {
                        cursor!!.moveToFirst()
                        while (!cursor!!.isAfterLast) {
                            DatabaseUtils.cursorRowToContentValues(cursor, entity.contentValues)
                            cursor!!.moveToNext()
                        }
                        cursor!!.close()
                    }
                }

                db.setTransactionSuccessful()
            } catch (e: Exception) {

            } finally {
                db.endTransaction()
            }

            return entity
        }

        /**
         * Return a count of the number of rows in the specified table.
         *
         * @param tableName The table name.
         * @param selection A filter declaring which rows to return, formatted as an SQL
         * WHERE clause (excluding the WHERE itself).
         * @return the number of rows, or 0 on failure
         */
        fun queryNumEntries(tableName: String, selection: String): Long {
            var l: Long = 0
            try {
                db.beginTransaction()

                l = DatabaseUtils.queryNumEntries(db, tableName, selection)
                db.setTransactionSuccessful()
            } catch (e: Exception) {
            } finally {
                db.endTransaction()
            }

            return l
        }

        /**
         * Select Wrapper
         * Could also use DatabaseUtils.dumpCursorToString(cursor)
         *
         * @param model         Model to be used for the query
         * @param tableName     Table to be select
         * @param where         Where clause
         * @param selectionArgs Where clause args
         *
         * @return List<TBOpalBaseDatabaseObject> List of TBOpalBaseDatabaseObject
         */
        fun <T : TBOpalBaseDatabaseObject> select(model: Class<T>, tableName: String, where: String, selectionArgs: Array<String>): ArrayList<T> {
            val entities = ArrayList<T>()

            try {
                db.beginTransaction()

                val ctor = model.getDeclaredConstructor()

                val cursor = db.query(tableName, null, where, selectionArgs, null, null, null)

                if (cursor != null && !cursor!!.isClosed) cursor.use {
                    if (cursor!!.count > 0) {
                        cursor!!.moveToFirst()

                        while (!cursor!!.isAfterLast) {
                            val entity = ctor.newInstance()
                            DatabaseUtils.cursorRowToContentValues(cursor, entity.contentValues)

                            entities.add(entity)
                            cursor!!.moveToNext()
                        }
                        cursor!!.close()
                    }
                }

                db.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                db.endTransaction()
            }

            return entities
        }

        /**
         * Select Single Wrapper
         * Could also use DatabaseUtils.dumpCursorToString(cursor)
         *
         * @param model         Model to be used for the query
         * @param tableName     Table to be select
         * @param where         Where clause
         * @param selectionArgs Where clause args
         * @param orderBy       Order By Clause
         *
         * @return TBOpalBaseDatabaseObject Single TBOpalBaseDatabaseObject
         */
        fun <T : TBOpalBaseDatabaseObject> selectSingle(model: Class<T>, tableName: String, where: String?, selectionArgs: Array<String>, orderBy: String?): T? {
            var entity: T? = null

            try {
                db.beginTransaction()

                val ctor = model.getDeclaredConstructor()

                val cursor = db.query(tableName, null, where, selectionArgs, null, null, orderBy)

                if (cursor != null && !cursor!!.isClosed) cursor.use {
                    if (cursor!!.count > 0) {
                        cursor!!.moveToFirst()

                        entity = ctor.newInstance()
                        DatabaseUtils.cursorRowToContentValues(cursor, entity!!.contentValues)
                        cursor!!.close()
                    }
                }

                db.setTransactionSuccessful()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                db.endTransaction()
            }

            return entity
        }
        //endregion
    }
}
