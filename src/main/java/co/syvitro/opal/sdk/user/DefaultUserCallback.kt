package co.syvitro.opal.sdk.user

import androidx.annotation.Keep

/**
 * Told the id of the SDK's default user whenever it becomes known or changes.
 */
@Keep
interface DefaultUserCallback {
    fun onDefaultUserUpdate(defaultUser: String)
}
