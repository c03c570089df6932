/*
 * Mutable, serializable holder of three feature status ints, each defaulting to 1.
 */
package co.syvitro.opal.sdk.configuration

import androidx.annotation.Keep

import java.io.Serializable

class Features : Serializable {
    var push = 1
    var reportUsage = 1
    var macroLocation = 1

    @Keep
    companion object
}
