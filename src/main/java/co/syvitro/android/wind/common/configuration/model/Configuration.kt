/*
 * Maps one dashboard configuration row per user for Room, and the same fields to JSON through
 * Gson's serialized names. The primary key user_id is also a foreign key to user.encrypted_msisdn,
 * so each user has at most one configuration. Deleting that user or changing their
 * encrypted_msisdn cascades to this row. The content string goes through
 * WDatabase.ContentConverter to be stored as bytes.
 */
package co.syvitro.android.wind.common.configuration.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WModel

import com.google.gson.annotations.SerializedName

/**
 * Configuration is the local dashboard data of a user. It stores a layout id
 * and optional content, which is kept in the database as a blob.
 */
@Entity(
    tableName = "configuration",
    foreignKeys = [ForeignKey(
        entity = User::class,
        parentColumns = ["encrypted_msisdn"],
        childColumns = ["user_id"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )],
    indices = [Index("user_id")]
)
/**
 * Callers must pass the owning user's encrypted MSISDN, not the plain MSISDN, or the foreign key
 * check rejects the insert.
 */
class Configuration(@PrimaryKey @ColumnInfo(name = "user_id") @SerializedName("user_id") var userId: String) :
    WModel() {

    @ColumnInfo(name = "layout_id")
    @SerializedName("layout_id")
    var id: String? = null

    @ColumnInfo(name = "content", typeAffinity = ColumnInfo.BLOB)
    @TypeConverters(WDatabase.ContentConverter::class)
    @SerializedName("content")
    var content: String? = null

    /**
     * With no SerializedName, Gson uses the property's own field name for this flag and for
     * isDraft.
     */
    @ColumnInfo(name = "free")
    var isFree: Boolean? = false

    @ColumnInfo(name = "draft")
    var isDraft: Boolean? = false

    @ColumnInfo(name = "timestamp")
    @SerializedName("timestamp")
    var timestamp: Long? = 0L

}
