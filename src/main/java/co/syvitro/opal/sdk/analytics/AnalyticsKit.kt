package co.syvitro.opal.sdk.analytics

import android.app.Application
import androidx.annotation.Keep
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.Event
import co.syvitro.opal.sdk.exception.TBOpalValidationException
import co.syvitro.opal.sdk.io.RequestManager
import co.syvitro.opal.sdk.kit.TBOpalKit
import co.syvitro.opal.sdk.kit.iface.AnalyticsInterface
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.DeviceHelper
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import co.syvitro.opal.sdk.validation.Validator
import java.beans.PropertyChangeEvent
import java.util.StringTokenizer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject

class AnalyticsKit private constructor() : TBOpalKit(), AnalyticsInterface {

    /**
     * Uses the base kit's init flag; assigned values are ignored.
     */
    override var init: AtomicBoolean
        get() = super.init
        set(value) {}

    override val feature: Int
        get() = 100

    override val name: String
        get() = "OPAL_ANALYTICS"

    override val version: String
        get() = "3.2.4"

    /**
     * Generates a new Session to track app events
     */
    override fun generateSession() {
        // Only starts a session when none exists, so repeated calls keep the current id, sequence
        // and campaign ids. A new session numbers its events from 1.
        if (Session.sessionId == null) {
            Session.sessionId = UUID.randomUUID().toString()
            Session.sequence = 1
            Session.campaignIds = HashSet()
        }
    }

    /**
     * Destroys the existing Session ID, triggered on app close
     */
    override fun invalidateSession() {
        // Sequence 0 matches what getSequence returns while no session id is set.
        Session.sessionId = null
        Session.sequence = 0
        Session.campaignIds = HashSet()
    }

    /**
     * Increases sequence count by 1 and returns new sequence count
     * Returns 0 if no session id is found
     *
     * @return int
     */
    override val sequence: Int get() {
        // Returns the current value and then increments it. After generateSession the first call
        // returns 1, the next returns 2. With no session it returns 0 and changes nothing.
        return if (Session.sessionId == null) {
            0
        } else {
            val sequence = Session.sequence
            Session.sequence = Session.sequence + 1
            sequence
        }
    }

    /**
     * Returns the current sessionId
     *
     * @return String
     */
    override val sessionID: String? get() {
        return Session.sessionId
    }

    /**
     * Adds a new campaign id to the current session
     */
    override fun addCampaignId(campaignId: String) {
        // The set is replaced on generateSession and invalidateSession, so ids only last for the
        // current session.
        Session.campaignIds.add(campaignId)
    }

    /**
     * Returns campaign id
     *
     * @return HashSet<String>
     */
    override val campaignIds: HashSet<String> get() {
        return Session.campaignIds
    }

    /**
     * Initializes the Analytics kit.
     */
    override fun initialize() {
        toggleLifecycle(init.get())
    }

    override fun init(): AnalyticsKit {
        return AnalyticsKit.getInstance()
    }

    override fun clearOldJobs() {
    }

    override fun scheduleJobs() {
        Logger.internal().d(TAG, "scheduleJobs")
    }

    override fun performMaintenance() {}

    /**
     * Empties the default Client tables in the database
     */
    override fun emptyTables() {
        // Clearing runs on the executor. A failed submit is only printed and the table is left
        // unchanged.
        try {
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "emptyTables") {
                Event.emptyTable()
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Internal Log Event helper
     *
     * @param category - String representing the category of the event
     * @param action - String representing the action of the event
     * @param data - HashMap representing the data of the event
     * @param validate - boolean representing whether the category and action need to be validated before processing or not
     */
    internal fun logEvent(
        category: String?,
        action: String?,
        data: HashMap<String, Any>?,
        validate: Boolean = true
    ) {
        if (isAvailable) {
            try {
                // Validation runs on the executor thread, so invalid input is only reported in the
                // log and the caller gets no result.
                TBOpalExecutor.submit(TBOpalRunnable(TAG, "logEvent") {
                    // check parameters
                    if (validate) {
                        if (UtilitiesHelper.isEmpty(category) || !Validator.CATEGORY_PATTERN.matcher(category!!).matches()) {
                            Logger.external()
                                .e("Log Event", "Category is invalid")
                            return@TBOpalRunnable
                        }

                        if (UtilitiesHelper.isEmpty(action) || !Validator.CATEGORY_PATTERN.matcher(action!!).matches()) {
                            Logger.external()
                                .e("Log Event", "Action is invalid")
                            return@TBOpalRunnable
                        }
                    }

                    // check extras
                    var safeData = JSONObject()
                    try {
                        if (data != null) {
                            // A null data map sends an empty JSON object. A validation failure
                            // drops the whole event.
                            safeData = Validator.validate(data)
                        }
                    } catch (e: TBOpalValidationException) {
                        Logger.external().e("Log Event", e.message + "")
                        return@TBOpalRunnable
                    }

                    // create and send event
                    logEventInOpal(category!!, action!!, safeData)

                    // write log visible at verbose
                    Logger.external()
                        .d("Log Event", "Successfully logged event with:")
                    Logger.external().d("Category", category)
                    Logger.external().d("Action", action)
                    Logger.external().d("Extra Data", data?.toString() + "")
                })
            } catch (e: Exception) {
                // Any failure to submit the task is reported as the SDK not being initialized.
                Logger.external()
                    .e("Log Event", "OPAL is not initialized. Please check the OPAL SDK Documentation")
            }

        }
    }

    /**
     * Logs app specific events with provided event action and extras
     *
     * @param category - String representing the category of the app event
     * @param action - String representing the action of the event
     * @param extras - JSONObject representing the extra data for the event
     */
    fun logAppEvent(category: String, action: String, extras: JSONObject?) {
        if (isAvailable) {
            try {
                // This path skips category, action and extras validation and sends extras as
                // given.
                TBOpalExecutor.submit(TBOpalRunnable(TAG, "logAppEvent") {
                    logEventInOpal(category, action, extras)
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Sends a single app usage event and closes the session when the app is closed
     */
    private fun logEventInOpal(category: String, action: String, data: JSONObject?) {
        // prepare events
        val events = ArrayList<Event>()

        val event = Event(
            action,
            data,
            category,
            "app_usage",
            "NO_CAMPAIGN"
        )

        events.add(event)

        // log events
        RequestManager.getInstance().logEventsInOpal(events)

        // if action close, close session
        if (action == "+APP_CLOSED") {
            invalidateSession()
        }
    }

    /**
     * Logs system generated app open/close events
     *
     * @param action - String representing the action of the event
     * @param extra - JSONObject extra data; not included in the logged event
     */
    override fun logDefaultAppEvent(action: String, extra: JSONObject?) {
        logAppEvent(AnalyticsInterface.EVENT_CATEGORY_DEFAULT, action, null)
    }

    /**
     * Logs a Screen Event with the specified screen name and extra data map
     *
     * @param screenName - String representing the screen name of the event
     * @param data - HashMap representing the data of the event
     */
    internal fun logScreen(screenName: String?, data: HashMap<String, Any>?) {
        if (isAvailable) {
            try {
                TBOpalExecutor.submit(TBOpalRunnable(TAG, "logScreen") {
                    // check screen name
                    if (UtilitiesHelper.isEmpty(screenName) || !Validator.DOMAIN_PATTERN.matcher(screenName!!).matches()) {
                        Logger.external().e(
                            "Log Screen",
                            "Screen name is invalid (does not match a domain pattern)"
                        )
                        return@TBOpalRunnable
                    }

                    val screenDomains = JSONArray()
                    var namePositionString = screenName
                    val stringTokens = StringTokenizer(screenName, ".")
                    val tokenCount = stringTokens.countTokens()

                    if (tokenCount > 1) {
                        for (i in 0 until tokenCount - 1)
                            screenDomains.put(stringTokens.nextToken().toString())
                        namePositionString = stringTokens.nextToken()
                    }

                    var safeData = JSONObject()
                    try {
                        // check extras
                        try {
                            if (data != null) {
                                // Unlike logEvent, a validation failure here is logged as a
                                // warning, and the screen event is still dropped.
                                safeData = Validator.validate(data)
                            }
                        } catch (e: TBOpalValidationException) {
                            Logger.external().w("Log Screen", e.message + "")
                            return@TBOpalRunnable
                        }

                        // These keys are written after validation, so they overwrite any caller
                        // entries with the same names.
                        safeData.put("screen_name", namePositionString)
                        safeData.put("screen_groups", screenDomains)
                        safeData.put("orientation", DeviceHelper.rotation)

                        // create and send event
                        logEventInOpal(AnalyticsInterface.EVENT_CATEGORY_DEFAULT, "+SCREEN_OPENED", safeData)

                        // write log visible at verbose
                        Logger.external().d("Log Screen", "Successfully logged screen with:")
                        Logger.external().d("Name", screenName)
                        Logger.external().d("Extra Data", data?.toString() + "")
                    } catch (e: Exception) {
                        Logger.external()
                            .w("Log Screen", "An error occured, please check your data")
                    }

                })
            } catch (e: Exception) {
                Logger.external()
                    .e("Log Screen", "OPAL is not initialized. Please check the OPAL SDK Documentation")
            }

        }
    }

    override fun propertyChange(propertyChangeEvent: PropertyChangeEvent) {
        // Only the "init" property is handled. Its new value must be a Boolean.
        if (propertyChangeEvent.propertyName == "init") {
            toggleLifecycle(propertyChangeEvent.newValue as Boolean)
        }
    }

    /**
     * Helper used to start/stop listening to App up/down state
     *
     * @param enabled boolean indicating whether or not the registration should be performed
     */
    fun toggleLifecycle(enabled: Boolean) {
        if (enabled) {
            // Opal.ctx must be an Application, or the cast throws.
            val application = Opal.ctx as Application
            val activityLifecycle = ActivityLifecycle.getInstance(application)

            Logger.internal().d(ActivityLifecycle.TAG, "register")

            // The visible flag keeps the callbacks from being registered twice. Disabling clears
            // it so they can be registered again.
            if (activityLifecycle.application != null && !activityLifecycle.isVisible()) {
                activityLifecycle.application!!.registerActivityLifecycleCallbacks(activityLifecycle)
                activityLifecycle.setIsVisible(true)
            }
        } else {
            val application = Opal.ctx as Application
            val activityLifecycle = ActivityLifecycle.getInstance(application)

            Logger.internal().d(ActivityLifecycle.TAG, "unregister")

            if (activityLifecycle.application != null && activityLifecycle.isVisible()) {
                activityLifecycle.application!!.unregisterActivityLifecycleCallbacks(activityLifecycle)
                activityLifecycle.setIsVisible(false)
            }

            // Disabling also unregisters the kit, even if the callbacks were never registered.
            unregisterKit()
        }
    }

    @Keep
    companion object {
        private val TAG = AnalyticsKit::class.java.simpleName
        private var instance: AnalyticsKit? = null

        /**
         * Static getInstance method for retrieving an instance of the Kit.
         *
         * @return AnalyticsKit - Initialized instance of the Kit
         */
        fun getInstance(): AnalyticsKit {
            // The property change listener is attached once, when the single instance is first
            // created.
            if (instance == null) {
                instance = AnalyticsKit()
                instance!!.addPropertyChangeListener()
            }

            return instance!!
        }
    }
}
