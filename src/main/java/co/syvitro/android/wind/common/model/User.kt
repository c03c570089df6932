/*
 * Stores an account both as a row in Room's user table and as JSON. Each field declares its column
 * name and its serialized names side by side, including alternate keys. The msisdn is the primary
 * key, and a unique index stops two rows from sharing an encrypted msisdn. Fields marked Ignore
 * never reach the table: the plain password, config and competitionMessage. The password therefore
 * persists only as encryptedPassword, which its setter fills.
 */
package co.syvitro.android.wind.common.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import com.google.gson.annotations.SerializedName

@Entity(tableName = "user", indices = [(Index(value = ["encrypted_msisdn"], unique = true))])
class User : WModel() {
    @PrimaryKey
    @SerializedName(value = "msisdn", alternate = ["MSISDN"])
    @ColumnInfo(name = "msisdn")
    var msisdn: String = ""

    @SerializedName(value = "encryptedMsisdn", alternate = ["EncryptMSISDN"])
    @ColumnInfo(name = "encrypted_msisdn")
    var encryptedMSISDN: String = ""

    @SerializedName(value = "UserToken")
    @ColumnInfo(name = "token")
    var userToken: String? = null

    @SerializedName(value = "username", alternate = ["UserName"])
    @ColumnInfo(name = "username")
    var userName: String = ""

    @SerializedName(value = "email", alternate = ["UserEmail"])
    @ColumnInfo(name = "email")
    var email: String? = null

    @SerializedName(value = "Password")
    @ColumnInfo(name = "password")
    var encryptedPassword: String? = null

    // Setting a non-null value stores its encrypted form in encryptedPassword and keeps the plain
    // text. Setting null changes nothing. Reading returns the plain text if it is not blank, and
    // otherwise decrypts encryptedPassword, so a user loaded from the table still yields a
    // password.
    @Ignore
    var password: String? = null
        set(value) {
            if (value != null) {
                encryptedPassword = UserHelper.encryptPassword(value)
                field = value
            }
        }
        get() = if (!field.isNullOrBlank()) field else UserHelper.decryptPassword(encryptedPassword)

    @SerializedName(value = "userProfileImage", alternate = ["UserProfileImage"])
    @ColumnInfo(name = "image")
    var profileImage: String? = null

    @ColumnInfo(name = "last_login")
    var lastLogin: Long? = 0

    @SerializedName("LoginType")
    @ColumnInfo(name = "login_type")
    var loginType: Int? = LOGIN_TYPE_PASSWORD

    @Ignore
    var config: String? = null

    @Ignore
    var competitionMessage: String? = null
        private set

    // True only when msisdn is non-empty and equals the msisdn of WApplication.activeUser, with
    // letter case ignored.
    val isActiveUser: Boolean
        get() = (!UtilitiesHelper.isEmpty(msisdn) && WApplication.activeUser != null &&
                msisdn.equals(WApplication.activeUser!!.msisdn, true))

    val title: String?
        get() = msisdn

    // The username only for password logins (0), otherwise null.
    val subtitle: String?
        get() = if (loginType != null && loginType == LOGIN_TYPE_PASSWORD) {
            userName
        } else {
            null
        }

    // Counts as OTP when loginType is null or any value other than 0, not only LOGIN_TYPE_OTP.
    val isOTP: Boolean
        get() = loginType == null || loginType!! != LOGIN_TYPE_PASSWORD

    // A password login gives the msisdn followed by the username in brackets, for example "msisdn
    // (name)". OTP logins give the msisdn alone.
    val fullTitle: String?
        get() = if (!isOTP) "$title ($subtitle)" else title

    companion object {
        const val LOGIN_TYPE_PASSWORD = 0
        const val LOGIN_TYPE_OTP = 1
    }
}
