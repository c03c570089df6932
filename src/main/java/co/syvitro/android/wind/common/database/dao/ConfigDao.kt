/*
 * Reads and writes the configuration table through Room, keyed by user_id, with LiveData queries
 * for observers and blocking or suspend calls otherwise. Writes go through upsert, which tries an
 * insert that ignores conflicts first. When Room reports -1 because the row already exists, upsert
 * falls back to an update. Both steps run in one transaction, so no other write lands between
 * them.
 */
package co.syvitro.android.wind.common.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import co.syvitro.android.wind.common.configuration.model.Configuration

@Dao
interface ConfigDao : BaseDao<Configuration> {

    companion object {
        const val table = "configuration"
        const val CONFIG_ID = "layout_id"
        const val USER_ID = "user_id"
        const val FREE = "free"
        const val CONTENT = "content"
        const val TIMESTAMP = "timestamp"
        const val DRAFT = "draft"
    }

    @Query("SELECT * FROM $table")
    fun fetchAll(): LiveData<List<Configuration>>

    /**
     * The msisdn argument is matched against the user_id column, and the result is null when no
     * row matches.
     */
    @Query("SELECT * FROM $table  WHERE $USER_ID = :msisdn")
    fun get(msisdn:String): Configuration?

    @Query("SELECT * FROM $table  WHERE $USER_ID = :msisdn")
    suspend fun sget(msisdn:String): Configuration?

    @Transaction
    fun upsert(data: Configuration){
        val id = insert(data)
        if(id == -1L){
            update(data)
        }
    }

    @Transaction
    fun upsert(dataList: List<Configuration>?) {
        // A null list does nothing, and no transaction work is issued.
        dataList?.let {
            // insertAll returns one rowid per input element in order, so index i of ids lines up
            // with element i of the list; a -1 marks an element whose insert was ignored.
            val ids = insertAll(it)
            val updateList = ArrayList<Configuration>()
            for ((index, value) in ids.withIndex()) {
                if (value == -1L) {
                    updateList.add(it[index])
                }
            }
            if (updateList.isNotEmpty()) {
                updateAll(it)
            }
        }
    }


    @Transaction
    suspend fun supsert(data: Configuration){
        val id = sinsert(data)
        if(id == -1L){
            supdate(data)
        }
    }

    /**
     * The returned LiveData emits again whenever Room sees the configuration table change.
     */
    @Query("SELECT * FROM $table WHERE $USER_ID = :msisdn")
    fun fetch(msisdn:String): LiveData<Configuration>

    @Query("DELETE FROM $table")
    fun deleteAll()

    @Query("DELETE FROM $table WHERE $USER_ID = :msisdn")
    fun delete(msisdn:String)

}
