/*
 * Android RemoteViewsService that answers each collection-widget request with a new
 * StatusLargeRemoteViewsFactory built from the application context and the request intent.
 */
package co.syvitro.android.wind.q.appwidget.service

import android.content.Intent
import android.widget.RemoteViewsService

class StatusLargeRemoteService : RemoteViewsService() {

    companion object {
        val TAG = StatusLargeRemoteService::class.java.simpleName
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return StatusLargeRemoteViewsFactory(applicationContext, intent)
    }
}
