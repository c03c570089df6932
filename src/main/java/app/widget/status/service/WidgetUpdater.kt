/*
 * Defines the callbacks a status loader drives to render a widget: loading, loaded data, errors,
 * and reading the cached status.
 */
package app.widget.status.service

import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError

interface WidgetUpdater {

    fun onError(user: User?, error: WError)

    fun showLoading(user: User, widgetId: Int)

    fun onStatusLoaded(user: User, data: UserStatus)

    fun getCachedStatus(user: User): Status?
}
