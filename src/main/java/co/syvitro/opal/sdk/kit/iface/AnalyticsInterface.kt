package co.syvitro.opal.sdk.kit.iface

import androidx.annotation.Keep
import co.syvitro.opal.sdk.kit.TBOpalKit
import org.json.JSONObject

interface AnalyticsInterface : BaseKitInterface {

    /**
     * This method would generate new session.
     */
    fun generateSession()

    /**
     * This method would invalidate current session.
     */
    fun invalidateSession()

    /**
     * This method would return current sessionID.
     *
     * @return - current sessionID
     */
    val sessionID: String?

    /**
     * This method would return current sequence id.
     *
     * @return - current sequence id
     */
    val sequence: Int

    /**
     * This method would return the retrieved campaign ids.
     */
    val campaignIds: HashSet<String>

    /**
     * This method would log specified category event based on specified action and extra.
     *
     * @param action - String that represent action
     * @param extra  - Json Object that represents extra data of the action
     */
    fun logDefaultAppEvent(action: String, extra: JSONObject?)

    /**
     * This method would initialize analytic interface.
     */
    fun init(): TBOpalKit

    /**
     * This method would add campaign id into retrieved campaign id set
     *
     * @param campaignId - String that represent campaign id
     */
    fun addCampaignId(campaignId: String)

    @Keep
    companion object {

        // Category that push campaign events are logged under when they have no category of their
        // own.
        val EVENT_CATEGORY_DEFAULT = "NO_CATEGORY"

        // Sentinel session id held as a plain string, so callers compare against it rather than
        // checking for null.
        val DEFAULT_SESSION_ID = "NO_SESSION"
    }
}
