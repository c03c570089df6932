package app.configuration.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import co.syvitro.android.wind.common.configuration.model.Configuration

@Dao
interface ConfigurationDao : Inserter<Configuration> {

    /**
     * Runs the IGNORE insert in a transaction, so a conflicting stored row stays unchanged.
     */
    @Transaction
    suspend fun replace(configuration: Configuration) {
        insert(configuration)
    }

    /**
     * A null id matches no row, since user_id = NULL is never true in SQL.
     */
    @Query("SELECT * FROM configuration  WHERE user_id = :id")
    suspend fun findByUserId(id: String?): Configuration?

}
