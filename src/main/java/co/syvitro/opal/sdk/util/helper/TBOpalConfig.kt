package co.syvitro.opal.sdk.util.helper

import androidx.annotation.Keep
import co.syvitro.opal.sdk.exception.TBOpalConfigurationException

class TBOpalConfig {

    // These use properties as shortcuts for getters and setters
    @Keep
    companion object {
        const val APPLICATION_ID = "co.syvitro.opal.sdk";
        const val VERSION_NAME = "3.2.4";
        const val BUILD_TYPE = "release";

        @JvmStatic val DEBUG: Boolean = false

        private const val ENDPOINTS = "/endpoints/v2/";
        /**
         * Stays null until setBaseUrl succeeds, and a failed call keeps the previous value.
         */
        @JvmStatic var BASE_URL: String? = null;

        /**
         * environment must be DES ciphertext. An empty input or an empty decrypted result throws.
         */
        @Throws(TBOpalConfigurationException::class)
        fun setBaseUrl(environment: String) {
            if (UtilitiesHelper.isEmpty(environment)) {
                throw TBOpalConfigurationException("Environment is empty. Please check the OPAL SDK Documentation")
            }

            val decryptedEnvironment: String? = CryptoHelper.decryptDes(environment)
            if (UtilitiesHelper.isEmpty(decryptedEnvironment)) {
                throw TBOpalConfigurationException("Environment is invalid. Please check the OPAL SDK Documentation")
            }
            // The decrypted value is used as a prefix. For example, "abc" gives
            // "abc/endpoints/v2/", and a prefix ending in "/" gives a double slash.
            BASE_URL = decryptedEnvironment!! + ENDPOINTS
        }
    }
}
