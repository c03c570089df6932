package co.syvitro.opal.sdk.push.inbox

import android.util.JsonReader
import android.util.JsonToken

import androidx.annotation.Keep

import co.syvitro.opal.sdk.database.InboxItem
import co.syvitro.opal.sdk.database.TBOpalBaseDatabaseObject
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.database.Tables
import co.syvitro.opal.sdk.exception.TBOpalException
import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.PushKit
import co.syvitro.opal.sdk.push.io.PushRequestManager
import co.syvitro.opal.sdk.push.model.InboxMessage
import co.syvitro.opal.sdk.push.model.Owner
import co.syvitro.opal.sdk.push.util.helper.ActionHandler
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import java.util.Collections
import java.util.Comparator

import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the inbox list built from local Inbox rows, turns server responses into InboxItem rows and
 * reports local read and delete states that the server has not seen yet.
 */
class InboxManager : Tables {
    // region Variables
    private var messages = ArrayList<InboxMessage>()
    private var serverTime: Long = 0

    // endregion
    // region Internal Methods
    fun loadMessages(): ArrayList<InboxMessage> {
        // A new list is made on each call, so a list returned earlier is not changed by this load.
        messages = ArrayList()
        try {
            // all active messages
            val currentApplication = TBOpalManager.getInstance().currentApplicationOrThrow
            val deviceId = currentApplication.deviceId
            val userId = currentApplication.activeUserId

            // device messages
            val args = arrayOf(deviceId!!.toString())
            // Device rows must have no user, and user rows must match the active user, so no row
            // is listed twice.
            val deviceList = TBOpalBaseDatabaseObject.select<InboxItem>(InboxItem::class.java, "Inbox"
                    , "device = ? AND deletedAt = 0 AND category is not NULL AND user is NULL", args)
            // user messages
            var userList: ArrayList<InboxItem>? = null
            // With no active user, only device messages are loaded.
            if (userId != null) {
                val userArgs = arrayOf(userId.toString())
                userList = TBOpalBaseDatabaseObject.select<InboxItem>(InboxItem::class.java, "Inbox",
                        "deletedAt = 0 AND category is not NULL AND user = ?", userArgs)
            }
            if (deviceList != null) {
                Logger.internal().d(TAG, "deviceList size: " + deviceList.size)
                for (item in deviceList) {
                    try {
                        // Rows without a title are left out. A row that fails to convert is
                        // skipped, so one bad row does not empty the list.
                        if (!UtilitiesHelper.isEmpty(item.title)) {
                            messages.add(toMessage(item))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            if (userList != null) {
                Logger.internal().d(TAG, "userList size: " + userList.size)
                for (item in userList) {
                    try {
                        if (!UtilitiesHelper.isEmpty(item.title)) {
                            messages.add(toMessage(item))
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            // newest first
            Collections.sort(messages, MessageComparator())
        } catch (e: TBOpalException) {
        }
        // If the current application cannot be got, this is an empty list.
        return messages
    }

    /**
     * Counts rows that are unread, not deleted and not expired for this device, owned by no user
     * or by the active user. An expiresAt of 0 means the row never expires. Any failure gives 0.
     */
    val unreadCount: Long
        get() = try {
            val currentApplication = TBOpalManager.getInstance().currentApplicationOrThrow
            val snapshotMillis: Long = UtilitiesHelper.currentTimeSeconds()
            val whereClause = "title is not NULL AND category is not NULL AND readAt = 0 " +
                    " AND deletedAt = 0 " +
                    " AND ( expiresAt = 0 OR expiresAt > " +
                    snapshotMillis + " )" +
                    " AND device = " +
                    currentApplication.deviceId + " AND ( user is NULL " +
                    " OR user = " + currentApplication.activeUserId + " )" + " ;"
            TBOpalBaseDatabaseObject.queryNumEntries("Inbox", whereClause)
        } catch (ignored: Exception) {
            0
        }

    /**
     * Rows whose ServerStatus is -1 were marked unsynced by parseItem. A row that is both read and
     * deleted goes into both lists. Each list is null when there is no application or device id.
     */
    fun syncPendingStatuses() {
        // report pending read and delete statuses to the server
        val save = PushRequestManager.getInstance()
        val readList: ArrayList<InboxItem>?
        readList = try {
            val deviceId = TBOpalManager.getInstance().currentApplicationOrThrow.deviceId
            if (deviceId != null) {
                // The WHERE test on ServerStatus.status drops rows that have no matching status
                // row, despite the LEFT JOIN.
                val queryRead = ("SELECT Inbox.* FROM Inbox LEFT JOIN ServerStatus" +
                        " ON Inbox.serverStatus = ServerStatus.Id" +
                        " WHERE ServerStatus.status = -1 AND " +
                        "device = " + deviceId + " AND category is not NULL AND " +
                        "readAt > 0;")
                TBOpalBaseDatabaseObject.rawQuery(InboxItem::class.java, queryRead)
            } else {
                null
            }
        } catch (e: TBOpalException) {
            null
        }
        save.readInboxItems(readList)
        val deleteSave = PushRequestManager.getInstance()
        val deleteList: ArrayList<InboxItem>?
        deleteList = try {
            val deviceId = TBOpalManager.getInstance().currentApplicationOrThrow.deviceId
            if (deviceId != null) {
                val queryDeleted = ("SELECT Inbox.* FROM Inbox LEFT JOIN ServerStatus" +
                        " ON Inbox.serverStatus = ServerStatus.Id" +
                        " WHERE ServerStatus.status = -1 AND " +
                        "device = " + deviceId + " AND category is not NULL AND " +
                        "deletedAt > 0;")
                TBOpalBaseDatabaseObject.rawQuery(InboxItem::class.java, queryDeleted)
            } else {
                null
            }
        } catch (e: TBOpalException) {
            null
        }
        deleteSave.deleteInboxItems(deleteList)
    }

    /**
     * Marks the inbox item read now, reports the read to OPAL and tells the inbox observers.
     */
    fun markInboxItemAsRead(id: Long) {
        val item = InboxItem.getInboxItem(id) ?: return
        if (item.readAt == 0L) {
            item.readAt = UtilitiesHelper.currentTimeSeconds()
            item.save()
        }
        item.setStatusFalse()
        PushRequestManager.getInstance().readInboxItems(arrayListOf(item))
        scheduleUpdate()
    }

    fun scheduleUpdate() {
        try {
            // Runs on the executor. A failed submit is ignored, and nothing happens if OpalInbox
            // has no instance.
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "updateInboxMessages") {
                val inbox = OpalInbox.getInstance()
                inbox?.updateMessages()
            })
        } catch (ignored: Exception) {
        }
    }

    fun fetchInbox(inbox: OpalInbox?) {
        // When push is unavailable, no fetch is queued and the caller is not told.
        if (!PushKit.getInstance()!!.isAvailable) {
            return
        }
        try {
            TBOpalExecutor.submit(TBOpalRunnable(TAG, "getInbox", InboxFetchTask(this, inbox)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only rows with a set expiry strictly before previousServerTime are deleted. For example,
     * with 1000, a row expiring at 999 goes but one at 1000 stays.
     */
    fun deleteExpired(previousServerTime: Long) {
        Logger.internal().d(TAG, "Delete Expired Inbox Items")
        val expiredList = TBOpalBaseDatabaseObject.select<InboxItem>(InboxItem::class.java,
                "Inbox", "expiresAt > 0 AND expiresAt < ?",
                arrayOf(previousServerTime.toString()))
        if (expiredList != null) {
            for (item in expiredList) {
                item.delete()
            }
        }
    }
    // endregion
    // region Parsers
    /**
     * Parse Inbox Items
     *
     * @param reader JsonReader
     * @return List of Inbox Items
     */
    fun parseInbox(reader: JsonReader): ArrayList<InboxItem> {
        val list = ArrayList<InboxItem>()
        try {
            // The application is looked up before any token is read, so on failure the reader is
            // left unread and the list is empty.
            val currentApplication = TBOpalManager.getInstance().currentApplicationOrThrow
            val deviceId = currentApplication.deviceId
            val userId = currentApplication.activeUserId
            reader.beginObject()
            while (reader.hasNext()) {
                val nameToken = reader.nextName()
                if (nameToken == "server_time") {
                    // Stored on the instance and overwritten by each parse.
                    serverTime = reader.nextLong()
                } else if (nameToken == "messages") {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        val item = parseItem(reader, deviceId, userId)
                        // Items that parseItem drops (deleted ones) are not added.
                        item?.let { list.add(it) }
                    }
                    reader.endArray()
                } else {
                    reader.skipValue()
                }
            }
        } catch (e: TBOpalException) {
            return list
        }
        return list
    }

    /**
     * Parse Inbox Item
     *
     * @param reader   JsonReader
     * @param deviceId DeviceId
     * @param userId   UserId
     * @return Inbox Item
     */
    fun parseItem(reader: JsonReader, deviceId: Long?, userId: Long?): InboxItem? {
        var title: String? = null
        var image: String? = null
        var text: String? = null
        var url: String? = null
        var campaignId: String? = null
        var extra: String? = null
        var deletedAt: Long = 0
        var expiredAt: Long = 0
        var readAt: Long = 0
        var timeSent: Long = 0
        var owner: Owner? = null
        var where: String? = null
        var args = arrayOf<String>()
        // Stays -1 when the response has no category.
        var category = -1
        var actionType: Int = 0
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            val nameToken = reader.nextName()
            // A JSON null fails every test below and reaches the last branch, so it is skipped and
            // the field keeps its default.
            if (nameToken == "deletedAt" && reader.peek() !== JsonToken.NULL) {
                deletedAt = reader.nextLong()
            } else if (nameToken == "expiresAt" && reader.peek() !== JsonToken.NULL) {
                expiredAt = reader.nextLong()
            } else if (nameToken == "readAt" && reader.peek() !== JsonToken.NULL) {
                readAt = reader.nextLong()
            } else if (nameToken == "title" && reader.peek() !== JsonToken.NULL) {
                title = reader.nextString()
            } else if (nameToken == "campaign_id" && reader.peek() !== JsonToken.NULL) {
                campaignId = reader.nextString()
            } else if (nameToken == "image_url" && reader.peek() !== JsonToken.NULL) {
                image = reader.nextString()
            } else if (nameToken == "createdAt" && reader.peek() !== JsonToken.NULL) {
                timeSent = reader.nextLong()
            } else if (nameToken == "extra" && reader.peek() !== JsonToken.NULL) {
                // Flattens the object one level deep. JsonReader.nextString also returns numbers
                // as text, so {"a":5,"b":true} is stored as {"a":"5","b":true}. Nested objects,
                // arrays and nulls fail every read and are skipped.
                val j = JSONObject()
                reader.beginObject()
                while (reader.hasNext()) {
                    val n = reader.nextName()
                    // try each value type in turn, skip the value if none fits
                    var o: Any? = null
                    try {
                        o = reader.nextString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        try {
                            o = reader.nextBoolean()
                        } catch (e1: Exception) {
                            e.printStackTrace()
                            try {
                                o = reader.nextDouble()
                            } catch (e2: Exception) {
                                e.printStackTrace()
                                try {
                                    o = reader.nextInt()
                                } catch (e3: Exception) {
                                    e.printStackTrace()
                                    try {
                                        o = reader.nextLong()
                                    } catch (e4: Exception) {
                                        e.printStackTrace()
                                        reader.skipValue()
                                        o = null
                                    }
                                }
                            }
                        }
                    }
                    // Empty keys and skipped values are not stored.
                    if (!UtilitiesHelper.isEmpty(n) && o != null) {
                        try {
                            j.put(n, o)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                reader.endObject()
                extra = j.toString()
            } else if (nameToken == "text" && reader.peek() !== JsonToken.NULL) {
                text = reader.nextString()
            } else if (nameToken == "url" && reader.peek() !== JsonToken.NULL) {
                url = reader.nextString()
            } else if (nameToken == "owner" && reader.peek() !== JsonToken.NULL) {
                // The owner id is read but discarded. Only the type is kept.
                owner = Owner()
                var type: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    val n = reader.nextName()
                    if (n == "type") {
                        type = reader.nextString()
                    } else if (n == "id") {
                        reader.nextString()
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
                owner.ownerType = type
            } else if (nameToken == "category" && reader.peek() !== JsonToken.NULL) {
                category = reader.nextInt()
            } else if (nameToken == "action_type" && reader.peek() !== JsonToken.NULL) {
                actionType = reader.nextInt()
            } else if (nameToken == "action" && reader.peek() !== JsonToken.NULL) {
                action = reader.nextString()
            } else {
                reader.skipValue()
            }
        }
        reader.endObject()
        // The lookup key depends on the owner type: campaignID plus user for "user", campaignID
        // plus device for "device".
        if (owner!!.ownerType == "user") {
            where = "campaignID = ? AND user = ?"
            args = arrayOf(campaignId!!, userId!!.toString())
        } else if (owner.ownerType == "device") {
            where = "campaignID = ? AND device = ?"
            args = arrayOf(campaignId!!, deviceId!!.toString())
        }
        var item = TBOpalBaseDatabaseObject.selectSingle<InboxItem>(InboxItem::class.java, "Inbox", where, args, null)
        // A message the server reports as deleted is never created locally. If it already exists
        // locally, it is removed.
        if (item == null) {
            if (deletedAt != 0L) {
                return null
            }
            item = InboxItem.getOrCreateInboxItem(null)
        } else if (deletedAt > 0) {
            item.delete()
            return null
        }

        // make sure the item has a server status
        if (item!!.serverStatusId == null) {
            item.setServerStatus()
        }

        // mark as unsynced when a local read or delete is not on the server yet
        if (((readAt == 0L && item.readAt > 0) ||
                        (deletedAt == 0L && item.deletedAt > 0)) &&
            category != 1) {
            item.setStatusFalse()
        } else {
            item.setStatusOK()
        }
        item.contentValues.put("title", title)
        // An empty image or the text "null" leaves the stored image unchanged.
        if (!UtilitiesHelper.isEmpty(image) && image != "null") {
            item.contentValues.put("image", image)
        }
        item.contentValues.put("campaignID", campaignId)
        item.contentValues.put("createdAt", timeSent)
        item.setExpiresAt(expiredAt)
        item.contentValues.put("extra", extra)
        item.owner = owner
        item.text = text
        item.contentValues.put("url", url)
        // The server never clears a local readAt or deletedAt. A value is only written while the
        // local one is 0.
        if (item.readAt == 0L) {
            item.readAt = readAt
        }
        if (item.deletedAt == 0L) {
            item.deletedAt = deletedAt
        }
        item.category = category
        // The user column is set only for user-owned items. Device is always set.
        if (item.owner?.ownerType == "user") {
            item.contentValues.put("user", userId)
        }
        item.contentValues.put("device", deviceId)
        item.contentValues.put("action", action)
        item.contentValues.put("actionType", actionType)
        return item
    }

    // endregion
    // region InboxItem to Message
    fun toMessage(item: InboxItem): InboxMessage {
        // createdAt and expiresAt must be present in the row. An extra value that is not valid
        // JSON leaves the message without extra.
        val msg = InboxMessage()
        msg.setCreatedAt(item.contentValues.getAsLong("createdAt")!!)
        msg.setExpiresAt(item.contentValues.getAsLong("expiresAt")!!)
        msg.setTitle(item.title)
        msg.setImage(item.contentValues.getAsString("image"))
        // Actionable when there is a url or the action type is in ACTIONABLE_TYPES.
        msg.setActionable(!UtilitiesHelper.isEmpty(item.contentValues.getAsString("url")) ||
                ActionHandler.ACTIONABLE_TYPES.contains(item.actionType))
        try {
            if (item.extra != null) {
                msg.setExtra(JSONObject(item.extra!!))
            }
        } catch (exe: JSONException) {
            // ignore
        }
        msg.setItemID(item.id!!)
        msg.setRead(item.readAt > 0)
        msg.setText(item.contentValues.getAsString("text"))
        return msg
    }

    // endregion
    // region Classes and Interfaces
    /**
     * Comparator for Messages
     */
    internal class MessageComparator : Comparator<InboxMessage> {
        /**
         * Newest first: createdAt 200 sorts before 100, and equal times compare as 0.
         */
        override fun compare(lhs: InboxMessage, rhs: InboxMessage): Int {
            return if (rhs.createdAt!! < lhs.createdAt!!) -1 else if (rhs.createdAt == lhs.createdAt) 0 else 1
        }
    }

    /**
     * Fetch Callback
     */
    interface InboxCallback {
        fun onError(error: OpalError)
        fun onSuccess(jsonObject: JSONObject?)
    }

    // endregion
    @Keep
    companion object {
        // region Variables
        private val TAG = InboxManager::class.java.simpleName
        /**
         * Set by InboxFetchTask. While true, later fetch tasks do nothing.
         */
        var fetchInProgress = false
        // endregion
        private var instance: InboxManager? = null
        // region Internal Methods
        fun getInstance(): InboxManager {
            if (instance == null) {
                instance = InboxManager()
            }
            return instance!!
        }

        /**
         * Queued so that the manager lookup and fetchInbox both run on the executor.
         */
        fun fetchInboxInternal() {
            try {
                TBOpalExecutor.submit(TBOpalRunnable(TAG, "fetchInboxInternal"
                ) {
                    val manager = getInstance()
                    manager.fetchInbox(OpalInbox.getInstance())
                })
            } catch (ignored: Exception) {
            }
        } // endregion
    }
}
