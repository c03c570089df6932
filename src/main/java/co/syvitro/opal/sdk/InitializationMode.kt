package co.syvitro.opal.sdk

import androidx.annotation.Keep

/**
 * Whether a newly created push gateway starts with push messages on or off.
 */
@Keep
enum class InitializationMode {
    ON,
    OFF
}
