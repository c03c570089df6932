/*
 * Deletes the stored configuration row matching the user's encryptedMSISDN; logout queues it on
 * the diskIO executor.
 */
package app.ui.profileimage

import co.syvitro.android.wind.common.model.User

class UserDeleteTask(val sessionManager: UserSessionManager, val user: User) : Runnable {

    override fun run() {
        this.sessionManager.database.configurationDao().deleteByMsisdn(this.user.encryptedMSISDN)
    }
}
