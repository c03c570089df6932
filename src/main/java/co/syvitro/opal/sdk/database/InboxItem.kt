/*
 * Wraps one Inbox table row and exposes its columns through contentValues, with defaults when a
 * column is absent: 0 for readAt, deletedAt and actionType, and -1 for category. The companion
 * finds items by row Id or by campaign ID and creates a saved row when none is found. It also
 * deletes rows marked deleted whose server status is 1. Both lookups require a non-null category,
 * and getOrCreateInboxItem sets no category on a new row, so that row is not found by either
 * lookup until a category is stored.
 */
package co.syvitro.opal.sdk.database

import androidx.annotation.Keep
import co.syvitro.opal.sdk.push.model.Owner
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

class InboxItem : TBOpalDatabaseObject {
    /**
     * Held only in memory and never written to contentValues.
     */
    var owner: Owner? = null

    val title: String?
        get() = contentValues.getAsString("title")

    var text: String?
        get() = contentValues.getAsString("text")
        set(text) {
            contentValues.put("text", text)
        }

    val campaignID: String?
        get() = contentValues.getAsString("campaignID")

    val extra: String?
        get() = contentValues.getAsString("extra")

    var deletedAt: Long
        get() = if (contentValues.containsKey("deletedAt"))
            contentValues.getAsLong("deletedAt")!!
        else
            0
        set(value) {
            contentValues.put("deletedAt", value)
        }

    var readAt: Long
        get() = if (contentValues.containsKey("readAt"))
            contentValues.getAsLong("readAt")!!
        else
            0
        set(readAt) {
            contentValues.put("readAt", readAt)
        }

    fun setExpiresAt(expiresAt: Long) {
        contentValues.put("expiresAt", expiresAt)
    }

    var category: Int
        get() = if (contains("category"))
            contentValues.getAsInteger("category")!!
        else -1
        set(category) {
            contentValues.put("category", category)
        }

    val actionType: Int
        get() = if (contains("actionType"))
            contentValues.getAsInteger("actionType")!!
        else 0

    val user: User?
        get() = if (contains("user") &&
            !UtilitiesHelper.isEmpty(contentValues.getAsString("user"))
        ) {
            // The user column is read as a Long and resolved to a User of the current application,
            // and a missing or empty column gives null.
            val userId = contentValues.getAsLong("user")!!
            User.getUserWithId(userId, TBOpalManager.getInstance().currentApplication)
        } else {
            null
        }

    constructor() : super("Inbox")

    fun setDevice(deviceId: Long?) {
        contentValues.put("device", deviceId)
    }


    // region TBOpalDatabaseObject Overrides

    override val type: Int
        get() = 4

    // endregion

    @Keep
    companion object {
        val TAG = InboxItem::class.java.simpleName

        fun cleanInboxTable() {
            // Picks rows whose server status row has status 1, with deletedAt above 0 and a
            // category other than 1. A row with a NULL category also fails the != test and is
            // kept.
            val query =
                "SELECT * FROM Inbox JOIN ( SELECT ServerStatus.Id AS ServerStatusId FROM ServerStatus WHERE ServerStatus.status = 1 ) ServerStatus ON Inbox.serverStatus = ServerStatusId " +
                        " WHERE deletedAt > 0 AND category !=1 ;"
            val list = TBOpalBaseDatabaseObject.rawQuery(InboxItem::class.java, query) as List<InboxItem>?
            list?.forEach {
                // Rows are deleted one by one, and a null query result deletes nothing.
                it.delete()
            }
        }

        fun emptyTable() {
            TBOpalBaseDatabaseObject.emptyTable("Inbox")
        }

        fun getInboxItem(id: Long): InboxItem? {
            Logger.internal().d(TAG, "getInboxItem")

            return TBOpalBaseDatabaseObject.selectSingle(
                InboxItem::class.java,
                "Inbox",
                "category is not NULL AND Id = ?",
                arrayOf(id.toString()),
                null
            ) as InboxItem?
        }


        fun getOrCreateInboxItem(campaignID: String?): InboxItem {
            Logger.internal().d(TAG, "getOrCreateInboxItem")
            // A null campaignID skips the lookup, so every such call creates and saves a new row.
            var item = if (campaignID != null) {
                getInboxItem(campaignID)
            } else null

            if (item == null) {
                item = InboxItem()
                item.setDevice(TBOpalManager.getInstance().currentApplication.deviceId)
                item.readAt = 0
                item.deletedAt = 0
                item.setExpiresAt(0)
                item.setServerStatus()
                // campaignID is written straight into contentValues because the class exposes it
                // only as a read-only property.
                item.contentValues.put("campaignID", campaignID)
                // The new row is saved before it is returned, so both branches hand back a row
                // that is already in the table.
                item.save()
            }
            return item
        }

        fun getInboxItem(campaignID: String): InboxItem? {
            Logger.internal().d(TAG, "getOrCreateInboxItem")

            return TBOpalBaseDatabaseObject.selectSingle(
                InboxItem::class.java,
                "Inbox",
                "category is not NULL AND campaignID = ?",
                arrayOf(campaignID),
                null
            ) as InboxItem?
        }
    }
}
