/*
 * Records the sync state of another database object. Status is stored as -1 (false), 1 (true) or 0
 * (pending), together with a lastUpdated time in seconds, an error counter and the parent's type
 * code. Both value constructors and updateStatus stamp the time and save immediately.
 * performMaintenance bulk-resets pending rows whose last update is older than
 * Statics.REQUEST_TIMEOUT back to false. The getPending lookups that check isFalse then return
 * those parent records again.
 */
package co.syvitro.opal.sdk.database

import android.content.ContentValues
import androidx.annotation.Keep
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

class ServerStatus : TBOpalBaseDatabaseObject, Tables {

    override val type: Int
        get() {
            return 7
        }

    var errorCounter: Int
        get() = contentValues.getAsInteger("errorCounter")
        set(errorCounter) {
            contentValues.put("errorCounter", errorCounter)
        }


    var lastUpdated: Long
        get() = contentValues.getAsLong("lastUpdated")
        set(lastUpdated) {
            contentValues.put("lastUpdated", lastUpdated)
        }

    var parentType: Int
        get() = contentValues.getAsInteger("parentType")
        set(parentType) {
            contentValues.put("parentType", parentType)
        }

    var status: Int
        get() = contentValues.getAsInteger("status")
        set(status) {
            contentValues.put("status", status)
        }


    val isFalse: Boolean
        get() = status == SERVER_STATUS_FALSE

    val isOK: Boolean
        get() = status == SERVER_STATUS_TRUE

    val isPending: Boolean
        get() = status == SERVER_STATUS_PENDING

    constructor() : super("ServerStatus")

    /**
     * New statuses start as false, the state the getPending lookups select.
     */
    constructor(parentType: Int) : super("ServerStatus") {
        this.parentType = parentType
        status = SERVER_STATUS_FALSE
        lastUpdated = UtilitiesHelper.currentTimeSeconds()
        save()
    }

    constructor(parentType: Int, status: Int) : super("ServerStatus") {
        this.parentType = parentType
        this.status = status
        lastUpdated = UtilitiesHelper.currentTimeSeconds()
        save()

    }

    /**
     * The timestamp changes on every update, so performMaintenance measures how long a row has
     * been pending since its last change.
     */
    fun updateStatus(status: Int) {
        lastUpdated = UtilitiesHelper.currentTimeSeconds()
        this.status = status
        save()
    }

    @Keep
    companion object {

        const val SERVER_STATUS_FALSE = -1
        const val SERVER_STATUS_TRUE = 1
        const val SERVER_STATUS_PENDING = 0

        fun getServerStatusWithId(id: Long): ServerStatus {
            return selectSingle(ServerStatus::class.java, "ServerStatus", "Id = ?", arrayOf(id.toString()), null) as ServerStatus
        }

        // Pending statuses older than the request timeout are reset to false.
        fun performMaintenance() {

            val contentValues = ContentValues()
            // -1 matches SERVER_STATUS_FALSE.
            contentValues.put("status", -1)

            // If REQUEST_TIMEOUT were 60 and the time now were 1000, the cutoff would be 940: a
            // pending row updated at 930 is reset, and one updated at 950 is kept.
            val timeoutInterval = UtilitiesHelper.currentTimeSeconds() - Statics.REQUEST_TIMEOUT

            // The first argument, 0, matches SERVER_STATUS_PENDING, so only pending rows are
            // affected.
            val whereArgs = arrayOf<String>(0.toString(), timeoutInterval.toString())


            updateTable("ServerStatus", contentValues, "status = ? AND lastUpdated < ?", whereArgs)
        }
    }
}
