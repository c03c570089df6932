/*
 * Runs the view model's updateUser for the given user as a suspending step.
 */
package app.account

import co.syvitro.android.wind.common.model.User

class UserSaveCall(
    private val repository: LoginViewModel,
    private val user: User
) {
    suspend fun run() {
        repository.updateUser(user)
    }
}
