package co.syvitro.opal.sdk.push.model

import androidx.annotation.Keep

/**
 * Whom an inbox message belongs to: a user ("user") or the device itself ("device").
 */
@Keep
class Owner {

    var ownerType: String? = null

    @Keep
    companion object {
        const val OWNER_TYPE_USER = "user"
        const val OWNER_TYPE_DEVICE = "device"
    }
}
