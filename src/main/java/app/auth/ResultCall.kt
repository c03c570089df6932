package app.auth

import app.widget.AppWidgetHelper

import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Converter

/**
 * A Retrofit call that converts HTTP responses into ApiResult, calling the appropriate type adapter
 * to deserialize the response body into an object model.
 *
 * @param S an object representation of the response body in case of a [ApiResult.Success].
 * @param E an object representation of the error body in case of a [ApiResult.Failure].
 */
class ResultCall<S : WModel, E : WError>(
    private val delegate: Call<Any>,
    private val errorBodyConverter: Converter<ResponseBody, E>,
) {
    /**
     * Refreshes the widgets of the user with the given id, if that user is stored in the database.
     */
    class UserLoadTask(
        private val userId: String?,
        private val appDependencies: AppDependencies,
    ) : Runnable {
        /**
         * Does nothing when userId is null or blank, or when no stored user matches it. Only a
         * found user triggers a widget refresh.
         */
        override fun run() {
            // The blank check comes first, so the database is never queried with an empty or
            // missing id.
            val user =
                if (userId?.isNotBlank() == true) appDependencies.database.configurationDao()
                    .getUser(userId)
                else null

            if (user != null) {
                AppWidgetHelper.refreshUserWidgets(
                    appDependencies.application,
                    user = user,
                    appWidgetId = -1,
                    calledOnUpdate = false
                )
            }
        }
    }
}
