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
        private const val BASE_URL_PROPERTY = "opal.base_url"
        /**
         * Mutable and shared. Each successful setBaseUrl call overwrites it, and a failed call
         * leaves the previous value in place.
         */
        @JvmStatic var BASE_URL: String? = null;

        @Throws(TBOpalConfigurationException::class)
        fun setBaseUrl(environment: String) {
            if (UtilitiesHelper.isEmpty(environment)) {
                throw TBOpalConfigurationException("Environment is empty. Please check the OPAL SDK Documentation")
            }

            // The system property opal.base_url, when set, names the OPAL server in place of the
            // environment, e.g. "http://127.0.0.1:8089" for a local stand-in.
            val baseUrlSetting: String? = System.getProperty(BASE_URL_PROPERTY)
            if (UtilitiesHelper.isNotEmpty(baseUrlSetting)) {
                BASE_URL = baseUrlSetting!! + ENDPOINTS
                return
            }

            // The result is checked only for emptiness. A null or empty decryption result throws
            // and leaves BASE_URL unchanged.
            val decryptedEnvironment: String? = CryptoHelper.decryptDes(environment)
            if (UtilitiesHelper.isEmpty(decryptedEnvironment)) {
                throw TBOpalConfigurationException("Environment is invalid. Please check the OPAL SDK Documentation")
            }
            BASE_URL = decryptedEnvironment!! + ENDPOINTS
        }
    }
}
