package co.syvitro.opal.sdk.database

import android.database.DatabaseUtils
import androidx.annotation.Keep

internal class PushCampaign : TBOpalBaseDatabaseObject {

    override val type: Int
        get() {
            return -1
        }

    constructor() : super("PushCampaign")

    @Keep
    companion object {

        // Once the table holds more than 10 rows, the oldest entry is deleted.
        private fun maintainTable() {
            val tableSize = DatabaseUtils.queryNumEntries(db, "PushCampaign")

            if (tableSize > 10) {
                // Removes only the row with the smallest Id, one row per call. Since
                // campaignExists calls this after each insert it makes, that path keeps the table
                // at 10 rows.
                deleteFromTable("PushCampaign", "Id = ?", arrayOf(longForQuery("SELECT Id FROM PushCampaign ORDER BY Id LIMIT 1;").toString()))
            }
        }

        /**
         * If it doesn't, adds it to the database and returns false.
         *
         * @param campaignID the campaign id
         * @return a boolean
         */
        fun campaignExists(campaignID: String): Boolean {
            // A lookup that misses also inserts the ID. A new campaign ID therefore returns false
            // once and true on later calls, until it is pruned.
            val pushCampaign = selectSingle(PushCampaign::class.java, "PushCampaign", "campaignID = ? ", arrayOf(campaignID), null) as PushCampaign?

            if (pushCampaign != null) {
                return true
            } else {
                val pushCampaignTwo = PushCampaign()
                pushCampaignTwo.contentValues.put("campaignID", campaignID)
                pushCampaignTwo.save()
                maintainTable()
                return false
            }
        }
    }
}
