package co.syvitro.opal.sdk.analytics

/**
 * The current analytics session: its id (null while none is open), the sequence number of its next
 * event and the campaign ids seen during it.
 */
internal object Session {
    var sessionId: String? = null
    var sequence: Int = 0
    var campaignIds: HashSet<String> = HashSet()
}
