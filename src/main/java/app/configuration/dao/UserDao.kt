/*
 * Room queries over the user table, keyed by user_id: one-shot lookups, deletes, and LiveData
 * streams that re-emit when the table changes. Inserts come from Inserter, so a conflicting user
 * is skipped.
 */
package app.configuration.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import co.syvitro.android.wind.common.model.User

@Dao
interface UserDao : Inserter<User> {

    @Query("SELECT * FROM user WHERE user_id = :id")
    fun findById(id: String): User?

    @Query("SELECT * FROM user WHERE user_id = :id")
    suspend fun findUser(id : String) :User


    @Query("SELECT * FROM user WHERE user_id = :id")
    suspend fun fetchUser(id: String) : User?

    @Delete()
    fun delete(user: User)

    @Query("DELETE FROM user WHERE user_id = :id")
    fun deleteById(id: String)


    /**
     * Returns the row with the largest id, or null while the table is empty.
     */
    @Query("SELECT * FROM user ORDER BY id desc LIMIT 1")
    fun getCurrent(): User?

    @Query("SELECT * FROM user WHERE selected = 1 LIMIT 1")
    fun observeCurrent(): LiveData<User>

    @Query("SELECT * FROM user")
    suspend fun getAll(): List<User>

    /**
     * Sorted newest-first by id, so the first element is the row that getCurrent returns.
     */
    @Query("SELECT * FROM user ORDER BY id desc")
    fun observeAll(): LiveData<List<User>>

}
