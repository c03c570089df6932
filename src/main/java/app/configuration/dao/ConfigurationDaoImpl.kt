/*
 * Implements ConfigurationDao on a RoomDatabase with explicit SQL against the configuration table,
 * which is keyed by user_id. Reads go through findByUserId, which binds the id, maps the first
 * result row into a Configuration and returns null when there is none. Writes go through two
 * statement adapters built in init: upsert runs the UPDATE adapter first and falls back to the
 * INSERT adapter, and replace wraps that upsert in a database transaction. The adapters and the
 * reader convert content to and from a blob with WDatabase.StringBytes, and they store the two
 * flags as 1, 0 or NULL.
 */
package app.configuration.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import co.syvitro.android.wind.common.configuration.model.Configuration
import co.syvitro.android.wind.common.database.WDatabase

@SuppressWarnings("unchecked")
class ConfigurationDaoImpl(__db: RoomDatabase) : ConfigurationDao {
    /**
     * Every query, adapter and transaction in this class runs against this database. It is
     * assigned in init before the adapters are built.
     */
    private val __db: RoomDatabase

    private val __insertionAdapterOfConfiguration: EntityInsertionAdapter<Configuration>

    /**
     * Converts content between String and ByteArray in both directions. On the read path,
     * getString receives null for a NULL column.
     */
    private val __converterStringBytes: WDatabase.StringBytes = WDatabase.StringBytes()

    private val __updateAdapterOfConfiguration: EntityDeletionOrUpdateAdapter<Configuration>

    /**
     * Runs the INSERT OR IGNORE adapter in a write transaction, so a row that conflicts with a
     * stored one is skipped and the stored row stays as it was.
     */
    public override suspend fun insert(entity: Configuration) {
        CoroutinesRoom.execute(__db, true, { __insertionAdapterOfConfiguration.insert(entity) })
    }

    public override suspend fun findByUserId(id: String?): Configuration? {
        val _sql: String = "SELECT * FROM configuration  WHERE user_id = ?"
        // Acquires a pooled statement with one argument slot. It must be released once the cursor
        // is read, which the finally block does.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        // A null id binds SQL NULL, and user_id = NULL is never true in SQLite, so a null id
        // always yields a null result.
        if (id == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, id)
        }
        // Runs the query through Room's coroutine executor as a read outside a transaction.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(),
                java.util.concurrent.Callable<Configuration?> { ->
                    val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
                    try {
                        // Column indexes are looked up by name, so the column order in the table
                        // does not matter. A missing column throws instead of reading a wrong one.
                        val _cursorIndexOfContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "content")
                        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "layout_id")
                        val _cursorIndexOfFree: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "free")
                        val _cursorIndexOfIsDraft: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "draft")
                        val _cursorIndexOfTimestamp: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp")
                        val _cursorIndexOfUserId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")
                        val _result: Configuration?
                        if (_cursor.moveToFirst()) {
                            val _tmpUserId: String?
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null
                            } else {
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId)
                            }
                            // user_id goes through the constructor, and the other columns are set
                            // afterwards through setters.
                            _result = Configuration(_tmpUserId)
                            val _tmpContent: String?
                            val _tmp: ByteArray?
                            if (_cursor.isNull(_cursorIndexOfContent)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getBlob(_cursorIndexOfContent)
                            }
                            // A NULL content column reaches the converter as a null array.
                            _tmpContent = __converterStringBytes.getString(_tmp)
                            _result.setContent(_tmpContent)
                            val _tmpId: String?
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId)
                            }
                            // layout_id is the column behind the id property.
                            _result.setId(_tmpId)
                            val _tmpIsFree: Boolean?
                            val _tmp_1: Int?
                            if (_cursor.isNull(_cursorIndexOfFree)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getInt(_cursorIndexOfFree)
                            }
                            if (_tmp_1 == null) {
                                _tmpIsFree = null
                            } else {
                                // Any nonzero integer reads as true, e.g. 2 gives true, 0 gives
                                // false and NULL stays null. The draft column below follows the
                                // same rule.
                                _tmpIsFree = _tmp_1 != 0
                            }
                            _result.setFree(_tmpIsFree)
                            val _tmpIsDraft: Boolean?
                            val _tmp_2: Int?
                            if (_cursor.isNull(_cursorIndexOfIsDraft)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _cursor.getInt(_cursorIndexOfIsDraft)
                            }
                            if (_tmp_2 == null) {
                                _tmpIsDraft = null
                            } else {
                                _tmpIsDraft = _tmp_2 != 0
                            }
                            _result.setDraft(_tmpIsDraft)
                            val _tmpTimestamp: Long?
                            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
                                _tmpTimestamp = null
                            } else {
                                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
                            }
                            // timestamp stays a nullable Long, so NULL gives null rather than 0.
                            _result.setTimestamp(_tmpTimestamp)
                        } else {
                            _result = null
                        }
                        return@Callable _result
                    } finally {
                        // Closing the cursor and releasing the statement run even when mapping
                        // throws, so the pooled statement is always returned.
                        _cursor.close()
                        _statement.release()
                    }
                })
    }

    init {
        this.__db = __db
        // INSERT OR IGNORE skips a conflicting row silently. The bind order in bind must match the
        // column list of createQuery, indexes 1 to 6.
        this.__insertionAdapterOfConfiguration = object : EntityInsertionAdapter<Configuration>(__db) {
            public override fun createQuery(): String {
                return "INSERT OR IGNORE INTO `configuration` (`content`,`layout_id`,`free`,`draft`,`timestamp`,`user_id`) VALUES (?,?,?,?,?,?)"
            }

            public override fun bind(statement: SupportSQLiteStatement, value: Configuration) {
                // Content is stored as a blob produced by the converter, and a null array binds
                // NULL.
                val _tmp: ByteArray? = __converterStringBytes.getByte(value.getContent())
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindBlob(1, _tmp)
                }
                if (value.getId() == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.getId()!!)
                }
                val _tmp_1: Int?
                val _tmp_2: Boolean? = value.isFree()
                if (_tmp_2 == null) {
                    _tmp_1 = null
                } else {
                    // Flags are written as 1 or 0 and null as NULL, matching the read path in
                    // findByUserId.
                    _tmp_1 = if (_tmp_2) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp_1.toLong())
                }
                val _tmp_3: Int?
                val _tmp_4: Boolean? = value.isDraft()
                if (_tmp_4 == null) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = if (_tmp_4) 1 else 0
                }
                if (_tmp_3 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp_3.toLong())
                }
                if (value.getTimestamp() == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, value.getTimestamp()!!)
                }
                if (value.getUserId() == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.getUserId()!!)
                }
            }
        }
        // Binds the same six SET values as the insert adapter, plus the entity's user_id, so only
        // the row of that user is updated.
        this.__updateAdapterOfConfiguration = object : EntityDeletionOrUpdateAdapter<Configuration>(__db) {
            public override fun createQuery(): String {
                return "UPDATE OR IGNORE `configuration` SET `content` = ?,`layout_id` = ?,`free` = ?,`draft` = ?,`timestamp` = ?,`user_id` = ? WHERE `user_id` = ?"
            }

            public override fun bind(statement: SupportSQLiteStatement, value: Configuration) {
                val _tmp: ByteArray? = __converterStringBytes.getByte(value.getContent())
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindBlob(1, _tmp)
                }
                if (value.getId() == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, value.getId()!!)
                }
                val _tmp_1: Int?
                val _tmp_2: Boolean? = value.isFree()
                if (_tmp_2 == null) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = if (_tmp_2) 1 else 0
                }
                if (_tmp_1 == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, _tmp_1.toLong())
                }
                val _tmp_3: Int?
                val _tmp_4: Boolean? = value.isDraft()
                if (_tmp_4 == null) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = if (_tmp_4) 1 else 0
                }
                if (_tmp_3 == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmp_3.toLong())
                }
                if (value.getTimestamp() == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, value.getTimestamp()!!)
                }
                if (value.getUserId() == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, value.getUserId()!!)
                }
                // The user id is also the key of the WHERE clause.
                if (value.getUserId() == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, value.getUserId()!!)
                }
            }
        }
    }

    /**
     * Calls the interface's default replace, which delegates to upsert below. Running it inside
     * withTransaction makes the update and a possible insert commit together.
     */
    public override suspend fun replace(configuration: Configuration) {
        __db.withTransaction { super.replace(configuration) }
    }

    public override suspend fun upsert(entity: Configuration) {
        // handle returns the number of updated rows; when no row has this user id the entity is
        // inserted instead.
        CoroutinesRoom.execute(__db, true, {
            // Under UPDATE OR IGNORE, a row that breaks a constraint is skipped and not counted,
            // so that case also reaches the insert.
            if (__updateAdapterOfConfiguration.handle(entity) == 0) {
                __insertionAdapterOfConfiguration.insert(entity)
            }
        })
    }

    companion object {
        public val VERSION: Int = 0
    }
}
