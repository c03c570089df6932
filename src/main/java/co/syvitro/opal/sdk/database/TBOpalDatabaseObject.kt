/*
 * Extends the base model with a link to a ServerStatus row, stored as that row's Id in the
 * "serverStatus" column. delete removes the model's row and the linked status row in one
 * transaction. setStatusOK, setStatusPending and setStatusFalse record 1, 0 and -1 through
 * updateServerStatus. That method changes the linked row in place, or creates a status and saves
 * the model when no link exists yet.
 */
package co.syvitro.opal.sdk.database

import android.content.ContentValues

import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

abstract class TBOpalDatabaseObject(TABLE: String) : TBOpalBaseDatabaseObject(TABLE) {

    abstract override val type: Int

    val serverStatus: ServerStatus?
        get() {
            var mServerStatus : ServerStatus? = null;
            if (contains("serverStatus")) {
                // contains has already checked that the key maps to a non-null value.
                val serverStatusId = contentValues.getAsLong("serverStatus")!!
                mServerStatus = ServerStatus.getServerStatusWithId(serverStatusId)
            }
            return mServerStatus
        }

    val serverStatusId: Long?
        get() = if (contains("serverStatus")) {
            contentValues.getAsLong("serverStatus")
        } else null

    //region Database
    fun setServerStatus(): ServerStatus {
        val serverStatus = ServerStatus(type)
        // This link lives only in contentValues until the model is saved.
        contentValues.put("serverStatus", serverStatus.id)
        return serverStatus
    }

    override fun delete() {
        try {
            // The link is read before super.delete runs.
            val serverStatusId = serverStatusId

            // super.delete runs inside this transaction, so the model row and its status row are
            // committed or rolled back together.
            db.beginTransaction()

            super.delete()

            if (serverStatusId != null) {
                db.delete("ServerStatus", "Id = ?", arrayOf(serverStatusId.toString() + ""))
            }

            db.setTransactionSuccessful()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            db.endTransaction()
        }
    }

    private fun updateServerStatus(status: Int) {
        val serverStatus = serverStatus
        if (serverStatusId != null) {
            val contentValues = ContentValues()
            // lastUpdated is stamped in seconds, along with the new status.
            contentValues.put("lastUpdated", UtilitiesHelper.currentTimeSeconds())
            contentValues.put("status", status)

            updateTable("ServerStatus", contentValues, "Id = ?", arrayOf(serverStatusId!!.toString() + ""))
        } else if (serverStatus != null) {
            serverStatus.updateStatus(status)
        } else {
            // No link exists yet, so a status is created with the given code, and the model is
            // saved so the new link reaches the database.
            setServerStatus(status)
            this.save()
        }
    }

    private fun setServerStatus(status: Int): ServerStatus {
        val serverStatus = ServerStatus(type, status)
        contentValues.put("serverStatus", serverStatus.id)
        return serverStatus
    }

    fun setStatusFalse() {
        updateServerStatus(-1)
    }

    fun setStatusOK() {
        updateServerStatus(1)
    }

    fun setStatusPending() {
        updateServerStatus(0)
    }
    //endregion
}
