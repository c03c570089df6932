package co.syvitro.android.wind.common.model

import co.syvitro.opal.sdk.push.model.InboxMessage

/**
 * The inbox messages of the Opal SDK, wrapped so they take the same onSuccess path as other
 * models.
 */
class Inbox(val inbox: ArrayList<InboxMessage>) : WModel()
