package co.syvitro.opal.sdk.util

import androidx.annotation.Keep

/**
 * A class to hold static constants used across the entire OPAL SDK.
 */
@SuppressWarnings("all")
class Statics {

    @Keep
    companion object {

        /**
         * The package name of the `OPAL` project.
         */
        @JvmStatic
        val OPAL_SDK_PACKAGE = "co.syvitro.opal.sdk"

        /**
         * The `TAG` used to print all `OPAL` logs in the device.
         */
        @JvmStatic
        val OPAL_TAG = "OPAL"

        /**
         * The `TAG` used to print all `OPAL` dev logs in the device. The difference between this and [OPAL_TAG] is
         * that this `TAG` is only used when printing logs from the source code. This will be used to print the same
         * logs at [OPAL_TAG] but instead of showing details of a crash, this will show the details of the event.
         */
        @JvmStatic
        val OPAL_DEV_TAG = "OPAL_SDK"

        /**
         * The `SEED` value used by the OPAL SDK.
         */
        @JvmStatic
        val SEED = "SEED_PLACEHOLDER"

        /**
         * The `OPERATING SYSTEM` type of the device. For the `OPAL SDK` it is **`ANDROID_OS = 1`**
         */
        @JvmStatic
        val ANDROID_OS: Int = 1

        /**
         * The `DEFAULT REQUEST TIMEOUT` used to set the timeout to `Connection`, `Read` and `Write`
         *
         * The value used is `30000 ms`
         */
        @JvmStatic
        val DEFAULT_REQUEST_TIMEOUT: Int = 30000

        /**
         * The `REQUEST TIMEOUT` used to set the timeout to `Connection`, `Read` and `Write`
         *
         * The value used is `30 seconds`
         */
        @JvmStatic
        val REQUEST_TIMEOUT: Int = 30

        /**
         * The `UUID_LENGTH` stores the length of a `UUID` after calling [UUID.toString]
         *
         * The value used is `36`
         */
        @JvmStatic
        val UUID_LENGTH: Int = 36

        /**
         * The `DAILY_START_JOB_INTERVAL` is used to store the periodic time for [StartService]
         *
         * The value used is `24 hours => 1440 minutes => 86400 seconds => 86400000 milliseconds`
         *
         * The inline usage is `1000 * 60 * 60 * 24`
         */
        @JvmStatic
        val DAILY_START_JOB_INTERVAL: Long = 1000L * 60 * 60 * 24

        /**
         * The `DAILY_START_JOB_FLEX_INTERVAL` is used to store periodic flex time for [StartService] by which the
         * job can execute before the final time for the periodic job.
         *
         * The value used is `3 hours => 180 minutes => 10800 seconds => 10800000 milliseconds`
         *
         * The inline usage is `1000 * 60 * 60 * 3`
         */
        @JvmStatic
        val DAILY_START_JOB_FLEX_INTERVAL: Long = 1000L * 60 * 60 * 3

        /**
         * The `MAINTENANCE_JOB_INTERVAL` is used to store the periodic time for [OpalService]
         *
         * The value used is `20 minutes => 1200 seconds => 1200000 milliseconds`
         *
         * The inline usage is `1000 * 60 * 20`
         */
        @JvmStatic
        val MAINTENANCE_JOB_INTERVAL: Long = 1000L * 60 * 20

        /**
         * The `MAINTENANCE_JOB_FLEX_INTERVAL` is used to store periodic flex time for [OpalService] by which the
         * job can execute before the final time for the periodic job.
         *
         * The value used is `5 minutes => 300 seconds => 300000 milliseconds`
         *
         * The inline usage is `1000 * 60 * 5`
         */
        @JvmStatic
        val MAINTENANCE_JOB_FLEX_INTERVAL: Long = 1000L * 60 * 5

        /**
         * The `EXPONENTIAL_BACKOFF` is the default back off policy for the backoff policy for failed jobs /
         * requests.
         *
         * The value used is `60000`
         */
        @JvmStatic
        val EXPONENTIAL_BACKOFF = 60000L

        /**
         * The `BACKOFF` is the updated minimum back off policy for the backoff policy for failed jobs /
         * requests.
         *
         * The value used is `60000`
         */
        @JvmStatic
        val BACKOFF = 60000

        /**
         * The `ADVERTISING_ID_JOB_DELAY` is used as the delay in order to start the advertising job after
         * the [MaintenanceJob] is done executing
         *
         * The value used is `5000 ms`
         */
        @JvmStatic
        val ADVERTISING_ID_JOB_DELAY: Long = 5000

        /**
         * The `PLACES_JOB_INTERVAL` stores the default periodic interval for the [LocationJob]. This job is used to get
         * a list of places near the user's location to effectively trigger geofences from places.
         *
         * The value used is `60 minutes => 3600000 ms`
         *
         * The inline usage is `1000 * 60 * 60`
         */
        @JvmStatic
        val PLACES_JOB_INTERVAL = 1000 * 60 * 60

        /**
         * The `PLACES_JOB_FLEX_INTERVAL` stores the default periodic flex interval for the [LocationJob]. This job is used
         * to get a list of places near the user's location to effectively trigger geofences from places.
         *
         * The value used is `10 minutes => 600000 ms`
         *
         * The inline usage is `1000 * 60 * 10`
         */
        @JvmStatic
        val PLACES_JOB_FLEX_INTERVAL = 1000 * 60 * 10

        /**
         * The `ACTION_CAMPAIGN_OPENED` is used as the action for [CampaignOpenedReceiver]. The [CampaignAction] uses this
         * action to mark a push notification campaign as clicked.
         */
        @JvmStatic
        val ACTION_CAMPAIGN_OPENED: String = OPAL_SDK_PACKAGE + ".intent.action.CAMPAIGN_OPENED"

    }
}
