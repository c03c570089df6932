/*
 * Names cellular generations by their label strings. find maps a label back to its constant and
 * returns null for null or unknown labels.
 */
package co.syvitro.android.wind.common.enums

import java.io.Serializable

enum class NetworkType(internal val value: String) : Serializable {
    TYPE_2G("2G"),
    TYPE_3G("3G"),
    TYPE_4G("4G"),
    TYPE_5G("5G");

    companion object {
        fun find(value: String?): NetworkType? =
            values().find { it.value == value }
    }
}
