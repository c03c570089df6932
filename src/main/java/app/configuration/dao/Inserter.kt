/*
 * Generic suspend insert for DAOs; conflicting rows are skipped, not replaced.
 */
package app.configuration.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface Inserter<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(t: T)

}
