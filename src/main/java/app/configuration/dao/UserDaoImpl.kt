/*
 * Reads and writes rows of the SQLite `user` table and copies each row into a User object one
 * field at a time. Writes go through two adapter objects built in init. The insert adapter skips
 * rows that conflict, and the update adapter rewrites the row that shares the user's msisdn.
 * delete() chains them: it tries the insert first and runs the update when the insert reports -1.
 * Lookups run in one of three ways: inline in the calling method, inside a Callable handed to
 * i.y.f_2.a for the suspend functions, or inside a Callable given to db.e.b for the LiveData
 * observers. All of them read the same nine columns by name, so the column list is the contract
 * that every SQL string and mapping block here must keep.
 */
package app.configuration.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import co.syvitro.android.wind.common.model.User
import i.a0.a.f_2
import i.y.i_2
import i.y.j_2
import i.y.o_2
import i.y.w_2
import i.y.z_2
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements UserDao on top of db. Both adapters and the delete statement are created once per
 * instance and share that same db.
 */
class UserDaoImpl(val db: o_2) : UserDao {

    /**
     * Writes the UPDATE built in init. updateUser is its only caller here.
     */
    val updateAdapter: i_2<User>
    /**
     * Writes the INSERT built in init. insertUser is its only caller, and its Long result is what
     * delete() compares with -1.
     */
    val insertionAdapter: j_2<User>

    companion object {

        // Passed as the placeholder count to w_2.x for the queries that take no arguments.
        const val ZERO = 0
    }

    init {
        AtomicBoolean(false)
        // The order of the nine column names in this SQL fixes the positions 1 to 9 that e()
        // fills, so adding or reordering a column means changing both together.
        this.insertionAdapter = object : j_2<User>(db) {
            public override fun c(): String {
                // With OR IGNORE, SQLite skips a row that would break a uniqueness or other
                // constraint instead of failing the statement. delete() relies on that skipped
                // outcome to decide when to update.
                return "INSERT OR IGNORE INTO `user` (`username`,`msisdn`,`encrypted_msisdn`,`password`,`email`,`image`,`last_login`,`login_type`,`token`) VALUES (?,?,?,?,?,?,?,?,?)"
            }

            // Passes each User field to the statement position of its column. A null field goes to
            // Q(position), a String goes through a(position, value), and a number goes through
            // b(position, value). For example, a user with email "x@y" and a null image gives a(5,
            // "x@y") and Q(6).
            public override fun e(statement: f_2, value: User) {
                if (value.userName == null) {
                    statement.Q(1)
                } else {
                    statement.a(1, value.userName)
                }
                if (value.msisdn == null) {
                    statement.Q(2)
                } else {
                    statement.a(2, value.msisdn)
                }
                if (value.encryptedMSISDN == null) {
                    statement.Q(3)
                } else {
                    statement.a(3, value.encryptedMSISDN)
                }
                if (value.encryptedPassword == null) {
                    statement.Q(4)
                } else {
                    statement.a(4, value.encryptedPassword)
                }
                if (value.email == null) {
                    statement.Q(5)
                } else {
                    statement.a(5, value.email)
                }
                if (value.profileImage == null) {
                    statement.Q(6)
                } else {
                    statement.a(6, value.profileImage)
                }
                if (value.lastLogin == null) {
                    statement.Q(7)
                } else {
                    // The !! cannot throw here, because the null case has already been taken by
                    // the branch above.
                    statement.b(7, value.lastLogin!!)
                }
                if (value.loginType == null) {
                    statement.Q(8)
                } else {
                    // loginType is an Int on User and is widened to Long for b(). A loginType of 3
                    // is passed as 3L, and findById and the other readers convert it back with
                    // getInt.
                    statement.b(8, value.loginType!!.toLong())
                }
                if (value.userToken == null) {
                    statement.Q(9)
                } else {
                    statement.a(9, value.userToken)
                }
            }
        }
        // Shares e()'s layout for positions 1 to 9 with the insert adapter, and adds position 10
        // for the row match.
        this.updateAdapter = object : i_2<User>(db) {
            public override fun c(): String {
                // OR IGNORE makes a constraint conflict skip the change to that row instead of
                // failing. Under standard SQL, a WHERE comparison against NULL matches no row.
                return "UPDATE OR IGNORE `user` SET `username` = ?,`msisdn` = ?,`encrypted_msisdn` = ?,`password` = ?,`email` = ?,`image` = ?,`last_login` = ?,`login_type` = ?,`token` = ? WHERE `msisdn` = ?"
            }

            // Any edit to the column order in c() must be made at the same positions here and in
            // the insert adapter's e().
            public override fun e(statement: f_2, value: User) {
                if (value.userName == null) {
                    statement.Q(1)
                } else {
                    statement.a(1, value.userName)
                }
                if (value.msisdn == null) {
                    statement.Q(2)
                } else {
                    statement.a(2, value.msisdn)
                }
                if (value.encryptedMSISDN == null) {
                    statement.Q(3)
                } else {
                    statement.a(3, value.encryptedMSISDN)
                }
                if (value.encryptedPassword == null) {
                    statement.Q(4)
                } else {
                    statement.a(4, value.encryptedPassword)
                }
                if (value.email == null) {
                    statement.Q(5)
                } else {
                    statement.a(5, value.email)
                }
                if (value.profileImage == null) {
                    statement.Q(6)
                } else {
                    statement.a(6, value.profileImage)
                }
                if (value.lastLogin == null) {
                    statement.Q(7)
                } else {
                    statement.b(7, value.lastLogin!!)
                }
                if (value.loginType == null) {
                    statement.Q(8)
                } else {
                    statement.b(8, value.loginType!!.toLong())
                }
                if (value.userToken == null) {
                    statement.Q(9)
                } else {
                    statement.a(9, value.userToken)
                }
                // the WHERE clause matches on the msisdn
                if (value.msisdn == null) {
                    statement.Q(10)
                } else {
                    // Because the SET value at position 2 and the WHERE value at position 10 both
                    // come from msisdn, this update can change every stored column except the
                    // msisdn that picks the row.
                    statement.a(10, value.msisdn)
                }
            }
        }
        AtomicBoolean(false)
    }

    /**
     * Holds the DELETE used by deleteById. Instances come from a() and are returned through d()
     * within that method.
     */
    val __preparedStmtOfDelete: z_2 = object : z_2(db) {
        override fun c(): String {
            // The row is matched on encrypted_msisdn, not on msisdn. This is the same column that
            // findById and fetchUser search.
            val _query: String = "DELETE FROM user WHERE encrypted_msisdn = ?"
            return _query
        }
    }

    /**
     * Returns every row except the one whose username equals the literal in the SQL, newest
     * last_login first. The cursor work is wrapped in a Callable, and the value that i.y.f_2.a
     * returns is this method's result.
     */
    override suspend fun getAll(): List<User> {
        // A row with a NULL username is also left out: in SQL, NULL != 'x' is not true. In SQLite,
        // rows with a NULL last_login sort after all dated rows under DESC.
        val _sql: String = "SELECT * FROM user WHERE username != 'AHRG#&YB#FBHILHN' ORDER BY last_login DESC"
        // The second argument matches the number of ? placeholders, which is zero here.
        val _statement: w_2 = w_2.x(_sql, 0)
        return i.y.f_2.a(db, false, CancellationSignal(), object : Callable<List<User>> {
            override fun call(): List<User> {
                // The cursor is opened inside call(), so no rows are read until the Callable is
                // run.
                val _cursor: Cursor = i.y.d0.b.b(db, _statement, false, null)
                try {
                    // Each column's position is fetched once by name before the loop. The mapping
                    // therefore does not depend on the column order that SELECT * returns.
                    val _cursorIndexOfUserName: Int = i.p.a.r(_cursor, "username")
                    val _cursorIndexOfMsisdn: Int =
                        i.p.a.r(_cursor, "msisdn")
                    val _cursorIndexOfEncryptedMSISDN: Int =
                        i.p.a.r(_cursor, "encrypted_msisdn")
                    val _cursorIndexOfEncryptedPassword: Int =
                        i.p.a.r(_cursor, "password")
                    val _cursorIndexOfEmail: Int = i.p.a.r(_cursor, "email")
                    val _cursorIndexOfProfileImage: Int =
                        i.p.a.r(_cursor, "image")
                    val _cursorIndexOfLastLogin: Int =
                        i.p.a.r(_cursor, "last_login")
                    val _cursorIndexOfLoginType: Int =
                        i.p.a.r(_cursor, "login_type")
                    val _cursorIndexOfUserToken: Int =
                        i.p.a.r(_cursor, "token")
                    // The list is pre-sized to the cursor's row count. A table with no matching
                    // rows leaves the loop unentered and returns an empty list.
                    val _result: MutableList<User> = ArrayList<User>(_cursor.getCount())
                    // moveToNext starts before the first row, so the first call lands on row one
                    // and the loop ends after the last.
                    while (_cursor.moveToNext()) {
                        var _item: User
                        _item = User()
                        var _tmpUserName: String
                        if (_cursor.isNull(_cursorIndexOfUserName)) {
                            _item.userName = null
                        } else {
                            _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
                            _item.userName = _tmpUserName
                        }
                        var _tmpMsisdn: String
                        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
                            _item.msisdn = null
                        } else {
                            _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn)
                            _item.msisdn = _tmpMsisdn
                        }
                        var _tmpEncryptedMSISDN: String
                        if (_cursor.isNull(_cursorIndexOfEncryptedMSISDN)) {
                            _item.encryptedMSISDN = null
                        } else {
                            _tmpEncryptedMSISDN = _cursor.getString(_cursorIndexOfEncryptedMSISDN)
                            _item.encryptedMSISDN = _tmpEncryptedMSISDN
                        }
                        var _tmpEncryptedPassword: String
                        if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) {
                            _item.encryptedPassword = null
                        } else {
                            _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword)
                            _item.encryptedPassword = _tmpEncryptedPassword
                        }
                        var _tmpEmail: String
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _item.email = null
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                            _item.email = _tmpEmail
                        }
                        var _tmpProfileImage: String
                        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                            _item.profileImage = null
                        } else {
                            _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage)
                            _item.profileImage = _tmpProfileImage
                        }
                        // Numeric columns are checked with isNull before getLong or getInt.
                        // Without the check, a NULL would come back as 0, not null.
                        val _tmpLastLogin: Long?
                        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
                            _item.lastLogin = null
                        } else {
                            _tmpLastLogin = _cursor.getLong(_cursorIndexOfLastLogin)
                            _item.lastLogin = _tmpLastLogin
                        }
                        val _tmpLoginType: Int?
                        if (_cursor.isNull(_cursorIndexOfLoginType)) {
                            _item.loginType = null
                        } else {
                            _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType)
                            _item.loginType = _tmpLoginType
                        }
                        var _tmpUserToken: String
                        if (_cursor.isNull(_cursorIndexOfUserToken)) {
                            _item.userToken = null
                        } else {
                            _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken)
                            _item.userToken = _tmpUserToken
                        }
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // The cursor is closed and the statement released in finally, so both happen
                    // even when reading a column throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    // Inserts the user; when the insert is ignored, updates the existing row instead.
    override fun delete(user: User) {
        // db.h() is in the finally, so it runs whether the insert or the update completes or
        // throws. db.l() is only reached when both succeed.
        db.a()
        db.g()
        try {
            // The insert runs first. Its -1 result, the value this code treats as "row not added",
            // is the only path that reaches updateUser.
            val id: Long = insertUser(user)
            // Example: a user whose row already exists makes INSERT OR IGNORE skip the row,
            // insertUser returns -1, and the same User then overwrites the row that holds its
            // msisdn. A new user gets a row id other than -1 and is never updated.
            if (id == -1L)
                updateUser(user)
            db.l()
        } finally {
            db.h()
        }
    }

    /**
     * Removes the rows whose encrypted_msisdn equals id. A null id follows the Q branch, and an
     * SQL comparison with NULL matches no row.
     */
    override fun deleteById(id: String?) {
        db.b()
        // The statement comes from the shared holder and must go back through d() below. Because
        // of that, it is taken and returned within this single call.
        val _stmt: f_2 = __preparedStmtOfDelete.a()
        var _argIndex: Int = 1
        // There is exactly one placeholder, so _argIndex stays 1.
        if (id == null) {
            _stmt.Q(_argIndex)
        } else {
            _stmt.a(_argIndex, id)
        }
        db.a()
        db.g()
        try {
            // o() runs inside the try. An exception from it still reaches both db.h() and the d()
            // return in finally.
            _stmt.o()
            db.l()
        } finally {
            db.h()
            // d() comes after db.h(), so the statement is handed back only after the surrounding
            // db calls have finished.
            __preparedStmtOfDelete.d(_stmt)
        }
    }

    /**
     * Looks up a user by encrypted_msisdn and runs the query inline on the calling thread, with no
     * Callable. The parameter is named id but is compared with that column.
     */
    override fun findById(id: String?): User? {
        val _sql: String = "SELECT * FROM user WHERE encrypted_msisdn = ?"
        // One placeholder, so the count passed is 1, and the value is set before db.b() and the
        // query run.
        val _statement: w_2 = w_2.x(_sql, 1)
        var _argIndex = 1
        if (id == null) {
            _statement.Q(_argIndex)
        } else {
            _statement.a(_argIndex, id)
        }
        // db.b() is called before the cursor opens, as also happens in getCurrent and in the write
        // helpers.
        db.b()
        val _cursor: Cursor = i.y.d0.b.b(db, _statement, false, null)
        try {
            val _cursorIndexOfUserName: Int = i.p.a.r(_cursor, "username")
            val _cursorIndexOfMsisdn: Int = i.p.a.r(_cursor, "msisdn")
            val _cursorIndexOfEncryptedMSISDN: Int = i.p.a.r(_cursor, "encrypted_msisdn")
            val _cursorIndexOfEncryptedPassword: Int = i.p.a.r(_cursor, "password")
            val _cursorIndexOfEmail: Int = i.p.a.r(_cursor, "email")
            val _cursorIndexOfProfileImage: Int = i.p.a.r(_cursor, "image")
            val _cursorIndexOfLastLogin: Int = i.p.a.r(_cursor, "last_login")
            val _cursorIndexOfLoginType: Int = i.p.a.r(_cursor, "login_type")
            val _cursorIndexOfUserToken: Int = i.p.a.r(_cursor, "token")
            val _result: User?
            if (_cursor.moveToFirst()) {
                _result = User()
                var _tmpUserName: String
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _result.userName = null
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
                    _result.userName = _tmpUserName
                }
                var _tmpMsisdn: String
                if (_cursor.isNull(_cursorIndexOfMsisdn)) {
                    _result.msisdn = null
                } else {
                    _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn)
                    _result.msisdn = _tmpMsisdn
                }
                var _tmpEncryptedMSISDN: String
                if (_cursor.isNull(_cursorIndexOfEncryptedMSISDN)) {
                    _result.encryptedMSISDN = null
                } else {
                    _tmpEncryptedMSISDN = _cursor.getString(_cursorIndexOfEncryptedMSISDN)
                    _result.encryptedMSISDN = _tmpEncryptedMSISDN
                }
                var _tmpEncryptedPassword: String
                if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) {
                    _result.encryptedPassword = null
                } else {
                    _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword)
                    _result.encryptedPassword = _tmpEncryptedPassword
                }
                var _tmpEmail: String
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _result.email = null
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                    _result.email = _tmpEmail
                }
                var _tmpProfileImage: String
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                    _result.profileImage = null
                } else {
                    _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage)
                    _result.profileImage = _tmpProfileImage
                }
                val _tmpLastLogin: Long?
                if (_cursor.isNull(_cursorIndexOfLastLogin)) {
                    _result.lastLogin = null
                } else {
                    _tmpLastLogin = _cursor.getLong(_cursorIndexOfLastLogin)
                    _result.lastLogin = _tmpLastLogin
                }
                val _tmpLoginType: Int?
                if (_cursor.isNull(_cursorIndexOfLoginType)) {
                    _result.loginType = null
                } else {
                    _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType)
                    _result.loginType = _tmpLoginType
                }
                var _tmpUserToken: String
                if (_cursor.isNull(_cursorIndexOfUserToken)) {
                    _result.userToken = null
                } else {
                    _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken)
                    _result.userToken = _tmpUserToken
                }
            } else {
                // No matching row maps to null, not to an empty User.
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Finds a user by exact username match. A null username cannot match, because username = NULL
     * is never true in SQL.
     */
    override suspend fun findUser(username: String?): User? {
        var _sql: String = "SELECT * FROM user WHERE username = ?"
        // The statement is built and its value set outside the Callable. call() only runs the
        // query and then releases the statement in its finally.
        var _statement: w_2 = w_2.x(_sql, 1)
        var _argIndex = 1
        if (username == null) {
            _statement.Q(_argIndex)
        } else {
            _statement.a(_argIndex, username)
        }
        // A new CancellationSignal is created for each call and passed along with the Callable.
        // Its use is left to i.y.f_2.a.
        return i.y.f_2.a(db, false, CancellationSignal(), object : Callable<User?> {
            override fun call(): User? {
                val _cursor:Cursor = i.y.d0.b.b(db, _statement, false, null)
                try {
                    val _cursorIndexOfUserName:Int =
                        i.p.a.r(_cursor, "username")
                    val _cursorIndexOfMsisdn:Int =
                        i.p.a.r(_cursor, "msisdn")
                    val _cursorIndexOfEncryptedMSISDN:Int =
                        i.p.a.r(_cursor, "encrypted_msisdn")
                    val _cursorIndexOfEncryptedPassword:Int =
                        i.p.a.r(_cursor, "password")
                    val _cursorIndexOfEmail:Int =
                        i.p.a.r(_cursor, "email")
                    val _cursorIndexOfProfileImage:Int =
                        i.p.a.r(_cursor, "image")
                    val _cursorIndexOfLastLogin:Int =
                        i.p.a.r(_cursor, "last_login")
                    val _cursorIndexOfLoginType:Int =
                        i.p.a.r(_cursor, "login_type")
                    val _cursorIndexOfUserToken:Int =
                        i.p.a.r(_cursor, "token")
                    val _result:User?
                    if (_cursor.moveToFirst()) {
                        _result = User()
                        var _tmpUserName:String
                        if (_cursor.isNull(_cursorIndexOfUserName)) {
                            _result.userName=(null)
                        } else {
                            _tmpUserName=_cursor.getString(_cursorIndexOfUserName)
                            _result.userName=(_tmpUserName)
                        }
                        var _tmpMsisdn:String
                        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
                            _result.msisdn=(null)
                        } else {
                            _tmpMsisdn=_cursor.getString(_cursorIndexOfMsisdn)
                            _result.msisdn=(_tmpMsisdn)
                        }
                        var _tmpEncryptedMSISDN:String
                        if (_cursor.isNull(_cursorIndexOfEncryptedMSISDN)) {
                            _result.encryptedMSISDN=(null)
                        } else {
                            _tmpEncryptedMSISDN=_cursor.getString(_cursorIndexOfEncryptedMSISDN)
                            _result.encryptedMSISDN=(_tmpEncryptedMSISDN)
                        }
                        var _tmpEncryptedPassword:String
                        if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) {
                            _result.encryptedPassword=(null)
                        } else {
                            _tmpEncryptedPassword=_cursor.getString(_cursorIndexOfEncryptedPassword)
                            _result.encryptedPassword=(_tmpEncryptedPassword)
                        }
                        var _tmpEmail:String
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _result.email=(null)
                        } else {
                            _tmpEmail=_cursor.getString(_cursorIndexOfEmail)
                            _result.email=(_tmpEmail)
                        }
                        var _tmpProfileImage:String
                        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                            _result.profileImage=(null)
                        } else {
                            _tmpProfileImage=_cursor.getString(_cursorIndexOfProfileImage)
                            _result.profileImage=(_tmpProfileImage)
                        }
                        val _tmpLastLogin:Long?
                        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
                            _result.lastLogin=(null)
                        } else {
                            _tmpLastLogin=_cursor.getLong(_cursorIndexOfLastLogin)
                            _result.lastLogin=(_tmpLastLogin)
                        }
                        val _tmpLoginType:Int?
                        if (_cursor.isNull(_cursorIndexOfLoginType)) {
                            _result.loginType=(null)
                        } else {
                            _tmpLoginType=_cursor.getInt(_cursorIndexOfLoginType)
                            _result.loginType=(_tmpLoginType)
                        }
                        var _tmpUserToken:String
                        if (_cursor.isNull(_cursorIndexOfUserToken)) {
                            _result.userToken=(null)
                        } else {
                            _tmpUserToken=_cursor.getString(_cursorIndexOfUserToken)
                            _result.userToken=(_tmpUserToken)
                        }
                    } else {
                        _result=null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * A suspend counterpart of findById: it matches encrypted_msisdn against the parameter, even
     * though the parameter is named username.
     */
    override suspend fun fetchUser(username: String?): User? {
        // Shares its SQL with findById, so a change to the lookup column should be made in both.
        var _sql: String = "SELECT * FROM user WHERE encrypted_msisdn = ?"
        var _statement: w_2 = w_2.x(_sql, 1)
        var _argIndex = 1
        if (username == null) {
            _statement.Q(_argIndex)
        } else {
            _statement.a(_argIndex, username)
        }
        return i.y.f_2.a(db, false, CancellationSignal(), object : Callable<User?> {
            override fun call(): User? {
                val _cursor:Cursor = i.y.d0.b.b(db, _statement, false, null)
                try {
                    val _cursorIndexOfUserName:Int =
                        i.p.a.r(_cursor, "username")
                    val _cursorIndexOfMsisdn:Int =
                        i.p.a.r(_cursor, "msisdn")
                    val _cursorIndexOfEncryptedMSISDN:Int =
                        i.p.a.r(_cursor, "encrypted_msisdn")
                    val _cursorIndexOfEncryptedPassword:Int =
                        i.p.a.r(_cursor, "password")
                    val _cursorIndexOfEmail:Int =
                        i.p.a.r(_cursor, "email")
                    val _cursorIndexOfProfileImage:Int =
                        i.p.a.r(_cursor, "image")
                    val _cursorIndexOfLastLogin:Int =
                        i.p.a.r(_cursor, "last_login")
                    val _cursorIndexOfLoginType:Int =
                        i.p.a.r(_cursor, "login_type")
                    val _cursorIndexOfUserToken:Int =
                        i.p.a.r(_cursor, "token")
                    val _result:User?
                    if (_cursor.moveToFirst()) {
                        _result = User()
                        var _tmpUserName:String
                        if (_cursor.isNull(_cursorIndexOfUserName)) {
                            _result.userName=(null)
                        } else {
                            _tmpUserName=_cursor.getString(_cursorIndexOfUserName)
                            _result.userName=(_tmpUserName)
                        }
                        var _tmpMsisdn:String
                        if (_cursor.isNull(_cursorIndexOfMsisdn)) {
                            _result.msisdn=(null)
                        } else {
                            _tmpMsisdn=_cursor.getString(_cursorIndexOfMsisdn)
                            _result.msisdn=(_tmpMsisdn)
                        }
                        var _tmpEncryptedMSISDN:String
                        if (_cursor.isNull(_cursorIndexOfEncryptedMSISDN)) {
                            _result.encryptedMSISDN=(null)
                        } else {
                            _tmpEncryptedMSISDN=_cursor.getString(_cursorIndexOfEncryptedMSISDN)
                            _result.encryptedMSISDN=(_tmpEncryptedMSISDN)
                        }
                        var _tmpEncryptedPassword:String
                        if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) {
                            _result.encryptedPassword=(null)
                        } else {
                            _tmpEncryptedPassword=_cursor.getString(_cursorIndexOfEncryptedPassword)
                            _result.encryptedPassword=(_tmpEncryptedPassword)
                        }
                        var _tmpEmail:String
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _result.email=(null)
                        } else {
                            _tmpEmail=_cursor.getString(_cursorIndexOfEmail)
                            _result.email=(_tmpEmail)
                        }
                        var _tmpProfileImage:String
                        if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                            _result.profileImage=(null)
                        } else {
                            _tmpProfileImage=_cursor.getString(_cursorIndexOfProfileImage)
                            _result.profileImage=(_tmpProfileImage)
                        }
                        val _tmpLastLogin:Long?
                        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
                            _result.lastLogin=(null)
                        } else {
                            _tmpLastLogin=_cursor.getLong(_cursorIndexOfLastLogin)
                            _result.lastLogin=(_tmpLastLogin)
                        }
                        val _tmpLoginType:Int?
                        if (_cursor.isNull(_cursorIndexOfLoginType)) {
                            _result.loginType=(null)
                        } else {
                            _tmpLoginType=_cursor.getInt(_cursorIndexOfLoginType)
                            _result.loginType=(_tmpLoginType)
                        }
                        var _tmpUserToken:String
                        if (_cursor.isNull(_cursorIndexOfUserToken)) {
                            _result.userToken=(null)
                        } else {
                            _tmpUserToken=_cursor.getString(_cursorIndexOfUserToken)
                            _result.userToken=(_tmpUserToken)
                        }
                    } else {
                        _result=null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Returns a LiveData built by db.e.b over the table name "user". The Callable below rebuilds
     * the full filtered and ordered list each time it is called.
     */
    override fun observeAll(): LiveData<List<User>> {
        // Same filter and ordering as getAll: the literal username and NULL usernames are
        // excluded, and rows run newest last_login first.
        val _sql: String = "SELECT * FROM user WHERE username != 'AHRG#&YB#FBHILHN' ORDER BY last_login DESC"
        val _statement: w_2 = w_2.x(_sql, ZERO)
        // The array names the tables this query reads. A query that joins another table would need
        // that table's name added here as well.
        return db.e.b(arrayOf("user"), false, object : Callable<List<User>> {
            override fun call(): List<User> {
                val _cursor: Cursor = i.y.d0.b.b(db, _statement, false, null)
                try {
                    val _cursorIndexOfUserName: Int = i.p.a.r(_cursor, "username")
                    val _cursorIndexOfMsisdn: Int = i.p.a.r(_cursor, "msisdn")
                    val _cursorIndexOfEncryptedMSISDN: Int = i.p.a.r(_cursor, "encrypted_msisdn")
                    val _cursorIndexOfEncryptedPassword: Int = i.p.a.r(_cursor, "password")
                    val _cursorIndexOfEmail: Int = i.p.a.r(_cursor, "email")
                    val _cursorIndexOfProfileImage: Int = i.p.a.r(_cursor, "image")
                    val _cursorIndexOfLastLogin: Int = i.p.a.r(_cursor, "last_login")
                    val _cursorIndexOfLoginType: Int = i.p.a.r(_cursor, "login_type")
                    val _cursorIndexOfUserToken: Int = i.p.a.r(_cursor, "token")
                    // An empty table produces an empty list, not null.
                    val _result: MutableList<User> = ArrayList<User>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: User
                        val _tmpUserName: String?
                        _tmpUserName = if (_cursor.isNull(_cursorIndexOfUserName)) null else _cursor.getString(_cursorIndexOfUserName)
                        val _tmpMsisdn: String?
                        _tmpMsisdn = if (_cursor.isNull(_cursorIndexOfMsisdn)) null else _cursor.getString(_cursorIndexOfMsisdn)
                        val _tmpEncryptedMSISDN: String?
                        _tmpEncryptedMSISDN = if (_cursor.isNull(_cursorIndexOfEncryptedMSISDN)) null else _cursor.getString(_cursorIndexOfEncryptedMSISDN)
                        val _tmpEncryptedPassword: String?
                        _tmpEncryptedPassword = if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) null else _cursor.getString(_cursorIndexOfEncryptedPassword)
                        val _tmpEmail: String?
                        _tmpEmail = if (_cursor.isNull(_cursorIndexOfEmail)) null else _cursor.getString(_cursorIndexOfEmail)
                        val _tmpProfileImage: String?
                        _tmpProfileImage = if (_cursor.isNull(_cursorIndexOfProfileImage)) null else _cursor.getString(_cursorIndexOfProfileImage)
                        val _tmpLastLogin: Long?
                        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
                            _tmpLastLogin = null
                        } else {
                            _tmpLastLogin = _cursor.getLong(_cursorIndexOfLastLogin)
                        }
                        val _tmpLoginType: Int?
                        if (_cursor.isNull(_cursorIndexOfLoginType)) {
                            _tmpLoginType = null
                        } else {
                            _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType)
                        }
                        val _tmpUserToken: String?
                        _tmpUserToken = if (_cursor.isNull(_cursorIndexOfUserToken)) null else _cursor.getString(_cursorIndexOfUserToken)
                        // Unlike getAll, all nine values are read into locals first and the User
                        // is filled afterwards. The result is the same.
                        _item = User()
                        _item.userName = _tmpUserName
                        _item.msisdn = _tmpMsisdn
                        _item.encryptedMSISDN = _tmpEncryptedMSISDN
                        _item.encryptedPassword = _tmpEncryptedPassword
                        _item.email = _tmpEmail
                        _item.profileImage = _tmpProfileImage
                        _item.lastLogin = _tmpLastLogin
                        _item.loginType = _tmpLoginType
                        _item.userToken = _tmpUserToken
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Only the cursor is closed per call. _statement is kept so that later calls
                    // of call() can run it again.
                    _cursor.close()
                }
            }

            // The shared statement is released only from finalize, because call() keeps reusing it
            // rather than releasing it in its finally.
            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Observes the single row with the greatest last_login among rows that pass the username
     * filter. For example, with last_login values 100, 300 and 200, the row with 300 is emitted.
     */
    override fun observeCurrent(): LiveData<User?> {
        // LIMIT 1 after ORDER BY last_login DESC keeps only the newest row. In SQLite, a row with
        // a NULL last_login is chosen only if no dated row passes the filter.
        val _sql: String = "SELECT * FROM user WHERE username != 'AHRG#&YB#FBHILHN' ORDER BY last_login DESC LIMIT 1"
        val _statement: w_2 = w_2.x(_sql, ZERO)
        return db.e.b(arrayOf("user"), false, object : Callable<User?> {
            override fun call(): User? {
                val _cursor: Cursor = i.y.d0.b.b(db, _statement, false, null)
                try {
                    val _cursorIndexOfUserName: Int = i.p.a.r(_cursor, "username")
                    val _cursorIndexOfMsisdn: Int = i.p.a.r(_cursor, "msisdn")
                    val _cursorIndexOfEncryptedMSISDN: Int = i.p.a.r(_cursor, "encrypted_msisdn")
                    val _cursorIndexOfEncryptedPassword: Int = i.p.a.r(_cursor, "password")
                    val _cursorIndexOfEmail: Int = i.p.a.r(_cursor, "email")
                    val _cursorIndexOfProfileImage: Int = i.p.a.r(_cursor, "image")
                    val _cursorIndexOfLastLogin: Int = i.p.a.r(_cursor, "last_login")
                    val _cursorIndexOfLoginType: Int = i.p.a.r(_cursor, "login_type")
                    val _cursorIndexOfUserToken: Int = i.p.a.r(_cursor, "token")
                    val _result: User?
                    if (_cursor.moveToFirst()) {
                        val _tmpUserName: String?
                        _tmpUserName = if (_cursor.isNull(_cursorIndexOfUserName)) null else _cursor.getString(_cursorIndexOfUserName)
                        val _tmpMsisdn: String?
                        _tmpMsisdn = if (_cursor.isNull(_cursorIndexOfMsisdn)) null else _cursor.getString(_cursorIndexOfMsisdn)
                        val _tmpEncryptedMSISDN: String?
                        _tmpEncryptedMSISDN = if (_cursor.isNull(_cursorIndexOfEncryptedMSISDN)) null else _cursor.getString(_cursorIndexOfEncryptedMSISDN)
                        val _tmpEncryptedPassword: String?
                        _tmpEncryptedPassword = if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) null else _cursor.getString(_cursorIndexOfEncryptedPassword)
                        val _tmpEmail: String?
                        _tmpEmail = if (_cursor.isNull(_cursorIndexOfEmail)) null else _cursor.getString(_cursorIndexOfEmail)
                        val _tmpProfileImage: String?
                        _tmpProfileImage = if (_cursor.isNull(_cursorIndexOfProfileImage)) null else _cursor.getString(_cursorIndexOfProfileImage)
                        val _tmpLastLogin: Long?
                        if (_cursor.isNull(_cursorIndexOfLastLogin)) {
                            _tmpLastLogin = null
                        } else {
                            _tmpLastLogin = _cursor.getLong(_cursorIndexOfLastLogin)
                        }
                        val _tmpLoginType: Int?
                        if (_cursor.isNull(_cursorIndexOfLoginType)) {
                            _tmpLoginType = null
                        } else {
                            _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType)
                        }
                        val _tmpUserToken: String?
                        _tmpUserToken = if (_cursor.isNull(_cursorIndexOfUserToken)) null else _cursor.getString(_cursorIndexOfUserToken)
                        _result = User()
                        _result.userName = _tmpUserName
                        _result.msisdn = _tmpMsisdn
                        _result.encryptedMSISDN = _tmpEncryptedMSISDN
                        _result.encryptedPassword = _tmpEncryptedPassword
                        _result.email = _tmpEmail
                        _result.profileImage = _tmpProfileImage
                        _result.lastLogin = _tmpLastLogin
                        _result.loginType = _tmpLoginType
                        _result.userToken = _tmpUserToken
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Inline version of observeCurrent's query. It returns the newest matching user once, or null
     * when the filter leaves no rows.
     */
    override fun getCurrent(): User? {
        // This SQL must stay the same as observeCurrent's for the two methods to agree on which
        // user is current.
        val _sql: String = "SELECT * FROM user WHERE username != 'AHRG#&YB#FBHILHN' ORDER BY last_login DESC LIMIT 1"
        val _statement: w_2 = w_2.x(_sql, ZERO)
        db.b()
        val _cursor: Cursor = i.y.d0.b.b(db, _statement, false, null)
        try {
            val _cursorIndexOfUserName: Int = i.p.a.r(_cursor, "username")
            val _cursorIndexOfMsisdn: Int = i.p.a.r(_cursor, "msisdn")
            val _cursorIndexOfEncryptedMSISDN: Int = i.p.a.r(_cursor, "encrypted_msisdn")
            val _cursorIndexOfEncryptedPassword: Int = i.p.a.r(_cursor, "password")
            val _cursorIndexOfEmail: Int = i.p.a.r(_cursor, "email")
            val _cursorIndexOfProfileImage: Int = i.p.a.r(_cursor, "image")
            val _cursorIndexOfLastLogin: Int = i.p.a.r(_cursor, "last_login")
            val _cursorIndexOfLoginType: Int = i.p.a.r(_cursor, "login_type")
            val _cursorIndexOfUserToken: Int = i.p.a.r(_cursor, "token")
            // With LIMIT 1, moveToFirst either lands on the single chosen row or fails, in which
            // case the result is null.
            val _result: User?
            if (_cursor.moveToFirst()) {
                _result = User()
                var _tmpUserName: String
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _result.userName=(null)
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
                    _result.userName=(_tmpUserName)
                }
                var _tmpMsisdn: String
                if (_cursor.isNull(_cursorIndexOfMsisdn)) {
                    _result.msisdn=(null)
                } else {
                    _tmpMsisdn = _cursor.getString(_cursorIndexOfMsisdn)
                    _result.msisdn=(_tmpMsisdn)
                }
                var _tmpEncryptedMSISDN: String
                if (_cursor.isNull(_cursorIndexOfEncryptedMSISDN)) {
                    _result.encryptedMSISDN=(null)
                } else {
                    _tmpEncryptedMSISDN = _cursor.getString(_cursorIndexOfEncryptedMSISDN)
                    _result.encryptedMSISDN=(_tmpEncryptedMSISDN)
                }
                var _tmpEncryptedPassword: String
                if (_cursor.isNull(_cursorIndexOfEncryptedPassword)) {
                    _result.encryptedPassword=(null)
                } else {
                    _tmpEncryptedPassword = _cursor.getString(_cursorIndexOfEncryptedPassword)
                    _result.encryptedPassword=(_tmpEncryptedPassword)
                }
                var _tmpEmail: String
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _result.email=(null)
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                    _result.email=(_tmpEmail)
                }
                var _tmpProfileImage: String
                if (_cursor.isNull(_cursorIndexOfProfileImage)) {
                    _result.profileImage=(null)
                } else {
                    _tmpProfileImage = _cursor.getString(_cursorIndexOfProfileImage)
                    _result.profileImage=(_tmpProfileImage)
                }
                val _tmpLastLogin: Long?
                if (_cursor.isNull(_cursorIndexOfLastLogin)) {
                    _result.lastLogin=(null)
                } else {
                    _tmpLastLogin = _cursor.getLong(_cursorIndexOfLastLogin)
                    _result.lastLogin=(_tmpLastLogin)
                }
                val _tmpLoginType: Int?
                if (_cursor.isNull(_cursorIndexOfLoginType)) {
                    _result.loginType=(null)
                } else {
                    _tmpLoginType = _cursor.getInt(_cursorIndexOfLoginType)
                    _result.loginType=(_tmpLoginType)
                }
                var _tmpUserToken: String
                if (_cursor.isNull(_cursorIndexOfUserToken)) {
                    _result.userToken=(null)
                } else {
                    _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken)
                    _result.userToken=(_tmpUserToken)
                }
            } else {
                _result = null
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Takes Any and casts it to User, so passing any other type throws ClassCastException before
     * db is touched.
     */
    fun insertUser(entity: Any): Long {
        val user = entity as User
        db.b()
        db.a()
        db.g()
        try {
            // The id from insertionAdapter.g is returned only after db.l(). An exception from g
            // skips db.l() but still reaches db.h().
            val id: Long = insertionAdapter.g(user)
            db.l()
            return id
        } finally {
            // Because this runs inside delete()'s own db.g()/db.h() pair, these calls are nested
            // within the outer pair when reached from there.
            db.h()
        }
    }

    /**
     * Same cast and the same db call sequence as insertUser, but it returns nothing. The caller
     * cannot see whether any row matched the msisdn.
     */
    fun updateUser(entity: Any) {
        val user = entity as User
        db.b()
        db.a()
        db.g()
        try {
            // The result of f is dropped. A user whose msisdn matches no row, or whose change is
            // skipped by OR IGNORE, ends the call with no visible effect.
            updateAdapter.f(user)
            db.l()
        } finally {
            db.h()
        }
    }

}
