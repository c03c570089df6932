/*
 * Invoking calls fetchUserStatus on the held UserStatusViewModel for the stored user and returns
 * nothing.
 */
package app.account

import co.syvitro.android.wind.common.model.User

internal class UserActionLambda(
    private val repository: UserStatusViewModel,
    private val user: User
) {

    suspend operator fun invoke() {
        repository.fetchUserStatus(user)
    }
}
