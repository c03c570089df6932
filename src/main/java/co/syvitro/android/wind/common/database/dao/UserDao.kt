/*
 * Stores User rows in the user table and looks them up by encrypted msisdn or by username. The
 * active user is the row with the latest last_login, skipping any row whose username equals one
 * fixed literal. The all-users lists exclude the same literal. Upserts insert with conflicts
 * ignored and update when Room returns -1, both inside one transaction.
 */
package co.syvitro.android.wind.common.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import co.syvitro.android.wind.common.model.User

@Dao
interface UserDao : BaseDao<User> {

    companion object {
        const val table = "user"
        const val USERNAME = "username"
        const val PASSWORD = "password"
        const val LOGIN_TYPE = "login_type"
        const val IMAGE = "image"
        const val LAST_LOGIN = "last_login"
        const val EMAIL = "email"
        const val TOKEN = "token"
        const val ENCRYPTED_MSISDN = "encrypted_msisdn"
        const val MSISDN = "msisdn"
    }

    @Query("SELECT * FROM $table WHERE $ENCRYPTED_MSISDN = :encryptedMsisdn")
    fun getWithEncryptedMsisdn(encryptedMsisdn: String): User?

    @Query("SELECT * FROM $table WHERE $ENCRYPTED_MSISDN = :encryptedMsisdn")
    suspend fun sgetWithEncryptedMsisdn(encryptedMsisdn: String): User?

    @Query("SELECT * FROM $table WHERE $USERNAME != 'AHRG#&YB#FBHILHN' ORDER BY $LAST_LOGIN DESC LIMIT 1")
    fun fetchActive(): LiveData<User>

    /**
     * Ordering by last_login descending with LIMIT 1 picks the most recent login. The result is
     * null when the table is empty or holds only the excluded username.
     */
    @Query("SELECT * FROM $table WHERE $USERNAME != 'AHRG#&YB#FBHILHN' ORDER BY $LAST_LOGIN DESC LIMIT 1")
    fun getActive(): User?

    @Query("SELECT * FROM $table WHERE $USERNAME != 'AHRG#&YB#FBHILHN' ORDER BY $LAST_LOGIN DESC")
    suspend fun getAll(): List<User>?

    @Query("SELECT * FROM $table WHERE $USERNAME != 'AHRG#&YB#FBHILHN' ORDER BY $LAST_LOGIN DESC")
    fun fetchAll(): LiveData<List<User>>

    /**
     * The username is matched exactly, and the result is null when no row has it.
     */
    @Query("SELECT * FROM $table WHERE $USERNAME = :username")
    suspend fun get(username: String): User?

    @Transaction
    fun upsert(data: User) {
        val id = insert(data)
        if (id == -1L) {
            update(data)
        }
    }

    @Transaction
    fun upsert(dataList: List<User>?) {
        dataList?.let {
            // Rowids come back in input order, so a -1 at index i means element i already existed.
            val ids = insertAll(it)
            val updateList = ArrayList<User>()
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


    @Query("DELETE FROM $table")
    fun deleteAll()

    /**
     * Rows are removed by encrypted msisdn, and nothing happens if no row matches.
     */
    @Query("DELETE FROM $table WHERE $ENCRYPTED_MSISDN = :encryptedMsisdn")
    fun delete(encryptedMsisdn:String)
}
