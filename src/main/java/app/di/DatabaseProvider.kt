/*
 * Supplies one shared WDatabase through the provider interface a, building it lazily from the
 * holder's context under a lock on the companion object.
 */
package app.di

import co.syvitro.android.wind.common.database.WDatabase
import r.a.a

class DatabaseProvider(private val contextHolder: ContextHolder) : a<WDatabase> {

    override fun get(): WDatabase {
        // The context only matters for the first build; later changes to the holder do not affect
        // an existing instance.
        val context = contextHolder.context
        // Double-checked creation of the shared database instance
        return WDatabase.instance ?: synchronized(WDatabase.Companion) {
            // Checked again inside the lock so threads that both saw null still build only one
            // database.
            WDatabase.instance
                ?: WDatabase.Companion.buildDatabase(context).also { WDatabase.instance = it }
        }
    }

}
