package app.configuration.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import co.syvitro.android.wind.common.configuration.model.Configuration

@Dao
interface ConfigurationDao : Inserter<Configuration> {

    /**
     * Runs the upsert in a transaction, so a stored row of the same user is replaced.
     */
    @Transaction
    suspend fun replace(configuration: Configuration) {
        upsert(configuration)
    }

    @Upsert
    suspend fun upsert(entity: Configuration)

    /**
     * A null id matches no row, since user_id = NULL is never true in SQL.
     */
    @Query("SELECT * FROM configuration  WHERE user_id = :id")
    suspend fun findByUserId(id: String?): Configuration?

}
