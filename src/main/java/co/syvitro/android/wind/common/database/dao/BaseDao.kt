/*
 * Declares the Room insert and update operations that every DAO interface extending it shares.
 * Single-row methods come both blocking and as suspend versions prefixed with s. Inserts with
 * conflicts ignored return rowid -1 for a skipped row, and the subinterfaces' upsert methods
 * depend on that.
 */
package co.syvitro.android.wind.common.database.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    companion object {
        const val WHERE = "WHERE "
        const val AND = "AND "
        const val OR = "OR "
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(data: T): Long

    /**
     * No conflict strategy is set here, so Room's default abort applies and a conflicting row
     * throws instead of being skipped.
     */
    @Insert
    fun insert(vararg obj: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun sinsert(data: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data: List<T>): List<Long>

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(data: T)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun supdate(data: T)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateAll(data: List<T>)

}
