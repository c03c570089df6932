package co.syvitro.opal.sdk

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import androidx.annotation.Keep
import co.syvitro.opal.sdk.database.TBOpalManager

/**
 * Starts the SDK when the app's process starts: providers are created before Application.onCreate,
 * so the SDK reads its options (assets/opal_sdk.properties, else the saved local copy) and starts
 * without any call from the app. Declared in the manifest with the authority
 * "<applicationId>.co.syvitro.opal.sdk"; it serves no data.
 */
@Keep
class TBOpalProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        val context = context ?: return false
        TBOpalManager.init(context.applicationContext)
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
