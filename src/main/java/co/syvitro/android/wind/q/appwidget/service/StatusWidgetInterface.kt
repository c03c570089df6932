/*
 * Contract for a status widget: read the stored status, draw the loading, account, current or
 * previous-status state for a widget id, and turn a status request's success or failure into one
 * of them.
 */
package co.syvitro.android.wind.q.appwidget.service

import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError

interface StatusWidgetInterface {
    fun getLatestStatus(user: User): Status?
    fun updateImage(user: User?)
    fun showLoadingContent(user: User, widgetId: Int)
    fun showAccountContent(widgetId: Int)
    fun showCurrentStatusContent(user: User, widgetId: Int, status: Status?)
    fun showPreviousStatusContent(user: User, widgetId: Int)
    fun onSuccess(user: User, data: UserStatus)
    fun onError(user: User?, error: WError)
}
