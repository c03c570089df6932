/*
 * Checks at runtime that the host app's manifest and permission state meet the SDK's needs,
 * throwing TBOpalConfigurationException with a message that names the missing entry.
 * validateManifest is the entry point: it checks the provider authority built from the package
 * name, then each core permission, then TBOpalReceiver for each boot or update action, and it
 * stops at the first failure. Every validator reads Opal.ctx with !!, so that context must be set
 * before any call or a NullPointerException is thrown. The other public validators let callers
 * check their own activities, services, receivers and permissions, and checkPlayServices checks
 * Google Play services separately.
 */
package co.syvitro.opal.sdk.util.helper

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import android.content.pm.ResolveInfo
import androidx.annotation.Keep
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.TBOpalProvider
import co.syvitro.opal.sdk.exception.TBOpalConfigurationException
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.exception.TBOpalPlayServicesNotAvailableException
import co.syvitro.opal.sdk.receiver.TBOpalReceiver
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

@Keep
class ManifestValidator {
    companion object {
        private const val TAG = "opal-core manifest validation"
        /**
         * Broadcast actions that TBOpalReceiver must have an intent filter for; validateManifest
         * checks every entry, so adding an action here makes any manifest without a matching
         * filter fail validation.
         */
        private val TBOpalReceiverActions = arrayOf(
            "android.intent.action.BOOT_COMPLETED",
            "android.intent.action.QUICKBOOT_POWERON",
            "com.htc.intent.action.QUICKBOOT_POWERON",
            "android.intent.action.MY_PACKAGE_REPLACED"
        )
        /**
         * Permissions that validatePermissionGranted must report as granted for the host package
         * during validateManifest.
         */
        private val corePermissions = arrayOf(
            "android.permission.INTERNET",
            "android.permission.WAKE_LOCK",
            "android.permission.RECEIVE_BOOT_COMPLETED"
        )

        /**
         * Runs all checks in a fixed order: provider, then permissions, then receiver actions.
         * Nothing is rolled back or collected; the first missing item throws and the remaining
         * checks never run.
         */
        @Throws(TBOpalException::class)
        fun validateManifest() {
            if (isSupportedVersion()) {
                val context = Opal.ctx!!
                val string = context.packageName
                // The authority is the host package name plus the SDK suffix. For example,
                // "com.example.app" gives "com.example.app.co.syvitro.opal.sdk".
                validateProvider(TAG, TBOpalProvider::class.java, "$string.co.syvitro.opal.sdk")
                for (str in corePermissions) {
                    validatePermissionGranted(TAG, str)
                }
                for (str2 in TBOpalReceiverActions) {
                    validateReceiver(TAG, TBOpalReceiver::class.java, str2)
                }
                return
            }
            throw TBOpalConfigurationException(TAG, "OPAL is supported for OS versions >= 14")
        }

        private fun isSupportedVersion(): Boolean {
            return true
        }

        /**
         * Returns normally on SUCCESS and also after a user-resolvable error, where it only posts
         * the system notification. A caller therefore cannot tell these two cases apart from the
         * return. Every other result throws TBOpalPlayServicesNotAvailableException.
         */
        @Keep
        @Throws(TBOpalException::class)
        fun checkPlayServices() {
            val googleAPI = GoogleApiAvailability.getInstance()
            val check = googleAPI.isGooglePlayServicesAvailable(Opal.ctx)
            if (check != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(check)) {
                    googleAPI.showErrorNotification(Opal.ctx, check)
                } else {
                    throw TBOpalPlayServicesNotAvailableException("Google Play Services are not available")
                }
            }
        }

        /**
         * Builds an explicit intent for the class, limited to the host package.
         * resolveActivityInfo returns null when no manifest entry matches, and that null becomes
         * the configuration exception.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validateActivity(tag: String, activity: Class<out Activity>) {
            Logger.internal().d(tag, "Validating Activity: ${activity.name}")
            val context = Opal.ctx!!
            val pm = context.packageManager
            val activityIntent = Intent(Opal.ctx, activity)
            val packageName = context.packageName
            activityIntent.setPackage(packageName)
            if (activityIntent.resolveActivityInfo(pm, 0) == null) {
                throw TBOpalConfigurationException(
                    tag,
                    "Activity: " + activity.name + " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
                )
            }
            Logger.internal().d(tag, "Activity: ${activity.name} validated successfully")
        }

        /**
         * Passes whenever PackageManager knows a definition for the permission name.
         * getPermissionInfo signals an unknown name with NameNotFoundException, which is rethrown
         * as TBOpalConfigurationException carrying the caller's tag.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validatePermission(tag: String, permission: String) {
            Logger.internal().d(tag, "Validating Permission: $permission")
            val context = Opal.ctx!!
            val pm = context.packageManager
            try {
                pm.getPermissionInfo(permission, 0)
            } catch (e: NameNotFoundException) {
                throw TBOpalConfigurationException(
                    tag,
                    "Permission: $permission was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
                )
            }
            Logger.internal().d(tag, "Permission: $permission validated")
        }

        /**
         * Asks PackageManager about the host package itself. Any result other than
         * PERMISSION_GRANTED, such as PERMISSION_DENIED, throws.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validatePermissionGranted(tag: String, permission: String) {
            val context = Opal.ctx!!
            val pm = context.packageManager
            val packageName = context.packageName
            Logger.internal().d(tag, "Validating status of Permission: $permission")
            if (pm.checkPermission(permission, packageName) != PackageManager.PERMISSION_GRANTED) {
                throw TBOpalConfigurationException(
                    tag,
                    "Permission: $permission was not granted. Please check the OPAL SDK Documentation"
                )
            }
            Logger.internal().d(tag, "Permission: $permission is granted")
        }

        /**
         * Looks the provider up by authority alone. The provider class appears only in log and
         * error text and is never compared, so any provider that owns the authority passes.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validateProvider(tag: String, provider: Class<out ContentProvider>, authority: String) {
            val context = Opal.ctx!!
            val pm = context.packageManager
            Logger.internal().d(tag, "Validating ContentProvider: " + provider.name + ", authority: " + authority)
            if (pm.resolveContentProvider(authority, 0) != null) {
                Logger.internal().d(
                    tag,
                    "ContentProvider: " + provider.name + " with authority: " + authority + " validated successfully"
                )
                return
            }
            throw TBOpalConfigurationException(
                tag,
                "ContentProvider: " + provider.name + " with authority: " + authority + " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
            )
        }

        /**
         * Resolves an implicit intent for the action, limited to the host package. It passes only
         * when one of the matching receivers has exactly the same class name. For example, if the
         * result lists "a.B" and then the TBOpalReceiver name, the loop returns on the second
         * entry. If no entry matches, including an empty result, the method throws.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validateReceiver(tag: String, receiver: Class<out BroadcastReceiver>, action: String) {
            val context = Opal.ctx!!
            val pm = context.packageManager
            val packageName = context.packageName
            val intent = Intent(action)
            intent.setPackage(packageName)
            Logger.internal().d(tag, "Validating BroadcastReceiver: " + receiver.name + ", action: " + action)
            // GET_RESOLVED_FILTER adds the matched filter to each ResolveInfo, but only
            // activityInfo.name is used below.
            val resolved: List<ResolveInfo> = pm.queryBroadcastReceivers(intent, PackageManager.GET_RESOLVED_FILTER)
            Logger.internal().d(tag, "found: " + resolved.size + " receivers, action " + action)
            if (resolved.isNotEmpty()) {
                Logger.internal().v(tag, resolved.mapNotNull { it.activityInfo?.name }.toString())
            }
            for (resInfo in resolved) {
                if (resInfo.activityInfo?.name == receiver.name) {
                    Logger.internal().d(
                        tag,
                        "BroadcastReceiver: " + receiver.name + " with action: " + action + " validated successfully"
                    )
                    return
                }
            }
            throw TBOpalConfigurationException(
                tag,
                "BroadcastReceiver: " + receiver.name + " with action: " + action + " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
            )
        }

        /**
         * Works the same way as the action-based validateReceiver, but uses queryIntentServices
         * and compares serviceInfo.name with the service class name.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validateService(tag: String, service: Class<out Service>, action: String) {
            val context = Opal.ctx!!
            val pm = context.packageManager
            val packageName = context.packageName
            val intent = Intent(action)
            intent.setPackage(packageName)
            Logger.internal().d(tag, "Validating Service: " + service.name + ", action: " + action)
            val resolved: List<ResolveInfo> = pm.queryIntentServices(intent, 0)
            Logger.internal().d(tag, "found: " + resolved.size + " services, action " + action)
            if (resolved.isNotEmpty()) {
                Logger.internal().v(tag, resolved.mapNotNull { it.serviceInfo?.name }.toString())
            }
            for (resInfo in resolved) {
                if (resInfo.serviceInfo?.name == service.name) {
                    Logger.internal().d(
                        tag,
                        "Service: " + service.name + " with action: " + action + " validated successfully"
                    )
                    return
                }
            }
            throw TBOpalConfigurationException(
                tag,
                "Service: " + service.name + " with action: " + action + " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
            )
        }

        /**
         * Checks the receivers declared in the package, whatever their intent filters. A null
         * receivers array, meaning none are declared, is treated as empty and ends in the throw
         * below.
         */
        @Keep
        @Throws(TBOpalConfigurationException::class)
        fun validateReceiver(tag: String, receiver: Class<out BroadcastReceiver>) {
            Logger.internal().d(tag, "Validating BroadcastReceiver: " + receiver.name)
            val context = Opal.ctx!!
            val pm = context.packageManager
            val packageName = context.packageName
            try {
                val receivers = pm.getPackageInfo(packageName, PackageManager.GET_RECEIVERS).receivers
                if (receivers != null && receivers.isNotEmpty()) {
                    Logger.internal().v(tag, receivers.mapNotNull { it.name }.toString())
                }
                for (receiverInfo in receivers.orEmpty()) {
                    if (receiverInfo.name == receiver.name) {
                        Logger.internal().d(tag, "BroadcastReceiver: ${receiver.name} validated successfully")
                        return
                    }
                }
            } catch (e: NameNotFoundException) {
                // A failed package lookup is only logged here. Control then falls through to the
                // configuration exception, so the caller still gets TBOpalConfigurationException.
                Logger.external().w(tag, "Could not get receivers for package $packageName")
            }
            throw TBOpalConfigurationException(
                tag,
                "BroadcastReceiver: " + receiver.name + " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
            )
        }

        @Keep
        @Throws(TBOpalConfigurationException::class, NameNotFoundException::class)
        fun validateService(tag: String, service: Class<out Service>) {
            val context = Opal.ctx!!
            val pm = context.packageManager
            val packageName = context.packageName
            Logger.internal().d(tag, "Validating Service: " + service.name)
            val services = pm.getPackageInfo(packageName, PackageManager.GET_SERVICES).services
            if (services != null) {
                Logger.internal().v(tag, services.mapNotNull { it.name }.toString())
            }
            // orEmpty turns a null services array into no iterations, so a package with no
            // declared services reaches the throw.
            for (receiverInfo in services.orEmpty()) {
                if (receiverInfo?.name == service.name) {
                    Logger.internal().d(tag, "Service: ${service.name} validated successfully")
                    return
                }
            }
            throw TBOpalConfigurationException(
                tag,
                "Service: " + service.name+ " was not declared in AndroidManifest.xml. Please check the OPAL SDK Documentation"
            )
        }
    }

}
