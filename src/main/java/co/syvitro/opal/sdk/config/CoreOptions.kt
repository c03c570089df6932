/*
 * Holds an app's credentials and environment, plus an optional name, scheme, sender id and version
 * and three kit flags, and rejects construction when the key, secret or environment is empty. Both
 * constructors copy their values in, run validateApplicationOptions and pass the environment to
 * TBOpalConfig.setBaseUrl, so building one also sets that shared base URL. The kit flags and the
 * extra fields are set afterwards, through setters or by direct assignment.
 */
package co.syvitro.opal.sdk.config

import co.syvitro.opal.sdk.database.Application
import co.syvitro.opal.sdk.exception.TBOpalConfigurationException
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.util.helper.TBOpalConfig
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import java.io.Serializable

class CoreOptions : Serializable {

    val applicationKey: String?
    val applicationSecret: String?
    val isInProduction: Boolean
    val applicationEnvironment: String?
    var applicationName : String? = null
    var scheme: String? = null

    var senderId: String? = null

    var version: String? = null

    var isAnalyticsKitEnabled = false
    var isPushKitEnabled = false
    var isPlacesKitEnabled = false

    @Throws(TBOpalException::class)
    constructor(applicationKey: String?, applicationSecret: String?, applicationEnvironment: String?, inProduction: Boolean = false, applicationName : String?, scheme: String = "OP$applicationKey") {
        this.applicationKey = applicationKey
        this.applicationSecret = applicationSecret
        this.isInProduction = inProduction
        this.applicationEnvironment = applicationEnvironment
        this.applicationName = applicationName
        this.scheme = scheme
        validateApplicationOptions()
        TBOpalConfig.setBaseUrl(applicationEnvironment!!)
    }

    @Throws(TBOpalException::class)
    constructor(application: Application) {
        this.applicationKey = application.applicationKey
        this.applicationSecret = application.applicationSecret
        this.isInProduction = application.isInProduction
        this.applicationEnvironment = application.environment
        TBOpalConfig.setBaseUrl(applicationEnvironment!!)
        validateApplicationOptions()
    }

    @Throws(TBOpalException::class)
    private fun checkEnvironment() {
        if (UtilitiesHelper.isEmpty(applicationEnvironment)) {
            throw TBOpalConfigurationException("Environment is empty. Please check the OPAL SDK Documentation")
        }
    }

    @Throws(TBOpalException::class)
    private fun checkApplicationKey() {
        if (UtilitiesHelper.isEmpty(applicationKey)) {
            throw TBOpalConfigurationException("ApplicationKey is empty. Please check the OPAL SDK Documentation")
        }
    }

    @Throws(TBOpalException::class)
    private fun checkApplicationSecret() {
        if (UtilitiesHelper.isEmpty(applicationSecret)) {
            throw TBOpalConfigurationException("ApplicationSecret is empty. Please check the OPAL SDK Documentation")

        }
    }


    fun setAnalyticsKit(analyticsKit: Boolean) {
        this.isAnalyticsKitEnabled = analyticsKit
    }

    fun setPlacesKit(placesKit: Boolean) {
        this.isPlacesKitEnabled = placesKit
    }

    fun setPushKit(pushKit: Boolean) {
        this.isPushKitEnabled = pushKit
    }

    @Throws(TBOpalException::class)
    fun validateApplicationOptions() {
        checkApplicationKey()
        checkApplicationSecret()
        checkEnvironment()
    }

}
